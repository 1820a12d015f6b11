// Stand-in for the stark recorder's state listener (not served by any registry).
package audio;

import com.stark.media.recorder.RecorderState;

public interface RecorderStateListener {
    void onStateChanged(RecorderState state);
}
