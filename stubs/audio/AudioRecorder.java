// Stand-in for the stark recorder's shared audio recorder (not served by any registry).
package audio;

public class AudioRecorder extends BaseAudioRecorder {
    public static AudioRecorder instance;
}
