/*
 * A thin greenDAO helper for memo entities: two identical insert-or-replace writers, an update by
 * key, a delete by key and a lookup by memo id wrapped in an Observable. The DaoSession comes from
 * the ServiceLocator on each call, and a null session makes the writers do nothing.
 */
package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.base.core.db.entity.MemoEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.MemoEntityDao;

import app.core.service.locator.ServiceLocator;

/**
 * greendao 备忘录相关操作帮助类
 */

public class MemoDao {

    public void saveMemo(MemoEntity memoEntity) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getMemoEntityDao().insertOrReplace(memoEntity);
        }
    }

    /**
     * Makes the same call as saveMemo, so it works both for a memo that already exists and for one
     * that does not.
     */
    public void replaceMemo(MemoEntity memoEntity) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getMemoEntityDao().insertOrReplace(memoEntity);
        }
    }

    public io.reactivex.Observable<MemoEntity> getMemoAsync(long memoId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // Runs on subscription. An unknown memo id completes with no item, and a missing
            // session gives an error Observable instead.
            return io.reactivex.Observable.create(emitter -> {
                MemoEntity memoEntity = daoSession.getMemoEntityDao().queryBuilder().where(MemoEntityDao.Properties.MemoId.eq(memoId)).unique();
                if (memoEntity != null) {
                    emitter.onNext(memoEntity);
                }
                emitter.onComplete();
            });
        }
        return io.reactivex.Observable.error(new RuntimeException());
    }

    public void deleteMemo(long memoId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getMemoEntityDao().deleteByKey(memoId);
        }
    }

    public void updateMemoEntity(MemoEntity memoEntity1) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // Needs the entity's key to be set; unlike the two save methods, it never inserts.
            daoSession.getMemoEntityDao().update(memoEntity1);
        }
    }
}
