// Stand-in for the CSJ ad SDK (an ad service, not served by any registry).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * Answers every load synchronously: an error before a successful TTAdSdk.start or for an empty
 * code id, otherwise one ad.
 */
public class TTAdNative {
    private final Context context;

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    TTAdNative(Context context) {
        this.context = context;
    }

    /** Reports load success then render success; the timeout is ignored. */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        CSJAdError error = check(slot);
        if (error != null) {
            listener.onSplashLoadFail(error);
            return;
        }
        CSJSplashAd ad = new CSJSplashAd(new View(context));
        listener.onSplashLoadSuccess(ad);
        listener.onSplashRenderSuccess(ad);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        CSJAdError error = check(slot);
        if (error != null) {
            listener.onError(error.getCode(), error.getMsg());
            return;
        }
        View view = new View(context);
        // As large as the slot's express size (dp) asks, as a real express ad is; none is no height.
        float density = context.getResources().getDisplayMetrics().density;
        view.setLayoutParams(new ViewGroup.LayoutParams(Math.round(slot.expressWidth * density), Math.round(slot.expressHeight * density)));
        TTNativeExpressAd ad = new TTNativeExpressAd(view, slot.expressWidth, slot.expressHeight);
        listener.onNativeExpressAdLoad(Collections.singletonList(ad));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        CSJAdError error = check(slot);
        if (error != null) {
            listener.onError(error.getCode(), error.getMsg());
            return;
        }
        listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        CSJAdError error = check(slot);
        if (error != null) {
            listener.onError(error.getCode(), error.getMsg());
            return;
        }
        listener.onRewardVideoAdLoad(new TTRewardVideoAd());
    }

    /**
     * Unlike the real CSJ SDK, which requests ads from its server and can fail there, errors here
     * come only from these two checks, so a started SDK with a non-empty code id always gets an
     * ad.
     */
    private static CSJAdError check(AdSlot slot) {
        if (!TTAdSdk.isStarted()) {
            return new CSJAdError(-2, "SDK not started");
        }
        String codeId = slot.getCodeId();
        if (codeId == null || codeId.isEmpty()) {
            return new CSJAdError(-3, "empty code id");
        }
        return null;
    }
}
