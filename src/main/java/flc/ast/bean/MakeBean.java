/*
 * Carries one made item as a name, a path and a play flag, all mutable through setters that store
 * whatever they are given, null included.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

public class MakeBean extends SelBean {
    private String makeName;
    private String makePath;
    /**
     * True while this item is marked as playing; after construction only setPlay changes it.
     */
    private boolean isPlay;

    public MakeBean(String makeName, String makePath, boolean isPlay) {
        this.makeName = makeName;
        this.makePath = makePath;
        this.isPlay = isPlay;
    }

    public String getMakeName() {
        return makeName;
    }

    public String getMakePath() {
        return makePath;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setMakeName(String makeName) {
        this.makeName = makeName;
    }

    public void setMakePath(String makePath) {
        this.makePath = makePath;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }
}
