/*
 * Gives direct access to a back icon, a container and a list on one screen through final fields
 * that the subclass constructor fills once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityMoreBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final StkEvent5Container rlEv5Container;
    @NonNull
    public final StkRecycleView rvList;

    /**
     * Views are matched by position, so the order must stay back icon, container, list.
     */
    public ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, StkEvent5Container rlEv5Container, StkRecycleView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rlEv5Container = rlEv5Container;
        this.rvList = rvList;
    }
}
