// Stand-in for the stark framework's splash screen base (not served by any registry).
package stark.common.core.splash;

import android.app.Activity;

public abstract class ADBaseSplashActivity extends Activity {
    /** Told once the splash ad is over, however it ended. */
    public interface AdListener extends SplashAdLoader.Listener {
        void onAdFinish();
    }
}
