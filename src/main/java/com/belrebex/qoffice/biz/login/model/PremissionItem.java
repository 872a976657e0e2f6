/*
 * Gson model for one permission tab: its id, parent id, names and targets, plus a nested list of
 * SubMenu entries.
 */
package com.belrebex.qoffice.biz.login.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PremissionItem {
    @SerializedName("activeTarget")
   private String mActiveTarget;
    /**
     * Boxed Long fields stay null when the JSON leaves the key out, so callers should check before
     * unboxing.
     */
    @SerializedName("id")
   private Long mId;
    @SerializedName("pid")
   private Long mPId;
    /**
     * Null when the key is absent, not an empty list, so callers must check before iterating.
     */
    @SerializedName("subMenu")
   private List<SubMenu> mSubMenu;
    @SerializedName("tabName")
   private String mTabName;
    @SerializedName("tabTarget")
   private String mTabTarget;

    public String getActiveTarget() {
        return mActiveTarget;
    }

    public Long getId() {
        return mId;
    }

    public Long getPId() {
        return mPId;
    }

    public List<SubMenu> getSubMenu() {
        return mSubMenu;
    }

    public String getTabName() {
        return mTabName;
    }

    public String getTabTarget() {
        return mTabTarget;
    }

    public void setActiveTarget(String mActiveTarget) {
        this.mActiveTarget = mActiveTarget;
    }

    public void setId(Long mId) {
        this.mId = mId;
    }

    public void setPId(Long mPId) {
        this.mPId = mPId;
    }

    public void setSubMenu(List<SubMenu> mSubMenu) {
        this.mSubMenu = mSubMenu;
    }

    public void setTabName(String mTabName) {
        this.mTabName = mTabName;
    }

    public void setTabTarget(String mTabTarget) {
        this.mTabTarget = mTabTarget;
    }
}
