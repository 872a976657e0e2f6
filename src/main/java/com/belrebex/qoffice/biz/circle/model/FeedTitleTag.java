/*
 * Holds a title and a tag, both fixed by the constructor, since the class has no setters.
 */
package com.belrebex.qoffice.biz.circle.model;

import java.io.Serializable;

public class FeedTitleTag implements Serializable {
    private String title;
    private String tag;

    public FeedTitleTag(String title, String tag) {
        this.title = title;
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }
}
