/*
 * Drives the order detail screen by turning each user action into one OrderPhoneRepository
 * request. Each method calls getView().showLoading() first, starts an RxJava stream and adds the
 * returned observer to the inherited disposables set. Success hides loading and calls one view
 * callback. Failure goes through CallErrorMessages.handleMeetingError, whose callback receives a
 * code and a message and does the hiding and reporting. Because getView() is called synchronously
 * at entry, every method expects a view to be present when it is invoked.
 */
package com.belrebex.qoffice.biz.orderphonemeeting;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.qoffice.biz.orderphonemeeting.data.OrderPhoneRepository;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderPhoneVo;
import com.belrebex.qoffice.callerror.CallErrorMessages;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;

/**
 * 电话会议预约详情
 */
public class OrderPhoneDetailPresenter extends OrderPhoneDetailBasePresenter {

    /**
     * Same refuseOrder flow as the operate screen's refuseOrder, ending in onOrderRefused.
     */
    void refuseOrder(OrderPhoneVo orderPhone) {
        getView().showLoading();
        // subscribeWith returns the observer it was given, so this request is kept in disposables
        // alongside the presenter's other subscriptions.
        disposables.add(OrderPhoneRepository.getInstance().refuseOrder(orderPhone).compose(RxSchedulers.applyIoCompletable()).subscribeWith(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                getView().hideLoading();
                getView().onOrderRefused();
            }

            @Override
            public void onError(Throwable e) {
                // Loading is hidden only inside the handleMeetingError callback, so the view's
                // error reaction is whatever that callback is handed.
                CallErrorMessages.handleMeetingError(e,(code,errorMessage) -> {
                    getView().hideLoading();
                    getView().showMessage(errorMessage);
                });
            }
        }));
    }

    /**
     * Fetches one order from the remote repository by id and renders it. The first emitted value
     * hides loading, and onComplete has nothing to do.
     */
    void loadOrderPhoneById(long orderId) {
        getView().showLoading();
        final Observable<OrderPhoneVo> observable = OrderPhoneRepository.getInstance()
                .getOrderDetail(orderId);
        disposables.add(observable.compose(RxSchedulers.applyIoMainObservable()).subscribeWith(new DisposableObserver<OrderPhoneVo>() {
            @Override
            public void onNext(OrderPhoneVo orderPhoneVo) {
                getView().hideLoading();
                getView().showOrderPhone(orderPhoneVo);
            }

            @Override
            public void onError(Throwable e) {
                // The error code is passed to the view through showErrorWithCode, alongside the
                // message, instead of the plain showMessage used by the other methods.
                CallErrorMessages.handleMeetingError(e,(code,errorMessage) -> {
                    getView().hideLoading();
                    getView().showErrorWithCode(code,errorMessage);
                });
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * Calls the repository's deleteOrder with the order's id. On success, the same orderPhoneVo
     * object that was passed in goes to onOrderDeleted, not a reloaded one.
     */
    public void refreshOrderPhone(OrderPhoneVo orderPhoneVo) {
        getView().showLoading();
        // The id is read from orderPhoneVo before anything is subscribed, so a null argument
        // throws a NullPointerException here rather than reaching onError.
        disposables.add(OrderPhoneRepository.getInstance()
                .deleteOrder(orderPhoneVo.getOrderId())
                .compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new DisposableCompletableObserver() {

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                        getView().onOrderDeleted(orderPhoneVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CallErrorMessages.handleMeetingError(e,(code,errorMessage) -> {
                            getView().hideLoading();
                            getView().showMessage(errorMessage);
                        });
                    }
        }));
    }

    /**
     * Deletes the order by id; on success the detail screen closes through onOrderDeleted.
     */
    void deleteOrder(OrderPhoneVo orderPhone) {
        getView().showLoading();
        // The same id extraction and callback as refreshOrderPhone. Both methods end in
        // onOrderDeleted with the caller's object.
        disposables.add(OrderPhoneRepository.getInstance().deleteOrder(orderPhone.getOrderId()).compose(RxSchedulers.applyIoCompletable()).subscribeWith(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                getView().hideLoading();
                getView().onOrderDeleted(orderPhone);
            }

            @Override
            public void onError(Throwable e) {
                CallErrorMessages.handleMeetingError(e,(code, message) -> {
                    getView().hideLoading();
                    getView().showMessage(message);
                });
            }
        }));
    }

    /**
     * Cancels through the repository and reports success with showCancelled. The operate
     * presenter's cancelOrder reports onOrderEnded instead.
     */
    void cancelOrder(OrderPhoneVo orderPhoneVo) {
        getView().showLoading();
        // The whole order object goes to the repository, not just its id, as with refuseOrder.
        disposables.add(OrderPhoneRepository.getInstance().cancelOrder(orderPhoneVo).compose(RxSchedulers.applyIoCompletable()).subscribeWith(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                getView().hideLoading();
                getView().showCancelled();
            }

            @Override
            public void onError(Throwable e) {
                CallErrorMessages.handleMeetingError(e,(code, message) -> {
                    getView().hideLoading();
                    getView().showMessage(message);
                });
            }
        }));
    }

}
