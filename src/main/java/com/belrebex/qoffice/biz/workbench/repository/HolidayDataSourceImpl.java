package com.belrebex.qoffice.biz.workbench.repository;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.qoffice.biz.workbench.model.holiday.HolidayVo;
import com.belrebex.qoffice.biz.workbench.model.holiday.mapper.HolidayMapper;
import com.belrebex.qoffice.biz.workbench.remote.HolidayRepository;
import com.belrebex.qoffice.biz.workbench.data.HolidayDataSource;

import common.base.db.instance.ServiceLocator;

import io.reactivex.Observable;

public class HolidayDataSourceImpl implements HolidayDataSource {

    private Observable<HolidayVo> loadLocalHoliday(long holidayId) {


        // A null cached entity is dropped instead of being mapped, so a missing row gives no local
        // item.
        return ServiceLocator.getInstance().getHolidayManager().queryHoliday(holidayId)
                .C(holidayEntityDb -> holidayEntityDb != null)
                .map(holidayEntityDb -> HolidayMapper.INSTANCE.db2Vo(holidayEntityDb))
                .g(RxSchedulers.applyIoMainObservable());
    }

    private Observable<HolidayVo> loadRemoteHoliday(long holidayId) {
        // The server copy goes through vo2Db before saving, so the cache keeps only what the vo
        // carries.
        return HolidayRepository.getInstance().getHolidayDetail2(holidayId)
                .map(holidayAce -> HolidayMapper.INSTANCE.ace2Vo(holidayAce))
                .x(holidayVo -> ServiceLocator.getInstance().getHolidayManager().saveHoliday(HolidayMapper.INSTANCE.vo2Db(holidayVo)))
                .g(RxSchedulers.applyIoMainObservable());
    }


    // the cached holiday first, then the server copy, which also refreshes the cache
    @Override
    public Observable<HolidayVo> getHoliday(long holidayId) {
        return Observable.j(loadLocalHoliday(holidayId),loadRemoteHoliday(holidayId));
    }
}
