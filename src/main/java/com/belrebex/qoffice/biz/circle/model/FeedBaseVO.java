/*
 * Holds the fields every feed type shares: an int feed type, a department name, the text and a
 * list of ImageVO entries. AskHelpVO and DiscussHobbyVO extend it with their own fields.
 */
package com.belrebex.qoffice.biz.circle.model;

import java.util.List;
import java.io.Serializable;

public class FeedBaseVO implements Serializable {
    private int feedType;
    private String departmentName;
    private String content;
    private List<ImageVO> images;

    public int getFeedType() {
        return feedType;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the list that was set, not a copy, so changes to it show through this VO; it is null
     * until setImages runs.
     */
    public List<ImageVO> getImages() {
        return images;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(List<ImageVO> images) {
        this.images = images;
    }
}
