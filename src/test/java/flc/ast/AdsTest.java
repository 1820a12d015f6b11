/*
 * Checks the app's ad paths under Robolectric. The splash must reach the home screen whether the
 * ad SDK is skipped or fails to start, and ad slots must get one view each once the SDK is
 * started. Full-screen ads must report their stat ids, and screens with loaded ads must keep their
 * controls on a 1080 x 1920 screen. The tests share two pieces of global state, both reached by
 * reflection: the config singleton's Properties and the SDK's static started flag. setUp snapshots
 * the first and resets the second, and tearDown puts the properties back.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import ads.CsjAdManager;
import flc.ast.activity.ChooseEffectActivity;
import flc.ast.activity.MoreActivity;
import flc.ast.activity.MyCollectActivity;
import flc.ast.activity.MyVoiceActivity;
import flc.ast.activity.PackageDetailActivity;
import flc.ast.activity.RecordingFileActivity;
import fqwerth.dserg.trger.R;
import stark.common.core.appconfig.AppConfigManager;

/** Issue 5: the splash ends on the home screen however the ad SDK answers; the ad slots get their ads. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The live Properties object inside AppConfigManager, edited in place so the app's config
     * reads see each test's values.
     */
    private Properties props;
    /**
     * Copy of props taken before the test, used by tearDown to undo its edits.
     */
    private Properties saved;

    @Before
    public void setUp() throws Exception {
        // Each test starts with the SDK not started, whatever an earlier test left in the static
        // flag.
        setStarted(false);
        // The field is private, so reflection is used to reach the singleton's own Properties
        // object.
        Field field = AppConfigManager.class.getDeclaredField("props");
        field.setAccessible(true);
        props = (Properties) field.get(AppConfigManager.getInstance());
        saved = (Properties) props.clone();
    }

    @After
    public void tearDown() {
        // Clearing before putAll also removes keys a test added, not just the ones it changed.
        props.clear();
        props.putAll(saved);
    }

    /** Reviewing skips the SDK (the splash load then fails); a failing SDK start ends the splash at once. */
    @Test
    public void splashGoesOnWhenSdkSkippedOrFailing() throws Exception {
        // With "reviewing" set, the SDK start is skipped, so the started flag must stay false
        // below.
        props.setProperty("reviewing", "true");
        SplashActivity reviewed = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs tasks posted to the main looper so the splash finishes its ad load attempt and
        // moves on before the checks.
        ShadowLooper.idleMainLooper();
        assertFalse(isStarted());
        assertLandsOnHome(reviewed);

        // Second case: reviewing is off but ad_app_id is emptied, the setup this test expects to
        // make the SDK start fail.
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
        // Starts the SDK with the app's own ad config, so the screens built next see it started.
        CsjAdManager.SingletonHolder.instance.initSdk(RuntimeEnvironment.getApplication(), AppConfigManager.getInstance().getAdConfig());
        assertTrue(isStarted());
        MyVoiceActivity voice = Robolectric.buildActivity(MyVoiceActivity.class).setup().get();
        // Exactly one child per container: one ad view, neither none nor a duplicate.
        assertEquals(1, voice.mDataBinding.rlEv1Container.getChildCount());
        assertEquals(1, voice.mDataBinding.rlEv5Container.getChildCount());

        // Clears the flag directly, so the next screen sees no SDK without any start having
        // failed.
        setStarted(false);
        MyVoiceActivity bare = Robolectric.buildActivity(MyVoiceActivity.class).setup().get();
        assertEquals(0, bare.mDataBinding.rlEv1Container.getChildCount());
        assertEquals(0, bare.mDataBinding.rlEv5Container.getChildCount());
        // The empty-state view must still show while the ad slots stay empty.
        assertEquals(View.VISIBLE, bare.mDataBinding.tvNotData.getVisibility());
        // Back must still finish the screen when no ads were added.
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
        // The code ids are non-empty; stats::add collects each reported stat id in call order.
        ads.loadFullVideoAd(activity, "947000001", stats::add);
        ads.loadInterstitialAd(activity, "947000002", stats::add);
        ads.loadRewardVideoAd2(activity, "947000003", stats::add);
        // No looper idling comes before this check, so each load must report its stat id before
        // returning.
        assertEquals(Arrays.asList("ID_AD_FullVideo", "ID_AD_Interstitial", "ID_AD_RewardVideo"), stats);

        stats.clear();
        // Empty code ids must report nothing and must not finish the activity.
        ads.loadFullVideoAd(activity, "", stats::add);
        ads.loadInterstitialAd(activity, "", stats::add);
        ads.loadRewardVideoAd2(activity, "", stats::add);
        assertTrue(stats.isEmpty());
        assertFalse(activity.isFinishing());
    }

    /** Issue 12: at 1080 x 1920 px with ads loaded, the banner is a sixth of the width high and each screen's controls lie on screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void screensWithAdsFitAPhone() throws Exception {
        TestSupport.acceptAllMedia();
        CsjAdManager.SingletonHolder.instance.initSdk(RuntimeEnvironment.getApplication(), AppConfigManager.getInstance().getAdConfig());
        // The recordings folder and shared preferences are cleared so the screens below start from
        // one known recording, a.wav.
        File dir = new File(PathUtils.getInternalAppFilesPath() + "/appVocal");
        FileUtils.deleteAllInDir(dir);
        SPUtils.getInstance().clear();
        File wav = TestSupport.makeAudio(new File(dir, "a.wav"), 440);

        // Each screen is built and laid out in turn, then its first row or named controls are
        // checked with assertOnScreen.
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        layOut(more);
        assertOnScreen(row(more.findViewById(R.id.rvList), 0));

        // The statics are set before buildActivity so the pack screen gets the first title in the
        // string array and a fixed icon.
        PackageDetailActivity.sVoicePackTitle = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.package_voice_name_list)[0];
        PackageDetailActivity.sVoiceIcon = R.drawable.aapdd;
        PackageDetailActivity pack = Robolectric.buildActivity(PackageDetailActivity.class).setup().get();
        // Starring clip 0 gives the collection screen below a row 0 to check; the second tap hits
        // the row itself.
        TestSupport.tap(TestSupport.row(pack.mDataBinding.rvVoicePack, 0).findViewById(R.id.ivStar));
        TestSupport.tap(TestSupport.row(pack.mDataBinding.rvVoicePack, 0));
        layOut(pack);
        // 1080 / 6 = 180 px, the banner height for a screen 1080 px wide.
        assertEquals(180, pack.mDataBinding.rlEv1Container.getHeight());
        View clip = row(pack.mDataBinding.rvVoicePack, 0);
        assertOnScreen(clip.findViewById(R.id.ivStar), clip.findViewById(R.id.ivVX), clip.findViewById(R.id.ivQQ));

        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        layOut(collect);
        assertEquals(180, collect.mDataBinding.rlEv1Container.getHeight());
        assertOnScreen(row(collect.findViewById(R.id.rvCollection), 0).findViewById(R.id.ivStar));

        MyVoiceActivity voice = Robolectric.buildActivity(MyVoiceActivity.class).setup().get();
        layOut(voice);
        View recording = row(voice.mDataBinding.rvMake, 0);
        assertOnScreen(recording.findViewById(R.id.tvMakeName), recording.findViewById(R.id.ivMakeMore));

        ChooseEffectActivity.sVocalSoundPath = wav.getPath();
        ChooseEffectActivity choose = Robolectric.buildActivity(ChooseEffectActivity.class).setup().get();
        layOut(choose);
        // Row 5 is the sixth row, checked together with ivOut to cover the lower part of the list.
        assertOnScreen(row(choose.findViewById(R.id.rvList), 5), choose.findViewById(R.id.ivOut));

        RecordingFileActivity.sChangeVoicePath = wav.getPath();
        RecordingFileActivity.sChangeVoiceType = 1;
        RecordingFileActivity file = Robolectric.buildActivity(RecordingFileActivity.class).setup().get();
        // Waits until the player exists and is playing, so the layout is measured in the playing
        // state.
        TestSupport.waitFor(() -> file.mIAudioPlayer != null && file.mIAudioPlayer.isPlaying());
        layOut(file);
        assertEquals(180, file.mDataBinding.rlEv1Container.getHeight());
        assertOnScreen(file.findViewById(R.id.tvName), file.findViewById(R.id.ivPlay), file.findViewById(R.id.sb_progress_bg),
                file.findViewById(R.id.ivRename), file.findViewById(R.id.ivSave));
    }

    /**
     * The qualifiers give 360 x 640 dp at xxhdpi, 3 px per dp, which is 1080 x 1920 px; the decor
     * view is measured and laid out at exactly that size.
     */
    private static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static View row(RecyclerView list, int position) {
        // Returns null when the position has no laid-out holder; the assert turns that into a
        // readable failure instead of a NullPointerException.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " not laid out", holder != null);
        return holder.itemView;
    }

    /** Each view is shown whole, with some size, inside the 1080 x 1920 screen. */
    private static void assertOnScreen(View... views) {
        for (View view : views) {
            Rect rect = new Rect();
            // isShown needs the view and all its ancestors visible, and getGlobalVisibleRect
            // returns false when no part is visible.
            assertTrue(view + " hidden", view.isShown() && view.getGlobalVisibleRect(rect));
            // The visible rect must equal the view's full size: a 100 px wide view with 20 px
            // clipped gives 80 and fails. The rect must also lie within the screen.
            assertTrue(view + " at " + rect, rect.width() == view.getWidth() && rect.height() == view.getHeight()
                    && !rect.isEmpty() && new Rect(0, 0, 1080, 1920).contains(rect));
        }
    }

    private static void assertLandsOnHome(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        // A missing next intent is mapped to null so the mismatch shows as an assertion failure.
        assertEquals(HomeActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private static Field startedField() throws Exception {
        // started is a private static field of TTAdSdk, so it is opened by reflection.
        Field field = TTAdSdk.class.getDeclaredField("started");
        field.setAccessible(true);
        return field;
    }

    private static boolean isStarted() throws Exception {
        // The target is null because the field is static.
        return startedField().getBoolean(null);
    }

    private static void setStarted(boolean started) throws Exception {
        startedField().set(null, started);
    }
}
