/*
 * Full-screen video callbacks. Once the SDK loads the ad, onFullScreenVideoAdLoad registers this
 * object for the ad's playback events and shows the ad on the stored activity. onAdShow then
 * forwards the stat id. Load errors are only logged, and closing the ad does nothing.
 */
package ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import stark.common.basic.event.IEventStat;
import stark.common.basic.utils.LogUtil;

/**
 * Shows the loaded ad on the activity and reports statId to the callback, if any, when it shows.
 */
public class FullScreenVideoAdListener implements TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    /**
     * May be null, in which case a show is not reported.
     */
    public final IEventStat.IStatEventCallback callback;

    public final Activity activity;

    public final String statId;

    public FullScreenVideoAdListener(CsjAdManager csjAdManager, IEventStat.IStatEventCallback callback, Activity activity, String statId) {
        this.callback = callback;
        this.activity = activity;
        this.statId = statId;
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
    public void onError(int code, String message) {
        // On a failed load nothing is shown and the callback is never called.
        LogUtil.e("full screen ad error: " + code, message);
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // Registered before showing so the show event reaches onAdShow.
        ad.setFullScreenVideoAdInteractionListener(this);
        ad.showFullScreenVideoAd(activity);
    }

    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    public void onAdShow() {
        if (callback != null) {
            callback.onStatEvent(statId);
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    public void onAdClose() {
    }
}
