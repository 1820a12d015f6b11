/*
 * Exposes seven views of a pack detail screen as final fields: an icon, a back icon, two
 * containers, a list, a count label and a title label. The subclass constructor supplies each view
 * once, by position, and the base class keeps the binding component, root and field count. The
 * fields never change after construction.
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

public abstract class ActivityPackageDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivVoicePackBack;
    @NonNull
    public final StkEvent1Container rlEv1Container;
    @NonNull
    public final StkEvent5Container rlEv5Container;
    @NonNull
    public final StkRecycleView rvVoicePack;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvVoicePackTitle;

    /**
     * Views are matched by position, so this order must match the subclass call; swapping the two
     * ImageView parameters would compile yet put the back icon into ivIcon.
     */
    public ActivityPackageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, ImageView ivVoicePackBack, StkEvent1Container rlEv1Container, StkEvent5Container rlEv5Container, StkRecycleView rvVoicePack, TextView tvNum, TextView tvVoicePackTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivVoicePackBack = ivVoicePackBack;
        this.rlEv1Container = rlEv1Container;
        this.rlEv5Container = rlEv5Container;
        this.rvVoicePack = rvVoicePack;
        this.tvNum = tvNum;
        this.tvVoicePackTitle = tvVoicePackTitle;
    }
}
