package com.belrebex.qoffice.biz.orderphonemeeting;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.qoffice.biz.orderphonemeeting.data.OrderPhoneRepository;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderPhoneVo;
import com.belrebex.qoffice.callerror.CallErrorMessages;

import io.reactivex.observers.b;
import io.reactivex.observers.d_2;
import io.reactivex.p;

/**
 * 电话会议预约详情
 */
public class OrderPhoneDetailPresenter extends OrderPhoneDetailBasePresenter {

    /**
     * Same refuseOrder flow as the operate screen's finishOrder, ending in showFinished.
     */
    void finishOrder(OrderPhoneVo orderPhone) {
        getView().showLoading();
        compositeDisposable.b(OrderPhoneRepository.getInstance().refuseOrder(orderPhone).f(RxSchedulers.applyIoCompletable()).v(new b() {
            @Override
            public void onComplete() {
                getView().hideLoading();
                getView().showFinished();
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
     * Fetches the order through the repository's getOrderDetail. Unlike the other calls here, an
     * error passes its code on to showErrorWithCode.
     */
    void loadOrderPhoneById(long orderId) {
        getView().showLoading();
        final p<OrderPhoneVo> observable = OrderPhoneRepository.getInstance()
                .getOrderDetail(orderId);
        compositeDisposable.b(observable.g(RxSchedulers.applyIoMainObservable()).c0(new d_2<OrderPhoneVo>() {
            @Override
            public void onNext(OrderPhoneVo orderPhoneVo) {
                getView().hideLoading();
                getView().showOrderPhone(orderPhoneVo);
            }

            @Override
            public void onError(Throwable e) {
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
     * object that was passed in goes to showOrderUpdated, not a reloaded one.
     */
    public void refreshOrderPhone(OrderPhoneVo orderPhoneVo) {
        getView().showLoading();
        compositeDisposable.b(OrderPhoneRepository.getInstance()
                .deleteOrder(orderPhoneVo.getOrderId())
                .f(RxSchedulers.applyIoCompletable())
                .v(new b() {

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                        getView().showOrderUpdated(orderPhoneVo);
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
     * Cancels through the repository and reports showCancelled. Errors show only the message.
     */
    void cancelOrder(OrderPhoneVo orderPhoneVo) {
        getView().showLoading();
        compositeDisposable.b(OrderPhoneRepository.getInstance().cancelOrder(orderPhoneVo).f(RxSchedulers.applyIoCompletable()).v(new b() {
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
