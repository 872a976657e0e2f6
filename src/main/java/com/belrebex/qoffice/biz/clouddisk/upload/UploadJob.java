/*
 * A startable, cancelable upload identified by its URL, whose listener learns when the job fails
 * or finishes.
 */
package com.belrebex.qoffice.biz.clouddisk.upload;

public interface UploadJob {

    void start();

    String getUrl();

    void cancel();

    void setListener(UploadJob.Listener listener);

    interface Listener {
        void onError(UploadJob job, Throwable throwable);

        void onFinished(UploadJob job);
    }

}
