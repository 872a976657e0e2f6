/*
 * Caches organization announcements in greenDAO. getAnnouncements wraps its query in an RxJava
 * Observable, so the query runs only on subscription, on the subscriber's scheduler, and emits one
 * list before completing. Writes are posted to the constructor's Handler instead.
 */
package com.belrebex.qoffice.biz.im.chat;

import android.os.Handler;

import com.belrebex.base.core.db.entity.OrgAnnouEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.OrgAnnouEntityDao;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import org.greenrobot.greendao.AbstractDao;

public class OrgAnnouncementCache {
    private Handler handler;

    public OrgAnnouncementCache(Handler handler){
        this.handler=handler;
    }

    /**
     * Emits an empty list, not an error, when there is no session; rows are ordered newest Time
     * first.
     */
    public Observable<List<OrgAnnouEntity>> getAnnouncements(long orgId){
        return Observable.create(e -> {
            DaoSession session= ServiceLocator.getInstance().getDaoSession();
            List<OrgAnnouEntity> result=new ArrayList<>();
            if(session!=null){
                List<OrgAnnouEntity> list=session.getOrgAnnouEntityDao().queryBuilder().where(OrgAnnouEntityDao.Properties.OrgId.eq(orgId)).orderDesc(OrgAnnouEntityDao.Properties.Time).list();
                if(list!=null){
                    result.addAll(list);
                }
            }
            e.onNext(result);
            e.onComplete();
        });
    }

    /**
     * Replaces one org's announcements: delete by orgId, then insert, in the same posted task but
     * in separate statements.
     */
    public void replaceAnnouncements(final long orgId, final List<OrgAnnouEntity> lists) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession session= ServiceLocator.getInstance().getDaoSession();
                if(session!=null){
                    AbstractDao dao=session.getOrgAnnouEntityDao();
                    dao.queryBuilder().where(OrgAnnouEntityDao.Properties.OrgId.eq(orgId)).buildDelete().executeDeleteWithoutDetachingEntities();
                    dao.insertOrReplaceInTx(lists);
                }

            }
        });
    }

    /**
     * Insert or replace of a single entity on the handler thread.
     */
    public void saveAnnouncement(final OrgAnnouEntity oae) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession session= ServiceLocator.getInstance().getDaoSession();
                if(session!=null){
                    session.getOrgAnnouEntityDao().insertOrReplaceInTx(oae);
                }
            }
        });

    }
}
