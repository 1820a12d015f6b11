/*
 * Exposes nine views of a recording file screen as final fields: back, play, rename and save
 * icons, two containers, a seek bar and duration and name labels. The subclass constructor fills
 * each field once, by position, and the base class keeps the binding component, root and field
 * count. None of the fields changes after construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class ActivityRecordingFileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivRename;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final StkEvent1Container rlEv1Container;
    @NonNull
    public final StkEvent5Container rlEv5Container;
    @NonNull
    public final SeekBar sbProgressBg;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvName;

    /**
     * Four ImageView parameters come first, so a swap in the subclass call still compiles but
     * attaches the wrong icon; their order must match that call.
     */
    public ActivityRecordingFileBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivPlay, ImageView ivRename, ImageView ivSave, StkEvent1Container rlEv1Container, StkEvent5Container rlEv5Container, SeekBar sbProgressBg, TextView tvDuration, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivPlay = ivPlay;
        this.ivRename = ivRename;
        this.ivSave = ivSave;
        this.rlEv1Container = rlEv1Container;
        this.rlEv5Container = rlEv5Container;
        this.sbProgressBg = sbProgressBg;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
    }
}
