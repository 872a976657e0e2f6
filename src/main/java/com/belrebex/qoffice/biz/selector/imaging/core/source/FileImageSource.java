/*
 * Decodes a bitmap from the file at the Uri's path; BitmapFactory returns null when the file
 * cannot be decoded.
 */
package com.belrebex.qoffice.biz.selector.imaging.core.source;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

/**
 * Decodes the image at a file Uri's path.
 */
public class FileImageSource implements ImageSource2 {
    private final Uri uri;

    public FileImageSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Bitmap decode(BitmapFactory.Options options) {
        // The options pass through unchanged.
        return BitmapFactory.decodeFile(uri.getPath(), options);
    }
}
