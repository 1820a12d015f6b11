/*
 * Delete action for one row of the MyVoiceActivity list. It reads the activity, the bean and the
 * row position from the MakeMoreListener it was built with.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.dialog.DeleteDialog;

import fqwerth.dserg.trger.R;

/**
 * Deletes the tapped recording's file, then its row, and updates the count or the empty view.
 */
public class VoiceDeleteListener implements DeleteDialog.DeleteListener {
    public final MakeMoreListener moreListener;

    public VoiceDeleteListener(MakeMoreListener moreListener) {
        this.moreListener = moreListener;
    }

    @Override
    public void onDelete() {
        MyVoiceActivity activity = moreListener.activity;
        // The row is removed whatever FileUtils.delete returns.
        FileUtils.delete(moreListener.bean.getMakePath());
        activity.removeRow(moreListener.position);
        // Counted after the removal: with 3 rows, deleting one shows 2 followed by the fixed
        // suffix.
        int count = activity.mMakeAdapter.getData().size();
        if (count == 0) {
            activity.mDataBinding.tvNotData.setVisibility(View.VISIBLE);
            activity.mDataBinding.rvMake.setVisibility(View.GONE);
            activity.mDataBinding.tvNum.setText(R.string.zero_audio_hint);
        } else {
            activity.mDataBinding.tvNum.setText(count + "条语音");
        }
    }
}
