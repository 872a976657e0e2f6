/*
 * Reads and writes the phone-meeting order cache in the local greenDAO database, converting
 * between database entities and view objects through OrderPhoneMapper. Each method fetches the
 * session from DatabaseManager when it is called. Reads return an error Observable with
 * SQLiteException when there is no session, while writes then do nothing. Statuses 0 and 1 form
 * one group sorted by earliest begin time first, and other statuses are sorted latest first. The
 * query builder is built at call time, but list() runs only when the returned Observable is
 * subscribed.
 */
package com.belrebex.qoffice.biz.orderphonemeeting.data;

import android.database.sqlite.SQLiteException;

import com.belrebex.base.core.db.entity.OrderPhoneEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.OrderPhoneEntityDao;
import com.belrebex.base.core.schema.DatabaseManager;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderListKindVo;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderPhoneMapper;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderPhoneVo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Single shared instance reached through getInstance. OrderPhoneRemoteRepo writes server results
 * into it, and OrderPhoneRepository reads from it before asking the server.
 */
public class OrderPhoneLocalRepo {

    private static OrderPhoneLocalRepo instance;

    private OrderPhoneLocalRepo() {

    }

    public static OrderPhoneLocalRepo getInstance() {
        if (instance == null) {
            instance = new OrderPhoneLocalRepo();
        }
        return instance;
    }

    /**
     * Uses orderId as the primary key. The remote deleteOrder calls this only after the server
     * accepted the deletion.
     */
    public void deleteOrderPhone(long orderId) {
        DaoSession daoSession = DatabaseManager.getInstance().getSession();
        if (daoSession != null) {
            daoSession.getOrderPhoneEntityDao().deleteByKey(orderId);
        }
    }

    public Observable<OrderListKindVo> getOrderListKinds() {
        if (DatabaseManager.getInstance().getSession() != null) {
            // Combines three limited queries into one OrderListKindVo. Status 0, which also pulls
            // in status 1, fills unbegin; status 3 fills cancel; status 2 fills over. Each source
            // sets only its own field, and the combiner copies that field. zip emits only when all
            // three sources emit, so one source completing without an item yields no result.
            return Observable.zip(
                    queryByStatusWithLimit(0, 6),
                    queryByStatusWithLimit(3, 6),
                    queryByStatusWithLimit(2, 6),
                    (unBegin, cancel, over) -> {
                        OrderListKindVo vo = new OrderListKindVo();
                        vo.unbegin = unBegin.unbegin;
                        vo.cancel = cancel.cancel;
                        vo.over = over.over;
                        return vo;
                    });
        } else {
            // In OrderPhoneRepository's concat, this error ends the stream before the server
            // source is subscribed.
            return Observable.error(new SQLiteException());
        }
    }

    /**
     * Returns every cached order for a status, with no limit. Example: status 1 queries status IN
     * (1, 0), ordered by begin time and then order id ascending. Status 2 queries IN (2), ordered
     * by both descending.
     */
    public Observable<List<OrderPhoneVo>> queryByStatus(int status) {
        // statuses 0 and 1 are always listed together
        List<Integer> statuss = new ArrayList<>();
        statuss.add(status);
        if (status == 0) {
            statuss.add(1);
        } else if (status == 1) {
            statuss.add(0);
        }
        DaoSession session = DatabaseManager.getInstance().getSession();
        if (session != null) {
            QueryBuilder<OrderPhoneEntity> phoneEntityQueryBuilder;
            if (status == 0 || status == 1) {
                phoneEntityQueryBuilder = session.getOrderPhoneEntityDao().queryBuilder()
                        .where(OrderPhoneEntityDao.Properties.Status.in(statuss))
                        .orderAsc(OrderPhoneEntityDao.Properties.BeginTime)
                        .orderAsc(OrderPhoneEntityDao.Properties.OrderId);
            } else {
                phoneEntityQueryBuilder = session.getOrderPhoneEntityDao().queryBuilder()
                        .where(OrderPhoneEntityDao.Properties.Status.in(statuss))
                        .orderDesc(OrderPhoneEntityDao.Properties.BeginTime)
                        .orderDesc(OrderPhoneEntityDao.Properties.OrderId);
            }
            // A null list completes without an item, so the mapper is never called and a following
            // concat source runs next.
            return Observable.<List<OrderPhoneEntity>>create(e -> {
                List<OrderPhoneEntity> lists = phoneEntityQueryBuilder.list();
                if (lists != null) {
                    e.onNext(lists);
                }
                e.onComplete();
            })
                    .map(OrderPhoneMapper.INSTANCE::listDb2Vo);
        } else {
            return Observable.error(new SQLiteException());
        }
    }

    /**
     * Same query and ordering as queryByStatus, but capped at limit rows and wrapped in an
     * OrderListKindVo with only the matching field set. A status outside 0 to 3 returns a vo with
     * every field unset. The result already has RxSchedulers.applyIoMainObservable applied.
     */
    public Observable<OrderListKindVo> queryByStatusWithLimit(int status, int limit) {
        // statuses 0 and 1 are always listed together
        List<Integer> statuss = new ArrayList<>();
        statuss.add(status);
        if (status == 0) {
            statuss.add(1);
        } else if (status == 1) {
            statuss.add(0);
        }
        DaoSession session = DatabaseManager.getInstance().getSession();
        if (session != null) {
            QueryBuilder<OrderPhoneEntity> phoneEntityQueryBuilder;
            if (status == 0 || status == 1) {
                phoneEntityQueryBuilder = session.getOrderPhoneEntityDao().queryBuilder()
                        .where(OrderPhoneEntityDao.Properties.Status.in(statuss))
                        .orderAsc(OrderPhoneEntityDao.Properties.BeginTime)
                        .limit(limit)
                        .orderAsc(OrderPhoneEntityDao.Properties.OrderId);
            } else {
                phoneEntityQueryBuilder = session.getOrderPhoneEntityDao().queryBuilder()
                        .where(OrderPhoneEntityDao.Properties.Status.in(statuss))
                        .orderDesc(OrderPhoneEntityDao.Properties.BeginTime)
                        .limit(limit)
                        .orderDesc(OrderPhoneEntityDao.Properties.OrderId);
            }
            return Observable.<List<OrderPhoneEntity>>create(e -> {
                List<OrderPhoneEntity> lists = phoneEntityQueryBuilder.list();
                if (lists != null) {
                    e.onNext(lists);
                }
                e.onComplete();
            })
                    .map(phoneEntities -> {
                        List<OrderPhoneVo> list = OrderPhoneMapper.INSTANCE.listDb2Vo(phoneEntities);
                        OrderListKindVo vo = new OrderListKindVo();
                        if (status == 0 || status == 1) {
                            vo.unbegin = list;
                        } else if (status == 2) {
                            vo.over = list;
                        } else if (status == 3) {
                            vo.cancel = list;
                        }
                        return vo;
                    })
                    .compose(RxSchedulers.applyIoMainObservable());
        } else {
            return Observable.error(new SQLiteException());
        }
    }

    /**
     * Matches on the OrderId column. When no row matches, the Observable completes empty, so in
     * OrderPhoneRepository.getOrderDetail the server fetch is the only item.
     */
    public Observable<OrderPhoneVo> queryByOrderId(long orderId) {
        DaoSession session = DatabaseManager.getInstance().getSession();
        if (session != null) {
            return Observable.<OrderPhoneEntity>create(e -> {
                OrderPhoneEntity entity = (OrderPhoneEntity) session.getOrderPhoneEntityDao().queryBuilder()
                        .where(OrderPhoneEntityDao.Properties.OrderId.eq(orderId)).unique();
                if (entity != null) {
                    e.onNext(entity);
                }
                e.onComplete();
            })
                    .map(input -> OrderPhoneMapper.INSTANCE.db2Vo(input));
        } else {
            return Observable.error(new SQLiteException());
        }
    }

    /**
     * insertOrReplace overwrites any row with the same key. This one call therefore serves new
     * orders, edits, cancellations and refusals.
     */
    public void saveOrderPhone(OrderPhoneVo vo) {
        DaoSession daoSession = DatabaseManager.getInstance().getSession();
        if (daoSession != null) {
            daoSession.getOrderPhoneEntityDao().insertOrReplace(OrderPhoneMapper.INSTANCE.vo2Db(vo));
        }
    }

    /**
     * With isClean true the table is emptied first, so orders missing from vos leave the cache.
     * With false, rows not in vos are kept and matching keys are overwritten. deleteAll runs
     * outside the insert transaction.
     */
    public void replaceAll(List<OrderPhoneVo> vos, boolean isClean) {
        DaoSession session = DatabaseManager.getInstance().getSession();
        if (session != null) {
            if (isClean) {
                session.getOrderPhoneEntityDao().deleteAll();
            }
            session.getOrderPhoneEntityDao().insertOrReplaceInTx(OrderPhoneMapper.INSTANCE.listVo2Db(vos));
        }
    }
}
