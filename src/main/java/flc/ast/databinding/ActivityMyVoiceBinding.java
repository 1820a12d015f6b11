/*
 * Exposes six views of a screen listing made items as final fields: a back icon, two containers,
 * the rvMake list and two labels. The subclass constructor passes each view once, by position, and
 * the base class keeps the binding component, root and field count. None of the fields changes
 * after construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityMyVoiceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final StkEvent1Container rlEv1Container;
    @NonNull
    public final StkEvent5Container rlEv5Container;
    @NonNull
    public final StkRecycleView rvMake;
    @NonNull
    public final TextView tvNotData;
    @NonNull
    public final TextView tvNum;

    /**
     * Parameters are filled by position, so their order must match the subclass call, or a view
     * lands in the wrong field or its cast fails.
     */
    public ActivityMyVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, StkEvent1Container rlEv1Container, StkEvent5Container rlEv5Container, StkRecycleView rvMake, TextView tvNotData, TextView tvNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rlEv1Container = rlEv1Container;
        this.rlEv5Container = rlEv5Container;
        this.rvMake = rvMake;
        this.tvNotData = tvNotData;
        this.tvNum = tvNum;
    }
}
