/*
 * Lists the audio files in the appVocal folder under the app's internal files path and plays them
 * one at a time with its own AudioPlayerImpl. Tapping a row's name toggles playback of that row,
 * while the more icon opens a MoreDialog whose listener holds this screen, the row's bean and its
 * position. tmpPos names the row last tapped for playback. The player's onPlayChange callback
 * resets that row's flag when playback stops, and removeRow keeps tmpPos on the same row as rows
 * are deleted.
 */
package flc.ast.activity;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import utils.AudioFileFilter;

import flc.ast.BaseAc;
import flc.ast.adapter.MakeAdapter;
import flc.ast.bean.MakeBean;
import flc.ast.databinding.ActivityMyVoiceBinding;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.MoreDialog;
import flc.ast.dialog.RenameDialog;

import fqwerth.dserg.trger.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FastClickUtil;

public class MyVoiceActivity extends BaseAc<ActivityMyVoiceBinding> {

    public MakeAdapter mMakeAdapter;
    /**
     * Filled once by initData from the folder listing and then handed to the adapter.
     */
    List<MakeBean> mMakeBeanList;
    public RenameDialog mRenameDialog;
    public DeleteDialog mDeleteDialog;
    private MoreDialog mMoreDialog;
    private IAudioPlayer mIAudioPlayer;

    /**
     * Row last tapped for playback; it stays 0 until a name is tapped, so a stop callback before
     * then clears row 0's flag.
     */
    private int tmpPos;

    private Handler mHandler;
    private int delayTime;

    // 每秒计数一次，到达设定的延迟秒数后播放当前语音
    private final Runnable mTaskUpdateTime = new Runnable() {
        // This is the same one-second countdown: with delayPlayTime 3 (the default), the file at
        // tmpPos plays about 3 seconds after startTime.
        public void run() {
            if (delayTime == SPUtils.getInstance().getInt("delayPlayTime", 3)) {
                mIAudioPlayer.play(mMakeAdapter.getItem(tmpPos).getMakePath());
                stopTime();
            } else {
                delayTime++;
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_my_voice;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlEv1Container);
        getStartEvent5(mDataBinding.rlEv5Container);
        mMakeBeanList = new ArrayList<>();

        tmpPos = 0;
        mHandler = new Handler();

        // This player is owned by this screen, unlike the shared VoiceAudioPlayer used by the
        // collection and package screens.
        mIAudioPlayer = new AudioPlayerImpl();
        mIAudioPlayer.setListener(new IAudioPlayer.IListener() {
            @Override
            public void onPlayChange(boolean isPlay) {
                // Only the stop side is handled: whenever playback ends or is stopped, the row at
                // tmpPos loses its playing flag and is redrawn.
                if (!isPlay) {
                    mMakeAdapter.getItem(tmpPos).setPlay(false);
                    mMakeAdapter.notifyItemChanged(tmpPos);
                }
            }

            @Override
            public void onUpdatePlayTime(int curTime, int totalTime) {

            }
        });

        mDataBinding.rvMake.setLayoutManager(new LinearLayoutManager(mContext));
        mMakeAdapter = new MakeAdapter();
        mDataBinding.rvMake.setAdapter(mMakeAdapter);

        // Only the name and the more icon are wired, so a tap elsewhere on a row does nothing
        // here.
        mMakeAdapter.addChildClickViewIds(R.id.tvMakeName, R.id.ivMakeMore);
        mMakeAdapter.setOnItemChildClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Lists the folder's direct entries that AudioFileFilter accepts; the false argument keeps
        // subfolders out.
        List<File> audioList = FileUtils.listFilesInDirWithFilter(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/appVocal"), new AudioFileFilter(), false);
        if (audioList.size() == 0) {
            mDataBinding.tvNotData.setVisibility(View.VISIBLE);
            mDataBinding.rvMake.setVisibility(View.GONE);
            mDataBinding.tvNum.setText(getString(R.string.zero_audio_hint));
        } else {
            mDataBinding.tvNotData.setVisibility(View.GONE);
            mDataBinding.rvMake.setVisibility(View.VISIBLE);

            for (File audio : audioList) {
                // Each file becomes a MakeBean holding its name and full path, marked as not
                // playing.
                mMakeBeanList.add(new MakeBean(audio.getName(), audio.getPath(), false));
            }
            mDataBinding.tvNum.setText(mMakeBeanList.size() + "条语音");
            mMakeAdapter.setList(mMakeBeanList);
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Looked up before the branch, so both the more dialog and playback work on this row's
        // bean.
        MakeBean item = mMakeAdapter.getItem(position);

        if (view.getId() == R.id.ivMakeMore) {
            // A new dialog is built on every tap, and its listener is fixed to this row's bean and
            // position.
            mMoreDialog = new MoreDialog(mContext);
            mMoreDialog.setListener(new MakeMoreListener(this, item, position));
            mMoreDialog.show();
        } else if (view.getId() == R.id.tvMakeName) {
            // Any playback stops first, so tapping the name that is playing ends in silence.
            if (mIAudioPlayer.isPlaying()) {
                mIAudioPlayer.stop();
            }
            if (tmpPos == position) {
                if (item.isPlay()) {
                    item.setPlay(false);
                    mIAudioPlayer.stop();
                } else {
                    if (mIAudioPlayer.isPlaying()) {
                        mIAudioPlayer.stop();
                    }
                    item.setPlay(true);
                    mIAudioPlayer.play(item.getMakePath());
                }
            } else {
                if (mIAudioPlayer.isPlaying()) {
                    mIAudioPlayer.stop();
                }
                // The previously tapped row's flag is cleared before the new row's flag is set.
                mMakeAdapter.getItem(tmpPos).setPlay(false);
                item.setPlay(true);
                mIAudioPlayer.play(item.getMakePath());
            }
            // Set in both cases, so the stop callback refers to the new row.
            tmpPos = position;
            mMakeAdapter.notifyDataSetChanged();
        }
    }

    /** Removes a row: tmpPos keeps naming its row, or the first once its own, stopped, is gone. */
    public void removeRow(int position) {
        // Removing the playing row stops it and sends tmpPos back to 0.
        if (position == tmpPos) {
            mIAudioPlayer.stop();
            tmpPos = 0;
        } else if (position < tmpPos) {
            // A row removed above tmpPos shifts it up: with tmpPos 2, removing row 0 makes it 1.
            tmpPos--;
        }
        mMakeAdapter.removeAt(position);
    }

    private void startTime() {
        delayTime = 0;
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mTaskUpdateTime);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending tick of mTaskUpdateTime.
        stopTime();
        if (mIAudioPlayer != null) {
            // The player belongs to this screen, so it is stopped when the screen goes.
            mIAudioPlayer.stop();
        }
    }
}
