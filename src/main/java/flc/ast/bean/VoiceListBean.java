/*
 * Represents one voice row as a name, a file path and a play flag, all mutable and stored without
 * checks.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

public class VoiceListBean extends SelBean {
    private String voiceName;
    private String voicePath;//声音路径
    /**
     * Play state of the row; it starts at the constructor value and only setPlay changes it
     * afterwards.
     */
    private boolean isPlay;

    public VoiceListBean(String voiceName, String voicePath, boolean isPlay) {
        this.voiceName = voiceName;
        this.voicePath = voicePath;
        this.isPlay = isPlay;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }
}
