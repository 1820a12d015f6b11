/*
 * Tests the saved-recordings screen against real files. start() writes ffmpeg tones and a
 * non-audio note into the app's appVocal folder, then builds the activity, which lists what it
 * finds there. Each test drives rows through tap and the row's More dialog. It then compares the
 * visible names, the playing data source and the folder's contents. playing() reaches the player
 * by reflection through the fields mIAudioPlayer and player, so renaming either field breaks these
 * tests. assertMatchesDisk ties every row's path to a real file after each change.
 */
package flc.ast;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import flc.ast.activity.MyVoiceActivity;
import fqwerth.dserg.trger.R;

/** Issue 9: My voice lists, plays, downloads, renames and deletes the saved recordings. */
@RunWith(RobolectricTestRunner.class)
public class MyVoiceTest {
    /**
     * This is the folder start() writes to. Its path stays the same across tests, so setUp empties
     * it.
     */
    private File dir;

    @Before
    public void setUp() {
        // Every data source plays for one second unless a test sets a longer length.
        acceptAllMedia();
        // utilcode keeps the first test's app, so its files dir outlives the test: empty it.
        dir = new File(PathUtils.getInternalAppFilesPath() + "/appVocal");
        FileUtils.deleteAllInDir(dir);
    }

    /** Two recordings and a note: list, play, download, rename, delete and cancel as a user does. */
    @Test
    public void managesTwoRecordings() throws Exception {
        // There are two audio files plus note.txt, and the count of 2 shows the note is skipped.
        MyVoiceActivity a = start("a.wav", "b.wav");
        assertEquals("2条语音", text(a, R.id.tvNum));
        assertEquals(View.GONE, a.findViewById(R.id.tvNotData).getVisibility());
        // Sets compare names without regard to the screen's order, which is not asserted.
        assertEquals(sorted("a.wav", "b.wav"), shown(a));

        tap(name(a, 0));
        // Equal data sources mean row 0's own file is the one playing.
        assertEquals(source(a, 0), playing(a));

        // The name is read before the download so the copy can be found under it.
        String first = name(a, 0).getText().toString();
        // Download copies the file into the public Music directory under the same name. Its bytes
        // are then compared with the original's.
        more(a, 0, R.id.tvDownLoad);
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), first);
        assertArrayEquals(Files.readAllBytes(new File(dir, first).toPath()), Files.readAllBytes(copy.toPath()));
        assertEquals("下载成功", lastToast());
        assertMatchesDisk(a);

        // The dialog takes a bare name and .wav is appended, so entering mine makes the row read
        // mine.wav.
        more(a, 0, R.id.tvRename);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.etName)).setText("mine");
        tap(rename.findViewById(R.id.tvConfirm));
        assertEquals("重命名成功", lastToast());
        assertFalse(rename.isShowing());
        assertEquals("mine.wav", name(a, 0).getText().toString());
        assertMatchesDisk(a);

        // Row 1 is the file that was not renamed, since only mine.wav remains afterwards.
        more(a, 1, R.id.tvDelete);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertEquals("1条语音", text(a, R.id.tvNum));
        assertEquals(sorted("mine.wav"), shown(a));
        assertMatchesDisk(a);

        // Cancel only closes the dialog; the disk and rows are unchanged.
        more(a, 0, R.id.tvCancel);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertMatchesDisk(a);
    }

    /** Tapping the playing name stops it; tapping another name switches to that file. */
    @Test
    public void tapsToggleAndSwitchPlayback() throws Exception {
        MyVoiceActivity a = start("a.wav", "b.wav");
        tap(name(a, 0));
        // A second tap on the playing name stops it and clears its selected state.
        tap(name(a, 0));
        assertNull(playing(a));
        assertFalse(name(a, 0).isSelected());
        // Row 0 is started again so the tap on row 1 tests switching.
        tap(name(a, 0));
        tap(name(a, 1));
        assertEquals(source(a, 1), playing(a));
        assertFalse(name(a, 0).isSelected());
        assertTrue(name(a, 1).isSelected());
    }

    /** A name another recording has fails with the failure toast and changes nothing. */
    @Test
    public void renameToTakenNameFails() throws Exception {
        MyVoiceActivity a = start("a.wav", "b.wav");
        // The other file's name without .wav collides once the extension is appended.
        String other = name(a, 1).getText().toString();
        more(a, 0, R.id.tvRename);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.etName)).setText(other.replace(".wav", ""));
        tap(rename.findViewById(R.id.tvConfirm));
        assertEquals("重命名失败", lastToast());
        assertEquals(sorted("a.wav", "b.wav"), shown(a));
        assertMatchesDisk(a);
    }

    /** No audio shows the empty view and hint; so does deleting the last one, after a cancelled ask. */
    @Test
    public void emptyViewWithoutAudioAndAfterLastDelete() throws Exception {
        // With no arguments only note.txt is written, so a folder holding just a non-audio file
        // still counts as empty.
        MyVoiceActivity a = start();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvNotData).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rvMake).getVisibility());
        assertEquals("暂无语音", text(a, R.id.tvNum));

        // A second activity is built over a single file, and the first one is not used again.
        a = start("a.wav");
        more(a, 0, R.id.tvDelete);
        // Cancelling the delete question leaves the file on disk.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel));
        assertTrue(new File(dir, "a.wav").exists());
        more(a, 0, R.id.tvDelete);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertFalse(new File(dir, "a.wav").exists());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvNotData).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rvMake).getVisibility());
        assertEquals("暂无语音", text(a, R.id.tvNum));
    }

    /** Issue 13: deleting the playing row stops it; the other row then plays on its first tap, and deleting it too leaves the empty view. */
    @Test
    public void deletingThePlayingRowStopsIt() throws Exception {
        // Ten-second clips keep row 1 playing while it is deleted, so the stop must come from the
        // delete.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        MyVoiceActivity a = start("a.wav", "b.wav");
        tap(name(a, 1));
        more(a, 1, R.id.tvDelete);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertNull(playing(a));
        // Idling past ten seconds runs any completion left from the deleted clip before row 0 is
        // tapped.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        tap(name(a, 0));
        assertEquals(source(a, 0), playing(a));
        assertTrue(name(a, 0).isSelected());

        more(a, 0, R.id.tvDelete);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertNull(playing(a));
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvNotData).getVisibility());
    }

    private MyVoiceActivity start(String... audio) throws Exception {
        // The tone rises before each file, giving 550 Hz, 660 Hz and so on, so no two files share
        // content.
        int hz = 440;
        for (String f : audio) {
            makeAudio(new File(dir, f), hz += 110);
        }
        // This is needed when no audio is asked for, since otherwise makeAudio creates the folder.
        dir.mkdirs();
        Files.write(new File(dir, "note.txt").toPath(), "not audio".getBytes());
        return Robolectric.buildActivity(MyVoiceActivity.class).setup().get();
    }

    private static TextView name(MyVoiceActivity a, int pos) {
        return row(a.findViewById(R.id.rvMake), pos).findViewById(R.id.tvMakeName);
    }

    /** Opens the row's More dialog and taps one of its items. */
    private static void more(MyVoiceActivity a, int pos, int item) {
        // Taps the row's More icon, then the chosen item in the dialog that icon opened.
        tap(row(a.findViewById(R.id.rvMake), pos).findViewById(R.id.ivMakeMore));
        tap(ShadowDialog.getLatestDialog().findViewById(item));
    }

    private static String text(MyVoiceActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static TreeSet<String> sorted(String... names) {
        return new TreeSet<>(List.of(names));
    }

    private static TreeSet<String> shown(MyVoiceActivity a) {
        TreeSet<String> names = new TreeSet<>();
        // Loops over the adapter count, not the child count; row() lays out a 4000-pixel-tall list
        // so these rows have view holders.
        for (int i = 0; i < a.mMakeAdapter.getItemCount(); i++) {
            names.add(name(a, i).getText().toString());
        }
        return names;
    }

    /** The rows show exactly the audio files on disk, each row's path naming its file. */
    private void assertMatchesDisk(MyVoiceActivity a) {
        // dir.list() includes note.txt, which is dropped because the screen lists only audio.
        TreeSet<String> disk = new TreeSet<>(List.of(dir.list()));
        disk.remove("note.txt");
        assertEquals(disk, shown(a));
        for (int i = 0; i < a.mMakeAdapter.getItemCount(); i++) {
            // The adapter's path must equal dir joined with the shown name, exactly as
            // File.getPath builds it.
            assertEquals(new File(dir, name(a, i).getText().toString()).getPath(), a.mMakeAdapter.getItem(i).getMakePath());
        }
    }

    /** The data source the screen's player is playing, or null. */
    private static DataSource playing(MyVoiceActivity a) throws Exception {
        // The audio wrapper and its MediaPlayer are private, so both are read by reflection.
        Object player = field(a, MyVoiceActivity.class, "mIAudioPlayer");
        MediaPlayer mp = (MediaPlayer) field(player, player.getClass(), "player");
        // A missing or stopped player counts as playing nothing; otherwise the shadow reports the
        // source it was given.
        return mp != null && mp.isPlaying() ? shadowOf(mp).getDataSource() : null;
    }

    private static DataSource source(MyVoiceActivity a, int pos) {
        // Built from the row's path, so equality with playing() means that row's file is playing.
        return DataSource.toDataSource(a.mMakeAdapter.getItem(pos).getMakePath());
    }

    private static Object field(Object o, Class<?> c, String name) throws Exception {
        // The lookup uses the class passed in, not o.getClass(), so a private field declared on
        // exactly that class is found.
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
