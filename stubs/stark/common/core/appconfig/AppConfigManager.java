// Stand-in for the stark framework's app config manager (not served by any registry). Its values
// come from assets/app_config.properties, which ships with the app.
package stark.common.core.appconfig;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppConfigManager {
    private static AppConfigManager sInstance;
    private final Properties props = new Properties();
    private final ADConfig adConfig = new ADConfig();

    public static synchronized AppConfigManager getInstance() {
        if (sInstance == null) {
            sInstance = new AppConfigManager();
        }
        return sInstance;
    }

    private AppConfigManager() {
        try (InputStream in = Utils.getApp().getAssets().open("app_config.properties")) {
            props.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public ADConfig getAdConfig() {
        return adConfig;
    }

    public boolean isReviewing() {
        return Boolean.parseBoolean(props.getProperty("reviewing", "false"));
    }

    public class ADConfig {
        public String idApp() {
            return props.getProperty("ad_app_id", "");
        }

        public String idSplash() {
            return props.getProperty("ad_splash_id", "");
        }

        public String idBanner() {
            return props.getProperty("ad_banner_id", "");
        }

        public String idNative() {
            return props.getProperty("ad_native_id", "");
        }

        public int idSplashTimeout() {
            return Integer.parseInt(props.getProperty("ad_splash_timeout", "3000"));
        }
    }
}
