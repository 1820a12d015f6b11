/*
 * Reward video callbacks. When the SDK loads the ad, onRewardVideoAdLoad registers this object for
 * its playback events and shows the ad on the stored activity. The stat is sent from
 * onRewardArrived, not on show or close. Load errors are only logged.
 */
package ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import stark.common.basic.event.IEventStat;
import stark.common.basic.utils.LogUtil;

/**
 * Shows the loaded ad on the activity and reports "ID_AD_RewardVideo" to the callback, if any,
 * when the reward arrives.
 */
public class RewardVideoAdListener implements TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {
    public final Activity activity;

    /**
     * May be null; the reward is then not reported.
     */
    public final IEventStat.IStatEventCallback callback;

    public RewardVideoAdListener(CsjAdManager csjAdManager, Activity activity, IEventStat.IStatEventCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
    public void onError(int code, String message) {
        LogUtil.e("reward ad error: " + code, message);
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // Set before showing so reward and close events come back to this object.
        ad.setRewardAdInteractionListener(this);
        ad.showRewardVideoAd(activity);
    }

    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
    public void onAdShow() {
    }

    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
    public void onRewardArrived() {
        if (callback != null) {
            // The stat id is fixed here, unlike the full-screen listener, which takes its id from
            // the caller.
            callback.onStatEvent("ID_AD_RewardVideo");
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
    public void onAdClose() {
    }
}
