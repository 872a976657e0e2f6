package com.belrebex.qoffice.biz.orderphonemeeting.data;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.core.eventbus.OrderPhoneListUpdateEvent;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderListKindVo;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderPhoneVo;

import de.greenrobot.event.EventBus;

import io.reactivex.a;
import io.reactivex.p;

import java.util.List;

public class OrderPhoneRepository {

    private static OrderPhoneRepository instance;

    private OrderPhoneRepository() {

    }

    /**
     * Created on first call; the private constructor makes this the only way to get an instance.
     */
    public static OrderPhoneRepository getInstance() {
        if (instance == null) {
            instance = new OrderPhoneRepository();
        }
        return instance;
    }

    /**
     * Each mutating call has OrderPhoneListUpdateEvent attached to the remote operation, so list
     * screens can be told to reload.
     */
    public a cancelOrder(OrderPhoneVo vo) {
        return OrderPhoneRemoteRepo.getInstance().cancelOrder(vo)
                .j(() -> EventBus.getDefault().post(new OrderPhoneListUpdateEvent()));
    }

    public a createOrder(OrderPhoneVo vo) {
        return OrderPhoneRemoteRepo.getInstance().createOrder(vo)
                .j(() -> EventBus.getDefault().post(new OrderPhoneListUpdateEvent()));
    }

    public a deleteOrder(long orderId) {
        return OrderPhoneRemoteRepo.getInstance().deleteOrder(orderId)
                .j(() -> EventBus.getDefault().post(new OrderPhoneListUpdateEvent()));
    }

    public a updateOrder(OrderPhoneVo vo) {
        return OrderPhoneRemoteRepo.getInstance().updateOrder(vo)
                .j(() -> EventBus.getDefault().post(new OrderPhoneListUpdateEvent()));
    }

    // local cache first, then the server result
    public p<OrderPhoneVo> getOrderDetail(long orderId) {
        return p.j(
                OrderPhoneLocalRepo.getInstance().queryByOrderId(orderId)
                        .g(RxSchedulers.applyIoMainObservable()),
                OrderPhoneRemoteRepo.getInstance().fetchOrderDetail(orderId)
                        .g(RxSchedulers.applyIoMainObservable())
        );
    }

    /**
     * The cached part holds at most 6 orders per kind, while the server part carries full lists.
     */
    public p<OrderListKindVo> getOrderListKinds() {
        return p.j(
                OrderPhoneLocalRepo.getInstance().getOrderListKinds()
                        .g(RxSchedulers.applyIoMainObservable()),
                OrderPhoneRemoteRepo.getInstance().fetchUserOrderLists()
                        .g(RxSchedulers.applyIoMainObservable())
        );
    }

    /**
     * For status 0 or 1, the cached part includes both statuses, while the server is asked only
     * for the given status.
     */
    public p<List<OrderPhoneVo>> getOrderList(int status) {
        return p.j(
                OrderPhoneLocalRepo.getInstance().queryByStatus(status)
                        .g(RxSchedulers.applyIoMainObservable()),
                OrderPhoneRemoteRepo.getInstance().fetchOrderListPage(status)
                        .g(RxSchedulers.applyIoMainObservable())
        );
    }

    /**
     * Unlike the other remote operations, joining posts no list-update event.
     */
    public a joinMeeting(OrderPhoneVo vo) {
        return OrderPhoneRemoteRepo.getInstance().joinMeeting2(vo);
    }

    public a refuseOrder(OrderPhoneVo vo) {
        return OrderPhoneRemoteRepo.getInstance().refuseOrder(vo)
                .j(() -> EventBus.getDefault().post(new OrderPhoneListUpdateEvent()));
    }
}
