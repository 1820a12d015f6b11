package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import ads.CsjAdManager;
import flc.ast.activity.MyVoiceActivity;
import stark.common.core.appconfig.AppConfigManager;

/** Issue 5: the splash ends on the home screen however the ad SDK answers; the ad slots get their ads. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Properties props;
    private Properties saved;

    @Before
    public void setUp() throws Exception {
        setStarted(false);
        Field field = AppConfigManager.class.getDeclaredField("props");
        field.setAccessible(true);
        props = (Properties) field.get(AppConfigManager.getInstance());
        saved = (Properties) props.clone();
    }

    @After
    public void tearDown() {
        props.clear();
        props.putAll(saved);
    }

    /** Reviewing skips the SDK (the splash load then fails); a failing SDK start ends the splash at once. */
    @Test
    public void splashGoesOnWhenSdkSkippedOrFailing() throws Exception {
        props.setProperty("reviewing", "true");
        SplashActivity reviewed = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(isStarted());
        assertLandsOnHome(reviewed);

        props.setProperty("reviewing", "false");
        props.setProperty("ad_app_id", "");
        SplashActivity failed = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(isStarted());
        assertLandsOnHome(failed);
    }

    /** After a started SDK each slot holds one ad view; without the SDK the slots stay empty and the screen works. */
    @Test
    public void screenSlotsGetBannerAndNativeAd() throws Exception {
        CsjAdManager.SingletonHolder.instance.initSdk(RuntimeEnvironment.getApplication(), AppConfigManager.getInstance().getAdConfig());
        assertTrue(isStarted());
        MyVoiceActivity voice = Robolectric.buildActivity(MyVoiceActivity.class).setup().get();
        assertEquals(1, voice.mDataBinding.rlEv1Container.getChildCount());
        assertEquals(1, voice.mDataBinding.rlEv5Container.getChildCount());

        setStarted(false);
        MyVoiceActivity bare = Robolectric.buildActivity(MyVoiceActivity.class).setup().get();
        assertEquals(0, bare.mDataBinding.rlEv1Container.getChildCount());
        assertEquals(0, bare.mDataBinding.rlEv5Container.getChildCount());
        assertEquals(View.VISIBLE, bare.mDataBinding.tvNotData.getVisibility());
        TestSupport.tap(bare.mDataBinding.ivBack);
        assertTrue(bare.isFinishing());
    }

    /** Full-screen video, interstitial and reward video show on the activity and report their stat ids; an empty code id reports nothing. */
    @Test
    public void fullScreenAdsReportStats() {
        CsjAdManager.SingletonHolder.instance.initSdk(RuntimeEnvironment.getApplication(), AppConfigManager.getInstance().getAdConfig());
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        List<String> stats = new ArrayList<>();
        CsjAdManager ads = CsjAdManager.SingletonHolder.instance;
        ads.loadFullVideoAd(activity, "947000001", stats::add);
        ads.loadInterstitialAd(activity, "947000002", stats::add);
        ads.loadRewardVideoAd2(activity, "947000003", stats::add);
        assertEquals(Arrays.asList("ID_AD_FullVideo", "ID_AD_Interstitial", "ID_AD_RewardVideo"), stats);

        stats.clear();
        ads.loadFullVideoAd(activity, "", stats::add);
        ads.loadInterstitialAd(activity, "", stats::add);
        ads.loadRewardVideoAd2(activity, "", stats::add);
        assertTrue(stats.isEmpty());
        assertFalse(activity.isFinishing());
    }

    private static void assertLandsOnHome(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private static Field startedField() throws Exception {
        Field field = TTAdSdk.class.getDeclaredField("started");
        field.setAccessible(true);
        return field;
    }

    private static boolean isStarted() throws Exception {
        return startedField().getBoolean(null);
    }

    private static void setStarted(boolean started) throws Exception {
        startedField().set(null, started);
    }
}
