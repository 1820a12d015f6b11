/*
 * Plays back a voice effect applied to an audio file whose path and effect type the caller places
 * in the two static fields before opening this screen. initData shows a loading dialog and calls
 * convert2Wav, which either uses a WAV source as is or converts it into a temporary WAV through
 * EpEditor, then hands off to getAudioEffect. getAudioEffect runs FmodSound on a background
 * thread, and on a zero result it plays the output with the player built in initView and shows its
 * name. The buttons pause or resume playback, copy the output into /appVocal, or rename it in
 * place. onDestroy stops playback and deletes the tmpVocal and work/rec folders under the app's
 * internal files directory.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.demon.fmodsound.FmodSound;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityRecordingFileBinding;
import flc.ast.dialog.RenameDialog;
import flc.ast.dialog.SuccessDialog;

import fqwerth.dserg.trger.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class RecordingFileActivity extends BaseAc<ActivityRecordingFileBinding> {

    /**
     * Input audio path, static so the launching screen can set it without passing extras; it is
     * read once, in convert2Wav.
     */
    public static String sChangeVoicePath;
    /**
     * Effect id passed unchanged to FmodSound.saveSound.
     */
    public static int sChangeVoiceType;
    /**
     * WAV that the effect reads: either sChangeVoicePath itself or the temporary conversion of it.
     */
    public String mOriginalPath;
    public IAudioPlayer mIAudioPlayer;
    /**
     * Processed output path; rename rewrites it, and save copies whatever file it points to.
     */
    public String mVocalSoundPath;
    private RenameDialog mRenameDialog;
    private SuccessDialog mSuccessDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_recording_file;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is only created in initView, so it may still be null here.
        if (mIAudioPlayer != null) {
            mIAudioPlayer.stop();
        }
        // remove temporary files
        FileUtils.delete(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/tmpVocal"));
        FileUtils.delete(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/work/rec"));
    }

    /**
     * 转成WAV专用格式
     */
    private void convert2Wav() {
        // The extension check ignores case, so "clip.WAV" also skips conversion.
        if (FileUtils.getFileExtension(sChangeVoicePath).equalsIgnoreCase("wav")) {
            // already WAV, apply the effect to the file directly
            mOriginalPath = sChangeVoicePath;
            getAudioEffect();
            return;
        }
        // A fresh WAV path is generated for the conversion output, and the effect reads from it
        // once conversion succeeds.
        mOriginalPath = FileUtil.generateFilePath("/tmpVocal", AudioFormat.WAV.getSuffix());
        EpEditor.audioFormatConvert(sChangeVoicePath, mOriginalPath, new OnEditorListener() {
            @Override
            public void onSuccess() {
                getAudioEffect();
            }

            @Override
            public void onFailure() {
                // On conversion failure the effect step never runs, so the screen stays without an
                // output file.
                dismissDialog();
                ToastUtils.showShort(R.string.convert_fail);
            }

            @Override
            public void onProgress(float progress) {
            }
        });
    }

    private void getAudioEffect() {
        RxUtil.create(new RxUtil.Callback<Integer>() {
            @Override
            public void doBackground(ObservableEmitter<Integer> emitter) {
                // A new output path is generated on each run, so repeated effects never overwrite
                // each other.
                mVocalSoundPath = FileUtil.generateFilePath("/tmpVocal", ".wav");
                // saveSound's integer status is emitted to accept on the main thread.
                emitter.onNext(FmodSound.INSTANCE.saveSound(mOriginalPath, sChangeVoiceType, mVocalSoundPath));
            }

            @Override
            public void accept(Integer data) {
                dismissDialog();
                // Only 0 counts as success; any other status only closes the dialog, leaving the
                // name and player unchanged.
                if (data == 0) {
                    ToastUtils.showShort(R.string.convert_success);
                    dismissDialog();
                    mIAudioPlayer.play(mVocalSoundPath);
                    mDataBinding.tvName.setText(FileUtils.getFileName(mVocalSoundPath));
                }
            }
        });
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlEv1Container);
        getStartEvent5(mDataBinding.rlEv5Container);
        mIAudioPlayer = new AudioPlayerImpl();
        mIAudioPlayer.setListener(new IAudioPlayer.IListener() {
            @Override
            public void onPlayChange(boolean isPlaying) {
                // The play icon follows the player's real state, including when playback ends by
                // itself.
                mDataBinding.ivPlay.setImageResource(isPlaying ? R.drawable.aazantin : R.drawable.aabofang);
            }

            @Override
            public void onUpdatePlayTime(int progressMs, int durationMs) {
                // The maximum is reset on every tick, so the bar scales to whichever file is
                // loaded.
                mDataBinding.sbProgressBg.setMax(durationMs);
                mDataBinding.sbProgressBg.setProgress(progressMs);
                // Both times use mm:ss, so 65000 ms shows as "01:05".
                mDataBinding.tvDuration.setText(TimeUtils.millis2String(progressMs, "mm:ss") + "/" + TimeUtils.millis2String(durationMs, "mm:ss"));
            }
        });
        mDataBinding.ivRename.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        showDialog(getString(R.string.convert_loading));
        convert2Wav();
    }

    @Override
    public void onClick(View v) {
        // Taps that come too quickly after the last one are dropped, so no second save or rename
        // dialog starts.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivPlay:
                // resume continues the file already loaded by getAudioEffect; play is never called
                // here.
                if (mIAudioPlayer.isPlaying()) {
                    mIAudioPlayer.pause();
                    mDataBinding.ivPlay.setImageResource(R.drawable.aabofang);
                } else {
                    mIAudioPlayer.resume();
                    mDataBinding.ivPlay.setImageResource(R.drawable.aazantin);
                }
                break;
            case R.id.ivSave:
                showDialog(getString(R.string.preserve_loading));
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        File file = FileUtils.getFileByPath(mVocalSoundPath);
                        // The copy keeps the processed file's name; an empty name is used when the
                        // path gives no file.
                        String newPath = FileUtil.generateFilePathByName("/appVocal", file == null ? "" : FileUtils.getFileName(file.getAbsolutePath()));
                        File originalFile = FileUtils.getFileByPath(mVocalSoundPath);
                        File destFile = FileUtils.getFileByPath(newPath);
                        boolean result = false;
                        // getFileByPath returns null for a blank path, in which case the copy is
                        // skipped and false is reported.
                        if (originalFile != null) {
                            result = FileUtils.copy(originalFile, destFile);
                        }
                        emitter.onNext(result);
                    }

                    @Override
                    public void accept(Boolean data) {
                        dismissDialog();
                        // A false result, from a missing source or a failed copy, shows the
                        // failure toast.
                        if (data) {
                            mSuccessDialog = new SuccessDialog(mContext);
                            mSuccessDialog.show();
                        } else {
                            ToastUtils.showShort(R.string.save_failure);
                        }
                    }
                });
                break;
            case R.id.ivRename:
                mRenameDialog = new RenameDialog(mContext);
                mRenameDialog.setListener(new RenameDialog.RenameListener() {
                    @Override
                    public void onRename(String name) {
                        // The file keeps its folder and gets the typed name plus ".wav".
                        if (FileUtils.rename(FileUtils.getFileByPath(mVocalSoundPath), name + ".wav")) {
                            // The path is rebuilt only after a successful rename, keeping
                            // everything up to the last "/", so "/x/tmpVocal/a.wav" renamed to
                            // "voice" becomes "/x/tmpVocal/voice.wav".
                            mVocalSoundPath = mVocalSoundPath.substring(0, mVocalSoundPath.lastIndexOf("/") + 1) + name + ".wav";
                            mDataBinding.tvName.setText(name + ".wav");
                            ToastUtils.showShort(R.string.rename_success);
                            // On failure the dialog stays open so another name can be tried.
                            mRenameDialog.dismiss();
                        } else {
                            ToastUtils.showShort(R.string.rename_failure);
                        }
                    }
                });
                mRenameDialog.show();
                break;
            default:
                // Ids not handled here go to the base class.
                super.onClick(v);
                break;
        }
    }
}
