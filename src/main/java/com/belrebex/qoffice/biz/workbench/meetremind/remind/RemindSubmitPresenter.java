/*
 * Starts sign-in for an activity or refreshes a meeting's QR code, each as one completable request
 * whose success reaches the view as onQrCodeRefreshed. Loading is shown before each request. On
 * success the view is told first and loading is hidden after. On failure, loading is hidden inside
 * the error-mapping callback before the message is shown.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.remind;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.RxUtils;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.qoffice.biz.activity.repository.ActivityRepository;
import com.belrebex.qoffice.biz.workbench.data.MeetingInviteApi;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.common.AppDataManager;

import app.avatar.ErrorMessages;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;

/**
 * Presenter that starts an activity sign-in or refreshes a meeting's QR sign code. Call detach
 * when the view goes away.
 */
public class RemindSubmitPresenter{

    /**
     * Cleared by detach and used directly by both flows.
     */
    private RemindSubmitView view;
    /**
     * Meeting-invite source, used only by refreshMeetingQrCode.
     */
    private MeetingInviteApi meetService;
    private CompositeDisposable disposables;
    public RemindSubmitPresenter(RemindSubmitView view){
        this.view = view;
        meetService = AppDataManager.getInstance().getMeetingInviteSource();
        // disposables is still null here, so ensureComposite receives null, and its result holds
        // both kinds of request.
        disposables = RxUtils.ensureComposite(disposables);
    }


    /**
     * Disposes the outstanding requests through RxUtils, then drops the view.
     */
    public void detach() {
        RxUtils.dispose(disposables);
        this.view = null;
    }


    /**
     * Activity sign-in starts through ActivityRepository; success reports onQrCodeRefreshed, the
     * same callback as the meeting flow.
     */
    public void initiateActivitySignIn(ActivityVO vo){
        view.showLoading();
        disposables.add(ActivityRepository.getInstance().initiateSignIn(vo)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        view.onQrCodeRefreshed();
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden only if handleActivityError invokes this callback.
                        ErrorMessages.handleActivityError(e, (errorCode, message) -> {
                            view.hideLoading();
                            view.showMessage(message);
                        });
                    }
                }));

    }


    /**
     * Same flow as initiateActivitySignIn, but it refreshes the invite's QR code through the
     * meeting-invite source and maps errors with handleMeetSignError instead of handleActivityError.
     */
    public void refreshMeetingQrCode(MeetInviteVo vo){
        view.showLoading();
        disposables.add(meetService.refreshQrCode(vo)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        view.onQrCodeRefreshed();
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorMessages.handleMeetSignError(e, (errorCode, message) -> {
                            view.hideLoading();
                            view.showMessage(message);
                        });
                    }
                }));
    }
}
