// Stand-in for the CSJ ad SDK (an ad service, not served by any registry).
package com.bytedance.sdk.openadsdk;

/** Base for the app's privacy controller. */
public abstract class TTCustomController {
}
