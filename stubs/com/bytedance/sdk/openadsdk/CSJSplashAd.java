// Stand-in for the CSJ ad SDK (an ad service, not served by any registry).
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

/** A blank splash view; clicking it closes the ad. */
public class CSJSplashAd {
    private final View view;
    private SplashAdListener listener;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd(View view) {
        this.view = view;
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClose(this, 1);
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /** Adds the view to the container and reports the show to the listener set so far. */
    public void showSplashView(ViewGroup container) {
        container.addView(view);
        if (listener != null) {
            listener.onSplashAdShow(this);
        }
    }
}
