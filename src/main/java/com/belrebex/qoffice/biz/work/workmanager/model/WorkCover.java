/*
 * Serializable bean for one work-page cover: an id, a title, an image URL, a link URL, start and
 * end times as longs, a timing flag and a sort value, each with a plain getter and setter and no
 * logic.
 */
package com.belrebex.qoffice.biz.work.workmanager.model;

import java.io.Serializable;

/**
 * A cover (banner) of the enterprise work page: picture, title, link and the time it shows.
 */
public class WorkCover implements Serializable {
    private long id;
    private String title;
    private String imgUrl;
    private String url;
    /**
     * Nothing in this class ties startTime, endTime and timing together; all three are stored
     * exactly as set.
     */
    private long startTime;
    private long endTime;
    private boolean timing;
    /**
     * sort is only stored; the class defines no comparison on it.
     */
    private int sort;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isTiming() {
        return timing;
    }

    public void setTiming(boolean timing) {
        this.timing = timing;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
