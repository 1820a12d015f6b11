package ads;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import com.blankj.utilcode.util.ThreadUtils;

import admanager.AdManagerBase;

/**
 * Relays the SDK start outcome through ThreadUtils.runOnUiThread so onResult runs there. With a null
 * listener no result is delivered at all.
 */
public class SdkInitCallback implements TTAdSdk.Callback {
    public final AdManagerBase.AdEventListener listener;

    @Override // com.bytedance.sdk.openadsdk.TTAdSdk.Callback
    public void fail(int code, String message) {
        // The failure code and message are dropped; only false is reported.
        AdManagerBase.AdEventListener adEventListener = listener;
        if (adEventListener != null) {
            ThreadUtils.runOnUiThread(new SplashResultTask(this, adEventListener, false));
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdSdk.Callback
    public void success() {
        AdManagerBase.AdEventListener adEventListener = listener;
        if (adEventListener != null) {
            ThreadUtils.runOnUiThread(new SplashResultTask(this, adEventListener, true));
        }
    }

    public SdkInitCallback(CsjAdManager csjAdManager, AdManagerBase.AdEventListener adEventListener) {
        this.listener = adEventListener;
    }
}
