package com.belrebex.qoffice.biz.circle.model;

import java.util.List;
import java.io.Serializable;

public class DiscussHobbyVO extends FeedBaseVO {
    private String content;
    private List<ImageVO> images;
    private String departmentName;
    private int subType;
    private String tag;

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(List<ImageVO> images) {
        this.images = images;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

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
