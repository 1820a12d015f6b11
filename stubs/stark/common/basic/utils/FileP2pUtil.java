// Stand-in for the stark framework's FileP2pUtil (not served by any registry): copies an app file
// into the public music folder.
package stark.common.basic.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

public class FileP2pUtil {
    /** Returns the public copy's path, or null when the copy failed. */
    public static String copyPrivateAudioToPublic(Context context, String path) {
        File src = FileUtils.getFileByPath(path);
        File dest = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), src.getName());
        return FileUtils.copy(src, dest) ? dest.getPath() : null;
    }
}
