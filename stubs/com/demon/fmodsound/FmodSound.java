// Stand-in for the FmodSound voice-effect library (not served by any registry): hands the work to
// Debian's ffmpeg.
package com.demon.fmodsound;

import VideoHandle.EpEditor;

public final class FmodSound {
    public static final FmodSound INSTANCE = new FmodSound();

    private FmodSound() {
    }

    /** Writes srcPath with effect type applied as a WAV at destPath; 0 on success, 1 on failure. */
    public int saveSound(String srcPath, int type, String destPath) {
        return EpEditor.toWav(srcPath, destPath, filter(type)) ? 0 : 1;
    }

    // Shifts pitch by factor f; keepLength compensates the speed change with atempo.
    private static String pitch(double f, boolean keepLength) {
        return "aresample=44100,asetrate=" + Math.round(44100 * f) + ",aresample=44100"
                + (keepLength ? ",atempo=" + (1 / f) : "");
    }

    // Unknown types are treated as 0 (no effect).
    private static String filter(int type) {
        switch (type) {
            case 1: return pitch(1.5, false); // funny: faster and higher
            case 2: return pitch(0.75, true); // uncle: lower pitch
            case 3: return pitch(1.4, true); // loli: higher pitch
            case 4: return "afftfilt=real='hypot(re,im)':imag='0':win_size=512:overlap=0.75"; // robot
            case 6: return "chorus=0.5:0.9:50|60|40:0.4|0.32|0.3:0.25|0.4|0.3:2|2.3|1.3"; // chorus
            case 7: return pitch(0.7, true) + ",aecho=0.8:0.88:60|120:0.4|0.3"; // horror
            default: return null;
        }
    }
}
