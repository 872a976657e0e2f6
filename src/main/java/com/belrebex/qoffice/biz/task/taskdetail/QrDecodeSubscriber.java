/*
 * Takes the decoded bitmap for QR scanning, copies it, and hands the copy to a background
 * QrDecodeTask. Failures and null bitmaps are ignored, so the callback is then never called.
 */
package com.belrebex.qoffice.biz.task.taskdetail;

import android.graphics.Bitmap;

import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.thread.executor.BackgroundExecutor;

class QrDecodeSubscriber extends BaseBitmapDataSubscriber {
  final DataCallback callback;

  QrDecodeSubscriber(ImageFragment fragment, DataCallback callback) {
    this.callback = callback;
  }

  @Override protected void onNewResultImpl(Bitmap bitmap) {
    if (bitmap != null) {
      // The pipeline's bitmap is only valid during this callback, so the background task gets its
      // own ARGB_8888 copy.
      Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
      if (copy != null) {
        BackgroundExecutor.execute(new QrDecodeTask(this, copy));
      }
    }
  }

  @Override protected void onFailureImpl(DataSource dataSource) {

  }
}
