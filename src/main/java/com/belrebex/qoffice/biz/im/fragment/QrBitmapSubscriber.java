/*
 * Receives a decoded image from the Fresco pipeline and queues a QR decode on a background
 * executor, carrying the callback so that found text can be reported. It copies the bitmap first
 * because Fresco keeps the delivered bitmap valid only during onNewResultImpl.
 */
package com.belrebex.qoffice.biz.im.fragment;

import android.graphics.Bitmap;

import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.thread.executor.BackgroundExecutor;

class QrBitmapSubscriber extends BaseBitmapDataSubscriber {
    final DataCallback callback;

    QrBitmapSubscriber(PictureViewFragment photoViewFragment, DataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNewResultImpl(Bitmap bitmap) {
        if (bitmap != null) {
            Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            if (copy != null) {
                BackgroundExecutor.execute(new QrDecodeRunnable(this, copy));
            }
        }
    }

    @Override
    public void onFailureImpl(DataSource dataSource) {
    }
}
