package flc.ast;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import ads.CsjAdManager;
import ads.CsjSplashAdLoader;

import admanager.AdManagerBase;

import stark.common.core.appconfig.AppConfigManager;
import stark.common.core.splash.ADBaseSplashActivity;

/**
 * Launcher: starts the ad SDK, shows the splash ad in a full-screen container and opens the home
 * screen once the splash is over, however it ended.
 */
public class SplashActivity extends ADBaseSplashActivity implements ADBaseSplashActivity.AdListener {
    private FrameLayout mContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContainer = new FrameLayout(this);
        setContentView(mContainer);
        AppConfigManager.ADConfig adConfig = AppConfigManager.getInstance().getAdConfig();
        CsjAdManager.SingletonHolder.instance.initSdk(this, adConfig, new SplashCallback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    new CsjSplashAdLoader().loadSplashAd(SplashActivity.this, mContainer, adConfig.idSplash(), SplashActivity.this);
                } else {
                    onAdFinish();
                }
            }
        });
    }

    @Override
    public void onAdFinish() {
        if (!isFinishing()) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }

    /** Told the outcome of the ad SDK start. */
    public interface SplashCallback extends AdManagerBase.AdEventListener {
        void onResult(boolean success);
    }
}
