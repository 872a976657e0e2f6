/*
 * Holds upload jobs for adding, removal and emptiness checks; its listener hears when a job fails
 * or finishes.
 */
package com.belrebex.qoffice.biz.clouddisk.upload;

public interface UploadQueue {

    void add(UploadJob job);

    void remove(UploadJob job);

    boolean isEmpty();

    interface QueueListener {
        void onError(UploadJob job, Throwable throwable);

        void onFinished(UploadJob job);
    }
}
