/*
 * Native ad slot built on the banner flow: loading and rendering work as in the parent, and a
 * successful render also sends the code id as a stat.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import stark.common.basic.event.IEventStat;

/**
 * Shows the ad like BannerAdListener, then reports codeId to the callback, if any.
 */
public class NativeAdListener extends BannerAdListener {
    public final String codeId;

    public final IEventStat.IStatEventCallback callback;

    public NativeAdListener(CsjAdManager csjAdManager, String codeId, float width, float height, ViewGroup container, Activity activity, IEventStat.IStatEventCallback callback) {
        super(csjAdManager, container, activity);
        this.codeId = codeId;
        this.callback = callback;
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // The view is placed first, so the stat goes out only once the container holds the ad.
        super.onRenderSuccess(view, width, height);
        if (callback != null) {
            callback.onStatEvent(codeId);
        }
    }
}
