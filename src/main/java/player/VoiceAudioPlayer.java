package player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * One MediaPlayer shared by the pack and collection screens. It plays clips from the app's assets
 * and tells voicePlayListener when a clip starts and when it ends.
 */
public class VoiceAudioPlayer {
    public static VoiceAudioPlayer sInstance;
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public PlayListener voicePlayListener;

    public VoiceAudioPlayer() {
        mediaPlayer.setOnCompletionListener(mp -> {
            if (voicePlayListener != null) {
                voicePlayListener.playComplete();
            }
        });
    }

    /** Plays the asset at assetPath, e.g. "voice/A/b.mp3", from its start. */
    public void play(Context context, String assetPath) {
        try (AssetFileDescriptor afd = context.getAssets().openFd(assetPath)) {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
            if (voicePlayListener != null) {
                voicePlayListener.isPlaying(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public interface PlayListener {
        void isPlaying(int currentPosition, int duration);

        void playComplete();
    }
}
