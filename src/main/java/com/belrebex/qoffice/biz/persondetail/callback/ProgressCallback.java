/*
 * Callback interface that receives a float progress value through one method.
 */
package com.belrebex.qoffice.biz.persondetail.callback;

public interface ProgressCallback {
    /**
     * @param progress 进度
     */
    void onProgress(float progress);
}
