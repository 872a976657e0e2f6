/*
 * Declares the AnnouClientDetail-to-AnnounceModel conversion, with MapStruct's Mappers.getMapper
 * supplying the shared INSTANCE implementation.
 */
package com.belrebex.qoffice.biz.announcement.model;

import com.belrebex.protocol.organnou.AnnouClientDetail;

import org.mapstruct.factory.Mappers;

public abstract class AnnounceMapper  {

    public static AnnounceMapper INSTANCE = Mappers.getMapper(AnnounceMapper.class);

    public abstract AnnounceModel aceToModel(AnnouClientDetail detail);


}
