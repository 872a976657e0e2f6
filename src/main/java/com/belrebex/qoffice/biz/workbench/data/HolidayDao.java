/*
 * Stores holiday entities through greenDAO and reads one back by its holiday id as an Observable,
 * getting the DaoSession from the ServiceLocator on each call.
 */
package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.base.core.db.entity.HolidayEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.HolidayEntityDao;

import app.core.service.locator.ServiceLocator;

/**
 * greendao 节假日相关操作帮助类
 */

public class HolidayDao {

    public void saveHoliday(HolidayEntity holidayEntity) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getHolidayEntityDao().insertOrReplace(holidayEntity);
        }
    }

    public io.reactivex.Observable<HolidayEntity> getHoliday(long holidayId){
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // Deferred until subscription. A holiday id with no match completes with no item,
            // while a null session yields an error Observable whose exception has no message.
            return io.reactivex.Observable.create(emitter -> {
                HolidayEntity holidayEntity = daoSession.getHolidayEntityDao().queryBuilder().where(HolidayEntityDao.Properties.HolidayId.eq(holidayId)).unique();
                if (holidayEntity != null) {
                    emitter.onNext(holidayEntity);
                }
                emitter.onComplete();
            });
        }
        return io.reactivex.Observable.error(new RuntimeException());
    }
}
