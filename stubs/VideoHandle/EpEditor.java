// Stand-in for the EpMedia audio/video editor (not served by any registry): hands the work to
// Debian's ffmpeg, synchronously on the calling thread.
package VideoHandle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EpEditor {

    /** Converts srcPath to a WAV at destPath; listener is called on this thread. */
    public static void audioFormatConvert(String srcPath, String destPath, OnEditorListener listener) {
        boolean ok = toWav(srcPath, destPath, null);
        if (listener == null) return;
        if (ok) {
            listener.onProgress(1f);
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }

    /**
     * Shared with the FmodSound stand-in: runs ffmpeg on srcPath with the optional audio filter
     * and writes a WAV to destPath. Returns true when ffmpeg succeeded and wrote the file.
     */
    public static boolean toWav(String srcPath, String destPath, String filter) {
        if (srcPath == null || destPath == null) return false;
        File src = new File(srcPath), dest = new File(destPath);
        if (!src.isFile() || !src.canRead()) return false;
        File parent = dest.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-y", "-loglevel", "error", "-i", srcPath, "-vn"));
        if (filter != null) cmd.addAll(List.of("-af", filter));
        cmd.addAll(List.of("-f", "wav", destPath));
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (p.waitFor() == 0 && dest.length() > 44) return true;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception ignored) {
        }
        dest.delete();
        return false;
    }
}
