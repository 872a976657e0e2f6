package com.belrebex.router.model;

/**
 * Callbacks for file transfers. Every method carries the transfer id, so one listener can follow
 * several transfers at once.
 */
public interface AWSTransferListener {
    /**
     * Invoked when there is progress on the transfer
     *
     * @param id           The ID of the transfer
     * @param bytesCurrent The number of bytes transferred so far
     * @param bytesTotal   The total number of bytes to be transferred
     */
    void onProgressChanged(int id, long bytesCurrent, long bytesTotal);

    /**
     * Invoked when the state of the transfer changes
     *
     * @param id        The ID of the transfer
     * @param newState  The new state of this transfer
     * @param statusMsg 状态改变时的提示信息
     */
    void onStateChanged(int id, int newState, String statusMsg);

    /**
     * Invoked when there is an error in the transfer
     *
     * @param id The ID of the transfer
     * @param ex The exception caused to trigger the error
     */
    void onError(int id, Exception ex);
}
