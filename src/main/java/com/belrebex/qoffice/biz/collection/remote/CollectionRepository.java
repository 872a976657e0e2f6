/*
 * Implements the collection contract by delegating to the remote source, then bringing the local
 * cache in line with what the server confirmed. Local writes happen only in success callbacks, so
 * a failed request leaves the cache unchanged. Adding an item also posts an EventAddCollection
 * carrying the item on the default EventBus.
 */
package com.belrebex.qoffice.biz.collection.remote;

import com.belrebex.base.core.db.entity.CollectionEntity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventAddCollection;
import com.belrebex.qoffice.biz.collection.model.CollectionListVo;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.qoffice.biz.collection.model.mapper.CollectionMapper;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CollectionRepository implements CollectionDataSource {

    @Override
    public Observable<CollectionListVo> fetchCollections(long time) {
        // fetched entries are also stored in the local cache
        return CollectionRemoteSource.getInstance().fetchCollections(time)
                .doOnNext(new Consumer<CollectionListVo>() {
                    @Override
                    public void accept(CollectionListVo listVo) {
                        List<CollectionVo> list = listVo.list;
                        if (!CollectionUtils.isEmptyCollection(list)) {
                            List<CollectionEntity> entityList = new ArrayList<>(list.size());
                            for (CollectionVo vo : list) {
                                entityList.add(CollectionMapper.INSTANCE.vo2Db(vo));
                            }
                            // insertAll replaces rows that have the same key, so fetching a page
                            // again does not duplicate entries.
                            ServiceLocator.getInstance().getCollectionLocalCache().insertAll(entityList);
                        }
                    }
                });
    }

    @Override
    public Completable addCollection(CollectionVo vo) {
        return CollectionRemoteSource.getInstance().addCollection(vo)
                .doOnComplete(() -> {
                    CollectionEntity entity = CollectionMapper.INSTANCE.vo2Db(vo);
                    ServiceLocator.getInstance().getCollectionLocalCache().save(entity);
                    EventBus.getDefault().post(new EventAddCollection(vo));
                });
    }

    @Override
    public Completable deleteCollection(String uniqueId) {
        return CollectionRemoteSource.getInstance().deleteCollection(uniqueId)
                .doOnComplete(() -> ServiceLocator.getInstance().getCollectionLocalCache().removeById(uniqueId));
    }
}
