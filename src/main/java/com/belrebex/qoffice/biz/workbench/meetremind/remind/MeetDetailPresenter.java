/*
 * Connects a MeetDetailView to MeetingInviteApi. Each public call subscribes to a service call and
 * adds its observer to one CompositeDisposable. It then reports success or failure back to the
 * view. Failures go through ErrorMessages.handleMeetSignError, and its callback hides loading and
 * shows the message it supplies. The view and service are set once in the constructor. detach must
 * be the last call, because it releases the tracked observers and drops the view reference.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.remind;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.RxUtils;
import com.belrebex.qoffice.biz.workbench.data.MeetingInviteApi;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.common.AppDataManager;

import app.avatar.ErrorMessages;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.Observable;

/**
 * Presenter for the meeting detail screen. It loads one invite and deletes its minutes
 * through deleteMinutes.
 */
public class MeetDetailPresenter{

    private MeetDetailView view;
    private MeetingInviteApi service;
    /**
     * Holds every observer started by deleteMinutes and loadMeet, so detach can release them all
     * together.
     */
    private CompositeDisposable disposables;


    public MeetDetailPresenter(MeetDetailView view) {
        this.view = view;
        this.service = AppDataManager.getInstance().getMeetingInviteSource();
        // The field is still null at this point, so RxUtils.ensureComposite is what supplies the
        // container.
        disposables=RxUtils.ensureComposite(disposables);
    }

    /**
     * Nothing on the VO changes on success; what follows is left to the view's onMinutesDeleted.
     */
    public void deleteMinutes(MeetInviteVo vo) {
        io.reactivex.Completable completable = service.deleteMinutes(vo).compose(RxSchedulers.applyIoCompletable());
        DisposableCompletableObserver observer = new DisposableCompletableObserver(){
            @Override
            public void onComplete() {
                view.hideLoading();
                view.onMinutesDeleted();
            }

            @Override
            public void onError(Throwable throwable) {
                ErrorMessages.handleMeetSignError(throwable, (code, msg) -> {
                    view.hideLoading();
                    view.showMessage(msg);

                });
            }
        };
        completable.subscribeWith(observer);
        disposables.add(observer);
    }

    public void loadMeet(long meetInviteId) {
        view.showLoading();
        // Each emitted invite hides loading and goes to showMeetInvite; completion needs no extra
        // step.
        Observable observable = service.getInvite(meetInviteId).compose(RxSchedulers.applyIoMainObservable());
        DisposableObserver<MeetInviteVo> observer = new DisposableObserver<MeetInviteVo>() {
            @Override
            public void onNext(MeetInviteVo vo) {
                view.hideLoading();
                view.showMeetInvite(vo);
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

    public void detach() {
        RxUtils.disposeQuietly(disposables);
        // Once the view is cleared, the presenter holds no view and must not be used again.
        view = null;
    }

}
