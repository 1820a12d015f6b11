/*
 * Typed handles for the recording dialog: the confirm and stop buttons, the effect icon and name,
 * and the time text, filled in by DialogRecordingStyleBindingImpl.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRecordingStyleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView confirmButton;

    @NonNull
    public final ImageView soundIcon;

    @NonNull
    public final TextView soundName;

    @NonNull
    public final ImageView stopButton;

    @NonNull
    public final TextView timeText;

    /**
     * The argument order matches the slots 1 to 5 that DialogRecordingStyleBindingImpl passes.
     */
    public DialogRecordingStyleBinding(Object bindingComponent, View view, int localFieldCount, ImageView confirmButton, ImageView soundIcon, TextView soundName, ImageView stopButton, TextView timeText) {
        super(bindingComponent, view, localFieldCount);
        this.confirmButton = confirmButton;
        this.soundIcon = soundIcon;
        this.soundName = soundName;
        this.stopButton = stopButton;
        this.timeText = timeText;
    }
}
