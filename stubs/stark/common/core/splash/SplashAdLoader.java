// Stand-in for the stark framework's splash ad loader interface (not served by any registry).
package stark.common.core.splash;

import android.app.Activity;
import android.widget.FrameLayout;

public interface SplashAdLoader {
    void loadSplashAd(Activity activity, FrameLayout container, String codeId, Listener listener);

    interface Listener {
    }
}
