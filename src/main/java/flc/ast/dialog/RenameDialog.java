/*
 * Shows the rename layout. Cancel closes it, while confirm reads the typed name, trims it and
 * passes it on only when something is left.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogRenameBinding;

import fqwerth.dserg.trger.R;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Asks for a new name. Confirm hands a non-empty name to the listener, which closes the dialog
 * once the rename worked.
 */
public class RenameDialog extends BaseSmartDialog<DialogRenameBinding> implements View.OnClickListener {
    private RenameListener listener;

    public RenameDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rename;
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click not on cancel is treated as confirm, since only these two views get this
        // listener.
        if (v.getId() == R.id.tvCancel) {
            dismiss();
            return;
        }
        // Trimming first turns "  song " into "song" and makes a name of only spaces count as
        // empty.
        String name = mDataBinding.etName.getText().toString().trim();
        // An empty name or a missing listener leaves the dialog open and does nothing.
        if (!TextUtils.isEmpty(name) && listener != null) {
            listener.onRename(name);
        }
    }

    public void setListener(RenameListener listener) {
        this.listener = listener;
    }

    public interface RenameListener {
        void onRename(String name);
    }
}
