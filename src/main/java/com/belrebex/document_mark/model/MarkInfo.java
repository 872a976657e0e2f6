package com.belrebex.document_mark.model;

import java.io.Serializable;

/**
 * The mark of one PDF page: where it sits, as fractions of the page, and the URL of its uploaded
 * image. marked tells that the page's mark is already in place and needs no new upload.
 */
public class MarkInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private float x;
    private float y;
    private float w;
    private float h;
    private String url;
    private boolean marked;

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setW(float w) {
        this.w = w;
    }

    public void setH(float h) {
        this.h = h;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }
}
