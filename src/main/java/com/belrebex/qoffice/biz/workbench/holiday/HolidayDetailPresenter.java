/*
 * Loads one holiday through HolidayDataSource and hands the result or error to a
 * HolidayDetailView. Each load is tracked in a CompositeDisposable; detach disposes that set and
 * drops the view, so it must come last.
 */
package com.belrebex.qoffice.biz.workbench.holiday;

import app.avatar.ErrorMessages;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.RxUtils;
import com.belrebex.qoffice.biz.workbench.data.HolidayDataSource;
import com.belrebex.qoffice.biz.workbench.model.holiday.HolidayVo;
import com.belrebex.qoffice.common.AppDataManager;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.CompositeDisposable;

public class HolidayDetailPresenter {

    private HolidayDetailView view;
    private CompositeDisposable disposables;
    private HolidayDataSource holidayService;

    public HolidayDetailPresenter(HolidayDetailView view) {
        this.view = view;
        holidayService = AppDataManager.getInstance().getHolidaySource();
        // ensureComposite receives the still-null field, and its result becomes the set that
        // loadHoliday adds to and detach disposes.
        disposables = RxUtils.ensureComposite(disposables);
    }

    public void loadHoliday(long holidayId) {
        DisposableObserver<HolidayVo> subscribe = new DisposableObserver<HolidayVo>() {
            @Override
            public void onNext(HolidayVo holidayVo) {
                // Each emitted HolidayVo hides loading before the view redraws.
                view.hideLoading();
                view.showHoliday(holidayVo);
            }

            @Override
            public void onError(Throwable e) {
                // Loading is hidden before the error is mapped, so the dialog closes even if the
                // handler shows no message.
                view.hideLoading();
                ErrorMessages.handleMeetSignError(e, (code, message) -> view.showMessage(message));
            }

            @Override
            public void onComplete() {

            }
        };
        // The observer is added to the set, so detach can cancel a load that is still running.
        disposables.add(holidayService.getHoliday(holidayId).compose(RxSchedulers.applyIoMainObservable()).subscribeWith(subscribe));
    }

    public void detach() {
        // Disposing comes before clearing the view, since both observer callbacks call view
        // methods.
        RxUtils.disposeQuietly(disposables);
        view = null;
    }
}
