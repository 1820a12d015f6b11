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
        if (listener != null) {
            ThreadUtils.runOnUiThread(new SplashResultTask(this, listener, false));
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdSdk.Callback
    public void success() {
        if (listener != null) {
            ThreadUtils.runOnUiThread(new SplashResultTask(this, listener, true));
        }
    }

    public SdkInitCallback(CsjAdManager csjAdManager, AdManagerBase.AdEventListener adEventListener) {
        this.listener = adEventListener;
    }
}
