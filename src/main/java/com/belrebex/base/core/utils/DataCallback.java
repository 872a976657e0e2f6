package com.belrebex.base.core.utils;

/**
 * Description 后台数据回调
 */
public interface DataCallback<T> {

    /**
     * 接收数据
     */
    void onDataReceived(T data);

    /**
     * 处理异常
     */
    void onException(int errCode, String errMsg);

    /** Progress of a long job, such as an upload, in percent; ignored unless overridden. */
    default void onProgress(Object progress, int percent) {
    }
}
