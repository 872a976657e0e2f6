/*
 * Turns an error callback's code and message into a message shown on the presenter's view; the
 * code is ignored.
 */
package com.belrebex.qoffice.biz.im.file;

import com.annimon.stream.function.BiConsumer;

class ErrorMessageCallback implements BiConsumer<Integer, String> {

    final GroupSpaceFilePresenter presenter;

    ErrorMessageCallback(GroupSpaceFilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Integer code, String message) {
        presenter.getView().showMessage(message);
    }
}
