package com.belrebex.qoffice.biz.advert.data.model.mapper;

import com.belrebex.base.core.db.generator.CustomAdvEntity;
import com.belrebex.protocol.advertise.AdvDTO;

public class CustomAdvMapperImpl extends CustomAdvMapper {

    /**
     * Cover and period are stored as JSON through aceToStr; a null cover or period is stored as
     * the text "null". orgId has no source field and is set by acesToDbs.
     */
    @Override
    public CustomAdvEntity aceToDb(AdvDTO aceDTO) {
        if ( aceDTO == null ) {
            return null;
        }

        CustomAdvEntity customAdvEntity = new CustomAdvEntity();

        customAdvEntity.setId( aceDTO.getId() );
        customAdvEntity.setName( aceDTO.getName() );
        customAdvEntity.setDescr( aceDTO.getDescr() );
        customAdvEntity.setLocId( aceDTO.getLocId() );
        customAdvEntity.setImgUrl( aceDTO.getImgUrl() );
        customAdvEntity.setAction( aceDTO.getAction() );
        customAdvEntity.setStartTime( aceDTO.getStartTime() );
        customAdvEntity.setEndTime( aceDTO.getEndTime() );
        customAdvEntity.setGmtModified( aceDTO.getGmtModified() );
        customAdvEntity.setSource( aceDTO.getSource() );
        customAdvEntity.setCover( aceToStr( aceDTO.getCover() ) );
        customAdvEntity.setPeriod( aceToStr( aceDTO.getPeriod() ) );
        customAdvEntity.setBidId( aceDTO.getBidId() );
        customAdvEntity.setShowTime( aceDTO.getShowTime() );
        customAdvEntity.setIsAlways( aceDTO.getIsAlways() );

        return customAdvEntity;
    }
}
