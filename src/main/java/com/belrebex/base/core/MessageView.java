package com.belrebex.base.core;

/**
 * Minimal view contract; BasePresenter needs only this.
 */
public interface MessageView {

    /**
     * 提示信息
     *
     * @param message 信息内容
     */
    void showMessage(String message);

}
