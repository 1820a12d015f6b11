/*
 * Configures and starts the ad SDK, then loads banner, native, full-screen, interstitial and
 * reward video ads. Each load builds an ad slot and hands it to a fresh TTAdNative, together with
 * a listener object that handles display and stat reporting. initSdk must run first, since it
 * stores adConfig and starts the SDK whose ad manager every load uses. While the inherited review
 * flag is set, the SDK is never started and the listener is told success at once. The inherited
 * debug flag swaps each caller-supplied code id for a fixed literal before the slot is built.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;

import flc.ast.SplashActivity;

import admanager.AdManagerBase;

import stark.common.basic.event.IEventStat;
import stark.common.core.appconfig.AppConfigManager;

public class CsjAdManager extends AdManagerBase {
    /**
     * Read by createSlotBuilder at each call, so changing it affects only slots built afterwards.
     */
    public int orientation = 1;

    public int timeoutMs = 20 * 1000;

    /**
     * Holds the single shared instance, created when the holder class is first loaded; the splash
     * loader reads isDebug and adConfig through it.
     */
    public static class SingletonHolder {
        public static CsjAdManager instance = new CsjAdManager();
    }

    @Override
    public void initSdk(Context context, AppConfigManager.ADConfig adConfig) {
        // With no listener, neither the review branch nor SdkInitCallback reports any result.
        initSdk(context, adConfig, null);
    }

    @Override
    public void initSdk(Context context, AppConfigManager.ADConfig adConfig, AdEventListener adEventListener) {
        // Stored before the review check, so load calls and the splash loader can read the config
        // even when the SDK stays uninitialised.
        this.adConfig = adConfig;

        // 审核状态下不初始化sdk
        if (isReviewing()) {
            // The listener must be a SplashActivity.SplashCallback; any other AdEventListener
            // implementation throws ClassCastException here.
            if (adEventListener != null) {
                ((SplashActivity.SplashCallback) adEventListener).onResult(true);
            }
            return;
        }

        String appId = adConfig.idApp();

        AppConfigManager appConfigManager = AppConfigManager.getInstance();
        LogUtils.d("BDADManager:", appId, Boolean.FALSE);
        TTAdConfig initConfig = new TTAdConfig.Builder()
                .appId(isDebug ? "CSJ_APP_ID" : appId)
                .useMediation(false)
                .allowShowNotify(true)
                .debug(isDebug)
                .directDownloadNetworkType(null)
                .supportMultiProcess(false)
                .customController(new CsjCustomController(this, appConfigManager))
                .build();

        // init must precede start; start reports success or failure to SdkInitCallback, which
        // posts the result to the UI thread.
        TTAdSdk.init(context, initConfig);

        TTAdSdk.start(new SdkInitCallback(this, adEventListener));
    }

    @Override
    public void loadBannerAd(Activity activity, String codeId, ViewGroup viewGroup, float width, float height) {
        TTAdNative adNative = createAdNative(activity);
        // Image size takes the pixel values truncated to int, while express view size is the same
        // area converted to dp, e.g. 1080 px at density 3 gives 360.
        AdSlot adSlot = createSlotBuilder(isDebug ? "CSJ_BANNER_CODE_ID" : codeId)
                .setAdCount(1)
                .setImageAcceptedSize((int) width, (int) height)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height))
                .build();
        adNative.loadBannerExpressAd(adSlot, new BannerAdListener(this, viewGroup, activity));
    }

    @Override
    public void loadNativeAd(Activity activity, String codeId, ViewGroup viewGroup, float width, float height, IEventStat.IStatEventCallback iStatEventCallback) {
        AdSlot adSlot = createSlotBuilder(isDebug ? "CSJ_NATIVE_CODE_ID" : codeId)
                .setImageAcceptedSize((int) width, (int) height)
                .build();
        LogUtils.d(adSlot.getCodeId(), width, height);
        // The listener receives the caller's codeId even when debug mode replaced it in the slot.
        createAdNative(activity).loadNativeExpressAd(adSlot, new NativeAdListener(this, codeId, width, height, viewGroup, activity, iStatEventCallback));
    }

    @Override
    public void loadFullVideoAd(Activity activity, String codeId, IEventStat.IStatEventCallback iStatEventCallback) {
        // Full video and interstitial both go through loadFullScreenAd and differ only in the code
        // id literal and the stat id handed to the listener.
        loadFullScreenAd(activity, isDebug ? "CSJ_FULL_VIDEO_CODE_ID" : codeId, "ID_AD_FullVideo", iStatEventCallback);
    }

    @Override
    public void loadInterstitialAd(Activity activity, String codeId, IEventStat.IStatEventCallback iStatEventCallback) {
        loadFullScreenAd(activity, isDebug ? "CSJ_INTERSTITIAL_CODE_ID" : codeId, "ID_AD_Interstitial", iStatEventCallback);
    }

    @Override
    public void loadRewardVideoAd2(Activity activity, String adId, IEventStat.IStatEventCallback iStatEventCallback) {
        TTAdNative adNative = createAdNative(activity);
        AdSlot adSlot = createSlotBuilder(isDebug ? "CSJ_REWARD_VIDEO_CODE_ID" : adId).build();
        RewardVideoAdListener listener = new RewardVideoAdListener(this, activity, iStatEventCallback);
        adNative.loadRewardVideoAd(adSlot, listener);
    }


    /**
     * Returns an unbuilt builder so callers can add sizes or an ad count before build().
     */
    public final AdSlot.Builder createSlotBuilder(String adId) {
        return new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setOrientation(orientation)
                .setAdLoadType(TTAdLoadType.PRELOAD);
    }

    /**
     * A new TTAdNative is created for each load and bound to the given activity.
     */
    public TTAdNative createAdNative(Activity activity) {
        TTAdManager adManager = TTAdSdk.getAdManager();
        return adManager.createAdNative(activity);
    }

    /**
     * No debug substitution happens here, so direct callers must pass the final code id.
     */
    public void loadFullScreenAd(Activity activity, String codeId, String statId, IEventStat.IStatEventCallback iStatEventCallback) {
        LogUtils.d(codeId, statId);
        TTAdNative adNative = createAdNative(activity);
        AdSlot adSlot = createSlotBuilder(codeId).build();
        FullScreenVideoAdListener listener = new FullScreenVideoAdListener(this, iStatEventCallback, activity, statId);
        adNative.loadFullScreenVideoAd(adSlot, listener);
    }


}
