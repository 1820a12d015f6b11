/*
 * Typed handles for the home layout: the four image buttons and the effects list. They are
 * assigned once from the views that the Impl subclass maps by id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityHomeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivMyCollect;

    @NonNull
    public final ImageView ivMyVoice;

    @NonNull
    public final ImageView ivRecord;

    @NonNull
    public final StkRecycleView rvList;

    /**
     * localFieldCount is the number of observed fields; ActivityHomeBindingImpl passes 0.
     */
    public ActivityHomeBinding(Object bindingComponent, View view, int localFieldCount, ImageView ivMore, ImageView ivMyCollect, ImageView ivMyVoice, ImageView ivRecord, StkRecycleView rvList) {
        super(bindingComponent, view, localFieldCount);
        this.ivMore = ivMore;
        this.ivMyCollect = ivMyCollect;
        this.ivMyVoice = ivMyVoice;
        this.ivRecord = ivRecord;
        this.rvList = rvList;
    }
}
