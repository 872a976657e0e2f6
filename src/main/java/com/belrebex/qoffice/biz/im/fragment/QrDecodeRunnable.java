/*
 * Runs the ZXing decode of a copied bitmap on the executor thread. Only when the result has
 * non-empty text does it post a QrResultRunnable carrying that result; a failed or empty decode
 * ends with no call.
 */
package com.belrebex.qoffice.biz.im.fragment;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.Result;
import app.avatar.AppUtils;
import com.belrebex.component.util.ThreadUtils;

// 解析二维码runnable
class QrDecodeRunnable implements Runnable {
    final QrBitmapSubscriber subscriber;
    final Bitmap bitmap;

    QrDecodeRunnable(QrBitmapSubscriber subscriber, Bitmap bitmap) {
        this.subscriber = subscriber;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        Result result = AppUtils.decodeQrCode(bitmap);
        if (result != null && !TextUtils.isEmpty(result.getText())) {
            ThreadUtils.post(new QrResultRunnable(this, result));
        }
    }
}
