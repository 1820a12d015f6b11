/*
 * Describes one sound choice by an icon value, a display name and an integer type, each stored as
 * given and changeable after construction.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

public class VocalSoundBean extends SelBean {
    /**
     * Boxed Integer, so unlike the type field it can hold null; a caller that unboxes a null
     * result gets a NullPointerException.
     */
    private Integer vocalSoundIcon;
    private String vocalSoundName;
    /**
     * Plain int with no range check, so any value passed to the constructor or setter is kept.
     */
    private int vocalSoundType;

    public VocalSoundBean(Integer vocalSoundIcon, String vocalSoundName, int vocalSoundType) {
        this.vocalSoundIcon = vocalSoundIcon;
        this.vocalSoundName = vocalSoundName;
        this.vocalSoundType = vocalSoundType;
    }

    public Integer getVocalSoundIcon() {
        return vocalSoundIcon;
    }

    public String getVocalSoundName() {
        return vocalSoundName;
    }

    public int getVocalSoundType() {
        return vocalSoundType;
    }

    public void setVocalSoundIcon(Integer vocalSoundIcon) {
        this.vocalSoundIcon = vocalSoundIcon;
    }

    public void setVocalSoundName(String vocalSoundName) {
        this.vocalSoundName = vocalSoundName;
    }

    public void setVocalSoundType(int vocalSoundType) {
        this.vocalSoundType = vocalSoundType;
    }
}
