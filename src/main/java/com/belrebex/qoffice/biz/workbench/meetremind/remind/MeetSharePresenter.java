/*
 * Requests a share link for a meeting invite from MeetingInviteApi and passes the emitted string
 * or an error message to MeetShareView. Each request's observer is added to one
 * CompositeDisposable, so detach can release it along with the view.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.remind;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.RxUtils;
import com.belrebex.qoffice.biz.workbench.data.MeetingInviteApi;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.common.AppDataManager;

import app.avatar.ErrorMessages;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter for sharing a meeting. It holds the view until detach and asks sendPrompt for the
 * link to show.
 */
public class MeetSharePresenter{
    private MeetShareView view;
    private MeetingInviteApi service;
    private CompositeDisposable disposables;


    public MeetSharePresenter(MeetShareView view) {
        this.view = view;
        this.service = AppDataManager.getInstance().getMeetingInviteSource();
        // The field is null at this point, so RxUtils.ensureComposite supplies the container that
        // sendPrompt adds to.
        disposables=RxUtils.ensureComposite(disposables);
    }

    public void detach() {
        RxUtils.disposeQuietly(disposables);
        // After this the presenter holds no view, so it must not be used again.
        view = null;
    }

    public void sendPrompt(MeetInviteVo vo) {
        // The VO is not changed; each emitted string hides loading and goes to showShareUrl, and
        // completion needs no step.
        Observable observable = service.sendPrompt(vo).compose(RxSchedulers.applyIoMainObservable());
        DisposableObserver<String> observer = new DisposableObserver<String>(){
            @Override
            public void onNext(String link) {
                view.hideLoading();
                view.showShareUrl(link);
            }

            @Override
            public void onError(Throwable throwable) {
                ErrorMessages.handleMeetSignError(throwable, (code, msg) -> {
                    view.hideLoading();
                    view.showMessage(msg);

                });
            }

            @Override
            public void onComplete() {
            }
        };
        observable.subscribeWith(observer);
        disposables.add(observer);
    }

}
