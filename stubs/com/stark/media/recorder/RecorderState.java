// Stand-in for the stark recorder's state enum (not served by any registry).
package com.stark.media.recorder;

public enum RecorderState {
    IDLE, RECORDING, PAUSE
}
