/*
 * Persists collection entries in the local database through the DAO session from the service
 * locator, and reads them back as view objects. Each method looks up the session on every call.
 * When the session is null, writes do nothing and loadAll returns an error stream. Rows are keyed
 * by collection id, so an insert replaces any existing row with the same id.
 */
package com.belrebex.qoffice.biz.collection.cache;

import com.belrebex.base.core.db.entity.CollectionEntity;
import com.belrebex.base.core.db.generator.CollectionEntityDao;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.qoffice.biz.collection.model.mapper.CollectionMapper;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class CollectionLocalCache {

    /**
     * Runs as one transaction. A row whose key already exists is overwritten, so storing the same
     * page twice still leaves one row per id.
     */
    public void insertAll(List<CollectionEntity> collectionEntities) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getCollectionEntityDao().insertOrReplaceInTx(collectionEntities);
        }
    }

    public void removeById(String colId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getCollectionEntityDao().deleteByKey(colId);
        }
    }

    /**
     * The session is captured now, but the query only runs when the stream is subscribed, on the
     * subscriber's thread. A null query result completes with no item, so the mapper never runs
     * and subscribers receive no list at all.
     */
    public Observable<List<CollectionVo>> loadAll() {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // newest first, at most 200 entries
            return Observable.<List<CollectionEntity>>create(emitter -> {
                List<CollectionEntity> list = daoSession
                        .getCollectionEntityDao()
                        .queryBuilder()
                        .limit(200)
                        .orderDesc(CollectionEntityDao.Properties.CollectTime)
                        .list();
                if (list != null) {
                    emitter.onNext(list);
                }
                emitter.onComplete();
            }).map(new Function<List<CollectionEntity>, List<CollectionVo>>() {
                @Override
                public List<CollectionVo> apply(List<CollectionEntity> collectionEntityList) {
                    // An empty entity list maps to a new empty list rather than to null.
                    if (CollectionUtils.isEmptyCollection(collectionEntityList)) {
                        return new ArrayList<>();
                    } else {
                        List<CollectionVo> voList = new ArrayList<>(collectionEntityList.size());
                        for (CollectionEntity entity : collectionEntityList) {
                            voList.add(CollectionMapper.INSTANCE.db2Vo(entity));
                        }
                        return voList;
                    }
                }
            });
        }
        // Reached only when no session is available; subscribers get a RuntimeException with no
        // message.
        return Observable.error(new RuntimeException());
    }

    public void save(CollectionEntity entity) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getCollectionEntityDao().insertOrReplace(entity);
        }
    }
}
