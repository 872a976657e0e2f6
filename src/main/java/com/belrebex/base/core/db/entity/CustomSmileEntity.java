/*
 * Holds one custom icon entry as a bean of seven private fields, each with a plain getter and
 * setter and no other logic.
 */
package com.belrebex.base.core.db.entity;

/**
 * Row of the CUSTOM_SMILE_ENTITY table, keyed by iconId. Read and written through
 * CustomSmileEntityDao.
 */
public class CustomSmileEntity {

    /**
     * The key is a primitive long, so it cannot be null. An entity built with the no-argument
     * constructor carries key 0 until setIconId runs.
     */
    private long iconId;
    private int width;
    private int height;
    private String url;
    private int sequence;
    private boolean isGif;
    private String path;

    public CustomSmileEntity() {
    }

    /**
     * width and height are adjacent ints in declaration order, so passing them swapped compiles
     * and silently transposes the stored size.
     */
    public CustomSmileEntity(long iconId, int width, int height, String url, int sequence, boolean isGif, String path) {
        this.iconId = iconId;
        this.width = width;
        this.height = height;
        this.url = url;
        this.sequence = sequence;
        this.isGif = isGif;
        this.path = path;
    }

    public long getIconId() {
        return iconId;
    }

    public void setIconId(long iconId) {
        this.iconId = iconId;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public boolean getIsGif() {
        return isGif;
    }

    public void setIsGif(boolean isGif) {
        this.isGif = isGif;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
