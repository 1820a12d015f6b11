/*
 * Lets the user preview an audio file with one of six voice effects and pass the choice on to
 * RecordingFileActivity. The caller sets the static sVocalSoundPath before starting this screen.
 * initData then makes sure a WAV copy exists at mOriginalPath, converting with EpEditor when the
 * source is not WAV, and fills the grid. Picking an effect renders mOriginalPath through FmodSound
 * into a new WAV file on a background thread and plays the result. initView must create the player
 * and the list before initData runs, since both are used there.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demon.fmodsound.FmodSound;

import flc.ast.BaseAc;
import flc.ast.adapter.VocalSoundAdapter;
import flc.ast.bean.VocalSoundBean;
import flc.ast.databinding.ActivityChooseEffectBinding;

import fqwerth.dserg.trger.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class ChooseEffectActivity extends BaseAc<ActivityChooseEffectBinding> {

    /**
     * Shared static input set by the launching screen; it is also handed on unchanged as the path
     * for RecordingFileActivity.
     */
    public static String sVocalSoundPath;
    private String mOriginalPath;
    private String mVocalSoundPath;
    private VocalSoundAdapter mVocalSoundAdapter;

    private List<VocalSoundBean> mVocalSoundBeanList;

    private IAudioPlayer mAudioPlayer;

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivOut) {
            VocalSoundBean selectedVocalSound = mVocalSoundAdapter.selectedVocalSound;
            // Type 0 is sent when no effect has been picked yet.
            RecordingFileActivity.sChangeVoiceType = selectedVocalSound != null ? selectedVocalSound.getVocalSoundType() : 0;
            RecordingFileActivity.sChangeVoicePath = sVocalSoundPath;
            startActivity(RecordingFileActivity.class);
        }
    }

    private void convert2Wav() {
        String extension = FileUtils.getFileExtension(sVocalSoundPath);
        // The comparison ignores case, so both .WAV and .wav skip conversion.
        if (extension.equalsIgnoreCase("wav")) {
            // 已是wav格式，直接使用原音频
            mOriginalPath = sVocalSoundPath;
            dismissDialog();
            mAudioPlayer.play(sVocalSoundPath);
            return;
        }
        // Each conversion writes a new file under /tmpVocal, and mOriginalPath becomes the input
        // for every later effect render.
        mOriginalPath = FileUtil.generateFilePath("/tmpVocal", AudioFormat.WAV.getSuffix());
        EpEditor.audioFormatConvert(sVocalSoundPath, mOriginalPath, new OnEditorListener() {
            @Override
            public void onSuccess() {
                ChooseEffectActivity.this.dismissDialog();
                mAudioPlayer.play(sVocalSoundPath);
            }

            @Override
            public void onFailure() {
                ChooseEffectActivity.this.dismissDialog();
                ToastUtils.showShort(R.string.convert_fail);
            }

            @Override
            public void onProgress(float progress) {

            }
        });

    }

    private void getVocalSoundData() {
        // addAll appends, so calling this a second time would list each effect twice.
        mVocalSoundBeanList.addAll(getVocalSoundList(this));
        mVocalSoundAdapter.setList(mVocalSoundBeanList);
    }

    /**
     * The six effects, shared with the home screen's grid.
     */
    public static List<VocalSoundBean> getVocalSoundList(Context context) {
        List<VocalSoundBean> beans = new ArrayList<>();
        // The string array needs at least six entries; names are paired with icons and effect
        // types by index.
        String[] vocalSoundArray = context.getResources().getStringArray(R.array.vocal_sound_list);
        beans.add(new VocalSoundBean(R.drawable.aahunhe, vocalSoundArray[0], 6));
        beans.add(new VocalSoundBean(R.drawable.aakongbu, vocalSoundArray[1], 7));
        beans.add(new VocalSoundBean(R.drawable.aadashu, vocalSoundArray[2], 2));
        beans.add(new VocalSoundBean(R.drawable.aaluoli, vocalSoundArray[3], 3));
        beans.add(new VocalSoundBean(R.drawable.aajiqiren, vocalSoundArray[4], 4));
        beans.add(new VocalSoundBean(R.drawable.aagaoxiao, vocalSoundArray[5], 1));
        return beans;
    }

    @Override
    public void initData() {
        // The loading dialog stays up until one of the branches in convert2Wav dismisses it.
        showDialog(getString(R.string.convert_loading));
        convert2Wav();

        getVocalSoundData();

    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.rlEv5Container);
        // region 配置音频播放器
        mAudioPlayer = new AudioPlayerImpl();
        mAudioPlayer.setListener(new IAudioPlayer.IListener() {
            @Override
            public void onPlayChange(boolean isPlaying) {
                mDataBinding.ivPlay.setImageResource(isPlaying ? R.drawable.aazantin : R.drawable.aabofang);
            }

            @Override
            public void onUpdatePlayTime(int time, int duration) {
                // Shows elapsed time only, e.g. 75000 ms as 01:15; duration is not displayed.
                mDataBinding.tvDuration.setText(TimeUtils.millis2String(time, "mm:ss"));
            }
        });
        // endregion

        mVocalSoundBeanList = new ArrayList<>();
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(this, 3));
        mVocalSoundAdapter = new VocalSoundAdapter();
        mDataBinding.rvList.setAdapter(mVocalSoundAdapter);
        mVocalSoundAdapter.setOnItemClickListener(this);

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivOut.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Taps that arrive too soon after the previous one are dropped for every view, including
        // ivOut.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            // region 点击播放/暂停按钮
            case R.id.ivPlay:
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.pause();
                    mDataBinding.ivPlay.setImageResource(R.drawable.aabofang);
                } else {
                    mAudioPlayer.resume();
                    mDataBinding.ivPlay.setImageResource(R.drawable.aazantin);
                }
                break;
            // endregion
            default:
                // ivOut has no case here, so it reaches the base class handler.
                super.onClick(v);
                break;
        }

    }

    @Override
    public int onCreate() {
        return R.layout.activity_choose_effect;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initView created the player.
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // region 转换音频为所选音色
        showDialog(getString(R.string.convert_loading));
        RxUtil.create(new RxUtil.Callback<Integer>() {

            @Override
            public void doBackground(ObservableEmitter<Integer> emitter) {
                // 保存音色效果
                mVocalSoundPath = FileUtil.generateFilePath("/tmpVocal", AudioFormat.WAV.getSuffix());
                // saveSound runs off the UI thread; accept treats a result of 0 as success.
                emitter.onNext(FmodSound.INSTANCE.saveSound(mOriginalPath, mVocalSoundAdapter.getItem(position).getVocalSoundType(), mVocalSoundPath));
            }

            @Override
            public void accept(Integer result) {
                ChooseEffectActivity.this.dismissDialog();
                // On a nonzero result only the dialog is closed, and both playback and the
                // selected effect stay as they were.
                if (result == 0) {
                    ToastUtils.showShort(R.string.convert_success);

                    // region 展示转换音调后的音频
                    ChooseEffectActivity.this.dismissDialog();
                    mAudioPlayer.play(mVocalSoundPath);
                    // endregion

                    // region UI
                    // 修改选中项目及UI显示
                    mVocalSoundAdapter.selectedVocalSound = mVocalSoundAdapter.getItem(position);
                    mVocalSoundAdapter.notifyDataSetChanged();
                    // endregion
                }
            }
        });
        // endregion

    }
}
