// Stand-in for the stark framework's FileUtil (not served by any registry): file paths under the
// app's files folder, creating the folder they are in.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.util.concurrent.atomic.AtomicInteger;

public class FileUtil {
    private static final AtomicInteger sSeq = new AtomicInteger();

    public static String generateFilePath(String dir, String suffix) {
        return generateFilePathByName(dir, System.currentTimeMillis() + "_" + sSeq.incrementAndGet() + suffix);
    }

    public static String generateFilePathByName(String dir, String name) {
        String folder = PathUtils.getInternalAppFilesPath() + dir;
        FileUtils.createOrExistsDir(folder);
        return folder + "/" + name;
    }
}
