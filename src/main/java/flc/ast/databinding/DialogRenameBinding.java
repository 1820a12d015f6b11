/*
 * Holds the rename dialog's name field and its cancel and confirm text views as final references,
 * set once by the constructor after the base binding is set up; DialogRenameBindingImpl supplies
 * them from the inflated layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRenameBinding extends ViewDataBinding {

    @NonNull
    public final EditText etName;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    public DialogRenameBinding(Object bindingComponent, View view, int localFieldCount, EditText etName, TextView tvCancel, TextView tvConfirm) {
        super(bindingComponent, view, localFieldCount);
        this.etName = etName;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
}
