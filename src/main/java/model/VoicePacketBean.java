package model;

/**
 * Icon and title of one voice pack; the title also names its asset folder under "voice/".
 */
public class VoicePacketBean {
    public final int icon;
    public final String title;

    public VoicePacketBean(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }
}
