/*
 * Events an upload task reports to its observer: cumulative progress, failure, cancellation and
 * completion.
 */
package com.belrebex.qoffice.biz.clouddisk.upload;

public interface UploadCallback {
    void onProgress(long uploadSize);

    void onError(Throwable throwable);

    void onCancel();

    void onComplete();
}
