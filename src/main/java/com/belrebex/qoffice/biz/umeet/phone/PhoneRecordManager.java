/*
 * Stores call history records in a greenDAO table and converts rows to PhoneRecordVo on every
 * read. Each method fetches the current DaoSession from DatabaseManager. When that session is
 * null, the method does nothing, or it returns an empty list or null. Every delete, and the
 * isLatest branch of replaceRecords, posts an UmeetHistoryTagEvent on the default EventBus so that
 * listeners learn the history changed. Most methods run on the caller's thread; clearAll goes
 * through the database handler and replaceRecords through an Observable.
 */
package com.belrebex.qoffice.biz.umeet.phone;

import android.os.Handler;
import android.text.TextUtils;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.PhoneRecord;
import com.belrebex.base.core.db.generator.PhoneRecordDao;
import com.belrebex.base.core.schema.DatabaseManager;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.UmeetHistoryTagEvent;
import com.belrebex.qoffice.biz.umeet.model.PhoneRecordVo;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class PhoneRecordManager {

    /**
     * Handler taken from DatabaseManager at construction; only clearAll posts work to it.
     */
    private Handler handler;
    private static PhoneRecordManager instance;

    private PhoneRecordManager(Handler handler) {
        this.handler = handler;
    }

    /**
     * Creates the single instance on the first call, so the handler is captured once from
     * DatabaseManager at that moment.
     */
    public static PhoneRecordManager getInstance() {
        if (null == instance) {
            instance = new PhoneRecordManager(DatabaseManager.getInstance().getHandler());
        }
        return instance;
    }

    /**
     * Issues one SQL DELETE on SeqId without loading rows, so entities already held in the
     * session's identity scope stay cached; the event carries null, which signals a change without
     * naming a record.
     */
    public void deleteBySeqId(final long seqId) {
        DaoSession session = DatabaseManager.getInstance().getSession();
        if (session != null) {
            QueryBuilder<PhoneRecord> builder = session.getPhoneRecordDao().queryBuilder();
            builder.where(PhoneRecordDao.Properties.SeqId.eq(seqId));
            builder.buildDelete().executeDeleteWithoutDetachingEntities();
            EventBus.getDefault().post(new UmeetHistoryTagEvent(null));
        }
    }


    /**
     * Deletes by entity in one transaction, using the row that each view object was read from;
     * when a session exists, a null list throws NullPointerException.
     */
    public void deleteRecords(List<PhoneRecordVo> records) {
        DaoSession session = DatabaseManager.getInstance().getSession();
        if (session != null) {
            AbstractDao<PhoneRecord, Long> dao = session.getPhoneRecordDao();
            List<PhoneRecord> dbRecord = new ArrayList<>();
            for (PhoneRecordVo vo : records) {
                dbRecord.add(vo.getFromDb());
            }
            dao.deleteInTx(dbRecord);
            EventBus.getDefault().post(new UmeetHistoryTagEvent(null));
        }
    }

    public void clearAll() {
        // The delete runs later on the handler's thread, so this method returns before the rows
        // are gone, and the event is posted from that thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession session = DatabaseManager.getInstance().getSession();
                if (session != null) {
                    session.getPhoneRecordDao().deleteAll();
                    EventBus.getDefault().post(new UmeetHistoryTagEvent(null));
                }
            }
        });

    }

    /**
     * Catches every exception, so a failed chunk is skipped silently and later chunks still run;
     * an empty list returns without posting an event.
     */
    private void deleteBySeqIds(final List<Long> ids) {
        try {
            if (CollectionUtils.isEmpty(ids)) {
                return;
            }
            DaoSession session = DatabaseManager.getInstance().getSession();
            if (session != null) {
                QueryBuilder<PhoneRecord> builder = session.getPhoneRecordDao().queryBuilder();
                builder.where(PhoneRecordDao.Properties.SeqId.in(ids));
                builder.buildDelete().executeDeleteWithoutDetachingEntities();
                EventBus.getDefault().post(new UmeetHistoryTagEvent(null));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Splits the ids into Guava partitions of at most 500, which keeps each IN clause to 500 bound
     * values; for example, 1,200 ids run as deletes of 500, 500 and 200, and each one posts its
     * own event.
     */
    public void deleteInChunks(List<Long> seqIds) {
        if (CollectionUtils.isEmpty(seqIds)) {
            return;
        }
        if (seqIds.size() <= 500) {
            deleteBySeqIds(seqIds);
        } else {
            List<List<Long>> list = com.google.common.collect.Lists.partition(seqIds, 500);
            for (List<Long> ids : list) {
                deleteBySeqIds(ids);
            }
        }
    }

    public List<PhoneRecordVo> getAllRecords() {
        List<PhoneRecordVo> result = new ArrayList<>();
        DaoSession session = DatabaseManager.getInstance().getSession();
        if (session != null) {
            // Ordered by Time descending, so the newest record comes first.
            List<PhoneRecord> records = session.getPhoneRecordDao().queryBuilder().orderDesc(PhoneRecordDao.Properties.Time).list();
            if (null != records && records.size() > 0) {
                for (PhoneRecord record : records) {
                    PhoneRecordVo vo = new PhoneRecordVo();
                    vo.setFromDb(record);
                    result.add(vo);
                }
            }
        }
        return result;
    }

    /**
     * Same ordering as getAllRecords but limited to one row; returns null when the table is empty
     * or no session exists.
     */
    public PhoneRecordVo getLatestRecord() {
        DaoSession session = DatabaseManager.getInstance().getSession();
        if (session != null) {
            List<PhoneRecord> records = session.getPhoneRecordDao().queryBuilder().orderDesc(PhoneRecordDao.Properties.Time).limit(1).list();
            if (null != records && records.size() > 0) {
                PhoneRecordVo vo = new PhoneRecordVo();
                vo.setFromDb(records.get(0));
                return vo;
            }
        }
        return null;
    }


    public List<PhoneRecordVo> getRecordsBySeqId(long seqId) {
        List<PhoneRecordVo> result = new ArrayList<>();
        DaoSession session = DatabaseManager.getInstance().getSession();
        if (session != null) {
            // Returns every row carrying this SeqId, in query order.
            List<PhoneRecord> records = session.getPhoneRecordDao().queryBuilder().where(PhoneRecordDao.Properties.SeqId.eq(seqId)).list();
            if (null != records && records.size() > 0) {
                for (PhoneRecord record : records) {
                    PhoneRecordVo vo = new PhoneRecordVo();
                    vo.setFromDb(record);
                    result.add(vo);
                }
            }
        }
        return result;
    }

    /**
     * An empty or null date drops the date filter and leaves NumTag and Type; for example, a null
     * date returns matching records from every date.
     */
    public List<PhoneRecordVo> queryRecords(String numTag, String date, int callType) {
        List<PhoneRecordVo> result = new ArrayList<>();
        DaoSession session = DatabaseManager.getInstance().getSession();
        if (session != null) {
            AbstractDao<PhoneRecord, Long> dao = session.getPhoneRecordDao();
            Query query = null;
            if (!TextUtils.isEmpty(date)) {
                WhereCondition condition1 = dao.queryBuilder().and(PhoneRecordDao.Properties.NumTag.eq(numTag), PhoneRecordDao.Properties.Date.eq(date), PhoneRecordDao.Properties.Type.eq(callType));
                query = dao.queryBuilder().where(condition1).build();
            } else {
                WhereCondition condition1 = dao.queryBuilder().and(PhoneRecordDao.Properties.NumTag.eq(numTag), PhoneRecordDao.Properties.Type.eq(callType));
                query = dao.queryBuilder().where(condition1).build();
            }
            List<PhoneRecord> records = query.list();
            if (records != null && records.size() > 0) {
                for (PhoneRecord record : records) {
                    PhoneRecordVo vo = new PhoneRecordVo();
                    vo.setFromDb(record);
                    result.add(vo);
                }
            }
        }
        return result;
    }

    /**
     * Keeps a matching record if its Duration is not 0 or if the current user created it; for
     * example, a Duration 0 record made by another user is hidden, while the same record made by
     * the current user is shown.
     */
    public List<PhoneRecordVo> queryVisibleRecords(String numTag, String date, int callType) {
        String userId = UserSession.getInstance().getUserId();
        List<PhoneRecordVo> result = new ArrayList<>();
        DaoSession session = DatabaseManager.getInstance().getSession();
        if (session != null) {
            AbstractDao<PhoneRecord, Long> dao = session.getPhoneRecordDao();
            Query query = null;
            // As in queryRecords, an empty date removes only the date condition, from both sides
            // of the OR.
            if (!TextUtils.isEmpty(date)) {
                WhereCondition condition1 = dao.queryBuilder().and(
                        PhoneRecordDao.Properties.NumTag.eq(numTag),
                        PhoneRecordDao.Properties.Date.eq(date),
                        PhoneRecordDao.Properties.Type.eq(callType),
                        PhoneRecordDao.Properties.Duration.notEq(0));
                WhereCondition condition2 = dao.queryBuilder().and(
                        PhoneRecordDao.Properties.NumTag.eq(numTag),
                        PhoneRecordDao.Properties.Date.eq(date),
                        PhoneRecordDao.Properties.Type.eq(callType),
                        PhoneRecordDao.Properties.CreateId.eq(userId)
                );
                query = dao.queryBuilder().whereOr(condition1, condition2).build();
            } else {
                WhereCondition condition1 = dao.queryBuilder().and(
                        PhoneRecordDao.Properties.NumTag.eq(numTag),
                        PhoneRecordDao.Properties.Type.eq(callType),
                        PhoneRecordDao.Properties.Duration.notEq(0));
                WhereCondition condition2 = dao.queryBuilder().and(
                        PhoneRecordDao.Properties.NumTag.eq(numTag),
                        PhoneRecordDao.Properties.Type.eq(callType),
                        PhoneRecordDao.Properties.CreateId.eq(userId)
                );
                query = dao.queryBuilder().whereOr(condition1, condition2).build();
            }
            List<PhoneRecord> records = query.list();
            if (records != null && records.size() > 0) {
                for (PhoneRecord record : records) {
                    PhoneRecordVo vo = new PhoneRecordVo();
                    vo.setFromDb(record);
                    result.add(vo);
                }
            }
        }
        return result;
    }

    /**
     * The work runs inside an Observable whose schedulers come from
     * RxSchedulers.applyIoMainObservable, so this method returns before the write happens.
     */
    public void replaceRecords(List<PhoneRecordVo> records, boolean isClearBefore, boolean isLatest) {
        Observable.create(emitter -> {
            DaoSession session = DatabaseManager.getInstance().getSession();
            // An empty list does nothing at all, not even the clear that isClearBefore requests.
            if (session != null && records.size() > 0) {
                if (isClearBefore) {
                    session.getPhoneRecordDao().deleteAll();
                }
                List<PhoneRecord> dbRecords = new ArrayList<>();
                for (PhoneRecordVo vo : records) {
                    dbRecords.add(vo.getFromDb());
                }
                // Rows whose key already exists are overwritten rather than duplicated, all in one
                // transaction.
                session.getPhoneRecordDao().insertOrReplaceInTx(dbRecords);
                // The event carries the first element of the list passed in, whatever its Time.
                if (isLatest) {
                    EventBus.getDefault().post(new UmeetHistoryTagEvent(records.get(0)));
                }
            }
        }).compose(RxSchedulers.applyIoMainObservable()).subscribe();
    }

}
