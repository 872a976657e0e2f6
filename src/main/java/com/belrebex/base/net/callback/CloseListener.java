package com.belrebex.base.net.callback;

/**
 * 网络连接关闭通知回调接口。
 *
 */
public interface CloseListener {
    /**
     * 网络连接关闭通知接收函数。
     */
    public void onClose();
}
