package ads;

import com.bytedance.sdk.openadsdk.TTCustomController;

import stark.common.core.appconfig.AppConfigManager;

/**
 * Privacy controller handed to the SDK config; it only holds the manager and the app config.
 */
public class CsjCustomController extends TTCustomController {
    public final CsjAdManager csjAdManager;

    public final AppConfigManager appConfigManager;

    public CsjCustomController(CsjAdManager csjAdManager, AppConfigManager appConfigManager) {
        this.csjAdManager = csjAdManager;
        this.appConfigManager = appConfigManager;
    }
}
