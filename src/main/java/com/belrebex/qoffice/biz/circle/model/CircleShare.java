/*
 * Holds a shared link's url, title and image url, each of which can be set. isEmpty looks only at
 * the url, so a share that has a title and an image but no url still counts as empty.
 */
package com.belrebex.qoffice.biz.circle.model;

import android.text.TextUtils;

import java.io.Serializable;

public class CircleShare implements Serializable {
    private String imageUrl;
    private String url;
    private String title;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    /** A share without a link has nothing to open. */
    public boolean isEmpty() {
        // Both null and the empty string count as empty.
        return TextUtils.isEmpty(url);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
