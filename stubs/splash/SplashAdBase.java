// Stand-in for the maker's splash ad loader base (not served by any registry): keeps the ad
// platform's number and logs each splash result.
package splash;

import android.app.Activity;

import stark.common.basic.utils.LogUtil;
import stark.common.core.splash.SplashAdLoader;

public abstract class SplashAdBase implements SplashAdLoader {
    public final int platform;

    public SplashAdBase(int platform) {
        this.platform = platform;
    }

    public void trackResult(Activity activity, String result) {
        LogUtil.e("splash", platform, activity.getClass().getSimpleName(), result);
    }
}
