/*
 * Describes one picture or video in a feed: its url and, for video, a separate video url, plus
 * pixel width and height, duration, byte size and a display ratio. getRatio supplies a ratio from
 * width and height when none is stored.
 */
package com.belrebex.qoffice.biz.circle.model;

import java.io.Serializable;

public class ImageVO implements Serializable {
    private boolean video;
    private String url;
    private int height;
    private int width;
    private long duration;
    private long size;
    private String videoUrl;
    private float ratio;

    public boolean isVideo() {
        return video;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public long getDuration() {
        return duration;
    }

    public long getSize() {
        return size;
    }

    /** Width over height; a picture of unknown size shows square, as the grid's default. */
    public float getRatio() {
        // A stored positive ratio wins over width and height.
        if (ratio > 0) {
            return ratio;
        }
        // For example, 1080 wide by 1920 high gives 0.5625; a zero or negative side gives 1.
        return width > 0 && height > 0 ? (float) width / height : 1f;
    }
}
