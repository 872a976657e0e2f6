/*
 * Gives the phone-meeting screens one entry point over the local and remote repositories.
 * Mutations delegate to OrderPhoneRemoteRepo and post an OrderPhoneListUpdateEvent only after the
 * server call completes, so a failed call never triggers a list refresh. Reads concatenate the
 * local query and the server fetch, each with RxSchedulers.applyIoMainObservable applied, so
 * subscribers receive cached data before the server result. Because concat subscribes the server
 * source only after the local one completes, a local SQLiteException ends the stream before any
 * server fetch.
 */
package com.belrebex.qoffice.biz.orderphonemeeting.data;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.core.eventbus.OrderPhoneListUpdateEvent;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderListKindVo;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderPhoneVo;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public class OrderPhoneRepository {

    private static OrderPhoneRepository instance;

    private OrderPhoneRepository() {

    }

    public static OrderPhoneRepository getInstance() {
        if (instance == null) {
            instance = new OrderPhoneRepository();
        }
        return instance;
    }

    /**
     * By the time the event is posted, the remote repository has already saved the cancelled order
     * locally.
     */
    public Completable cancelOrder(OrderPhoneVo vo) {
        return OrderPhoneRemoteRepo.getInstance().cancelOrder(vo)
                .doOnComplete(() -> EventBus.getDefault().post(new OrderPhoneListUpdateEvent()));
    }

    public Completable createOrder(OrderPhoneVo vo) {
        return OrderPhoneRemoteRepo.getInstance().createOrder(vo)
                .doOnComplete(() -> EventBus.getDefault().post(new OrderPhoneListUpdateEvent()));
    }

    public Completable deleteOrder(long orderId) {
        return OrderPhoneRemoteRepo.getInstance().deleteOrder(orderId)
                .doOnComplete(() -> EventBus.getDefault().post(new OrderPhoneListUpdateEvent()));
    }

    public Completable updateOrder(OrderPhoneVo vo) {
        return OrderPhoneRemoteRepo.getInstance().updateOrder(vo)
                .doOnComplete(() -> EventBus.getDefault().post(new OrderPhoneListUpdateEvent()));
    }

    // local cache first, then the server result
    public Observable<OrderPhoneVo> getOrderDetail(long orderId) {
        return Observable.concat(
                OrderPhoneLocalRepo.getInstance().queryByOrderId(orderId)
                        .compose(RxSchedulers.applyIoMainObservable()),
                OrderPhoneRemoteRepo.getInstance().fetchOrderDetail(orderId)
                        .compose(RxSchedulers.applyIoMainObservable())
        );
    }

    /**
     * When both sources succeed, subscribers get two items: the cached one holds at most 6 orders
     * per group, and the server one holds the full lists.
     */
    public Observable<OrderListKindVo> getOrderListKinds() {
        return Observable.concat(
                OrderPhoneLocalRepo.getInstance().getOrderListKinds()
                        .compose(RxSchedulers.applyIoMainObservable()),
                OrderPhoneRemoteRepo.getInstance().fetchUserOrderLists()
                        .compose(RxSchedulers.applyIoMainObservable())
        );
    }

    /**
     * For status 0 or 1 the cached item mixes both statuses. The server item holds what
     * fetchOrderListPage returns for the single status passed.
     */
    public Observable<List<OrderPhoneVo>> getOrderList(int status) {
        return Observable.concat(
                OrderPhoneLocalRepo.getInstance().queryByStatus(status)
                        .compose(RxSchedulers.applyIoMainObservable()),
                OrderPhoneRemoteRepo.getInstance().fetchOrderListPage(status)
                        .compose(RxSchedulers.applyIoMainObservable())
        );
    }

    /**
     * No update event is posted and the cache is not written.
     */
    public Completable joinMeeting(OrderPhoneVo vo) {
        return OrderPhoneRemoteRepo.getInstance().joinMeeting2(vo);
    }

    public Completable refuseOrder(OrderPhoneVo vo) {
        return OrderPhoneRemoteRepo.getInstance().refuseOrder(vo)
                .doOnComplete(() -> EventBus.getDefault().post(new OrderPhoneListUpdateEvent()));
    }
}
