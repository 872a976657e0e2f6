/*
 * Loads one system calendar event through SystemCalendarRepository and reports it, or a disk error
 * message, to a SystemCalendarDetailView. loadEvent composes the stream with
 * RxSchedulers.applyIoMainObservable and tracks its observer in a CompositeDisposable; detach,
 * meant for the end of the view's life, hands those subscriptions to RxUtils.disposeQuietly and
 * clears the view reference.
 */
package com.belrebex.qoffice.biz.workbench.systemcalendar;

import app.avatar.ErrorMessages;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.RxUtils;
import com.belrebex.qoffice.biz.workbench.data.SystemCalendarRepository;
import com.belrebex.qoffice.biz.workbench.model.systemcalendar.SystemCalendarVo;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.CompositeDisposable;

public class SystemCalendarDetailPresenter {
    private SystemCalendarDetailView view;
    private CompositeDisposable disposables;

    public SystemCalendarDetailPresenter(SystemCalendarDetailView view) {
        this.view = view;
        this.disposables = RxUtils.ensureComposite(disposables);
    }

    public void loadEvent(long eventId) {
        DisposableObserver<SystemCalendarVo> observer = new DisposableObserver<SystemCalendarVo>() {
            @Override
            public void onNext(SystemCalendarVo t) {
                // Loading is hidden before the event is shown; onComplete is empty, so a stream
                // that ends with no event leaves the view unchanged.
                view.hideLoading();
                view.showEvent(t);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                // Here loading is hidden before handleDiskError runs, so it does not depend on the
                // callback being invoked.
                ErrorMessages.handleDiskError(e, (errorCode, error) -> view.showMessage(error));
            }

            @Override
            public void onComplete() {

            }
        };
        SystemCalendarRepository.getInstance().loadSystemEvent(eventId).compose(RxSchedulers.applyIoMainObservable()).subscribeWith(observer);
        disposables.add(observer);
    }

    public void detach() {
        RxUtils.disposeQuietly(disposables);
        view = null;
    }
}
