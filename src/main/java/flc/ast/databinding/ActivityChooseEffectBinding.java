/*
 * Exposes the views of one screen as final fields, so callers reach them without lookups: back,
 * out and play icons, a duration label, a list and a container. The subclass constructor supplies
 * every view and the base class receives the binding component, root and field count. The fields
 * never change after construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityChooseEffectBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivOut;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final StkEvent5Container rlEv5Container;
    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final TextView tvDuration;

    /**
     * Views are matched by position, so the subclass must pass them in exactly this order; the
     * field count goes to the base class unchanged.
     */
    public ActivityChooseEffectBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivOut, ImageView ivPlay, StkEvent5Container rlEv5Container, StkRecycleView rvList, TextView tvDuration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivOut = ivOut;
        this.ivPlay = ivPlay;
        this.rlEv5Container = rlEv5Container;
        this.rvList = rvList;
        this.tvDuration = tvDuration;
    }
}
