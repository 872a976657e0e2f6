/*
 * Loads a meeting report for a schedule id and submits an edited one, with each service call piped
 * through RxSchedulers.applyIoMainObservable and its result forwarded to a MeetReportView. Every
 * subscription, and the attachment upload started before a submit, is given the same
 * CompositeDisposable, and detach clears it.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.remind;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.RxUtils;
import com.belrebex.qoffice.biz.workbench.AttachmentUploadHelper;
import com.belrebex.qoffice.biz.workbench.data.MeetingInviteApi;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetReportInfoVo;
import com.belrebex.qoffice.common.AppDataManager;

import app.avatar.ErrorMessages;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter for the meeting report screen. It loads the report for CompositeDisposable schedule, submits it, and
 * reports each result back through MeetReportView.
 */
public class MeetReportPresenter {

    MeetReportView view;

    private MeetingInviteApi service;

    private CompositeDisposable disposables;

    public MeetReportPresenter(MeetReportView view) {
        this.view = view;
        service = AppDataManager.getInstance().getMeetingInviteSource();
        // The field is still null here, so loadReportInfo, submitReport and detach all share the
        // composite that this helper returns.
        disposables = RxUtils.ensureComposite(disposables);
    }

    public void loadReportInfo(long scheduleId){
        // The view is never told to show loading here; this method only hides it, either on the
        // first report or inside the error handler's callback.
        disposables.add(service.getReport(scheduleId)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<MeetReportInfoVo>() {
                    @Override
                    public void onNext(MeetReportInfoVo infoVo) {
                        view.hideLoading();
                        view.showReportInfo(infoVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorMessages.handleMeetSignError(e,(errorCode,errorMsg) -> {
                            view.hideLoading();
                            view.showMessage(errorMsg);
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void submitReport(long scheduleId,MeetReportInfoVo infoVo){
        // The report itself is sent only when the upload helper runs this callback, so the files
        // are handled before submitReport reaches the service.
        AttachmentUploadHelper.uploadAttachments(disposables,view,infoVo.getFiles(),() -> {
            disposables.add(service.submitReport(scheduleId,infoVo)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribeWith(new ShareSubscriber(this){
                        @Override
                        public void onNext(String o) {
                            view.hideLoading();
                            view.showSubmitSuccess();
                        }
                    }));
        });

    }

    /**
     * Stops any report load or submit still running. Call when the screen goes away.
     */
    public void detach(){
        // Calling clear rather than dispose leaves the composite usable, so the same presenter can
        // load or submit again after detaching.
        disposables.clear();
    }



}
