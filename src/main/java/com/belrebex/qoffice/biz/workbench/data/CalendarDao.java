/*
 * Wraps greenDAO access to stored calendar entities: save as insert-or-replace, look up by
 * calendar id, update and delete by key. Each method fetches the DaoSession from the
 * ServiceLocator on every call. When the session is null, the writers do nothing and the lookup
 * returns an erroring Observable.
 */
package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.base.core.db.entity.CalendarEntity;
import com.belrebex.base.core.db.generator.CalendarEntityDao;
import com.belrebex.base.core.db.generator.DaoSession;

import app.core.service.locator.ServiceLocator;

/**
 * greendao 日历相关操作帮助类
 */

public class CalendarDao {

    public void saveCalendarEntity(CalendarEntity calendarEntity) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getCalendarEntityDao().insertOrReplace(calendarEntity);
        }
    }

    /*
    * 获取日历
    * */
    public io.reactivex.Observable<CalendarEntity> getCalendarEntity(long id) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // The query runs only when subscribed, on the subscriber's thread. A calendar id with
            // no row completes without emitting, so callers get an empty stream rather than a null
            // item.
            return io.reactivex.Observable.create(emitter -> {
                CalendarEntity calendarEntity = daoSession.getCalendarEntityDao().queryBuilder().where(CalendarEntityDao.Properties.CalendarId.eq(id)).unique();
                if (calendarEntity != null) {
                    emitter.onNext(calendarEntity);
                }
                emitter.onComplete();
            });
        }
        return io.reactivex.Observable.error(new RuntimeException());
    }

    public void updateCalendarEntity(CalendarEntity oldCalendarEntity) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // update writes by the entity's primary key, so the entity must already carry it.
            // Unlike saveCalendarEntity, it never inserts a row that is missing.
            daoSession.getCalendarEntityDao().update(oldCalendarEntity);
        }
    }

    public void deleteCalendar(long calendarId){
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getCalendarEntityDao().deleteByKey(calendarId);
        }
    }
}
