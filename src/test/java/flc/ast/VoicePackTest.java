/*
 * Drives the voice-pack screens under Robolectric: MoreActivity lists the packs, a tapped row only
 * queues an intent, and detailFrom builds PackageDetailActivity from that intent, whose clip rows
 * play, star and share. Playback goes through the static VoiceAudioPlayer, and stars and "don't
 * show again" flags go through SPUtils prefs; setUp resets both so each test starts with no stars
 * and no flags. A clip counts as playing only when the shadow MediaPlayer reports playing and its
 * data source matches the string built from that clip's asset offset. Delays in sharing are
 * stepped through by advancing the main looper clock with idle.
 */
package flc.ast;

import static flc.ast.TestSupport.row;
import static flc.ast.TestSupport.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;

import flc.ast.activity.MoreActivity;
import flc.ast.activity.MyCollectActivity;
import flc.ast.activity.PackageDetailActivity;
import fqwerth.dserg.trger.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

import player.VoiceAudioPlayer;

/** Issue 7: voice packs, their clips, the collection and sharing to WeChat / QQ. */
@RunWith(RobolectricTestRunner.class)
public class VoicePackTest {
    @Before
    public void setUp() {
        TestSupport.acceptAllMedia();
        // Drops the static player an earlier test left behind, so player() only reads playback
        // started by the current test.
        VoiceAudioPlayer.sInstance = null;
        SPUtils.getInstance().clear(); // utilcode keeps its SPUtils (and old prefs) across tests
        // Assets lie in one resources file, so a clip's offset names its data source.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset);
    }

    /** Pack list, open a pack, play a clip, collect it, see it collected, share it to WeChat. */
    @Test
    public void openPackPlayCollectAndShare() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        RecyclerView packs = more.findViewById(R.id.rvList);
        String[] names = more.getResources().getStringArray(R.array.package_voice_name_list);
        // Same order as the names array, so index i is pack i; pack 2 is XiaoSongShu with icon
        // aaxs, used below.
        int[] icons = {R.drawable.aapdd, R.drawable.aadme, R.drawable.aaxs, R.drawable.aaxmbb, R.drawable.aats,
                R.drawable.aadsm, R.drawable.aalyl, R.drawable.aazgl, R.drawable.aajojo, R.drawable.aaqiezi};
        assertEquals(10, packs.getAdapter().getItemCount());
        for (int i = 0; i < 10; i++) {
            TextView title = in(packs, i, R.id.titleText);
            assertEquals(names[i], text(title));
            assertEquals(icons[i], iconOf(in(packs, i, R.id.iconView)));
            // 0xFF333333 is opaque dark grey; the cast on the next line fails with
            // ClassCastException if a row background stops being a GradientDrawable.
            assertEquals(0xFF333333, title.getCurrentTextColor());
            assertEquals(Color.WHITE, ((GradientDrawable) in(packs, i, R.id.colorLayout).getBackground()).getColor().getDefaultColor());
        }
        // Under Robolectric the tap only records the started intent, and detailFrom turns it into
        // a running screen.
        tap(row(packs, 2));
        PackageDetailActivity detail = detailFrom(more);
        assertEquals("XiaoSongShu", text(detail.findViewById(R.id.tvVoicePackTitle)));
        assertEquals(R.drawable.aaxs, iconOf(detail.findViewById(R.id.ivIcon)));
        // Pack 2 holds three clips, so the count reads "3条语音"; row 1 is nihao.mp3.
        assertEquals("3条语音", text(detail.findViewById(R.id.tvNum)));
        RecyclerView clips = detail.findViewById(R.id.rvVoicePack);
        assertEquals("nihao.mp3", text(in(clips, 1, R.id.tvDesc)));

        tap(row(clips, 1));
        assertPlaying("voice/XiaoSongShu/nihao.mp3");
        assertEquals(View.VISIBLE, in(clips, 1, R.id.llClick).getVisibility());
        tap(in(clips, 1, R.id.ivStar));
        assertTrue(starred(clips, 1));
        // assertCollected expects exactly one item, which holds only because setUp cleared every
        // earlier star.
        assertCollected("nihao.mp3");

        // The WeChat share only goes ahead when this package is known to the shadow package
        // manager.
        install("com.tencent.mm");
        tap(in(clips, 1, R.id.ivVX));
        Dialog guide = ShadowDialog.getLatestDialog();
        assertEquals("发送至微信引导", text(guide.findViewById(R.id.tvTipsTitle)));
        assertEquals(R.drawable.aaweixin1, iconOf(guide.findViewById(R.id.ivTipsIcon)));
        tap(guide.findViewById(R.id.ivTipsConfirm));
        // Nothing plays at 2900 ms after confirming, but the clip plays by 3100 ms, which pins the
        // share delay between those two times.
        idle(2900);
        assertFalse(player().isPlaying());
        idle(200);
        assertPlaying("voice/XiaoSongShu/nihao.mp3");
    }

    /** Tapping the playing clip stops it, another switches to it; a finished clip plays again. */
    @Test
    public void tapsStopAndSwitchClips() {
        // MediaInfo(5000, 0) also sets a preparation delay of 0, so prepare completes at once and
        // isPlaying can be checked right after a tap.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0)); // 5 s clips
        RecyclerView clips = openPack(0);
        tap(row(clips, 0));
        assertPlaying("voice/PangDuDu/haha.mp3");
        // A second tap on the row that is playing stops it instead of restarting it.
        tap(row(clips, 0));
        assertFalse(player().isPlaying());
        // Row 0 is started again so the next tap tests switching from a playing clip, not starting
        // from idle.
        tap(row(clips, 0));
        tap(row(clips, 2));
        assertPlaying("voice/PangDuDu/zaijian.mp3");
        assertEquals(View.GONE, in(clips, 0, R.id.llClick).getVisibility());
        assertEquals(View.VISIBLE, in(clips, 2, R.id.llClick).getVisibility());
        tap(row(clips, 0));
        assertPlaying("voice/PangDuDu/haha.mp3");
        // Advancing 5000 ms lets the 5 s clip reach completion, so the next tap on the same row is
        // read as play again, not stop.
        idle(5000);
        assertFalse(player().isPlaying());
        tap(row(clips, 0));
        assertPlaying("voice/PangDuDu/haha.mp3");
    }

    /** Stars are saved by clip path, survive reopening the screen, and unstarring removes them. */
    @Test
    public void starsSurviveRestart() {
        RecyclerView clips = openPack(2);
        tap(in(clips, 0, R.id.ivStar));
        tap(in(clips, 2, R.id.ivStar));
        // A fresh pair of screens is built, so the stars seen below can only come from saved
        // prefs.
        clips = openPack(2);
        assertTrue(starred(clips, 0));
        assertFalse(starred(clips, 1));
        assertTrue(starred(clips, 2));
        tap(in(clips, 0, R.id.ivStar));
        clips = openPack(2);
        assertFalse(starred(clips, 0));
        assertTrue(starred(clips, 2));
        // Pack 2 still has its row 2 star here; pack 1's first row must not show it.
        assertFalse(starred(openPack(1), 0));
        // Rows 0 and 2 were starred and row 0 unstarred, leaving one item, row 2's zaijian.mp3.
        assertCollected("zaijian.mp3");
    }

    /** QQ guide: agreement toggles hasTipsQq, close shares nothing, once set QQ shares without it. */
    @Test
    public void qqGuideDontShowAgain() {
        install("com.tencent.mobileqq");
        RecyclerView clips = openPack(4);
        tap(row(clips, 1));
        tap(in(clips, 1, R.id.ivQQ));
        Dialog guide = ShadowDialog.getLatestDialog();
        assertEquals("发送至QQ引导", text(guide.findViewById(R.id.tvTipsTitle)));
        assertEquals(R.drawable.aaqqq1, iconOf(guide.findViewById(R.id.ivTipsIcon)));
        View agreement = guide.findViewById(R.id.tvTipsAgreement);
        // Three taps toggle the agreement on, off and on, leaving hasTipsQq true when the guide is
        // closed.
        tap(agreement);
        assertTrue(agreement.isSelected() && SPUtils.getInstance().getBoolean("hasTipsQq"));
        tap(agreement);
        assertFalse(agreement.isSelected() || SPUtils.getInstance().getBoolean("hasTipsQq"));
        tap(agreement);
        // Close is used instead of confirm; waiting 3500 ms, past the share delay, shows close
        // shares nothing.
        tap(guide.findViewById(R.id.ivTipsClose));
        assertFalse(guide.isShowing());
        idle(3500);
        assertFalse(player().isPlaying());
        tap(in(clips, 1, R.id.ivQQ));
        // Because hasTipsQq is set, no new dialog is shown, so the latest dialog is still the old
        // guide.
        assertSame(guide, ShadowDialog.getLatestDialog());
        idle(3000);
        assertPlaying("voice/TianSuSu/nihao.mp3");
    }

    /** Without WeChat, sharing plays nothing after the delay, with the guide or (hasTipsWeiXin set) without. */
    @Test
    public void weChatNotInstalledPlaysNothing() {
        // No package is installed in this test, so neither WeChat nor QQ is found.
        RecyclerView clips = openPack(4);
        tap(row(clips, 0));
        tap(in(clips, 0, R.id.ivVX));
        Dialog guide = ShadowDialog.getLatestDialog();
        tap(guide.findViewById(R.id.tvTipsAgreement));
        assertTrue(SPUtils.getInstance().getBoolean("hasTipsWeiXin"));
        tap(guide.findViewById(R.id.ivTipsConfirm));
        idle(3500);
        assertFalse(player().isPlaying());
        tap(in(clips, 0, R.id.ivVX));
        assertSame(guide, ShadowDialog.getLatestDialog());
        idle(3500);
        assertFalse(player().isPlaying());
    }

    /**
     * Builds a new MoreActivity on each call, so every call yields a fresh detail screen.
     */
    private static RecyclerView openPack(int pack) {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        tap(row(more.findViewById(R.id.rvList), pack));
        return detailFrom(more).findViewById(R.id.rvVoicePack);
    }

    private static PackageDetailActivity detailFrom(MoreActivity more) {
        // getNextStartedActivity removes the intent it returns, so each tap can be turned into a
        // screen only once.
        Intent next = shadowOf(more).getNextStartedActivity();
        assertEquals(PackageDetailActivity.class.getName(), next.getComponent().getClassName());
        // setup runs the lifecycle up to resumed with this intent, so the detail screen sees the
        // extras MoreActivity put in it.
        return Robolectric.buildActivity(PackageDetailActivity.class, next).setup().get();
    }

    private static void assertCollected(String clip) {
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        assertEquals("1条语音", text(collect.findViewById(R.id.tvNum)));
        assertEquals(clip, text(in(collect.findViewById(R.id.rvCollection), 0, R.id.tvDesc)));
    }

    private static void idle(long millis) {
        // Moves the main looper clock forward and runs every task due by then, including posted
        // share playback and the shadow player's completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static MediaPlayer player() {
        // Throws NullPointerException if no clip has been played yet in this test, since setUp
        // cleared sInstance.
        return VoiceAudioPlayer.sInstance.mediaPlayer;
    }

    private static void assertPlaying(String clip) {
        assertTrue(player().isPlaying());
        // With the transform set in setUp, the clip's start offset in the shared asset file
        // becomes the same string the player received, so equality names the clip.
        try (AssetFileDescriptor asset = RuntimeEnvironment.getApplication().getAssets().openFd(clip)) {
            assertEquals(clip, DataSource.toDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength()),
                    shadowOf(player()).getDataSource());
        } catch (IOException e) {
            // A clip path with no asset turns into a test failure carrying the IOException.
            throw new AssertionError(e);
        }
    }

    private static <V extends View> V in(RecyclerView list, int position, int id) {
        // The result is cast to whatever V the caller expects, so a wrong id shows up as
        // ClassCastException at the call site.
        return row(list, position).findViewById(id);
    }

    private static boolean starred(RecyclerView clips, int position) {
        // A star counts as set when its view is in the selected state.
        return in(clips, position, R.id.ivStar).isSelected();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static int iconOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // Registers the package with Robolectric's package manager so the app's installed-app
        // lookup finds it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
