/*
 * Holds the whole work home page: the list of cards, a version number, the full shortcut list, the
 * app ids tagged as new, and several integer flags. The type field records where the data came
 * from, using one of the TYPE_ constants. There is no equals or hashCode, so two instances compare
 * by identity.
 */
package com.belrebex.qoffice.biz.work.model;

import java.util.ArrayList;

public class HomeWorkVo {

    public static final int TYPE_LOCAL = 1;
    public static final int TYPE_SERVER = 2;
    public static final int TYPE_CACHED = 3;
    /**
     * The TYPE_ values run from 1 to 4, so 0, the default of an unset type, matches none of them.
     */
    public static final int TYPE_ORG_EMPTY = 4;

    public static final int SHOW_TYPE_STANDARD = 0;
    public static final int SHOW_TYPE_HUNAN = 1;

    /**
     * 卡片列表
     */
    private ArrayList<HomeCardVo> cards;
    /**
     * 版本号（修改工作台时使用）
     */
    private long version = 0;
    /**
     * 快捷方式所有id（修改工作台时使用）
     */
    private ArrayList<Shortcut> allShortcuts;

    private ArrayList<String> tagNewAppIds;

    public ArrayList<Shortcut> getAllShortcuts() {
        return allShortcuts;
    }

    public ArrayList<HomeCardVo> getCards() {
        return cards;
    }

    public int getIsAdminUpdate() {
        return isAdminUpdate;
    }

    public int getIsShowSceneEdit() {
        return isShowSceneEdit;
    }

    /**
     * These three int flags default to 0 and change only through their setters; the five-argument
     * constructor leaves them untouched.
     */
    private int showFlag = 0;

    private int isAdminUpdate;

    private int isShowSceneEdit = 0;



    public int getShowFlag() {
        return showFlag;
    }

    public ArrayList<String> getTagNewAppIds() {
        return tagNewAppIds;
    }

    /**
     * @return {@link #TYPE_LOCAL}, {@link #TYPE_SERVER}, {@link #TYPE_CACHED}, {@link #TYPE_ORG_EMPTY}
     */
    public int getType() {
        return type;
    }

    /**
     * 数据类型
     * {@link #TYPE_LOCAL}
     * {@link #TYPE_SERVER}
     * {@link #TYPE_CACHED}
     * {@link #TYPE_ORG_EMPTY}
     */
    private int type;


    public long getVersion() {
        return version;
    }

    public void setAllShortcuts(ArrayList<Shortcut> allShortcuts) {
        this.allShortcuts = allShortcuts;
    }

    public void setCards(ArrayList<HomeCardVo> cards) {
        this.cards = cards;
    }

    public void setIsAdminUpdate(int isAdminUpdate) {
        this.isAdminUpdate = isAdminUpdate;
    }

    public void setIsShowSceneEdit(int isShowSceneEdit) {
        this.isShowSceneEdit = isShowSceneEdit;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }

    public void setTagNewAppIds(ArrayList<String> tagNewAppIds) {
        this.tagNewAppIds = tagNewAppIds;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * Stores the given references directly, so the card and shortcut lists are shared with the
     * caller rather than copied.
     */
    public HomeWorkVo(ArrayList<HomeCardVo> cards, long version,
                      ArrayList<Shortcut> allShortcuts, ArrayList<String> tagNewAppIds,
                      int type) {
        this.cards = cards;
        this.version = version;
        this.allShortcuts = allShortcuts;
        this.tagNewAppIds = tagNewAppIds;
        this.type = type;
    }

    public HomeWorkVo() {
    }


}
