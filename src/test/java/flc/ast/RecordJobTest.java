/*
 * Runs the record-to-save path across three screens. The home screen opens a recording dialog, the
 * effect chooser renders effect WAVs into tmpVocal, and the recording file screen applies, plays,
 * renames and saves the result into appVocal. The screens hand on the recording path and effect
 * type through static fields, which setUp resets along with the recorder singleton before building
 * a fresh home screen. Recording length is faked by moving AudioRecorder's startTime back, and
 * ffmpeg writes the audio the recorder would have produced. Each next screen is built from the
 * intent the previous one started, and start() checks that the intent names the expected class.
 */
package flc.ast;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import audio.AudioRecorder;
import flc.ast.activity.ChooseEffectActivity;
import flc.ast.activity.MyVoiceActivity;
import flc.ast.activity.RecordingFileActivity;
import flc.ast.dialog.RenameDialog;
import flc.ast.dialog.SuccessDialog;
import fqwerth.dserg.trger.R;

/** Issue 6: record from home, choose an effect, apply, play, rename and save the voice. */
@RunWith(RobolectricTestRunner.class)
public class RecordJobTest {
    /**
     * This is the app's internal files folder, the parent of appVocal, tmpVocal and work/rec.
     */
    private final String files = PathUtils.getInternalAppFilesPath();
    private HomeActivity home;

    @Before
    public void setUp() {
        acceptAllMedia();
        // Clearing the singleton makes the next record tap build a new AudioRecorder, whose
        // recorder and config the tests inspect.
        AudioRecorder.instance = null;
        // Static hand-offs left by an earlier test would otherwise satisfy the assertions without
        // the screens setting them.
        RecordingFileActivity.sChangeVoicePath = null;
        RecordingFileActivity.sChangeVoiceType = -1;
        ChooseEffectActivity.sVocalSoundPath = null;
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Record button, 5 s, effect, out, play/pause, rename, save, My voices, temp folders cleared. */
    @Test
    public void recordChooseEffectSaveShowsInMyVoices() throws Exception {
        // The plain record button shows no effect icon or effect name.
        Dialog dialog = record(home.findViewById(R.id.ivRecord));
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.ivSoundIcon).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.tvSoundName).getVisibility());
        // The shadow records what was set on the MediaRecorder, which must match the config the
        // recorder holds.
        ShadowMediaRecorder rec = shadowOf(AudioRecorder.instance.recorder);
        AudioRecorder.Config config = AudioRecorder.instance.config;
        assertEquals(config.audioSource, rec.getAudioSource());
        assertEquals(config.outputFormat, rec.getOutputFormat());
        assertEquals(config.audioEncoder, rec.getAudioEncoder());
        assertEquals(config.samplingRate, rec.getAudioSamplingRate());
        String recording = AudioRecorder.instance.outputPath;
        assertEquals(recording, rec.getOutputPath());
        // Backdating 5000 ms plus one idled second gives a length of at least five seconds, which
        // the pattern 00:05 to 00:09 accepts.
        confirmAfter(dialog, 5000);
        assertTrue(text(dialog, R.id.tvTime).matches("00:0[5-9]"));
        assertFalse(dialog.isShowing());

        // Confirming started the chooser, and the recording path reaches it through the static
        // field.
        ChooseEffectActivity choose = start(home, ChooseEffectActivity.class).get();
        assertEquals(recording, ChooseEffectActivity.sVocalSoundPath);
        chooseEffect(choose, recording, 2);
        // Out hands the chosen effect type and the original recording path on to the file screen.
        tap(choose.findViewById(R.id.ivOut));
        assertEquals(2, RecordingFileActivity.sChangeVoiceType);
        assertEquals(recording, RecordingFileActivity.sChangeVoicePath);

        // A ten-second length makes the progress and the label 00:01/00:10 checkable after one
        // idled second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        ActivityController<RecordingFileActivity> screen = start(choose, RecordingFileActivity.class);
        RecordingFileActivity file = applied(screen.get());
        idle(1000);
        // The seek bar counts milliseconds up to 10000, so one idled second reads about 1000,
        // within 50.
        assertEquals(1000, file.mDataBinding.sbProgressBg.getProgress(), 50);
        assertEquals(10_000, file.mDataBinding.sbProgressBg.getMax());
        assertEquals("00:01/00:10", text(file, R.id.tvDuration));
        // The first tap on play pauses and the second resumes.
        tap(file.findViewById(R.id.ivPlay));
        assertFalse(file.mIAudioPlayer.isPlaying());
        tap(file.findViewById(R.id.ivPlay));
        assertTrue(file.mIAudioPlayer.isPlaying());

        RenameDialog rename = rename(file, "my voice");
        assertFalse(rename.isShowing());
        assertEquals("my voice.wav", text(file, R.id.tvName));
        // The effect bytes are captured before saving, so the saved copy can be compared with
        // them.
        byte[] effect = Files.readAllBytes(new File(file.mVocalSoundPath).toPath());
        tap(file.findViewById(R.id.ivSave));
        // Saving runs in the background, and the success dialog marks its end. After that the file
        // under the new name holds the effect bytes.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SuccessDialog);
        assertArrayEquals(effect, Files.readAllBytes(new File(files + "/appVocal/my voice.wav").toPath()));

        tap(home.findViewById(R.id.ivMyVoice));
        MyVoiceActivity voices = start(home, MyVoiceActivity.class).get();
        assertEquals("my voice.wav", text(row(voices.mDataBinding.rvMake, 0), R.id.tvMakeName));
        // Leaving and destroying the file screen is what must remove the tmpVocal and work/rec
        // folders.
        tap(file.findViewById(R.id.ivBack));
        screen.pause().stop().destroy();
        assertFalse(new File(files + "/tmpVocal").exists());
        assertFalse(new File(files + "/work/rec").exists());
    }

    /** An effect tile shows its icon and name and records straight into that effect; a taken name fails. */
    @Test
    public void effectTileRecordsIntoItsEffectAndTakenNameFails() throws Exception {
        // Tile 1 shows its own name from vocal_sound_list and its own icon in the dialog.
        Dialog dialog = record(row(home.mDataBinding.rvList, 1));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvSoundName).getVisibility());
        assertEquals(home.getResources().getStringArray(R.array.vocal_sound_list)[1], text(dialog, R.id.tvSoundName));
        assertEquals(R.drawable.aakongbu, icon(dialog.findViewById(R.id.ivSoundIcon)));
        String recording = AudioRecorder.instance.outputPath;
        // A six-second recording, at least five seconds long, is handed on.
        confirmAfter(dialog, 6000);
        RecordingFileActivity file = applied(start(home, RecordingFileActivity.class).get());
        // From a tile, confirm starts the file screen directly, skipping the chooser, with the
        // tile's type 7.
        assertEquals(7, RecordingFileActivity.sChangeVoiceType);
        assertEquals(recording, RecordingFileActivity.sChangeVoicePath);

        String name = text(file, R.id.tvName);
        // Writes taken.wav next to the effect file, so renaming to taken collides.
        makeAudio(new File(new File(file.mVocalSoundPath).getParent(), "taken.wav"), 300);
        RenameDialog rename = rename(file, "taken");
        assertEquals(home.getString(R.string.rename_failure), lastToast());
        // On failure the dialog stays open and the shown name is unchanged.
        assertTrue(rename.isShowing());
        assertEquals(name, text(file, R.id.tvName));
    }

    /** Stop closes the dialog and confirm before 5 s shows the "too short" toast; neither hands on. */
    @Test
    public void stopAndTooShortHandNothingOn() throws Exception {
        Dialog dialog = record(home.findViewById(R.id.ivRecord));
        // Backdating five seconds shows that stop hands nothing on even for a long enough
        // recording.
        AudioRecorder.instance.startTime -= 5000;
        tap(dialog.findViewById(R.id.ivStop));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        dialog = record(row(home.mDataBinding.rvList, 0));
        // With no backdating, one idled second is under five, so confirm shows the too-short toast
        // built from record_time_tips, 5 and second_name.
        confirmAfter(dialog, 0);
        assertFalse(dialog.isShowing());
        assertEquals(home.getString(R.string.record_time_tips) + "5" + home.getString(R.string.second_name), lastToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** WAV and MP3 inputs: out with no effect sends type 0; with one, both screens write effect WAVs. */
    @Test
    public void wavAndMp3InputsGetEffects() throws Exception {
        // The same checks run for a WAV input and an MP3 input.
        for (String ext : new String[]{"wav", "mp3"}) {
            String input = makeAudio(new File(files + "/in/tone." + ext), 500).getPath();
            ChooseEffectActivity.sVocalSoundPath = input;
            ActivityController<ChooseEffectActivity> choose = Robolectric.buildActivity(ChooseEffectActivity.class).setup();
            // Out before any effect is chosen sends type 0 and still starts the file screen.
            tap(choose.get().findViewById(R.id.ivOut));
            assertEquals(0, RecordingFileActivity.sChangeVoiceType);
            // getNextStartedActivity removes the intent it returns, so the later start() reads the
            // intent sent after an effect is chosen.
            assertEquals(RecordingFileActivity.class.getName(), shadowOf(choose.get()).getNextStartedActivity().getComponent().getClassName());
            chooseEffect(choose.get(), input, 4);
            tap(choose.get().findViewById(R.id.ivOut));
            assertEquals(4, RecordingFileActivity.sChangeVoiceType);
            assertEquals(input, RecordingFileActivity.sChangeVoicePath);
            applied(start(choose.get(), RecordingFileActivity.class).get());
        }
    }

    private Dialog record(View trigger) {
        tap(trigger);
        return ShadowDialog.getLatestDialog();
    }

    private void confirmAfter(Dialog dialog, long ms) throws Exception {
        // ffmpeg fills outputPath with real audio, which the later screens read.
        makeAudio(new File(AudioRecorder.instance.outputPath), 440);
        // Moving startTime back by ms makes the recorder see that much more elapsed time without
        // waiting.
        AudioRecorder.instance.startTime -= ms;
        // One idled second lets the dialog's timer update its label before confirm.
        idle(1000);
        tap(dialog.findViewById(R.id.ivConfirm));
    }

    private void chooseEffect(ChooseEffectActivity choose, String input, int position) throws Exception {
        idle(1000);
        // After one second the duration reads 00:01 and the play icon is aabofang. Choosing an
        // effect switches the icon to aazantin.
        assertEquals("00:01", text(choose, R.id.tvDuration));
        assertEquals(R.drawable.aabofang, icon(choose.findViewById(R.id.ivPlay)));
        tap(row(choose.mDataBinding.rvList, position));
        // Effect rendering runs in the background, and the tile's selection icon appears only once
        // it finishes.
        waitFor(() -> row(choose.mDataBinding.rvList, position).findViewById(R.id.selectIcon).getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.aazantin, icon(choose.findViewById(R.id.ivPlay)));
        // Sorted by path, the last file is taken as the newest effect output. For a non-WAV input
        // the one before it is taken as the converted WAV that was compared.
        File[] made = new File(files + "/tmpVocal").listFiles();
        Arrays.sort(made);
        assertEffectWav(input.endsWith(".wav") ? input : made[made.length - 2].getPath(), made[made.length - 1].getPath());
    }

    private static RecordingFileActivity applied(RecordingFileActivity file) throws Exception {
        // The name ends in .wav only after the effect is applied, so the file paths are read after
        // that.
        waitFor(() -> text(file, R.id.tvName).endsWith(".wav"));
        assertEffectWav(file.mOriginalPath, file.mVocalSoundPath);
        assertTrue(file.mIAudioPlayer.isPlaying());
        return file;
    }

    private static RenameDialog rename(Activity file, String name) {
        tap(file.findViewById(R.id.ivRename));
        RenameDialog rename = (RenameDialog) ShadowDialog.getLatestDialog();
        ((TextView) rename.findViewById(R.id.etName)).setText(name);
        tap(rename.findViewById(R.id.tvConfirm));
        return rename;
    }

    private static <T extends Activity> ActivityController<T> start(Activity from, Class<T> type) {
        // Consumes the next started intent, so each call moves one step along the chain of
        // screens.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is built from that intent so its extras reach the new activity.
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static int icon(View view) {
        // The shadow records the resource id the drawable was loaded from.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private static String text(Object owner, int id) {
        // Activities and dialogs are searched from their window's decor view; any other owner must
        // already be a View.
        View view = owner instanceof Activity ? ((Activity) owner).getWindow().getDecorView()
                : owner instanceof Dialog ? ((Dialog) owner).getWindow().getDecorView() : (View) owner;
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void assertEffectWav(String input, String output) throws Exception {
        byte[] in = Files.readAllBytes(new File(input).toPath()), out = Files.readAllBytes(new File(output).toPath());
        for (byte[] wav : new byte[][]{in, out}) {
            // A WAV file starts with RIFF at byte 0 and has WAVE at byte 8.
            assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
            assertEquals("WAVE", new String(wav, 8, 4, "US-ASCII"));
        }
        // Both files are WAVs but their bytes differ, so the output is not a plain copy of the
        // input.
        assertFalse(Arrays.equals(in, out));
    }
}
