package com.belrebex.qoffice.biz.rolodex.model;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * One labelled field of a business card, e.g. key "mobile" with its value.
 */
public class RolodexItemVo implements Serializable {
    private String key;
    private String value;

    public RolodexItemVo() {
    }

    public RolodexItemVo(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
