package com.belrebex.qoffice.biz.circle.model;

import java.util.List;
import java.io.Serializable;

public class AskHelpVO extends FeedBaseVO {
    private String content;
    private List<ImageVO> images;
    private String departmentName;
    private String title;

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(List<ImageVO> images) {
        this.images = images;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
