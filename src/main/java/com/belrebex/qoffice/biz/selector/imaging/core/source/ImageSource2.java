package com.belrebex.qoffice.biz.selector.imaging.core.source;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Where the edited image is decoded from.
 */
public interface ImageSource2 {
    Bitmap decode(BitmapFactory.Options options);
}
