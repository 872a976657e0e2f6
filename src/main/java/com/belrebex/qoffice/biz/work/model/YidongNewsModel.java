package com.belrebex.qoffice.biz.work.model;

/**
 * One news item of the news card: id, title and picture.
 */
public class YidongNewsModel {
    private String id;
    private String title;
    private String imageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /** An item is shown only with an id and a title. */
    public boolean enable() {
        return id != null && !id.isEmpty() && title != null && !title.isEmpty();
    }
}
