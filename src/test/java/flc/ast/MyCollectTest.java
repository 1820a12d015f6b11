/*
 * Drives the collection screen under Robolectric. It stars clips on a pack detail screen, then
 * builds the collection screen and checks the count label, empty view, saved list, playback flags
 * and delayed share play. The two activities share no object in the test, and saved() reads the
 * stored list back with SPUtil to compare it with the rows. setUp clears the static player and
 * utilcode's preferences, so each test starts with nothing collected and no MediaPlayer from an
 * earlier test. Playback timing comes only from advancing the main looper's clock.
 */
package flc.ast;

import static flc.ast.TestSupport.row;
import static flc.ast.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;

import flc.ast.activity.MyCollectActivity;
import flc.ast.activity.PackageDetailActivity;
import flc.ast.bean.CollectionBean;
import flc.ast.dialog.TipsDialog;
import fqwerth.dserg.trger.R;
import player.VoiceAudioPlayer;
import stark.common.basic.utils.SPUtil;

/** Issue 8: the collection screen lists, plays, shares and removes collected clips. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectTest {
    /**
     * Set by open(). Every helper that reads views needs open or collectTwoAndOpen to have run
     * first.
     */
    private MyCollectActivity screen;
    private RecyclerView list;
    /**
     * Names are read from the pack adapter, so the assertions do not depend on the text in
     * resources.
     */
    private String first, second;

    @Before
    public void setUp() {
        // Gives every data source a 1000 ms duration, which is why idle(1100) later passes the end
        // of a clip.
        TestSupport.acceptAllMedia();
        // The singleton is static, so without this a test would see the previous test's
        // MediaPlayer and its state.
        VoiceAudioPlayer.sInstance = null;
        SPUtils.getInstance().clear(); // utilcode keeps its SPUtils (and old prefs) across tests
    }

    /** Collects the first two clips of the first pack, then opens the collection screen. */
    private void collectTwoAndOpen() {
        // The static title and icon choose the pack the detail screen lists. They must be set
        // before setup() runs the activity's creation.
        PackageDetailActivity.sVoicePackTitle = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.package_voice_name_list)[0];
        PackageDetailActivity.sVoiceIcon = R.drawable.aapdd;
        PackageDetailActivity pack = Robolectric.buildActivity(PackageDetailActivity.class).setup().get();
        // Each tap advances the clock a second, so the second star is not dropped as a fast click.
        tap(row(pack.mDataBinding.rvVoicePack, 0).findViewById(R.id.ivStar));
        tap(row(pack.mDataBinding.rvVoicePack, 1).findViewById(R.id.ivStar));
        // Names are read after starring, from rows 0 and 1 in star order.
        first = pack.mVoiceListAdapter.getItem(0).getVoiceName();
        second = pack.mVoiceListAdapter.getItem(1).getVoiceName();
        // The collection screen is built only after both stars, so it loads both.
        open();
    }

    private void open() {
        // setup() runs create, start and resume, so the list is filled before rows are looked up.
        screen = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        list = screen.findViewById(R.id.rvCollection);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps a row with no clock advance, so a one-second clip is still playing. */
    private void press(View view) {
        // Unlike tap, this fails on a view without a click listener, does not advance the clock
        // and does not reset the fast-click guard. idleMainLooper runs only tasks already due.
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /**
     * This is the share icon of row 1, the clip the share test plays.
     */
    private View wx() {
        return row(list, 1).findViewById(R.id.ivVX);
    }

    /**
     * Moves the main looper's clock forward and runs each task that falls due, such as a clip's
     * completion or a delayed play.
     */
    private void idle(long ms) {
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(ms));
    }

    private MediaPlayer player() {
        // Throws NullPointerException if nothing has created the singleton since setUp cleared it.
        return VoiceAudioPlayer.sInstance.mediaPlayer;
    }

    private List<CollectionBean> saved() {
        // The anonymous TypeToken subclass keeps the generic element type so Gson can rebuild
        // CollectionBean objects.
        return (List<CollectionBean>) SPUtil.getObject(screen, new TypeToken<List<CollectionBean>>() {
        }.getType());
    }

    /** The job: two clips starred in a pack are listed; unstarring both ends empty, saved empty. */
    @Test
    public void collectTwoThenRemoveBoth() {
        collectTwoAndOpen();
        // Rows follow star order, so row 0 holds the first clip starred.
        assertEquals("2条语音", text(R.id.tvNum));
        assertEquals(first, ((TextView) row(list, 0).findViewById(R.id.tvDesc)).getText().toString());
        assertEquals(second, ((TextView) row(list, 1).findViewById(R.id.tvDesc)).getText().toString());
        assertFalse(shown(R.id.tvNotData));

        // Unstarring row 0 removes the first clip. The second clip moves up to row 0 and is the
        // only saved entry.
        tap(row(list, 0).findViewById(R.id.ivStar));
        assertEquals("1条语音", text(R.id.tvNum));
        assertEquals(second, saved().get(0).getCollectionName());
        assertEquals(1, saved().size());
        // The remaining clip now sits at row 0, hence the same index again.
        tap(row(list, 0).findViewById(R.id.ivStar));
        assertEquals("暂无语音", text(R.id.tvNum));
        assertTrue(shown(R.id.tvNotData));
        // The list is hidden, not just emptied.
        assertFalse(shown(R.id.rvCollection));
        assertTrue(saved().isEmpty());
    }

    /** Nothing saved: the empty view and the hint instead of a count. */
    @Test
    public void nothingSavedShowsEmptyView() {
        // setUp cleared the preferences, so no collection is loaded.
        open();
        assertEquals("暂无语音", text(R.id.tvNum));
        assertTrue(shown(R.id.tvNotData));
        assertFalse(shown(R.id.rvCollection));
    }

    /** A tap plays, again stops, another row switches, and the end clears the row's flag. */
    @Test
    public void playToggleSwitchAndComplete() {
        collectTwoAndOpen();
        press(row(list, 0));
        assertTrue(player().isPlaying());
        assertTrue(screen.mCollectionAdapter.getItem(0).isPlay());
        assertTrue(row(list, 0).findViewById(R.id.llClick).getVisibility() == View.VISIBLE);
        // A second press on the playing row stops it and clears its flag.
        press(row(list, 0));
        assertFalse(player().isPlaying());
        assertFalse(screen.mCollectionAdapter.getItem(0).isPlay());

        // Row 0 is started again so the next press tests switching rather than starting from idle.
        press(row(list, 0));
        press(row(list, 1));
        assertTrue(player().isPlaying());
        assertFalse(screen.mCollectionAdapter.getItem(0).isPlay());
        assertTrue(screen.mCollectionAdapter.getItem(1).isPlay());
        assertTrue(row(list, 1).findViewById(R.id.llClick).getVisibility() == View.VISIBLE);
        assertFalse(row(list, 0).findViewById(R.id.llClick).getVisibility() == View.VISIBLE);

        // 1100 ms passes the 1000 ms length set in setUp, so completion fires and clears row 1's
        // flag.
        idle(1100);
        assertFalse(player().isPlaying());
        assertFalse(screen.mCollectionAdapter.getItem(1).isPlay());
    }

    /** Issue 13: unstarring the playing clip stops it; the other then plays on its first tap, and unstarring it too leaves the empty view. */
    @Test
    public void removingThePlayingClipStopsIt() {
        // Ten-second clips keep row 1 playing while its star is tapped, so the stop must come from
        // the removal, not from the clip ending.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        collectTwoAndOpen();
        press(row(list, 1));
        tap(row(list, 1).findViewById(R.id.ivStar));
        assertFalse(player().isPlaying());
        // Idling past ten seconds runs any completion still scheduled for the removed clip before
        // row 0 is pressed.
        idle(11000);
        press(row(list, 0));
        assertTrue(player().isPlaying());
        assertTrue(screen.mCollectionAdapter.getItem(0).isPlay());

        // Unstarring the only remaining clip also stops it.
        tap(row(list, 0).findViewById(R.id.ivStar));
        assertFalse(player().isPlaying());
        idle(11000);
        assertTrue(shown(R.id.tvNotData));
    }

    /** WeChat share: guide first, nothing without WeChat, then plays after the delay; guide skipped once ticked. */
    @Test
    public void shareGuideInstallCheckAndDelayedPlay() {
        collectTwoAndOpen();
        // The tap advances one second and idle(1100) lets the one-second clip end before the share
        // icon is checked.
        tap(row(list, 1));
        idle(1100);
        assertTrue(wx().isShown());

        tap(wx());
        TipsDialog guide = (TipsDialog) ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        // Confirming with the checked package absent: idling 3100 ms passes the delay and nothing
        // plays.
        guide.findViewById(R.id.ivTipsConfirm).performClick();
        idle(3100);
        assertFalse(player().isPlaying());

        // Registers, in Robolectric's package manager, the package name the share path checks for.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        shadowOf(screen.getPackageManager()).installPackage(wechat);
        tap(wx());
        guide = (TipsDialog) ShadowDialog.getLatestDialog();
        // Ticking the agreement before confirming is what lets the last share skip the guide.
        guide.findViewById(R.id.tvTipsAgreement).performClick();
        guide.findViewById(R.id.ivTipsConfirm).performClick();
        // The delay lies between 2900 and 3100 ms: nothing plays at 2900, and the clip is playing
        // 200 ms later.
        idle(2900);
        assertFalse(player().isPlaying());
        idle(200);
        assertTrue(player().isPlaying());

        // 2000 ms lets the one-second clip finish, so the next play is a fresh start.
        idle(2000);
        tap(wx());
        // The latest dialog is still the old, dismissed guide, so no new dialog was opened.
        assertTrue(ShadowDialog.getLatestDialog() == guide && !guide.isShowing());
        idle(2900);
        assertFalse(player().isPlaying());
        idle(200);
        assertTrue(player().isPlaying());
    }
}
