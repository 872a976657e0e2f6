/*
 * Handles loading, creating, editing, refusing and cancelling an order on the operate screen.
 * Create and edit either go straight to the repository or first pass through checkMembers.
 * checkMembers asks UmeetMeetingRepository for two member lists and blocks submission if any order
 * member appears in either list. checkMembers shows loading and then hands off to createOrder or
 * updateOrder, which hide it, so those two rely on their caller for the indicator. Orders are read
 * from OrderPhoneLocalRepo, while every change goes to OrderPhoneRepository.
 */
package com.belrebex.qoffice.biz.orderphonemeeting;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.ValuePair;
import com.belrebex.base.qoffice.biz.orderroom.model.OrderMemberVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.orderphonemeeting.data.OrderPhoneLocalRepo;
import com.belrebex.qoffice.biz.orderphonemeeting.data.OrderPhoneRepository;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderPhoneVo;
import com.belrebex.qoffice.biz.umeet.data.impl.UmeetMeetingRepository;
import com.belrebex.qoffice.callerror.CallErrorMessages;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 电话会议预约操作
 */
public class OrderPhoneOperatePresenter extends OrderPhonePresenter {

    /**
     * Success ends in onOrderEnded, the same callback cancelOrder uses.
     */
    void refuseOrder(OrderPhoneVo orderPhone) {
        getView().showLoading();
        disposables.add(OrderPhoneRepository.getInstance().refuseOrder(orderPhone).compose(RxSchedulers.applyIoCompletable()).subscribeWith(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                getView().hideLoading();
                getView().onOrderEnded();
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
     * With confirm set, the members are checked for conflicts first (action 1) before the order is
     * created. Otherwise createOrder runs directly.
     */
    void submitNewOrder(OrderPhoneVo orderPhoneVo, boolean confirm) {
        if (confirm) {
            checkMembers(orderPhoneVo, 1);
        } else {
            // On this path no loading indicator is shown, yet createOrder still calls hideLoading
            // when it finishes.
            createOrder(orderPhoneVo);
        }
    }

    /**
     * Same pattern as submitNewOrder: with confirm set, the member check runs with action 2
     * before updateOrder. Otherwise updateOrder runs directly.
     */
    void submitEditedOrder(OrderPhoneVo orderPhone, boolean confirm) {
        if (confirm) {
            checkMembers(orderPhone, 2);
        } else {
            // As with createOrder, nothing shows loading before updateOrder on this path.
            updateOrder(orderPhone);
        }
    }

    /**
     * Reads the order from the local repository by id, not from the network. Errors still go
     * through handleMeetingError and are shown as a message.
     */
    void loadOrderPhone(long orderId) {
        getView().showLoading();
        final Observable<OrderPhoneVo> observable = OrderPhoneLocalRepo.getInstance().queryByOrderId(orderId);
        disposables.add(observable.compose(RxSchedulers.applyIoMainObservable()).subscribeWith(new DisposableObserver<OrderPhoneVo>() {
            @Override
            public void onNext(OrderPhoneVo orderPhoneVo) {
                getView().hideLoading();
                getView().showOrderPhone(orderPhoneVo);
            }

            @Override
            public void onError(Throwable e) {
                CallErrorMessages.handleMeetingError(e,(code,errorMessage) -> {
                    getView().hideLoading();
                    getView().showMessage(errorMessage);
                });
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * Shows no loading indicator of its own. When reached through checkMembers, the
     * indicator shown there is hidden here.
     */
    void createOrder(OrderPhoneVo orderPhone) {
        disposables.add(OrderPhoneRepository.getInstance().createOrder(orderPhone).compose(RxSchedulers.applyIoCompletable()).subscribeWith(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                getView().hideLoading();
                getView().onOrderCreated();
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
     * Cancels through the repository; on success the screen closes through onOrderEnded.
     */
    void cancelOrder(OrderPhoneVo orderPhone) {
        getView().showLoading();
        disposables.add(OrderPhoneRepository.getInstance().cancelOrder(orderPhone).compose(RxSchedulers.applyIoCompletable()).subscribeWith(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                getView().hideLoading();
                getView().onOrderEnded();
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
     * Sends the order through the repository's updateOrder. Like createOrder, it hides loading
     * that the caller showed.
     */
    void updateOrder(OrderPhoneVo orderPhone) {
        disposables.add(OrderPhoneRepository.getInstance().updateOrder(orderPhone).compose(RxSchedulers.applyIoCompletable()).subscribeWith(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                getView().hideLoading();
                getView().onOrderUpdated();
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
     * Action 1 leads to createOrder and action 2 to updateOrder. Any other value sends no request.
     */
    void checkMembers(OrderPhoneVo orderPhone, int action) {
        getView().showLoading();
        // Sends the current org id and the order's members to
        // prepareCreateMeetingFromOrderMembers, whose result is a pair of member lists compared
        // below.
        final Observable<ValuePair<List<OrderMemberVo>, List<OrderMemberVo>>> observable = UmeetMeetingRepository.getInstance()
                .prepareCreateMeetingFromOrderMembers(OrderPhoneHelper.getCurrentOrgId2(), orderPhone.getMembers());
        disposables.add(observable.compose(RxSchedulers.applyIoMainObservable()).subscribeWith(new DisposableObserver<ValuePair<List<OrderMemberVo>, List<OrderMemberVo>>>() {
            @Override
            public void onNext(ValuePair<List<OrderMemberVo>, List<OrderMemberVo>> listListValuePair) {
                // The first and second parts of the pair are checked in the same way, so a member
                // found in either one counts as a conflict.
                List<OrderMemberVo> otherCommon = listListValuePair.getFirst();
                List<OrderMemberVo> compMember = listListValuePair.getSecond();
                List<OrderMemberVo> contains = new ArrayList<>();
                // Each entry of the order's member list is added at most once, even if it is in
                // both lists. Example: members A, B and C, with A in the first list and C in both,
                // give contains [A, C].
                for (OrderMemberVo member : orderPhone.getMembers()) {
                    if (CollectionUtils.containsItem(otherCommon, member) || CollectionUtils.containsItem(compMember, member)) {
                        contains.add(member);
                    }
                }
                // With no conflicts, loading stays visible into the create or update request,
                // which hides it when it completes or fails.
                if (CollectionUtils.isEmptyCollection(contains)) {
                    if (action == 1) {
                        createOrder(orderPhone);
                    } else if (action == 2) {
                        updateOrder(orderPhone);
                    }
                } else {
                    // Conflicting members go to the view first and loading is hidden after. No
                    // create or update request is sent.
                    getView().showDisabledMembers(contains);
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                CallErrorMessages.handleMeetingError(e,(code,errorMessage) -> {
                    getView().hideLoading();
                    getView().showMessage(errorMessage);
                });
            }

            @Override
            public void onComplete() {
            }
        }));
    }

}
