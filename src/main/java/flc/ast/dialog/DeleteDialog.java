/*
 * Shows the delete confirmation layout and routes both buttons to one click handler. The handler
 * closes the dialog first and then, for confirm only, calls the registered listener.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogDeleteBinding;

import fqwerth.dserg.trger.R;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Asks before a recording is deleted; confirm closes the dialog and tells the listener.
 */
public class DeleteDialog extends BaseSmartDialog<DialogDeleteBinding> implements View.OnClickListener {
    private DeleteListener listener;

    public DeleteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete;
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Runs for both buttons, so cancel needs no branch of its own.
        dismiss();
        // With no listener set, confirm still closes the dialog but nothing is deleted.
        if (v.getId() == R.id.tvConfirm && listener != null) {
            listener.onDelete();
        }
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    public interface DeleteListener {
        void onDelete();
    }
}
