/*
 * Lists the collected voices that PackageDetailActivity saves through SPUtil under the same
 * List<CollectionBean> type, and lets the user play, unstar or replay each one. Playback starts
 * through the process-wide VoiceAudioPlayer and is checked and stopped directly on its
 * MediaPlayer. The listener installed in initView clears a row's play flag when a clip ends.
 * tmpPos ties these together: it names the row last tapped for playback, which is also the row the
 * delayed replay plays and the row the completion callback resets, so each removal has to keep it
 * on the same row. initData fills the adapter that initView creates.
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
import flc.ast.adapter.CollectionAdapter;
import flc.ast.bean.CollectionBean;
import flc.ast.databinding.ActivityMyCollectBinding;
import flc.ast.dialog.TipsDialog;

import fqwerth.dserg.trger.R;

import java.util.List;

import player.VoiceAudioPlayer;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;

/**
 * Shows the saved collection. It plays one item at a time through the shared VoiceAudioPlayer,
 * and a share icon starts a delayed replay.
 */
public class MyCollectActivity extends BaseAc<ActivityMyCollectBinding> {

    /**
     * Set up in initView; every click handler goes through it, and its data list is what gets
     * saved back after an unstar.
     */
    public CollectionAdapter mCollectionAdapter;

    /**
     * Index of the row last tapped for playback; it starts at 0, so until a row is tapped the
     * replay and the completion callback refer to row 0.
     */
    public int tmpPos;

    /**
     * The shared player's own MediaPlayer, used only to check and stop playback; starting goes
     * through instance.play.
     */
    private MediaPlayer mAudioPlayer;
    private int delayTime;
    private Handler mHandler;
    private VoiceAudioPlayer instance;
    private VoiceAudioPlayer.PlayListener mPlayListener;

    // 每秒计数一次，到达设定的延迟秒数后播放当前语音
    private final Runnable mTaskUpdateTime = new Runnable() {
        public void run() {
            // startTime posts this at once, so with the default of 3 the checks see 0, 1, 2 and 3
            // one second apart, and the clip plays about three seconds after the share tap; the
            // setting is read again on every tick.
            if (delayTime == SPUtils.getInstance().getInt("delayPlayTime", 3)) {
                // Plays the row at tmpPos, the last row tapped for playback, which is not
                // necessarily the row whose share icon started the countdown.
                instance.play(mContext, mCollectionAdapter.getItem(tmpPos).getCollectionPath());
                // Nothing is posted again on this path, so the chain ends here.
                stopTime();
            } else {
                delayTime++;
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlEv1Container);
        getStartEvent5(mDataBinding.rlEv5Container);
        tmpPos = 0;
        // Created without a Looper argument, so it posts to the thread that runs initView, where
        // the runnable can touch the adapter.
        mHandler = new Handler();
        delayTime = 0;
        // 获取播放器单例
        // The lock on the class ensures only one VoiceAudioPlayer is created; later screens
        // reuse it.
        synchronized (VoiceAudioPlayer.class) {
            if (VoiceAudioPlayer.sInstance == null) {
                VoiceAudioPlayer.sInstance = new VoiceAudioPlayer();
            }
            instance = VoiceAudioPlayer.sInstance;
        }
        mAudioPlayer = instance.mediaPlayer;
        // Assigning the field replaces any listener another screen put on the shared player;
        // keeping the reference in mPlayListener lets onDestroy tell whether it is still this one.
        instance.voicePlayListener = mPlayListener = new VoiceAudioPlayer.PlayListener() {
            @Override
            public void isPlaying(int currentPosition, int duration) {
            }

            @Override
            public void playComplete() {
                // Only the tmpPos row is reset, so a clip started by a row tap or by the replay
                // both end by clearing the last tapped row.
                mCollectionAdapter.getItem(tmpPos).setPlay(false);
                mCollectionAdapter.notifyItemChanged(tmpPos);
            }
        };
        mDataBinding.rvCollection.setLayoutManager(new LinearLayoutManager(mContext));
        mCollectionAdapter = new CollectionAdapter();
        mDataBinding.rvCollection.setAdapter(mCollectionAdapter);
        // onItemClickCallback tells the star, QQ and WeChat icons apart by view id, and it treats
        // any other view as a tap that plays or stops that row.
        mCollectionAdapter.addChildClickViewIds(R.id.ivStar, R.id.ivQQ, R.id.ivVX);
        mCollectionAdapter.setOnItemClickListener(this);
        mCollectionAdapter.setOnItemChildClickListener(this);

        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        List<CollectionBean> collectionList = (List<CollectionBean>) SPUtil.getObject(mContext, new TypeToken<List<CollectionBean>>() {
        }.getType());
        // A missing or empty list shows the empty-state text and hides the list, and the adapter
        // gets no data.
        if (collectionList == null || collectionList.size() == 0) {
            mDataBinding.tvNum.setText(getString(R.string.zero_audio_hint));
            mDataBinding.tvNotData.setVisibility(View.VISIBLE);
            mDataBinding.rvCollection.setVisibility(View.GONE);
        } else {
            mDataBinding.tvNotData.setVisibility(View.GONE);
            mDataBinding.rvCollection.setVisibility(View.VISIBLE);
            mDataBinding.tvNum.setText(collectionList.size() + "条语音");
            mCollectionAdapter.setList(collectionList);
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

    //点击语音播放、取消收藏、分享语音
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivVX) {//微信
            // Once hasTipsWeiXin is true, the notice is skipped and the countdown starts only if
            // the WeChat package is installed; if it is not installed, the tap does nothing.
            if (SPUtils.getInstance().getBoolean("hasTipsWeiXin", false)) {
                if (AppUtils.isAppInstalled("com.tencent.mm")) {
                    startTime();
                }
            } else {
                // Until that flag is true, a type 1 notice is shown first, and the installed check
                // runs only when the notice is confirmed.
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
        } else if (view.getId() == R.id.ivStar) {//取消收藏
            // The adapter's remaining list is saved right after the removal, so the stored
            // collection matches the screen. tmpPos keeps naming its row, or the first once its
            // own, stopped with its countdown, is gone.
            if (position == tmpPos) {
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.stop();
                }
                stopTime();
                tmpPos = 0;
            } else if (position < tmpPos) {
                // Removing a row above the current one shifts it up: with tmpPos 3, removing row 1
                // leaves the same clip at index 2.
                tmpPos--;
            }
            mCollectionAdapter.removeAt(position);
            mDataBinding.tvNum.setText(mCollectionAdapter.getData().size() + "条语音");
            // Once the last row is gone, the empty state shows and the zero hint replaces the
            // count set just above.
            if (mCollectionAdapter.getData().size() == 0) {
                mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                mDataBinding.rvCollection.setVisibility(View.GONE);
                mDataBinding.tvNum.setText(R.string.zero_audio_hint);
            }
            SPUtil.putObject(mContext, mCollectionAdapter.getData(), new TypeToken<List<CollectionBean>>() {
            }.getType());
        } else {
            // Any other view is a play tap on the row itself.
            CollectionBean item = mCollectionAdapter.getItem(position);

            // Whatever is playing stops first, so at most one clip plays, and a second tap on a
            // playing row ends in silence.
            if (mAudioPlayer.isPlaying()) {
                mAudioPlayer.stop();
            }
            if (tmpPos == position) {
                // For the same row, the isPlay flag decides the toggle: it plays when the flag is
                // false and leaves playback stopped when it is true.
                if (item.isPlay()) {
                    item.setPlay(false);
                    mAudioPlayer.stop();
                } else {
                    if (mAudioPlayer.isPlaying()) {
                        mAudioPlayer.stop();
                    }
                    item.setPlay(true);
                    instance.play(mContext, item.getCollectionPath());
                }
            } else {
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.stop();
                }
                // For a different row, the old row's flag is cleared before the new one is marked,
                // so only one row shows as playing.
                mCollectionAdapter.getItem(tmpPos).setPlay(false);
                item.setPlay(true);
                instance.play(mContext, item.getCollectionPath());
            }
            // Updated in both cases, so the completion callback and the delayed replay refer to
            // this row.
            tmpPos = position;
            mCollectionAdapter.selectedCollection = mCollectionAdapter.getItem(position);
            // A full refresh is needed, because both the old row and the new row may have changed.
            mCollectionAdapter.notifyDataSetChanged();
        }
    }

    private void startTime() {
        // Each share tap restarts the full delay from 0.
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
        // Cancelling the countdown keeps it from calling play after this screen is gone.
        stopTime();
        if (mAudioPlayer != null) {
            // Stops whatever the shared player is playing, including a clip started by the replay.
            mAudioPlayer.stop();
        }
        // The shared player outlives this screen, so it lets go of the listener set here.
        if (instance != null && instance.voicePlayListener == mPlayListener) {
            instance.voicePlayListener = null;
        }
    }
}
