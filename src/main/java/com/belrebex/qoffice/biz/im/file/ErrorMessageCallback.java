package com.belrebex.qoffice.biz.im.file;

import framework.base.app.callback.ResultCallback;

/**
 * Shows only the message on the presenter's view. The error code is ignored.
 */
class ErrorMessageCallback implements ResultCallback<Integer, String> {

    final GroupSpaceFilePresenter presenter;

    ErrorMessageCallback(GroupSpaceFilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Integer code, String message) {
        presenter.getView().showMessage(message);
    }
}
