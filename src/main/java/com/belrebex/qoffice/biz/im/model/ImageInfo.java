package com.belrebex.qoffice.biz.im.model;

import android.graphics.Bitmap;

/**
 * A picture inserted into a rich text message: its local path, its decoded bitmap and size, and
 * its url once uploaded.
 */
public class ImageInfo {
    public String imagePath;
    public Bitmap bitmap;
    public int width;
    public int height;
    public String url;

    public String getImagePath() {
        return imagePath;
    }
}
