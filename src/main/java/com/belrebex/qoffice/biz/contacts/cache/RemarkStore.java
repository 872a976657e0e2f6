/*
 * Stores per-user, per-organization remarks in the greenDAO RemarkEntity table. Writes and the
 * list load are posted to the handler given at construction and run in post order, while getRemark
 * and getOrgIdsNotIn query synchronously on the caller's thread. loadRemarks delivers its result
 * through RemarkLoader and LoadResultDelivery to a callback instead of returning it. Each
 * operation fetches the DaoSession from ServiceLocator and does nothing, or returns empty or null,
 * when it is absent.
 */
package com.belrebex.qoffice.biz.contacts.cache;

import android.os.Handler;

import com.belrebex.base.core.db.entity.RemarkEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.RemarkEntityDao;
import com.belrebex.base.core.utils.DataCallback;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;

public class RemarkStore {

    private Handler handler;

    public RemarkStore(Handler handler) {
        this.handler = handler;
    }

    public void deleteByOrgIds(final List<Long> orgIds) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession != null) {
                    DeleteQuery<RemarkEntity> deleteQuery = daoSession.getRemarkEntityDao().queryBuilder().where(RemarkEntityDao.Properties.OrgId.in(orgIds)).buildDelete();
                    if (deleteQuery != null) {
                        // Deletes rows in the database without removing already loaded entities
                        // from the DAO's identity scope.
                        deleteQuery.executeDeleteWithoutDetachingEntities();
                    }
                }
            }
        });
    }

    public RemarkEntity getRemark(long orgId, String uid) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return null;
        }
        // greenDAO's unique() returns null when no row matches and throws when more than one does.
        return daoSession.getRemarkEntityDao().queryBuilder().where(RemarkEntityDao.Properties.Uid.eq(uid),
                RemarkEntityDao.Properties.OrgId.eq(orgId)).unique();
    }

    public void loadRemarks(long orgId, String uid, DataCallback<List<RemarkEntity>> callback) {
        // Returns at once; the callback gets the list later, after the handler runs the loader.
        handler.post(new RemarkLoader(this, uid, orgId, callback));
    }

    public ArrayList<Long> getOrgIdsNotIn(List<Long> orgIds) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        ArrayList<Long> result = new ArrayList<>();
        if (daoSession != null) {
            List<RemarkEntity> list = daoSession.getRemarkEntityDao().queryBuilder().where(
                    RemarkEntityDao.Properties.OrgId.notIn(orgIds)).build().list();
            // Keeps each orgId once, in first-seen order; rows with orgIds 5, 5, 7 give [5, 7].
            for (RemarkEntity remarkEntity : list) {
                if (!result.contains(remarkEntity.getOrgId())) {
                    result.add(remarkEntity.getOrgId());
                }
            }

        }
        return result;
    }


    public void saveRemark(final RemarkEntity remark) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession != null) {
                    // Replaces any row with the same key, so saving an edited remark updates
                    // rather than duplicates it.
                    daoSession.getRemarkEntityDao().insertOrReplace(remark);
                }
            }
        });
    }

    public void saveRemarks(final List<RemarkEntity> remarks) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession != null) {
                    daoSession.getRemarkEntityDao().insertOrReplaceInTx(remarks);
                }
            }
        });
    }
}
