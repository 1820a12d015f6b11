/*
 * Loads a full-screen splash ad into a given container and reports the end of the splash phase
 * through onAdFinish. The slot is sized from the system display metrics, with the status bar
 * height added to the screen height. The timeout comes from the shared CsjAdManager config, so
 * initSdk must have stored adConfig first. A load or render failure, a null ad or view, or a
 * finishing activity ends the phase at once, with trackResult recording which case occurred. A
 * shown ad ends the phase when the user closes it.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import splash.SplashAdBase;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.LogUtil;
import stark.common.core.splash.ADBaseSplashActivity;
import stark.common.core.splash.SplashAdLoader;

public class CsjSplashAdLoader extends SplashAdBase {

    public CsjSplashAdLoader() {
        super(1);
    }

    @Override
    public void loadSplashAd(final Activity activity, final FrameLayout container, String codeId, final SplashAdLoader.Listener listener) {
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // pxToDp divides by density, so 1080 px at density 3 gives 360.5.
        float expressViewWidth = pxToDp(activity, screenWidth);
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        // Example: a 2340 px display with an 80 px status bar gives 2420 px, which pxToDp turns
        // into about 807.2 at density 3.
        int screenHeight = DensityUtil.getStatusBarHeight(activity) + height;

        float expressViewHeight = pxToDp(activity, screenHeight);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(CsjAdManager.SingletonHolder.instance.isDebug ? "CSJ_SPLASH_CODE_ID" : codeId)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .build();
        LogUtil.e("onLoadAdSplash");
        // 加载开屏广告
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            @MainThread
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                LogUtil.e("onSplashAdLoad" + csjSplashAd);

                if (csjSplashAd == null) {
                    trackResult(activity, "ad_null");
                    ((ADBaseSplashActivity.AdListener) listener).onAdFinish();
                    return;
                }
                View csjSplashAdView = csjSplashAd.getSplashView();
                // The ad is never shown into a finishing activity and the phase ends instead,
                // though the close listener below is still attached.
                if (null == csjSplashAdView || activity.isFinishing()) {
                    trackResult(activity, "view_null");
                    ((ADBaseSplashActivity.AdListener) listener).onAdFinish();
                } else {
                    trackResult(activity, "success");
                    // Clears anything already in the container so the splash view is its only
                    // child.
                    container.removeAllViews();
                    csjSplashAd.showSplashView(container);
                }

                // 设置开屏广告交互回调
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {

                    }

                    // Closing a shown ad is the only interaction that ends the splash phase; show
                    // and click events are ignored.
                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        ((ADBaseSplashActivity.AdListener) listener).onAdFinish();
                    }
                });
            }

            // Loading alone shows nothing; display waits for onSplashRenderSuccess.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            }

            @Override
            @MainThread
            public void onSplashLoadFail(CSJAdError csjAdError) {
                LogUtil.e("onSplashLoadFail: " + csjAdError.getCode(), csjAdError.getMsg());
                trackResult(activity, "error");
                ((ADBaseSplashActivity.AdListener) listener).onAdFinish();
            }

            @Override
            @MainThread
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                LogUtil.e("onSplashRenderFail: " + csjAdError.getCode(), csjAdError.getMsg());
                // A render failure is tracked under the timeout tag, separate from the load
                // failure's error tag.
                trackResult(activity, "timeout");
                ((ADBaseSplashActivity.AdListener) listener).onAdFinish();
            }
        }, CsjAdManager.SingletonHolder.instance.adConfig.idSplashTimeout());
    }

    public final float pxToDp(Context context, int px) {
        float scale = context.getResources().getDisplayMetrics().density;
        // A non-positive density is replaced by 1, so the division cannot yield infinity or NaN.
        scale = scale <= 0 ? 1 : scale;

        // The 0.5 is added without truncation, so the result stays fractional, e.g. 720 px at
        // density 2 gives 360.5.
        return px / scale + 0.5f;
    }

}
