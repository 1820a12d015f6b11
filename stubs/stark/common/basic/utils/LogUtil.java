// Stand-in for the stark framework's LogUtil (not served by any registry).
package stark.common.basic.utils;

import android.util.Log;

import java.util.Arrays;

public class LogUtil {
    public static void e(Object... msg) {
        Log.e("LogUtil", Arrays.toString(msg));
    }
}
