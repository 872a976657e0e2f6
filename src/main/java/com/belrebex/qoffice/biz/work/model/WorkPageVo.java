/*
 * Carries a work page into WorkMapper.generateWorkListData, which reads its regions, showFlag,
 * isShowSceneEdit and type to decide which list items to build.
 */
package com.belrebex.qoffice.biz.work.model;

import java.util.ArrayList;

public class WorkPageVo {

    public static final int SHOW_TYPE_STANDARD = 0;
    public static final int SHOW_TYPE_HUNAN = 1;

    public static final int TYPE_LOCAL = 1;//本地缓存
    public static final int TYPE_SERVER = 2;//服务器
    public static final int TYPE_CACHED = 3;//以前请求的数据，不同于本地缓存
    public static final int TYPE_ORG_EMPTY = 4;//没有团队的状态
    /**
     * When this is TYPE_CACHED or TYPE_SERVER, generateWorkListData marks cards of list types 8
     * and 10 as needing a server request.
     */
    private int type;
    private long version = 0;
    /**
     * Null or empty leaves the work list with only its fixed items.
     */
    private ArrayList<WorkRegionVo> workRegions;
    protected ArrayList<Shortcut> allShortcuts;
    private ArrayList<WorkRegionVo> myRegions;
    private ArrayList<String> tagNewAppIds;
    /**
     * Any nonzero value, not only 1, selects the layout that starts with item 14 and has no
     * personal header or navigation bar.
     */
    private int showFlag = 0;//0-默认 1-显示功能暂未开通
    private int isAdminUpdate = 0;//判断是否更新权限 0-不更新 1-需要更新
    /**
     * Only 1 adds item 19 to the list; any other value adds nothing.
     */
    private int isShowSceneEdit = 0;//判断是否显示主控场景定制 0-不显示 1-显示

    public int getIsShowSceneEdit() {
        return isShowSceneEdit;
    }

    public void setIsShowSceneEdit(int isShowSceneEdit) {
        this.isShowSceneEdit = isShowSceneEdit;
    }

    public int getIsAdminUpdate() {
        return isAdminUpdate;
    }

    public void setIsAdminUpdate(int isAdminUpdate) {
        this.isAdminUpdate = isAdminUpdate;
    }

    public int getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }

    public ArrayList<String> getTagNewAppIds() {
        return tagNewAppIds;
    }

    public void setTagNewAppIds(ArrayList<String> tagNewAppIds) {
        this.tagNewAppIds = tagNewAppIds;
    }

    public ArrayList<Shortcut> getAllShortcuts() {
        return allShortcuts;
    }

    public void setAllShortcuts(ArrayList<Shortcut> allShortcuts) {
        this.allShortcuts = allShortcuts;
    }

    public ArrayList<WorkRegionVo> getWorkRegions() {
        return workRegions;
    }

    public void setWorkRegions(ArrayList<WorkRegionVo> workRegions) {
        this.workRegions = workRegions;
    }

    public ArrayList<WorkRegionVo> getMyRegions() {
        return myRegions;
    }

    public void setMyRegions(ArrayList<WorkRegionVo> myRegions) {
        this.myRegions = myRegions;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
