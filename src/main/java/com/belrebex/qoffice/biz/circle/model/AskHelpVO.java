/*
 * Feed type that adds a title to the FeedBaseVO fields of type, department, text and images.
 */
package com.belrebex.qoffice.biz.circle.model;

import java.util.List;
import java.io.Serializable;

public class AskHelpVO extends FeedBaseVO {
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
