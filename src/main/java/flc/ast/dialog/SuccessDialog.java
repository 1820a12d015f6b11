/*
 * Plain success notice built from the dialog_success layout, with no views wired in initView;
 * canceledOnTouchOutside returns true, so tapping outside closes it.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogSuccessBinding;

import fqwerth.dserg.trger.R;

import stark.common.basic.base.BaseSmartDialog;

public class SuccessDialog extends BaseSmartDialog<DialogSuccessBinding> {
    public SuccessDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_success;
    }

    @Override
    public void initView(View view) {
    }
}
