/*
 * Uploads a calendar entry's attachments and then creates or modifies the entry through the
 * calendar repository, reporting the outcome to a CalendarAttachmentView. Each public method hands
 * the attachment list to AttachmentUploadHelper together with the shared disposables and the view.
 * The entry is submitted only from the helper's completion callback, so it is sent after the
 * upload has finished. Repository errors go through ErrorMessages.handleMeetSignError, whose
 * callback hides the loading indicator and shows the message it supplies.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import com.belrebex.base.core.RxPresenter;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.CalendarVo;
import com.belrebex.qoffice.biz.workbench.AttachmentUploadHelper;
import com.belrebex.qoffice.biz.workbench.data.CalendarRepository;
import com.belrebex.qoffice.common.AppDataManager;

import app.avatar.ErrorMessages;

public class CalendarAttachmentPresenter extends RxPresenter<CalendarAttachmentView> {

    /**
     * The repository is taken once from the AppDataManager singleton when the presenter is
     * constructed.
     */
    private CalendarRepository calendarApi = AppDataManager.getInstance().getCalendarSource();

    public void saveWithAttachments(CalendarVo vo) {
        // Loading is shown before the upload starts. On a repository error the error callback
        // hides it, while the success path here only calls onCalendarCreated and does not hide it.
        getView().showLoading();
        AttachmentUploadHelper.uploadAttachments(disposables, getView(), vo.getAttachments(), () -> {
            submitWithAttachments(vo);
        });
    }

    private void submitWithAttachments(CalendarVo vo) {
        subscribeCompletable(calendarApi.createCalendar(vo), new Callback2<Void>() {
            @Override
            public void onError2(Throwable e) {
                ErrorMessages.handleMeetSignError(e, (integer, s) -> {
                    getView().hideLoading();
                    getView().showMessage(s);
                });
            }

            @Override
            public void onSuccess(Void voidObj) {
                getView().onCalendarCreated();
            }
        });
    }

    public void updateWithAttachments(CalendarVo vo) {
        // Once the upload completes, vo is sent through modifyCalendar, and success is
        // reported as onCalendarModified.
        AttachmentUploadHelper.uploadAttachments(disposables, getView(), vo.getAttachments(), () -> {
            modifyWithAttachments(vo);
        });
    }

    private void modifyWithAttachments(CalendarVo vo) {
        subscribeCompletable(calendarApi.modifyCalendar(vo), new Callback2<Void>() {
            @Override
            public void onError2(Throwable e) {
                ErrorMessages.handleMeetSignError(e, (integer, s) -> {
                    getView().hideLoading();
                    getView().showMessage(s);
                });
            }

            @Override
            public void onSuccess(Void voidObj) {
                getView().onCalendarModified();
            }
        });
    }

}
