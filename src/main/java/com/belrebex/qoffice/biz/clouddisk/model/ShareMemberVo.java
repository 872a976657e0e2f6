/*
 * Holds the users and departments chosen as share members, plus a watermark flag. Both lists start
 * as null. The add overloads create a list on first use, and clear replaces both lists with new
 * empty ones.
 */
package com.belrebex.qoffice.biz.clouddisk.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 分享群成员实体类
 */
public class ShareMemberVo implements Serializable {
    /**
     * Stays null until add, clear or the setter runs, so the getters can return null.
     */
    private ArrayList<ShareGroupUserVo> shareGroupUserVos;
    private ArrayList<ShareGroupDeptVo> shareGroupDepts;
    private boolean openWater;

    public ArrayList<ShareGroupDeptVo> getShareGroupDepts() {
        return shareGroupDepts;
    }

    public void setShareGroupDepts(ArrayList<ShareGroupDeptVo> shareGroupDepts) {
        this.shareGroupDepts = shareGroupDepts;
    }

    public boolean isOpenWater() {
        return openWater;
    }

    public void setOpenWater(boolean openWater) {
        this.openWater = openWater;
    }

    public ArrayList<ShareGroupUserVo> getShareGroupUserVos() {
        return shareGroupUserVos;
    }

    public void setShareGroupUserVos(ArrayList<ShareGroupUserVo> shareGroupUserVo) {
        this.shareGroupUserVos = shareGroupUserVo;
    }

    /**
     * Entries are not checked for duplicates, so adding the same user twice stores it twice.
     */
    public void add(ShareGroupUserVo uid) {
        if (shareGroupUserVos == null) {
            shareGroupUserVos = new ArrayList<>();
        }
        shareGroupUserVos.add(uid);
    }

    /**
     * Works the same way as the user overload, but for the department list.
     */
    public void add(ShareGroupDeptVo shareGroupDept) {
        if (shareGroupDepts == null) {
            shareGroupDepts = new ArrayList<>();
        }
        shareGroupDepts.add(shareGroupDept);
    }

    /**
     * Assigns new lists instead of emptying the old ones, so a list taken earlier from a getter
     * keeps its contents. openWater is left unchanged.
     */
    public void clear() {
        shareGroupUserVos = new ArrayList<>();
        shareGroupDepts = new ArrayList<>();
    }
}
