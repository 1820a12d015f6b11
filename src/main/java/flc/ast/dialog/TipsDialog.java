/*
 * Guide dialog whose look depends on currentType: type 1 and type 2 each set their own background,
 * title and icon, and any other value keeps the layout as inflated. Close dismisses. Confirm
 * dismisses and then calls OnTipsConfirmListener if one is set. The agreement text toggles a
 * per-type boolean stored through SPUtils.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogTipsBinding;

import fqwerth.dserg.trger.R;

import stark.common.basic.base.BaseSmartDialog;

import com.blankj.utilcode.util.SPUtils;

public class TipsDialog extends BaseSmartDialog<DialogTipsBinding> implements View.OnClickListener {
    /**
     * Read in initView and on each agreement tap; set it with setCurrentType before the view is
     * set up.
     */
    private int currentType;
    private OnTipsConfirmListener listener;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close taps fall through to the dismiss at the end; ids other than the three handled ones
        // do nothing.
        if (id != R.id.ivTipsClose) {
            if (id == R.id.ivTipsConfirm) {
                dismiss();
                if (this.listener != null) {
                    this.listener.onConfirm();
                    return;
                }
                return;
            } else if (id != R.id.tvTipsAgreement) {
                return;
            } else {
                int type = this.currentType;
                // Toggles the stored flag for the current type and reflects it on the agreement text
                if (type == 1) {
                    // Reads with default false, so the first tap stores true and selects the text,
                    // and the next stores false and deselects it.
                    SPUtils.getInstance().put("hasTipsWeiXin", !SPUtils.getInstance().getBoolean("hasTipsWeiXin", false));
                    this.mDataBinding.agreementText.setSelected(SPUtils.getInstance().getBoolean("hasTipsWeiXin", false));
                    return;
                } else if (type != 2) {
                    return;
                } else {
                    SPUtils.getInstance().put("hasTipsQq", !SPUtils.getInstance().getBoolean("hasTipsQq", false));
                    this.mDataBinding.agreementText.setSelected(SPUtils.getInstance().getBoolean("hasTipsQq", false));
                    return;
                }
            }
        }
        dismiss();
    }

    public TipsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tips;
    }

    @Override
    public void initView(View view) {
        int type = this.currentType;
        if (type == 1) {
            this.mDataBinding.rootLayout.setBackgroundResource(R.drawable.aafszwxyd);
            // Titles are literal strings rather than string resources.
            this.mDataBinding.titleText.setText("发送至微信引导");
            this.mDataBinding.tipsIcon.setImageResource(R.drawable.aaweixin1);
        } else if (type == 2) {
            this.mDataBinding.rootLayout.setBackgroundResource(R.drawable.aafszqqyd);
            this.mDataBinding.titleText.setText("发送至QQ引导");
            this.mDataBinding.tipsIcon.setImageResource(R.drawable.aaqqq1);
        }
        this.mDataBinding.closeIcon.setOnClickListener(this);
        this.mDataBinding.agreementText.setOnClickListener(this);
        this.mDataBinding.confirmIcon.setOnClickListener(this);
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    public void setListener(OnTipsConfirmListener onTipsConfirmListener) {
        this.listener = onTipsConfirmListener;
    }

    public interface OnTipsConfirmListener {
        void onConfirm();
    }
}
