/*
 * Runs the actions of a calendar detail screen against the calendar repository and reports each
 * result to a CalendarDetailView: loading the entry, cancelling, deleting, opening or closing its
 * reminder, and saving a personal mark. Each method subscribes to one repository call through the
 * RxPresenter helpers and maps success to a single view callback. Errors go through
 * ErrorMessages.handleMeetSignError, whose callback receives an integer code and a message. Most
 * methods hide loading and show that message. Loading the detail and saving the mark handle the
 * code in their own way.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import com.belrebex.base.core.RxPresenter;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.CalendarVo;
import com.belrebex.qoffice.biz.workbench.data.CalendarRepository;
import com.belrebex.qoffice.common.AppDataManager;

import app.avatar.ErrorMessages;

public class CalendarDetailPresenter extends RxPresenter<CalendarDetailView> {

    /**
     * The repository is taken from the AppDataManager singleton when the presenter is constructed.
     */
    private CalendarRepository calendarApi = AppDataManager.getInstance().getCalendarSource();

    public void cancelCalendar(CalendarVo vo) {

        // Sends vo through cancelCalendar. Success is reported as onCancelled.
        subscribeCompletable(calendarApi.cancelCalendar(vo), new Callback2() {
            @Override
            public void onSuccess(Object data) {
                getView().onCancelled();
            }

            @Override
            public void onError2(Throwable e) {
                ErrorMessages.handleMeetSignError(e, (integer, s) -> {
                    getView().hideLoading();
                    getView().showMessage(s);
                });
            }
        });
    }

    public void closeRemind(CalendarVo vo) {
        // Closing the reminder and openRemind below differ only in the repository call and the
        // success callback.
        subscribeCompletable(calendarApi.closeCalendarRemind(vo), new Callback2() {

            @Override
            public void onSuccess(Object data) {
                getView().onRemindClosed();
            }

            @Override
            public void onError2(Throwable e) {
                ErrorMessages.handleMeetSignError(e, (integer, s) -> {
                    getView().hideLoading();
                    getView().showMessage(s);
                });
            }
        });
    }

    public void deleteCalendar(CalendarVo vo) {
        // Only the calendar id is sent for deletion, not the whole value object.
        subscribeCompletable(calendarApi.delete(vo.getCalendarId()), new Callback2() {
            @Override
            public void onSuccess(Object data) {
                getView().onDeleted();
            }

            @Override
            public void onError2(Throwable e) {
                ErrorMessages.handleMeetSignError(e, (integer, s) -> {
                    getView().hideLoading();
                    getView().showMessage(s);
                });
            }
        });
    }

    public void loadCalendarDetail(long calendarId) {
        // Unlike the other methods, this one uses subscribeObservable, because the call delivers a
        // CalendarVo to onSuccess rather than just completing.
        subscribeObservable(calendarApi.getCalendar(calendarId), new Callback2<CalendarVo>() {
            @Override
            public void onError2(Throwable e) {
                ErrorMessages.handleMeetSignError(e, (integer, s) -> {
                    getView().hideLoading();
                    // Code 1003 shows a fixed notice and calls onFinish instead of showing the
                    // supplied message. Any other code only shows the message.
                    if (integer == 1003) {
                        getView().showMessage("该日程已删除");
                        getView().onFinish();
                    } else {
                        getView().showMessage(s);
                    }
                });
            }

            @Override
            public void onSuccess(CalendarVo calendarVo) {
                getView().showDetail(calendarVo);
            }
        });
    }

    public void openRemind(CalendarVo vo) {
        subscribeCompletable(calendarApi.openCalendarRemind(vo), new Callback2() {
            @Override
            public void onSuccess(Object data) {
                getView().onRemindOpened();
            }

            @Override
            public void onError2(Throwable e) {
                ErrorMessages.handleMeetSignError(e, (integer, s) -> {
                    getView().hideLoading();
                    getView().showMessage(s);
                });
            }
        });
    }

    public void savePersonMark(CalendarVo vo) {
        subscribeCompletable(calendarApi.savePersonMark(vo), new Callback2() {

            @Override
            public void onSuccess(Object data) {
                getView().onPersonMarkSaved();
            }

            @Override
            public void onError2(Throwable e) {
                ErrorMessages.handleMeetSignError(e, (integer, s) -> {
                    getView().hideLoading();
                    // This method passes the code to the view along with the message, so the view
                    // receives both instead of text alone.
                    getView().showErrorCode(integer, s);
                });
            }
        });
    }


}
