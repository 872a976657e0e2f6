/*
 * Observer for a share request that ignores the emitted string. On success it hides loading and
 * shows submit success on the view held by the given MeetReportPresenter. On failure it shows the
 * message from handleMeetSignError.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.remind;

import app.avatar.ErrorMessages;

import io.reactivex.observers.DisposableObserver;

class ShareSubscriber extends DisposableObserver<String> {
    final  MeetReportPresenter presenter;

    ShareSubscriber(final  MeetReportPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void onNext(String url) {
        presenter.view.hideLoading();
        presenter.view.showSubmitSuccess();
    }

    @Override
    public void onError(Throwable throwable) {
        ErrorMessages.handleMeetSignError(throwable, (code, msg) -> {
            presenter.view.hideLoading();
            presenter.view.showMessage(msg);
        });
    }

    @Override
    public void onComplete() {

    }
}
