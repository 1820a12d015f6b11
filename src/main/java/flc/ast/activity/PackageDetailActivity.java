/*
 * Shows one voice pack, built from the files under the assets folder voice/<title>, and uses the
 * static sVoicePackTitle and sVoiceIcon, which must be set before the screen starts. Each row can
 * be played through the shared VoiceAudioPlayer, or starred into or out of the collection list,
 * which is saved back through SPUtil after every change. The share icons replay a row after the
 * delayPlayTime countdown. initData loads the saved collection before listing the pack, so rows
 * already collected come up starred. tmpPos names the row last tapped for playback, and it is the
 * row that both the completion listener and the countdown use.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.adapter.VoiceListAdapter;
import flc.ast.bean.CollectionBean;
import flc.ast.bean.VoiceListBean;
import flc.ast.databinding.ActivityPackageDetailBinding;
import flc.ast.dialog.TipsDialog;

import fqwerth.dserg.trger.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import player.VoiceAudioPlayer;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;

public class PackageDetailActivity extends BaseAc<ActivityPackageDetailBinding> {
    public IAudioPlayer mIAudioPlayer;
    /**
     * Read in initView for the header, and in initData to build the asset folder and each row's
     * path.
     */
    public static String sVoicePackTitle;
    public static int sVoiceIcon;
    public VoiceListAdapter mVoiceListAdapter;
    /**
     * Rows of this pack, built from the asset listing in initData.
     */
    private List<VoiceListBean> mVoiceListBeanList;
    /**
     * The whole saved collection, including clips from other packs; it is written back in full on
     * every star change.
     */
    private List<CollectionBean> mCollectionBeanList;

    /**
     * The shared player's MediaPlayer, used to check and stop playback.
     */
    private MediaPlayer mAudioPlayer;

    /**
     * Index of the row last tapped for playback; it is 0 until then.
     */
    public int tmpPos;
    private int delayTime;

    private Handler mHandler;
    private VoiceAudioPlayer instance;
    private VoiceAudioPlayer.PlayListener mPlayListener;

    // 每秒计数一次，到达设定的延迟秒数后播放当前语音
    private final Runnable mTaskUpdateTime = new Runnable() {
        public void run() {
            // With the default delayPlayTime of 3, the counts go 0, 1, 2, 3 one second apart, and
            // the row at tmpPos plays about three seconds after startTime, not necessarily the row
            // whose share icon was tapped.
            if (delayTime == SPUtils.getInstance().getInt("delayPlayTime", 3)) {
                instance.play(mContext, mVoiceListAdapter.getItem(tmpPos).getVoicePath());
                // Not posted again, so the countdown ends here.
                stopTime();
            } else {
                delayTime++;
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_package_detail;
    }

    @Override
    public void initView() {
        // 初始化Handler

        mHandler = new Handler();

        getStartEvent1(mDataBinding.rlEv1Container);
        getStartEvent5(mDataBinding.rlEv5Container);
        mVoiceListBeanList = new ArrayList<>();
        mCollectionBeanList = new ArrayList<>();
        // 获取播放器单例
        // The lock on the class ensures only one VoiceAudioPlayer is created and shared.
        synchronized (VoiceAudioPlayer.class) {
            if (VoiceAudioPlayer.sInstance == null) {
                VoiceAudioPlayer.sInstance = new VoiceAudioPlayer();
            }
            instance = VoiceAudioPlayer.sInstance;
        }
        // Playback is started through instance.play, but checked and stopped through this
        // MediaPlayer.
        mAudioPlayer = instance.mediaPlayer;
        // Replaces any listener another screen put on the shared player; mPlayListener lets
        // onDestroy remove only this one.
        instance.voicePlayListener = mPlayListener = new VoiceAudioPlayer.PlayListener() {
            @Override
            public void isPlaying(int currentPosition, int duration) {
            }

            @Override
            public void playComplete() {
                // Clears only the tmpPos row's flag when a clip ends.
                mVoiceListAdapter.getItem(tmpPos).setPlay(false);
                mVoiceListAdapter.notifyItemChanged(tmpPos);
            }
        };
        mDataBinding.tvVoicePackTitle.setText(sVoicePackTitle);
        mDataBinding.ivIcon.setImageResource(sVoiceIcon);
        mDataBinding.ivVoicePackBack.setOnClickListener(this);

        mDataBinding.rvVoicePack.setLayoutManager(new LinearLayoutManager(mContext));
        mVoiceListAdapter = new VoiceListAdapter();
        mDataBinding.rvVoicePack.setAdapter(mVoiceListAdapter);
        mVoiceListAdapter.setOnItemClickListener(this);

        // onItemClickCallback tells these icons apart by view id and treats any other view as a
        // play tap.
        mVoiceListAdapter.addChildClickViewIds(R.id.ivVX, R.id.ivStar, R.id.ivQQ);
        mVoiceListAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {

        // Uses the same storage and type as the collection screen, so both screens see one list.
        List<CollectionBean> collectionList = (List<CollectionBean>) SPUtil.getObject(mContext, new TypeToken<List<CollectionBean>>() {
        }.getType());
        // A null or empty result leaves the collection empty.
        if (collectionList != null && collectionList.size() != 0) {
            mCollectionBeanList.addAll(collectionList);
        }

        try {
            // Lists the entry names in the pack's asset folder; an IOException lands in the catch
            // and leaves the rows and the count unset.
            String[] voiceListArr = getAssets().list("voice/" + sVoicePackTitle);
            for (String voice : voiceListArr) {
                // Each path is voice/<title>/<name>, the same string that is stored in
                // CollectionBean and compared below.
                mVoiceListBeanList.add(new VoiceListBean(voice, "voice/" + sVoicePackTitle + File.separator + voice, false));
            }
            // Every row whose path equals any saved collection path starts starred; all rows start
            // with play off.
            for (VoiceListBean voiceListBean : mVoiceListBeanList) {
                for (CollectionBean collectionBean : mCollectionBeanList) {
                    if (collectionBean.getCollectionPath().equals(voiceListBean.getVoicePath())) {
                        voiceListBean.setSelected(true);
                    }
                }
            }
            mDataBinding.tvNum.setText(mVoiceListBeanList.size() + "条语音");
            mVoiceListAdapter.setList(mVoiceListBeanList);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.ivVoicePackBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    //试听音频、收藏、取消收藏、分享
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivVX) {//微信
            // Once hasTipsWeiXin is set, the countdown starts at once if the WeChat package is
            // installed; otherwise a type 1 notice comes first, and the installed check waits for
            // its confirm.
            if (SPUtils.getInstance().getBoolean("hasTipsWeiXin", false)) {
                if (AppUtils.isAppInstalled("com.tencent.mm")) {
                    startTime();
                }
            } else {
                TipsDialog dialog = new TipsDialog(mContext);
                dialog.setListener(new TipsDialog.OnTipsConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (AppUtils.isAppInstalled("com.tencent.mm")) {
                            startTime();
                        }
                    }
                });
                dialog.setCurrentType(1);
                dialog.show();
            }
        } else if (view.getId() == R.id.ivQQ) {//qq
            // This follows the WeChat flow, keyed on hasTipsQq, the QQ package name and notice
            // type 2.
            if (SPUtils.getInstance().getBoolean("hasTipsQq", false)) {
                if (AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                    startTime();
                }
            } else {
                TipsDialog dialog = new TipsDialog(mContext);
                dialog.setListener(new TipsDialog.OnTipsConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                            startTime();
                        }
                    }
                });
                dialog.setCurrentType(2);
                dialog.show();
            }
        } else if (view.getId() == R.id.ivStar) {
            VoiceListBean voiceListBean = mVoiceListAdapter.getItem(position);
            // A starred row is unstarred, and every collection entry with its path is removed.
            if (voiceListBean.isSelected()) {
                voiceListBean.setSelected(false);
                for (int i = 0; i < mCollectionBeanList.size(); i++) {//删除收藏
                    if (mCollectionBeanList.get(i).getCollectionPath().equals(voiceListBean.getVoicePath())) {
                        mCollectionBeanList.remove(i);
                        // Stepping i back rechecks the entry that shifted into slot i: for paths
                        // a, b, b, c, removing b at index 1 twice leaves a, c.
                        i--;
                    }
                }
            } else {
                // Otherwise the row is starred and appended as a CollectionBean holding its name
                // and path, marked as not playing.
                voiceListBean.setSelected(true);
                mCollectionBeanList.add(new CollectionBean(voiceListBean.getVoiceName(), voiceListBean.getVoicePath(), false));
            }
            // The whole list is saved in either case, so the collection screen reads the change.
            SPUtil.putObject(mContext, mCollectionBeanList, new TypeToken<List<CollectionBean>>() {
            }.getType());
            // Only this row is redrawn to show its star.
            mVoiceListAdapter.notifyItemChanged(position);
        } else {
            // Any other view is a play tap: playback stops first, a tap on the same row toggles on
            // its isPlay flag, and a tap on a different row clears the old row's flag and plays
            // the new one.
            VoiceListBean item = mVoiceListAdapter.getItem(position);

            if (mAudioPlayer.isPlaying()) {
                mAudioPlayer.stop();
            }
            if (tmpPos == position) {
                if (item.isPlay()) {
                    item.setPlay(false);
                    mAudioPlayer.stop();
                } else {
                    if (mAudioPlayer.isPlaying()) {
                        mAudioPlayer.stop();
                    }
                    item.setPlay(true);
                    instance.play(mContext, item.getVoicePath());
                }
            } else {
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.stop();
                }
                // Clearing the old row first keeps only one row marked as playing.
                mVoiceListAdapter.getItem(tmpPos).setPlay(false);
                item.setPlay(true);
                instance.play(mContext, item.getVoicePath());
            }
            // Updated in both cases, so the completion listener and the countdown use this row.
            tmpPos = position;
            // The adapter keeps the tapped bean in selectedVoice, and all rows are refreshed
            // because two of them may have changed.
            mVoiceListAdapter.selectedVoice = mVoiceListAdapter.getItem(position);
            mVoiceListAdapter.notifyDataSetChanged();
        }
    }

    private void startTime() {
        // Each share tap restarts the delay from 0, and the first tick runs with no wait.
        delayTime = 0;
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // Has no null check of its own; onDestroy checks mHandler before calling it.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            stopTime();
        }
        if (mAudioPlayer != null) {
            // Stops the shared player's playback when this screen goes.
            mAudioPlayer.stop();
        }
        // The shared player outlives this screen, so it lets go of the listener set here.
        if (instance != null && instance.voicePlayListener == mPlayListener) {
            instance.voicePlayListener = null;
        }
    }
}
