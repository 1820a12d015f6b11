/*
 * Typed handles for the more-options dialog: the cancel, delete, download and rename texts, filled
 * in by DialogMoreStyleBindingImpl.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogMoreStyleBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView deleteText;

    @NonNull
    public final TextView downloadText;

    @NonNull
    public final TextView renameText;

    /**
     * DialogMoreStyleBindingImpl passes the views in this parameter order, so the order here
     * decides which text each field holds.
     */
    public DialogMoreStyleBinding(Object bindingComponent, View view, int localFieldCount, TextView cancelText, TextView deleteText, TextView downloadText, TextView renameText) {
        super(bindingComponent, view, localFieldCount);
        this.cancelText = cancelText;
        this.deleteText = deleteText;
        this.downloadText = downloadText;
        this.renameText = renameText;
    }
}
