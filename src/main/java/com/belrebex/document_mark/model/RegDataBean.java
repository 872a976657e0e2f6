/*
 * Serializable region record for a page, carrying a page number, a box as four floats (left, top,
 * width, height) and a second set of four string fields named x, y, w and h. The two sets are
 * stored independently; nothing here converts one to the other or checks that they agree.
 */
package com.belrebex.document_mark.model;

import java.io.Serializable;

public class RegDataBean implements Serializable {

    private static final long serialVersionUID = -218312167208618339L;
    private int pageNo;
    private float left;
    private float top;
    private float width;
    private float height;
    /**
     * These are kept as strings, so any numeric use of them needs parsing by the caller.
     */
    private String x;
    private String y;
    private String w;
    private String h;

    public String getH() {
        return h;
    }

    public float getHeight() {
        return height;
    }

    public float getLeft() {
        return left;
    }

    public int getPageNo() {
        return pageNo;
    }

    public float getTop() {
        return top;
    }

    public String getW() {
        return w;
    }

    public float getWidth() {
        return width;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public void setH(String h) {
        this.h = h;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setW(String w) {
        this.w = w;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setX(String x) {
        this.x = x;
    }

    public void setY(String y) {
        this.y = y;
    }
}
