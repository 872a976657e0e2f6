package com.belrebex.qoffice.biz.rolodex.model;

import org.json.JSONException;
import org.json.JSONObject;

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

    /** The field as a card's content holds it: {key: value} (the readers take each entry's first key). */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // no key: an empty entry
        }
        return json;
    }
}
