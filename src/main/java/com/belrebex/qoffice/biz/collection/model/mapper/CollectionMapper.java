/*
 * Declares four conversions for collection items, between the view object and either the protocol
 * CollectInfo or the database CollectionEntity; MapStruct supplies the body, and callers reach it
 * through the shared static INSTANCE.
 */
package com.belrebex.qoffice.biz.collection.model.mapper;

import com.belrebex.base.core.db.entity.CollectionEntity;
import com.belrebex.protocol.collect.CollectInfo;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;

import org.mapstruct.factory.Mappers;

public abstract class CollectionMapper {

    public static CollectionMapper INSTANCE = Mappers.getMapper(CollectionMapper.class);

    public abstract CollectionVo ace2Vo(CollectInfo info);

    public abstract CollectionVo db2Vo(CollectionEntity entity);

    public abstract CollectInfo vo2Ace(CollectionVo obj);

    public abstract CollectionEntity vo2Db(CollectionVo obj);
}
