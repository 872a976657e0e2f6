/*
 * Wraps each OrderPhoneMeetingClient server call in an RxJava Completable or Observable. After a
 * reply code of 0, it mirrors the change into OrderPhoneLocalRepo so the cache follows the server.
 * Every call first passes its emitter to the inherited isThereInternetConnection and contacts the
 * server only when that returns true. Any non-zero code becomes an AceException carrying that
 * code, and the cache is left as it was. The client calls return their int code synchronously, on
 * the thread that subscribes.
 */
package com.belrebex.qoffice.biz.orderphonemeeting.data;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.qoffice.biz.orderroom.model.OrderMemberVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventWorkbenchRead;
import com.belrebex.protocol.orderphonemeeting.OrderBasicInfo;
import com.belrebex.protocol.orderphonemeeting.OrderDetail;
import com.belrebex.protocol.orderphonemeeting.OrderInfo;
import com.belrebex.protocol.orderphonemeeting.OrderPhoneMeetingClient;
import com.belrebex.qoffice.biz.orderphonemeeting.OrderPhoneHelper;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderListKindVo;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderPhoneMapper;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderPhoneVo;
import com.belrebex.uban.UrlConfig;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Single shared instance. It extends NetworkChecker only to use its connectivity check on each
 * emitter.
 */
public class OrderPhoneRemoteRepo extends NetworkChecker {

    private static OrderPhoneRemoteRepo instance;

    private OrderPhoneRemoteRepo() {

    }

    public static OrderPhoneRemoteRepo getInstance() {
        if (instance == null) {
            instance = new OrderPhoneRemoteRepo();
        }
        return instance;
    }

    /**
     * 取消预约
     */
    public Completable cancelOrder(OrderPhoneVo vo) {
        return Completable.create(e -> {
            // When the check returns false, this lambda emits no signal of its own.
            if (isThereInternetConnection(e)) {
                int code = OrderPhoneMeetingClient.get().cancelOrderPhoneMeeting(vo.getOrderId());
                // On success the status becomes 3, the value OrderPhoneLocalRepo groups as cancel.
                // Because the caller's vo is mutated and saved, whoever holds it sees the new
                // status too.
                if (code == 0) {
                    vo.setStatus(3);
                    OrderPhoneLocalRepo.getInstance().saveOrderPhone(vo);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 创建
     */
    public Completable createOrder(OrderPhoneVo vo) {
        // If vo has no creator, the current user becomes the creator, with name and phone filled
        // in and the server time used as the creation time. An existing creator keeps its fields,
        // including createTime. The server writes the new order id into longHolder, and that id is
        // copied into vo before caching. vo is mutated even when the call fails.
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                if (vo.getCreator() == null) {
                    vo.setCreator(new OrderMemberVo());
                    vo.getCreator().setUid(UserSession.getInstance().getUserId());
                    vo.getCreator().setName(UserSession.getInstance().getMyName());
                    vo.getCreator().setMobile(OrderPhoneHelper.getCurrentPhone());
                    vo.setCreateTime(UserSession.getInstance().getServerTime());
                }
                LongHolder longHolder = new LongHolder();
                OrderDetail detail = OrderPhoneMapper.INSTANCE.vo2Ace(vo);
                detail.setType(2);
                int code = OrderPhoneMeetingClient.get().createOrderPhoneMeeting(OrderPhoneHelper.getCurrentOrgId2(), UrlConfig.appType, detail, longHolder);
                if (code == 0) {
                    vo.setOrderId(longHolder.getValue());
                    OrderPhoneLocalRepo.getInstance().saveOrderPhone(vo);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 删除预约
     */
    public Completable deleteOrder(long orderId) {
        // The cached row is removed only after the server accepts. On an error code the local
        // order stays.
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int code = OrderPhoneMeetingClient.get().delOrderPhoneMeeting(orderId);
                if (code == 0) {
                    OrderPhoneLocalRepo.getInstance().deleteOrderPhone(orderId);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 获取详情
     */
    public Observable<OrderPhoneVo> fetchOrderDetail(long orderId) {
        // The mapped vo is given the requested orderId before saving, so the cached row's key
        // matches the id that was asked for. EventWorkbenchRead with that id is posted only on
        // success, after the item and completion are emitted.
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                OrderInfo orderDetail = new OrderInfo();
                int code = OrderPhoneMeetingClient.get().getOrderPhoneMeetingDetail(orderId, orderDetail);
                if (code == 0) {
                    OrderPhoneVo vo = OrderPhoneMapper.INSTANCE.ace2Vo(orderDetail);
                    vo.setOrderId(orderId);
                    OrderPhoneLocalRepo.getInstance().saveOrderPhone(vo);
                    e.onNext(vo);
                    e.onComplete();
                    EventBus.getDefault().post(new EventWorkbenchRead(orderId));
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 获取所有预定列表
     */
    public Observable<OrderListKindVo> fetchUserOrderLists() {
        // The server fills three lists. They are merged and replace the whole cache because
        // isClean is true, so cached orders absent from every list are deleted. Empty lists are
        // skipped in the merge, but the emitted OrderListKindVo still gets all three mapped lists.
        // Example: 2 unbegin, 0 cancel and 5 over leave a cache of 7 rows.
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                ArrayList<OrderBasicInfo> unbegin = new ArrayList<>();
                ArrayList<OrderBasicInfo> cancel = new ArrayList<>();
                ArrayList<OrderBasicInfo> over = new ArrayList<>();
                int code = OrderPhoneMeetingClient.get().getUserOrderList(unbegin, cancel, over);
                if (code == 0) {
                    List<OrderPhoneVo> unBeginData = OrderPhoneMapper.INSTANCE.ListbasicInfo2Vo(unbegin);
                    List<OrderPhoneVo> cancelData = OrderPhoneMapper.INSTANCE.ListbasicInfo2Vo(cancel);
                    List<OrderPhoneVo> overData = OrderPhoneMapper.INSTANCE.ListbasicInfo2Vo(over);
                    List<OrderPhoneVo> allDatas = new ArrayList<>();
                    if (!CollectionUtils.isEmptyCollection(unBeginData)) {
                        allDatas.addAll(unBeginData);
                    }
                    if (!CollectionUtils.isEmptyCollection(cancelData)) {
                        allDatas.addAll(cancelData);
                    }
                    if (!CollectionUtils.isEmptyCollection(overData)) {
                        allDatas.addAll(overData);
                    }
                    OrderPhoneLocalRepo.getInstance().replaceAll(allDatas, true);
                    e.onNext(new OrderListKindVo(unBeginData, cancelData, overData));
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Makes one server request with 0L and 1000 for the given status. The results are merged into
     * the cache with isClean false, so cached orders of other statuses remain.
     */
    public Observable<List<OrderPhoneVo>> fetchOrderListPage(int status) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                ArrayList<OrderBasicInfo> list = new ArrayList<>();
                BooleanHolder booleanHolder = new BooleanHolder();

                int code = OrderPhoneMeetingClient.get().getUserOrderListMore(0L, 1000, status, list, booleanHolder);
                if (code == 0) {
                    List<OrderPhoneVo> listData = OrderPhoneMapper.INSTANCE.ListbasicInfo2Vo(list);
                    OrderPhoneLocalRepo.getInstance().replaceAll(listData, false);
                    e.onNext(listData);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 确认入会
     */
    public Completable joinMeeting2(OrderPhoneVo vo) {
        // Only informs the server. Nothing is written to the cache, and OrderPhoneRepository posts
        // no list-update event for it.
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int code = OrderPhoneMeetingClient.get().joinMeeting(vo.getOrderId());
                if (code == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 更新预约
     */
    public Completable updateOrder(OrderPhoneVo vo) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                // Sends the whole vo, mapped to the server model. On success the same vo
                // overwrites the cached row as it stands.
                int code = OrderPhoneMeetingClient.get().modOrderPhoneMeetingDetail(vo.getOrderId(), OrderPhoneMapper.INSTANCE.vo2Ace(vo));
                if (code == 0) {
                    OrderPhoneLocalRepo.getInstance().saveOrderPhone(vo);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 拒绝
     */
    public Completable refuseOrder(OrderPhoneVo vo) {
        // Sends vo's reason with the refusal. On success it sets isRefuse to true but leaves the
        // status unchanged, then caches vo.
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int code = OrderPhoneMeetingClient.get().refuseOrderPhoneMeeting(vo.getOrderId(), vo.getReason());
                if (code == 0) {
                    vo.setIsRefuse(true);
                    OrderPhoneLocalRepo.getInstance().saveOrderPhone(vo);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }
}
