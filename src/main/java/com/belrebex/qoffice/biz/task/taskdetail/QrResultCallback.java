/*
 * Runs on the UI thread and hands the decoded QR text to the original DataCallback, reached
 * through the task's subscriber.
 */
package com.belrebex.qoffice.biz.task.taskdetail;

import com.google.zxing.Result;

class QrResultCallback implements Runnable {
  final QrDecodeTask task;
  final Result result;

  QrResultCallback(QrDecodeTask task,
      Result result) {
    this.task = task;
    this.result = result;
  }

  @Override public void run() {
    this.task.subscriber.callback.onDataReceived(result.getText());
  }
}
