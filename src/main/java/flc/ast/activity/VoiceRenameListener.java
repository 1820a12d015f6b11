/*
 * Rename action for one row of the MyVoiceActivity list. It works on the bean and position held by
 * the MakeMoreListener, and on success it closes that activity's rename dialog.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.bean.MakeBean;
import flc.ast.dialog.RenameDialog;

import fqwerth.dserg.trger.R;

import java.io.File;

/**
 * Renames the tapped recording's file, keeping its extension, and then its row. A taken name fails
 * and leaves the dialog open.
 */
public class VoiceRenameListener implements RenameDialog.RenameListener {
    public final MakeMoreListener moreListener;

    public VoiceRenameListener(MakeMoreListener moreListener) {
        this.moreListener = moreListener;
    }

    @Override
    public void onRename(String name) {
        MakeBean bean = moreListener.bean;
        File file = FileUtils.getFileByPath(bean.getMakePath());
        // The typed name gets the old extension: renaming "a.mp3" to "b" gives "b.mp3".
        String newName = name + "." + FileUtils.getFileExtension(file);
        if (FileUtils.rename(file, newName)) {
            bean.setMakeName(newName);
            // The path is rebuilt in the same directory, so the bean points at the renamed file.
            bean.setMakePath(new File(file.getParent(), newName).getPath());
            // Only this row is redrawn, at the position stored when the menu opened.
            moreListener.activity.mMakeAdapter.notifyItemChanged(moreListener.position);
            ToastUtils.showShort(R.string.rename_success);
            moreListener.activity.mRenameDialog.dismiss();
        } else {
            ToastUtils.showShort(R.string.rename_failure);
        }
    }
}
