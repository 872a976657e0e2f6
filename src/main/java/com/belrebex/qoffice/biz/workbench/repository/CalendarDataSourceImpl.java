/*
 * Serves shared calendars from a local cache held by the calendar manager and from the share
 * server behind ScheduleShareRepository. A read emits the cached calendar and then the server
 * copy, and it writes the server copy back into the cache. Each change is first sent to the
 * server. Only when that call completes does the matching local create, update or delete run in
 * doOnComplete or flatMapCompletable, so a failed server call leaves the cache untouched. Several
 * methods change the passed CalendarVo before mapping it to an entity, so callers see the new
 * field values.
 */
package com.belrebex.qoffice.biz.workbench.repository;

import com.belrebex.base.core.db.entity.CalendarEntity;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.CalendarVo;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.mapper.CalendarMapper;
import com.belrebex.qoffice.biz.workbench.remote.ScheduleShareRepository;
import com.belrebex.qoffice.biz.workbench.data.CalendarRepository;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class CalendarDataSourceImpl implements CalendarRepository {

    /**
     * Maps the stored entity to a CalendarVo and applies the shared scheduler transformer from
     * RxSchedulers.
     */
    private Observable<CalendarVo> loadLocalCalendar(long id) {

        return ServiceLocator.getInstance().getCalendarManager().getCalendarEntity(id)
                .map(calendarDb -> CalendarMapper.INSTANCE.db2Vo(calendarDb))
                .compose(RxSchedulers.applyIoMainObservable());
    }

    /**
     * Fetches the calendar from the server, converts it, and caches it as a side effect of map for
     * each emitted item, before the subscriber receives it.
     */
    private Observable<CalendarVo> loadRemoteCalendar(long id) {

        return ScheduleShareRepository.getInstance().getShareDetail(id)
                .map(calendarAce -> {
                    CalendarVo calendarVo = CalendarMapper.INSTANCE.ace2Vo(calendarAce);
                    // The requested id is written onto the vo before it is turned into an entity,
                    // so the cached copy carries that id.
                    calendarVo.setCalendarId(id);

                    // cache the server copy locally
                    CalendarEntity calendarEntityDb = CalendarMapper.INSTANCE.vo2Db(calendarVo);
                    ServiceLocator.getInstance().getCalendarManager().saveCalendarEntity(calendarEntityDb);
                    return calendarVo;
                })
                .compose(RxSchedulers.applyIoMainObservable());
    }

    // the cached calendar first, then the one fetched from the server
    @Override
    public Observable<CalendarVo> getCalendar(long id) {
        // concat subscribes to the remote load only after the local one completes. A subscriber
        // can therefore get the cached vo and then the fresh one. An error from the local load
        // ends the stream before the server is asked.
        return Observable.concat(loadLocalCalendar(id), loadRemoteCalendar(id));
    }

    @Override
    public Completable cancelCalendar(final CalendarVo vo) {
        // The status is set to 1 and stored locally only after cancelShare completes. The field is
        // changed on the caller's vo itself.
        return ScheduleShareRepository.getInstance()
                .cancelShare(vo.getCalendarId())
                .doOnComplete(() -> {
                    vo.setStatus(1);
                    final CalendarEntity calendarEntity = CalendarMapper.INSTANCE.vo2Db(vo);
                    ServiceLocator.getInstance().getCalendarManager().updateCalendarEntity(calendarEntity);
                });

    }

    @Override
    public Completable closeCalendarRemind(final CalendarVo calendarVo) {
        // If closeShareWarn fails, doOnComplete does not run, so the vo and the cached row keep
        // their earlier remind flag.
        return ScheduleShareRepository.getInstance().closeShareWarn(calendarVo.getCalendarId())
                .doOnComplete(() -> {
                    // The remind flag is cleared on the vo before mapping so the stored row
                    // carries it. openCalendarRemind sets it back with openShareWarn.
                    calendarVo.setPersonRemind(false);
                    final CalendarEntity calendarEntity = CalendarMapper.INSTANCE.vo2Db(calendarVo);
                    ServiceLocator.getInstance().getCalendarManager().updateCalendarEntity(calendarEntity);
                });

    }

    @Override
    public Completable savePersonMark(final CalendarVo calendarVo) {
        // The vo already holds the new mark when it is sent. The cached row is rewritten from the
        // same vo once the server accepts it.
        return ScheduleShareRepository.getInstance()
                .writeShareRemark(calendarVo.getCalendarId(), calendarVo.getPersonMark())
                .doOnComplete(() -> {
                    final CalendarEntity calendarEntity = CalendarMapper.INSTANCE.vo2Db(calendarVo);
                    ServiceLocator.getInstance().getCalendarManager().updateCalendarEntity(calendarEntity);
                });

    }


    @Override
    public Completable delete(long id) {
        // The cached calendar is removed only after deleteShare succeeds, so after a failure it
        // stays readable locally.
        return ScheduleShareRepository.getInstance()
                .deleteShare(id)
                .doOnComplete(() -> ServiceLocator.getInstance().getCalendarManager().deleteCalendar(id));
    }

    @Override
    public Completable openCalendarRemind(CalendarVo calendarVo) {
        // Mirrors closeCalendarRemind: the remind flag is set to true on the vo and stored only
        // after openShareWarn completes.
        return ScheduleShareRepository.getInstance()
                .openShareWarn(calendarVo.getCalendarId())
                .doOnComplete(() -> {
                    calendarVo.setPersonRemind(true);
                    final CalendarEntity calendarEntity = CalendarMapper.INSTANCE.vo2Db(calendarVo);
                    ServiceLocator.getInstance().getCalendarManager().updateCalendarEntity(calendarEntity);
                });

    }

    @Override
    public Completable modifyCalendar(CalendarVo calendarVo) {
        // vo2Ace runs when modifyCalendar is called, so edits made to the vo afterwards are not
        // sent. The local update maps the vo again at completion.
        return ScheduleShareRepository.getInstance()
                .modifyShare(calendarVo.getCalendarId(), CalendarMapper.INSTANCE.vo2Ace(calendarVo))
                .doOnComplete(() -> ServiceLocator.getInstance().getCalendarManager().updateCalendarEntity(CalendarMapper.INSTANCE.vo2Db(calendarVo)));
    }

    @Override
    public Completable createCalendar(CalendarVo calendarVo) {
        // The server returns the new calendar id. That id, plus the creator's name and uid from
        // AccountManager, is written onto the vo before it is cached.
        return ScheduleShareRepository.getInstance()
                .createShare(CalendarMapper.INSTANCE.vo2Ace(calendarVo))
                .flatMapCompletable(calendarId -> {
                    calendarVo.setCalendarId(calendarId);
                    calendarVo.setCreatorName(AccountManager.getInstance().getUserName());
                    calendarVo.setCreatorUid(AccountManager.getInstance().getUid());
                    CalendarEntity entityDb = CalendarMapper.INSTANCE.vo2Db(calendarVo);
                    ServiceLocator.getInstance().getCalendarManager().saveCalendarEntity(entityDb);

                    // The local save has already run synchronously, so an already-finished
                    // Completable is enough. An exception thrown by the save would fail the result
                    // instead.
                    return Completable.complete();
                });
    }
}
