/*
 * Callback pair signalling that a load finished or failed.
 */
package com.belrebex.qoffice.biz.work.workmanager;

public interface WorkManagerListener {
    void onLoaded();

    void onError();
}
