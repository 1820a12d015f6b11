/*
 * Express ad callbacks for a banner slot. The SDK delivers the loaded list to
 * onNativeExpressAdLoad, which makes this object the chosen ad's interaction listener and asks the
 * ad to render. The SDK's render callback then swaps the rendered view into the container. Load
 * errors are only logged.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import stark.common.basic.utils.LogUtil;

/**
 * Renders the first loaded express ad and, once rendered, makes its view the container's only
 * child. On error the container is left untouched.
 */
public class BannerAdListener implements TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener {
    /**
     * The slot that the rendered ad fills; any earlier ad view in it is dropped on success.
     */
    public final ViewGroup container;

    public BannerAdListener(CsjAdManager csjAdManager, ViewGroup container, Activity activity) {
        this.container = container;
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener
    public void onError(int code, String message) {
        LogUtil.e("express ad error: " + code, message);
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list returns before anything is rendered.
        if (ads == null || ads.isEmpty()) {
            return;
        }
        TTNativeExpressAd ad = ads.get(0);
        // Set before render() so that this render's result comes back to onRenderSuccess.
        ad.setExpressInteractionListener(this);
        ad.render();
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
    public void onRenderSuccess(View view, float width, float height) {
        // Clearing first keeps one ad view at a time, so a reload replaces the old ad rather than
        // stacking on it.
        container.removeAllViews();
        container.addView(view);
    }
}
