/*
 * Holds one saved entry as a name and a path plus a play flag, readable and writable through plain
 * getters and setters. No value is checked, so a null name or path is stored and returned as
 * given.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

public class CollectionBean extends SelBean {
    private String collectionName;//收藏名称
    private String collectionPath;//收藏路径
    /**
     * Play state of this entry; the constructor sets its first value, isPlay reads it and only
     * setPlay changes it.
     */
    private boolean isPlay;

    public CollectionBean(String collectionName, String collectionPath, boolean isPlay) {
        this.collectionName = collectionName;
        this.collectionPath = collectionPath;
        this.isPlay = isPlay;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public String getCollectionPath() {
        return collectionPath;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public void setCollectionPath(String collectionPath) {
        this.collectionPath = collectionPath;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }
}
