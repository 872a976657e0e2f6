package com.belrebex.base.core.utils.uploadlibrary.listener;

/**
 * 自定义进度Listener
 *
 *
 */

public interface ProgressListener {

    /**
     * @param currentBytes  当前已经读取的长度
     * @param contentLength 总byte长度
     * @param done          是否读取完毕
     */
    void onProgress(long currentBytes, long contentLength, boolean done);

}
