/*
 * Feeds the order list screen. It loads either a grouped summary of unbegin, over and cancel
 * orders or the full list for one state, and turns the orders into OrderListItemVo rows tagged
 * with a numeric type. It also loads the organization's remaining time, deletes orders and joins
 * meetings. Each request is kept in disposables, and every failure passes through
 * CallErrorMessages.handleMeetingError before the view is told.
 */
package com.belrebex.qoffice.biz.orderphonemeeting;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.orderphonemeeting.data.OrderPhoneRepository;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderListItemVo;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderListKindVo;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderPhoneVo;
import com.belrebex.qoffice.biz.umeet.data.impl.UmeetMeetingRepository;
import com.belrebex.qoffice.callerror.CallErrorMessages;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 电话会议预约列表
 */
public class OrderPhoneListPresenter extends OrderPhoneListBasePresenter{

    /**
     * Same flow as OrderPhoneDetailPresenter.deleteOrder, reporting to the list view.
     */
    public void deleteOrder(OrderPhoneVo orderPhoneVo) {
        getView().showLoading();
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
                        CallErrorMessages.handleMeetingError(e, (code, message) -> {
                            getView().hideLoading();
                            getView().showMessage(message);
                        });
                    }
                }));
    }

    /**
     * Shows loading, then hides it on the first summary emitted and hands the flattened rows from
     * buildListItems to the view.
     */
    public void loadListKinds() {
        getView().showLoading();
        final Observable<OrderListKindVo> observable = OrderPhoneRepository.getInstance()
                .getOrderListKinds();
        disposables.add(observable.compose(RxSchedulers.applyIoMainObservable()).subscribeWith(new DisposableObserver<OrderListKindVo>() {
            @Override
            public void onNext(OrderListKindVo kindsVo) {
                getView().hideLoading();
                getView().showListItems(buildListItems(kindsVo));
            }

            @Override
            public void onError(Throwable e) {
                CallErrorMessages.handleMeetingError(e, (code, message) -> {
                    getView().hideLoading();
                    getView().showMessage(message);
                });
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * Loads every order for one state. Each row's type depends only on orderState: 0 or 1 gives
     * type 7, 2 gives 8 and 3 gives 9.
     */
    public void loadOrdersByStatus(int orderState) {
        getView().showLoading();
        final Observable<List<OrderPhoneVo>> observable = OrderPhoneRepository.getInstance()
                .getOrderList(orderState);
        disposables.add(observable.compose(RxSchedulers.applyIoMainObservable()).subscribeWith(new DisposableObserver<List<OrderPhoneVo>>() {

            @Override
            public void onNext(List<OrderPhoneVo> phoneVos) {
                getView().hideLoading();
                List<OrderListItemVo> items = new ArrayList<>();
                // A null or empty result still reaches showOrdersByStatus, as an empty list.
                if (!CollectionUtils.isEmptyCollection(phoneVos)) {
                    for (OrderPhoneVo phoneVo : phoneVos) {
                        // For any orderState other than 0 to 3 no row is added, so the view
                        // receives an empty list.
                        if (orderState == 0 || orderState == 1) {
                            items.add(new OrderListItemVo(phoneVo, 7));
                        } else if (orderState == 2) {
                            items.add(new OrderListItemVo(phoneVo, 8));
                        } else if (orderState == 3) {
                            items.add(new OrderListItemVo(phoneVo, 9));
                        }
                    }
                }
                getView().showOrdersByStatus(items);
            }

            @Override
            public void onError(Throwable e) {
                CallErrorMessages.handleMeetingError(e, (code, message) -> {
                    getView().hideLoading();
                    getView().showMessage(message);
                });
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * Shows no loading indicator. The value from fetchOrgLeftTime for the current org goes
     * straight to showOrgLeftTime.
     */
    public void loadOrgLeftTime() {
        long orgId = OrderPhoneHelper.getCurrentOrgId2();
        final Observable<Integer> observable = UmeetMeetingRepository.getInstance().fetchOrgLeftTime(orgId);
        disposables.add(observable.compose(RxSchedulers.applyIoMainObservable()).subscribeWith(new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer left) {
                getView().showOrgLeftTime(left);
            }

            @Override
            public void onError(Throwable e) {
                CallErrorMessages.handleMeetingError(e,(code,message) -> {
                    // Code 916 is dropped without any message, and every other error code is shown
                    // as text.
                    if (code != 916) {
                        getView().showMessage(message);
                    }
                });
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * Calls the repository's joinMeeting and reports onMeetingJoined on success.
     */
    public void joinMeeting(OrderPhoneVo orderPhoneVo) {
        getView().showLoading();
        disposables.add(OrderPhoneRepository.getInstance().joinMeeting(orderPhoneVo).compose(RxSchedulers.applyIoCompletable()).subscribeWith(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                getView().hideLoading();
                getView().onMeetingJoined();
            }

            @Override
            public void onError(Throwable e) {
                CallErrorMessages.handleMeetingError(e,(code,message) -> {
                    getView().hideLoading();
                    getView().showMessage(message);
                });
            }
        }));
    }

    /**
     * Flattens the summary into rows. Each nonempty group adds a header row, at most five order
     * rows, and a footer row only when it has more than five orders. Headers 1, 2 and 3 pair with
     * order types 7, 8 and 9 and footers 4, 5 and 6. Example: unbegin with 7 orders and over and
     * cancel empty gives header 1, five type-7 rows and footer 4, eight rows in all.
     */
    private List<OrderListItemVo> buildListItems(OrderListKindVo result) {
        List<OrderListItemVo> listItems = new ArrayList<>();
        // A null summary yields an empty list rather than an error.
        if (result == null) {
            return listItems;
        }
        List<OrderPhoneVo> unbeginList = result.unbegin;
        if (!CollectionUtils.isEmptyCollection(unbeginList)) {
            listItems.add(new OrderListItemVo(1));
            // The loop breaks at index 5, so only indices 0 to 4 are added.
            for (int i = 0; i < unbeginList.size(); i++) {
                if (i < 5) {
                    listItems.add(new OrderListItemVo(unbeginList.get(i), 7));
                } else {
                    break;
                }
            }
            // A footer appears only when orders were cut off. Exactly five orders give no footer.
            if (unbeginList.size() > 5) {
                listItems.add(new OrderListItemVo(4));
            }
        }
        List<OrderPhoneVo> overList = result.over;
        // Same rule as the unbegin block, with header 2, type 8 and footer 5.
        if (!CollectionUtils.isEmptyCollection(overList)) {
            listItems.add(new OrderListItemVo(2));
            for (int i = 0; i < overList.size(); i++) {
                if (i < 5) {
                    listItems.add(new OrderListItemVo(overList.get(i), 8));
                } else {
                    break;
                }
            }
            if (overList.size() > 5) {
                listItems.add(new OrderListItemVo(5));
            }
        }
        List<OrderPhoneVo> cancelList = result.cancel;
        // Same rule again, with header 3, type 9 and footer 6.
        if (!CollectionUtils.isEmptyCollection(cancelList)) {
            listItems.add(new OrderListItemVo(3));
            for (int i = 0; i < cancelList.size(); i++) {
                if (i < 5) {
                    listItems.add(new OrderListItemVo(cancelList.get(i), 9));
                } else {
                    break;
                }
            }
            if (cancelList.size() > 5) {
                listItems.add(new OrderListItemVo(6));
            }
        }
        return listItems;
    }
}
