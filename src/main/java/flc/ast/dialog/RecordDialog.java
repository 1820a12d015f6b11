/*
 * Records audio from the moment the dialog's view is set up until it is closed. initView takes the
 * shared AudioRecorder, registers mStateListener on it, builds and starts a MediaRecorder from the
 * recorder's config, and wires the stop and confirm buttons. mStateListener runs the once-a-second
 * mTaskUpdateTime loop only while the state is RECORDING. Confirm hands the output path to
 * OnRecordFinishedListener for a long-enough take, and onStop resets the recorder and drops the
 * listener and timer on close.
 */
package flc.ast.dialog;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.stark.media.recorder.RecorderState;

import flc.ast.bean.VocalSoundBean;
import flc.ast.databinding.DialogRecordingStyleBinding;

import fqwerth.dserg.trger.R;

import audio.AudioRecorder;
import audio.BaseAudioRecorder;
import audio.RecorderStateListener;

import java.io.IOException;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.TimeUtil;

public class RecordDialog extends BaseSmartDialog<DialogRecordingStyleBinding> {
    private VocalSoundBean bean;
    private OnRecordFinishedListener listener;
    private AudioRecorder mAudioRecorder;
    private Handler mHandler;
    /**
     * Total time is the stored elapsedTime plus, while recording, the time since startTime: with
     * elapsedTime 0 and startTime 65000 ms ago it passes 65000 to getMmss. It reposts itself every
     * second until removeCallbacks stops it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            BaseAudioRecorder baseAudioRecorder = RecordDialog.this.mAudioRecorder;
            long elapsed = baseAudioRecorder.elapsedTime;
            if (baseAudioRecorder.state == RecorderState.RECORDING) {
                elapsed += System.currentTimeMillis() - baseAudioRecorder.startTime;
            }
            RecordDialog.this.mDataBinding.timeText.setText(TimeUtil.getMmss(elapsed));
            RecordDialog.this.mHandler.postDelayed(this, 1000L);
        }
    };
    /**
     * Starts the timer on RECORDING and cancels any pending run on every other state, so the
     * display freezes when recording stops.
     */
    private final RecorderStateListener mStateListener = new RecorderStateListener() {
        @Override
        public void onStateChanged(RecorderState recorderState) {
            if (recorderState == RecorderState.RECORDING) {
                RecordDialog.this.mHandler.post(RecordDialog.this.mTaskUpdateTime);
                return;
            }
            RecordDialog.this.mHandler.removeCallbacks(RecordDialog.this.mTaskUpdateTime);
        }
    };
    /**
     * Read only in initView, as is bean, so setPageOne and setBean take effect only if called
     * before the view is set up.
     */
    private boolean pageOne;

    @Override
    public void initView(View view) {
        if (!this.pageOne) {
            this.mDataBinding.soundIcon.setVisibility(View.INVISIBLE);
            this.mDataBinding.soundName.setVisibility(View.INVISIBLE);
        } else if (this.bean != null) {
            this.mDataBinding.soundIcon.setVisibility(View.VISIBLE);
            this.mDataBinding.soundName.setVisibility(View.VISIBLE);
            this.mDataBinding.soundIcon.setImageResource(this.bean.getVocalSoundIcon());
            this.mDataBinding.soundName.setText(this.bean.getVocalSoundName());
        }
        this.mHandler = new Handler();
        // Lazily creates the shared recorder under the class lock, so dialogs opening at once here
        // get the same instance.
        synchronized (AudioRecorder.class) {
            if (AudioRecorder.instance == null) {
                AudioRecorder.instance = new AudioRecorder();
            }
            this.mAudioRecorder = AudioRecorder.instance;
        }
        // The contains check keeps mStateListener from being added twice if initView runs again on
        // this dialog.
        synchronized (this.mAudioRecorder.stateListeners) {
            if (!this.mAudioRecorder.stateListeners.contains(this.mStateListener)) {
                this.mAudioRecorder.stateListeners.add(this.mStateListener);
            }
        }
        AudioRecorder audioRecorder = this.mAudioRecorder;
        // Any previous session is reset before a fresh MediaRecorder is assigned, and a missing
        // config falls back to defaultConfig. The setters follow MediaRecorder's required order:
        // source, format and encoder, then the output file, all before prepare.
        audioRecorder.reset();
        MediaRecorder mediaRecorder = new MediaRecorder();
        audioRecorder.recorder = mediaRecorder;
        if (audioRecorder.config == null) {
            audioRecorder.config = audioRecorder.defaultConfig;
        }
        mediaRecorder.setAudioSource(audioRecorder.config.audioSource);
        mediaRecorder.setOutputFormat(audioRecorder.config.outputFormat);
        mediaRecorder.setAudioEncoder(audioRecorder.config.audioEncoder);
        mediaRecorder.setAudioSamplingRate(audioRecorder.config.samplingRate);
        String extension = audioRecorder.config.extension;
        // Normalises the extension: "aac" becomes ".aac", while ".aac" and an empty or null value
        // are left as they are.
        if (!TextUtils.isEmpty(extension) && !extension.startsWith(".")) {
            extension = "." + extension;
        }
        // The name joins the mr_rec_audio string, an underscore, the current time in milliseconds
        // and the extension; FileUtil places it under /work/rec.
        String tempFileName = Utils.getApp().getString(R.string.mr_rec_audio) + "_" + System.currentTimeMillis() + extension;
        audioRecorder.outputPath = FileUtil.generateFilePathByName("/work/rec", tempFileName);
        mediaRecorder.setOutputFile(audioRecorder.outputPath);
        boolean prepared = false;
        try {
            mediaRecorder.prepare();
            prepared = true;
        } catch (IOException e) {
            e.printStackTrace();
            mediaRecorder.release();
            audioRecorder.recorder = null;
        }
        if (!prepared) {
            ToastUtils.showShort(R.string.mr_rec_init_fail);
        } else {
            audioRecorder.recorder.start();
            audioRecorder.setState(audioRecorder.state = RecorderState.RECORDING);
            // Restarting elapsedTime at 0 and startTime at now makes mTaskUpdateTime count from
            // this start.
            audioRecorder.elapsedTime = 0L;
            audioRecorder.startTime = System.currentTimeMillis();
        }
        this.mDataBinding.stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop discards the take either way: a long-enough take is reset and its file
                // deleted here, and a short one is deleted by onStop when the dialog closes.
                if (RecordDialog.this.mAudioRecorder.isLongEnough()) {
                    RecordDialog.this.mAudioRecorder.reset();
                    String path = RecordDialog.this.mAudioRecorder.outputPath;
                    if (FileUtils.isFileExists(path)) {
                        FileUtils.delete(path);
                    }
                    RecordDialog.this.mAudioRecorder.removeStateListener(RecordDialog.this.mStateListener);
                    RecordDialog.this.mHandler.removeCallbacks(RecordDialog.this.mTaskUpdateTime);
                }
                RecordDialog.this.dismiss();
            }
        });
        this.mDataBinding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordDialog.this.dismiss();
                if (RecordDialog.this.mAudioRecorder.isLongEnough()) {
                    RecordDialog.this.mAudioRecorder.reset();
                    RecordDialog.this.mAudioRecorder.removeStateListener(RecordDialog.this.mStateListener);
                    // listener is not null-checked, so setListener must be called before a
                    // long-enough take is confirmed.
                    RecordDialog.this.listener.onRecordFinished(RecordDialog.this.mAudioRecorder.outputPath);
                    return;
                }
                String string = RecordDialog.this.getContext().getString(R.string.record_time_tips);
                // The tip for a short take joins record_time_tips, the digit 5 and second_name.
                ToastUtils.showShort(string + "5" + RecordDialog.this.getContext().getString(R.string.second_name));
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every close, so recording and the timer stop together with the dialog.
        this.mAudioRecorder.reset();
        this.mAudioRecorder.removeStateListener(this.mStateListener);
        this.mHandler.removeCallbacks(this.mTaskUpdateTime);
        // A recording under the minimum is handed on nowhere, so its file goes with the dialog.
        if (!this.mAudioRecorder.isLongEnough()) {
            FileUtils.delete(this.mAudioRecorder.outputPath);
        }
    }

    public void setBean(VocalSoundBean vocalSoundBean) {
        this.bean = vocalSoundBean;
    }

    public void setListener(OnRecordFinishedListener onRecordFinishedListener) {
        this.listener = onRecordFinishedListener;
    }

    public void setPageOne(boolean pageOne) {
        this.pageOne = pageOne;
    }

    public RecordDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_recording_style;
    }

    /**
     * Receives the output file path of a take that passed isLongEnough.
     */
    public interface OnRecordFinishedListener {
        void onRecordFinished(String path);
    }
}
