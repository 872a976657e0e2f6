/*
 * Implements the four conversions by copying the same seven properties (uid, name, uniqueId,
 * collectTime, contentType, uidType and content) between the view object and the protocol or
 * database type. Each method returns null for null input. Otherwise it builds a new target and
 * passes each getter result straight to the matching setter with no conversion, so the property
 * types must agree on both sides.
 */
package com.belrebex.qoffice.biz.collection.model.mapper;

import com.belrebex.base.core.db.entity.CollectionEntity;
import com.belrebex.protocol.collect.CollectInfo;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;

/**
 * Mappers.getMapper in CollectionMapper finds this class by adding the Impl suffix to the abstract
 * class name, so its name and package must stay in step with CollectionMapper.
 */
public class CollectionMapperImpl extends CollectionMapper {

    @Override
    public CollectionVo ace2Vo(CollectInfo info) {
        // A null source gives null rather than an empty object; the other three methods handle
        // null the same way.
        if ( info == null ) {
            return null;
        }

        CollectionVo collectionVo = new CollectionVo();

        collectionVo.setUid( info.getUid() );
        collectionVo.setName( info.getName() );
        collectionVo.setUniqueId( info.getUniqueId() );
        collectionVo.setCollectTime( info.getCollectTime() );
        collectionVo.setContentType( info.getContentType() );
        collectionVo.setUidType( info.getUidType() );
        collectionVo.setContent( info.getContent() );

        return collectionVo;
    }

    @Override
    public CollectionVo db2Vo(CollectionEntity entity) {
        if ( entity == null ) {
            return null;
        }

        CollectionVo collectionVo = new CollectionVo();

        collectionVo.setUid( entity.getUid() );
        collectionVo.setName( entity.getName() );
        collectionVo.setUniqueId( entity.getUniqueId() );
        collectionVo.setCollectTime( entity.getCollectTime() );
        collectionVo.setContentType( entity.getContentType() );
        collectionVo.setUidType( entity.getUidType() );
        collectionVo.setContent( entity.getContent() );

        return collectionVo;
    }

    @Override
    public CollectInfo vo2Ace(CollectionVo obj) {
        if ( obj == null ) {
            return null;
        }

        CollectInfo collectInfo = new CollectInfo();

        collectInfo.setUid( obj.getUid() );
        collectInfo.setName( obj.getName() );
        collectInfo.setUniqueId( obj.getUniqueId() );
        collectInfo.setCollectTime( obj.getCollectTime() );
        collectInfo.setContentType( obj.getContentType() );
        collectInfo.setContent( obj.getContent() );
        collectInfo.setUidType( obj.getUidType() );

        return collectInfo;
    }

    @Override
    public CollectionEntity vo2Db(CollectionVo obj) {
        if ( obj == null ) {
            return null;
        }

        CollectionEntity collectionEntity = new CollectionEntity();

        // Only these seven setters are called, so any other column of the new entity keeps the
        // default of a freshly constructed CollectionEntity.
        collectionEntity.setUniqueId( obj.getUniqueId() );
        collectionEntity.setUid( obj.getUid() );
        collectionEntity.setName( obj.getName() );
        collectionEntity.setCollectTime( obj.getCollectTime() );
        collectionEntity.setContentType( obj.getContentType() );
        collectionEntity.setContent( obj.getContent() );
        collectionEntity.setUidType( obj.getUidType() );

        return collectionEntity;
    }
}
