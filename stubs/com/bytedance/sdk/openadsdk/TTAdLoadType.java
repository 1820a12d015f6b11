// Stand-in for the CSJ ad SDK (an ad service, not served by any registry).
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD
}
