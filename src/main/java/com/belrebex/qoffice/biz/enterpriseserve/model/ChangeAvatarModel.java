/*
 * Holds a string key paired with an integer resource id, both set by the constructor and
 * changeable afterwards through the setters.
 */
package com.belrebex.qoffice.biz.enterpriseserve.model;

public class ChangeAvatarModel {
    private String key;
    private int resId;

    public ChangeAvatarModel(String key, int resId) {
        this.key=key;
        this.resId =resId;
    }

    public int getResId() {
        return resId;
    }

    public String getkey() {
        return key;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setkey(String key) {
        this.key = key;
    }
}
