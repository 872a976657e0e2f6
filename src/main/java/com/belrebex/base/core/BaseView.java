/*
 * View contract that adds showing and hiding a loading indicator to messages.
 */
package com.belrebex.base.core;

public interface BaseView extends MessageView {
    void hideLoading();

    void showLoading();
}
