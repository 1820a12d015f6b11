/*
 * Counts a file as audio when it is a regular file and its lowercased extension is in a fixed
 * list.
 */
package utils;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.List;

/**
 * Accepts audio files by their extension, in any case.
 */
public class AudioFileFilter implements FileFilter {
    private static final List<String> AUDIO_EXTENSIONS = Arrays.asList("wav", "mp3", "m4a", "aac", "amr", "ogg", "flac", "3gp");

    @Override
    public boolean accept(File file) {
        // Directories fail isFile; "Take.M4A" passes because "M4A" is lowercased to "m4a" before
        // the lookup.
        return file.isFile() && AUDIO_EXTENSIONS.contains(FileUtils.getFileExtension(file).toLowerCase());
    }
}
