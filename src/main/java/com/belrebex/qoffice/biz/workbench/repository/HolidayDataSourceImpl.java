/*
 * Serves a holiday from the local cache held by the holiday manager and then from the server
 * through HolidayRepository. Each server copy is written back into the cache.
 */
package com.belrebex.qoffice.biz.workbench.repository;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.qoffice.biz.workbench.model.holiday.HolidayVo;
import com.belrebex.qoffice.biz.workbench.model.holiday.mapper.HolidayMapper;
import com.belrebex.qoffice.biz.workbench.remote.HolidayRepository;
import com.belrebex.qoffice.biz.workbench.data.HolidayDataSource;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Observable;

public class HolidayDataSourceImpl implements HolidayDataSource {

    private Observable<HolidayVo> loadLocalHoliday(long holidayId) {


        // Null entities are filtered out before mapping, so only found holidays reach db2Vo.
        return ServiceLocator.getInstance().getHolidayManager().getHoliday(holidayId)
                .filter(holidayEntityDb -> holidayEntityDb != null)
                .map(holidayEntityDb -> HolidayMapper.INSTANCE.db2Vo(holidayEntityDb))
                .compose(RxSchedulers.applyIoMainObservable());
    }

    private Observable<HolidayVo> loadRemoteHoliday(long holidayId) {
        // doOnNext stores every server result as an entity before the subscriber receives the vo.
        return HolidayRepository.getInstance().getHolidayDetail2(holidayId)
                .map(holidayAce -> HolidayMapper.INSTANCE.ace2Vo(holidayAce))
                .doOnNext(holidayVo -> ServiceLocator.getInstance().getHolidayManager().saveHoliday(HolidayMapper.INSTANCE.vo2Db(holidayVo)))
                .compose(RxSchedulers.applyIoMainObservable());
    }


    // the cached holiday first, then the server copy, which also refreshes the cache
    @Override
    public Observable<HolidayVo> getHoliday(long holidayId) {
        // The server is asked only after the local load completes. A subscriber may receive two
        // items, and a local error stops the remote fetch.
        return Observable.concat(loadLocalHoliday(holidayId),loadRemoteHoliday(holidayId));
    }
}
