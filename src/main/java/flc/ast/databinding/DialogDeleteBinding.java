/*
 * Typed handles for the delete dialog's cancel and confirm texts, filled in by
 * DialogDeleteBindingImpl from its mapped views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDeleteBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    /**
     * DialogDeleteBindingImpl passes 0 for localFieldCount, since there are no observed fields.
     */
    public DialogDeleteBinding(Object bindingComponent, View view, int localFieldCount, TextView tvCancel, TextView tvConfirm) {
        super(bindingComponent, view, localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
}
