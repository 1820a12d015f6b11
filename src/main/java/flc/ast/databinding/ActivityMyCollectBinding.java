/*
 * Exposes six views of a collection screen as final fields: a back icon, two containers, the
 * collection list and two labels. The subclass constructor supplies each view once, in parameter
 * order, and the base class keeps the binding component, root and field count. The fields never
 * change after construction.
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

public abstract class ActivityMyCollectBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final StkEvent1Container rlEv1Container;
    @NonNull
    public final StkEvent5Container rlEv5Container;
    @NonNull
    public final StkRecycleView rvCollection;
    @NonNull
    public final TextView tvNotData;
    @NonNull
    public final TextView tvNum;

    /**
     * The subclass passes views by position, so reordering these parameters without matching its
     * call would attach the wrong view to a field, or fail at its cast.
     */
    public ActivityMyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, StkEvent1Container rlEv1Container, StkEvent5Container rlEv5Container, StkRecycleView rvCollection, TextView tvNotData, TextView tvNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rlEv1Container = rlEv1Container;
        this.rlEv5Container = rlEv5Container;
        this.rvCollection = rvCollection;
        this.tvNotData = tvNotData;
        this.tvNum = tvNum;
    }
}
