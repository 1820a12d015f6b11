// Stand-in for the CSJ ad SDK (an ad service, not served by any registry).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** start succeeds once init was given a non-empty app id; loads fail until then. */
public class TTAdSdk {
    private static String appId;
    private static boolean started;

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, TTAdConfig config) {
        appId = config.appId;
    }

    /** Answers synchronously. */
    public static void start(Callback callback) {
        started = appId != null && !appId.isEmpty();
        if (started) {
            callback.success();
        } else {
            callback.fail(-1, "empty app id");
        }
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    static boolean isStarted() {
        return started;
    }
}
