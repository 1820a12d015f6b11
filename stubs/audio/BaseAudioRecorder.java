// Stand-in for the stark recorder's base (not served by any registry): the state RecordDialog drives
// a MediaRecorder with, and the listeners it tells of each state.
package audio;

import android.media.MediaRecorder;

import com.stark.media.recorder.RecorderState;

import java.util.ArrayList;
import java.util.List;

public class BaseAudioRecorder {
    /** Shortest recording that counts, in milliseconds. */
    public static final long MIN_DURATION = 5000L;

    public final List<RecorderStateListener> stateListeners = new ArrayList<>();
    public final Config defaultConfig = new Config();
    public Config config;
    public MediaRecorder recorder;
    public RecorderState state = RecorderState.IDLE;
    public String outputPath;
    public long startTime;
    public long elapsedTime;

    public static class Config {
        public int audioSource = MediaRecorder.AudioSource.MIC;
        public int outputFormat = MediaRecorder.OutputFormat.MPEG_4;
        public int audioEncoder = MediaRecorder.AudioEncoder.AAC;
        public int samplingRate = 44100;
        public String extension = "m4a";
    }

    public void setState(RecorderState state) {
        this.state = state;
        synchronized (stateListeners) {
            for (RecorderStateListener listener : new ArrayList<>(stateListeners)) {
                listener.onStateChanged(state);
            }
        }
    }

    public boolean isLongEnough() {
        long elapsed = elapsedTime;
        if (state == RecorderState.RECORDING) {
            elapsed += System.currentTimeMillis() - startTime;
        }
        return elapsed >= MIN_DURATION;
    }

    /** Stops and releases the MediaRecorder; the recorded file stays. */
    public void reset() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
        if (state == RecorderState.RECORDING) {
            elapsedTime += System.currentTimeMillis() - startTime;
        }
        if (state != RecorderState.IDLE) {
            setState(RecorderState.IDLE);
        }
    }

    public void removeStateListener(RecorderStateListener listener) {
        synchronized (stateListeners) {
            stateListeners.remove(listener);
        }
    }
}
