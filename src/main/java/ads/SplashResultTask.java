/*
 * Runnable that delivers the stored SDK start result to the listener when run; the listener must
 * be a SplashActivity.SplashCallback, or run throws ClassCastException.
 */
package ads;

import flc.ast.SplashActivity;

import admanager.AdManagerBase;

public class SplashResultTask implements Runnable {
    public final boolean success;

    public final AdManagerBase.AdEventListener listener;

    public SplashResultTask(SdkInitCallback sdkInitCallback, AdManagerBase.AdEventListener listener, boolean success) {
        this.listener = listener;
        this.success = success;
    }

    @Override
    public void run() {
        ((SplashActivity.SplashCallback) listener).onResult(success);
    }
}
