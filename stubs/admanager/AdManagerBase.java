// Stand-in for the maker's ad manager base class (not served by any registry): the fields and
// abstract loads that ads.CsjAdManager uses and overrides.
package admanager;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import stark.common.basic.event.IEventStat;
import stark.common.core.appconfig.AppConfigManager;

public abstract class AdManagerBase {
    public boolean isDebug;
    public AppConfigManager.ADConfig adConfig;

    /** Marker for whoever waits on the SDK start. */
    public interface AdEventListener {
    }

    public boolean isReviewing() {
        return AppConfigManager.getInstance().isReviewing();
    }

    public abstract void initSdk(Context context, AppConfigManager.ADConfig adConfig);

    public abstract void initSdk(Context context, AppConfigManager.ADConfig adConfig, AdEventListener adEventListener);

    public abstract void loadBannerAd(Activity activity, String codeId, ViewGroup viewGroup, float width, float height);

    public abstract void loadNativeAd(Activity activity, String codeId, ViewGroup viewGroup, float width, float height, IEventStat.IStatEventCallback iStatEventCallback);

    public abstract void loadFullVideoAd(Activity activity, String codeId, IEventStat.IStatEventCallback iStatEventCallback);

    public abstract void loadInterstitialAd(Activity activity, String codeId, IEventStat.IStatEventCallback iStatEventCallback);

    public abstract void loadRewardVideoAd2(Activity activity, String adId, IEventStat.IStatEventCallback iStatEventCallback);
}
