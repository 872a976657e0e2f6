package com.belrebex.router.model;

/**
 * A banner: the image to show and the action its click opens.
 */
public class CustomizeInfo {

    private final String img_url;
    private final String action;

    public CustomizeInfo(String img_url, String action) {
        this.img_url = img_url;
        this.action = action;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getAction() {
        return action;
    }
}
