/*
 * Bottom-anchored action sheet for one made recording, offering download, rename, delete and
 * cancel. initView routes taps on four text views to onClick. Each handled id dismisses this sheet
 * first. Then, only if a listener was set, onClick reaches into the owning activity through it:
 * delete and rename open a fresh DeleteDialog or RenameDialog stored on that activity, and
 * download copies the file out.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.activity.MakeMoreListener;
import flc.ast.activity.VoiceDeleteListener;
import flc.ast.activity.VoiceRenameListener;
import flc.ast.databinding.DialogMoreStyleBinding;

import fqwerth.dserg.trger.R;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.FileP2pUtil;

public class MoreDialog extends BaseSmartDialog<DialogMoreStyleBinding> implements View.OnClickListener {
    private OnMoreActionListener listener;

    /**
     * The listener is cast to MakeMoreListener, so whatever setListener received must be that type
     * or these branches throw ClassCastException. Its activity and position fields supply the
     * context, the adapter and the item index.
     */
    @Override
    public void onClick(View v) {
        MakeMoreListener makeMoreListener;
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvDelete:
                dismiss();
                if (this.listener != null) {
                    makeMoreListener = (MakeMoreListener) this.listener;
                    // A new DeleteDialog is built on each tap and replaces the one kept on the
                    // activity; VoiceDeleteListener wraps the same MakeMoreListener, so it sees
                    // the same position.
                    makeMoreListener.activity.mDeleteDialog = new DeleteDialog(makeMoreListener.activity.mContext);
                    makeMoreListener.activity.mDeleteDialog.setListener(new VoiceDeleteListener(makeMoreListener));
                    makeMoreListener.activity.mDeleteDialog.show();
                    return;
                }
                return;
            case R.id.tvDownLoad:
                dismiss();
                if (this.listener != null) {
                    makeMoreListener = (MakeMoreListener) this.listener;
                    // Copies the item's made audio out of private storage; a non-null result
                    // counts as success and shows a toast, while a null result ends silently.
                    if (FileP2pUtil.copyPrivateAudioToPublic(makeMoreListener.activity.mContext, makeMoreListener.activity.mMakeAdapter.getItem(makeMoreListener.position).getMakePath()) != null) {
                        ToastUtils.showShort(R.string.download_success);
                        return;
                    }
                    return;
                }
                return;
            case R.id.tvRename:
                dismiss();
                if (this.listener != null) {
                    makeMoreListener = (MakeMoreListener) this.listener;
                    makeMoreListener.activity.mRenameDialog = new RenameDialog(makeMoreListener.activity.mContext);
                    makeMoreListener.activity.mRenameDialog.setListener(new VoiceRenameListener(makeMoreListener));
                    makeMoreListener.activity.mRenameDialog.show();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public MoreDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_more_style;
    }

    @Override
    public void initView(View view) {
        this.mDataBinding.downloadText.setOnClickListener(this);
        this.mDataBinding.deleteText.setOnClickListener(this);
        this.mDataBinding.cancelText.setOnClickListener(this);
        this.mDataBinding.renameText.setOnClickListener(this);
    }

    public void setListener(OnMoreActionListener onMoreActionListener) {
        this.listener = onMoreActionListener;
    }

    /**
     * Declares no methods; it only types the listener object, which onClick then casts to
     * MakeMoreListener.
     */
    public interface OnMoreActionListener {
    }
}
