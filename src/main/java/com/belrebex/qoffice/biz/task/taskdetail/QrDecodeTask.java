/*
 * Runs on a background thread and decodes a QR code from the copied bitmap. Only when the decoded
 * text is non-empty does it post a QrResultCallback to the UI thread.
 */
package com.belrebex.qoffice.biz.task.taskdetail;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.Result;

import app.avatar.AppUtils;

import com.belrebex.component.util.ThreadUtils;

class QrDecodeTask implements Runnable {
  final QrDecodeSubscriber subscriber;
  final Bitmap bitmap;

  QrDecodeTask(QrDecodeSubscriber subscriber, Bitmap bitmap) {
    this.subscriber = subscriber;
    this.bitmap = bitmap;
  }

  @Override public void run() {
    Result result = AppUtils.decodeQrCode(bitmap);
    if (result != null && !TextUtils.isEmpty(result.getText())) {
      ThreadUtils.runOnUiThread(new QrResultCallback(this, result));
    }
  }
}
