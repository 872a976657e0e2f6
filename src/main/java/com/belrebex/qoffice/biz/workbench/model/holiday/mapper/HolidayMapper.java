package com.belrebex.qoffice.biz.workbench.model.holiday.mapper;

import com.belrebex.base.core.db.entity.HolidayEntity;
import com.belrebex.protocol.holidaystruct.HolidayDetail;
import com.belrebex.qoffice.biz.workbench.model.holiday.HolidayVo;

import org.mapstruct.factory.Mappers;

/**
 * MapStruct mapper between HolidayDetail, HolidayEntity and HolidayVo.
 */
public abstract class HolidayMapper {

    /**
     * Mappers.getMapper loads the implementation named with the Impl suffix, here
     * HolidayMapperImpl.
     */
    public static HolidayMapper INSTANCE = Mappers.getMapper(HolidayMapper.class);

    /**
     * ace vo转换
     *
     * @param holidayDetail ace strut
     */
    public abstract HolidayVo ace2Vo(HolidayDetail holidayDetail);

    /**
     * db vo转换
     *
     * @param holidayEntity db strut
     */
    public abstract HolidayVo db2Vo(HolidayEntity holidayEntity);

    /**
     * ace vo转换
     */
    public abstract HolidayDetail vo2Ace(HolidayVo holidayVo);

    /**
     * db vo转换
     */
    public abstract HolidayEntity vo2Db(HolidayVo holidayVo);

}
