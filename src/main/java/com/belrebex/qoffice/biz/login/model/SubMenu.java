/*
 * Gson model for one sub-menu entry inside PremissionItem: an id, a tab name and a tab target,
 * read from the JSON keys named in the annotations.
 */
package com.belrebex.qoffice.biz.login.model;

import com.google.gson.annotations.SerializedName;

public class SubMenu {
    @SerializedName("id")
   private Long mId;
    @SerializedName("tabName")
   private String mTabName;
    @SerializedName("tabTarget")
   private String mTabTarget;

    public Long getId() {
        return mId;
    }

    public String getTabName() {
        return mTabName;
    }

    public String getTabTarget() {
        return mTabTarget;
    }

    public void setId(Long mId) {
        this.mId = mId;
    }

    public void setTabName(String mTabName) {
        this.mTabName = mTabName;
    }

    public void setTabTarget(String mTabTarget) {
        this.mTabTarget = mTabTarget;
    }
}
