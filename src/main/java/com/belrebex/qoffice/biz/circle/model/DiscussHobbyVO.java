/*
 * Feed type that adds an int subtype and a tag to the FeedBaseVO fields; the tag can be read back,
 * but the subtype has only a setter.
 */
package com.belrebex.qoffice.biz.circle.model;

import java.util.List;
import java.io.Serializable;

public class DiscussHobbyVO extends FeedBaseVO {
    private int subType;
    private String tag;

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
