// Stand-in for the CSJ ad SDK (an ad service, not served by any registry).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    /** Ad views of this loader are created with the given context. */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
