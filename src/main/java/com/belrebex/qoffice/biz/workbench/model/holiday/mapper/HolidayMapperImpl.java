/*
 * Copies the four holiday fields (id, name, time and description) one setter per getter into a
 * newly built object, between the protocol HolidayDetail, the database HolidayEntity and
 * HolidayVo, in both directions.
 */
package com.belrebex.qoffice.biz.workbench.model.holiday.mapper;

import com.belrebex.base.core.db.entity.HolidayEntity;
import com.belrebex.protocol.holidaystruct.HolidayDetail;
import com.belrebex.qoffice.biz.workbench.model.holiday.HolidayVo;

/**
 * Each of the four methods returns null for a null argument instead of an empty object, so callers
 * must expect null back.
 */
public class HolidayMapperImpl extends HolidayMapper {

    @Override
    public HolidayVo ace2Vo(HolidayDetail holidayDetail) {
        if ( holidayDetail == null ) {
            return null;
        }

        // The detail's getter values are passed to the setters as they are, with no conversion or
        // defaults.
        HolidayVo holidayVo = new HolidayVo();

        holidayVo.setHolidayId( holidayDetail.getHolidayId() );
        holidayVo.setHolidayName( holidayDetail.getHolidayName() );
        holidayVo.setHolidayTime( holidayDetail.getHolidayTime() );
        holidayVo.setHolidayDesc( holidayDetail.getHolidayDesc() );

        return holidayVo;
    }

    @Override
    public HolidayVo db2Vo(HolidayEntity holidayEntity) {
        if ( holidayEntity == null ) {
            return null;
        }

        // The same four fields as in ace2Vo, so a HolidayVo built from the database matches one
        // built from the protocol.
        HolidayVo holidayVo = new HolidayVo();

        holidayVo.setHolidayId( holidayEntity.getHolidayId() );
        holidayVo.setHolidayName( holidayEntity.getHolidayName() );
        holidayVo.setHolidayTime( holidayEntity.getHolidayTime() );
        holidayVo.setHolidayDesc( holidayEntity.getHolidayDesc() );

        return holidayVo;
    }

    @Override
    public HolidayDetail vo2Ace(HolidayVo holidayVo) {
        if ( holidayVo == null ) {
            return null;
        }

        // Only these four setters run, so any other field of the new HolidayDetail keeps whatever
        // its constructor sets.
        HolidayDetail holidayDetail = new HolidayDetail();

        holidayDetail.setHolidayId( holidayVo.getHolidayId() );
        holidayDetail.setHolidayName( holidayVo.getHolidayName() );
        holidayDetail.setHolidayTime( holidayVo.getHolidayTime() );
        holidayDetail.setHolidayDesc( holidayVo.getHolidayDesc() );

        return holidayDetail;
    }

    @Override
    public HolidayEntity vo2Db(HolidayVo holidayVo) {
        if ( holidayVo == null ) {
            return null;
        }

        // Likewise, only the four fields are set on the new entity.
        HolidayEntity holidayEntity = new HolidayEntity();

        holidayEntity.setHolidayId( holidayVo.getHolidayId() );
        holidayEntity.setHolidayName( holidayVo.getHolidayName() );
        holidayEntity.setHolidayTime( holidayVo.getHolidayTime() );
        holidayEntity.setHolidayDesc( holidayVo.getHolidayDesc() );

        return holidayEntity;
    }
}
