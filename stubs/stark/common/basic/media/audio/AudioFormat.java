// Stand-in for the stark framework's audio format enum (not served by any registry).
package stark.common.basic.media.audio;

public enum AudioFormat {
    WAV(".wav");

    private final String suffix;

    AudioFormat(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }
}
