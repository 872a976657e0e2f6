/*
 * Implements the workbench data interface by combining the local WorkbenchStore with the remote
 * workbench repository singleton. Calendar loading concatenates cached maps ahead of network maps.
 * getDayEvents merges both sources and flattens each emitted map into a list filtered to the
 * requested window. Other methods delegate to remote queries keyed by a numeric detail type, save
 * an event to the store through WorkbenchMapper, or copy the fetched calendar-sync setting into
 * preferences.
 */
package com.belrebex.qoffice.biz.workbench.repository;

import android.util.Pair;

import com.belrebex.base.core.db.entity.WorkbenchEntity;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.DateUtils;
import com.belrebex.protocol.remindstruct.UserRosterInfo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.workbench.data.WorkbenchStore;
import com.belrebex.qoffice.biz.workbench.model.main.ScheduleListVo;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.mapper.WorkbenchMapper;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.ConflictVo;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class WorkbenchRepository implements com.belrebex.qoffice.biz.workbench.data.WorkbenchRepository {
    @Override
    public Observable<Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>>> loadCalendarEvents(long startTime, long endTime) {
        // The local maps are emitted first, and the network is subscribed only after the local
        // observable completes. The local query uses the day start of endTime, while the network
        // query uses the raw endTime and passes false as its flag, unlike getDayEvents.
        WorkbenchStore store = ServiceLocator.getInstance().getWorkbenchStore();
        Observable<Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>>> localWorkbench = store.getWorkbenchMaps(startTime, DateUtils.getDayStartTime(endTime), 0)
                .compose(RxSchedulers.applyIoMainObservable());
        Observable<Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>>> netWorkbench = com.belrebex.qoffice.biz.workbench.remote.WorkbenchRepository
                .getInstance()
                .getWorkBenchDetails(startTime, endTime, false)
                .compose(RxSchedulers.applyIoMainObservable());

        return Observable.concat(localWorkbench, netWorkbench);
    }

    @Override
    public Completable setFilterSwitch(int type, boolean isFilter) {
        return com.belrebex.qoffice.biz.workbench.remote.WorkbenchRepository.getInstance().updateFilterSwitch(type, isFilter);
    }

    @Override
    public Observable<List<ScheduleListVo>> getScheduleList(long startTime, long endTime) {
        // No scheduler transformer is applied here, so threading is whatever the remote call and
        // the caller set up.
        return com.belrebex.qoffice.biz.workbench.remote.WorkbenchRepository
                .getInstance()
                .getDetailsByType(startTime, endTime, 2)
                .map(WorkbenchMapper.INSTANCE::toNoticeList);
    }

    @Override
    public Observable<ArrayList<WorkbenchDetailVo>> getDayEvents(long startTime, long endTime) {
        WorkbenchStore store = ServiceLocator.getInstance().getWorkbenchStore();
        Observable<Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>>> netWorkbench = com.belrebex.qoffice.biz.workbench.remote.WorkbenchRepository
                .getInstance()
                .getWorkBenchDetails(startTime, endTime, true)
                .compose(RxSchedulers.applyIoMainObservable());

        Observable<Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>>> localWorkbench = store.getWorkbenchMaps(startTime, endTime, 0)
                .compose(RxSchedulers.applyIoMainObservable());

        // merge subscribes to both sources at once, so the network and local results can arrive in
        // either order. Each one produces its own filtered list, so subscribers may receive two
        // lists.
        return Observable.merge(netWorkbench, localWorkbench)
                .map(value -> {

                    ArrayList<WorkbenchDetailVo> workbenchDetailVos = new ArrayList<>();

                    Iterator<Map.Entry<Long, ArrayList<WorkbenchDetailVo>>> iterator = value.first.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Long, ArrayList<WorkbenchDetailVo>> entry = iterator.next();
                        if (entry.getValue() != null) {

                            for (WorkbenchDetailVo detailVo : entry.getValue()) {
                                long realTime = 0;
                                // Type 3 entries are placed by start time and dropped for the
                                // listed cancel statuses; all other types are placed by remind
                                // time.
                                if (detailVo.getWorkbenchType() == 3) {
                                    // skip entries with cancel status 1 or 2
                                    if (detailVo.getCancelStatus() == 1 || detailVo.getCancelStatus() == 2) {
                                        continue;
                                    } else {
                                        realTime = detailVo.getStartTime();
                                    }
                                } else {
                                    realTime = detailVo.getRemindTime();
                                }

                                // Both bounds are inclusive: with startTime=0 and
                                // endTime=86400000, an entry at exactly 86400000 is kept.
                                if (realTime >= startTime && realTime <= endTime) {
                                    workbenchDetailVos.add(detailVo);
                                }

                            }

                        }
                    }
                    return workbenchDetailVos;
                });


    }

    /**
     * This and the next two getters differ only in the detail type code they pass (11, 5 or 3),
     * and none of them adds a scheduler transformer.
     */
    @Override
    public Observable<TreeMap<Long, ArrayList<WorkbenchDetailVo>>> getEventsByDay(long startTime, long endTime) {
        return com.belrebex.qoffice.biz.workbench.remote.WorkbenchRepository.getInstance().getDetailsByType(startTime, endTime, 11);
    }

    @Override
    public Observable<TreeMap<Long, ArrayList<WorkbenchDetailVo>>> getEventsByDayRange(long startTime, long endTime) {
        return com.belrebex.qoffice.biz.workbench.remote.WorkbenchRepository.getInstance().getDetailsByType(startTime, endTime, 5);
    }


    @Override
    public Observable<Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>>> getEventsAndFlags(long startTime, long endTime) {
        return com.belrebex.qoffice.biz.workbench.remote.WorkbenchRepository.getInstance().getWorkBenchDetails(startTime, endTime, false)
                .compose(RxSchedulers.applyIoMainObservable());
    }


    @Override
    public Observable<TreeMap<Long, ArrayList<WorkbenchDetailVo>>> getTreeEvents(long startTime, long endTime) {
        return com.belrebex.qoffice.biz.workbench.remote.WorkbenchRepository.getInstance().getDetailsByType(startTime, endTime, 3);
    }

    @Override
    public Observable<TreeMap<Long, UserRosterInfo>> getUserRosters(long startTime, long endTime) {
        // The org id is read from the current account at call time, not when the stream is
        // subscribed.
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return com.belrebex.qoffice.biz.workbench.remote.WorkbenchRepository.getInstance().getUserRoster(startTime, endTime, orgId);
    }

    @Override
    public Completable saveEvent(WorkbenchDetailVo workbenchDetailVo) {
        // Mapping and saving run inside create, so nothing happens until subscription. An
        // exception from the mapper or the store reaches the observer as onError through
        // Completable.create.
        return Completable.create(emitter -> {
            WorkbenchEntity entity = WorkbenchMapper.INSTANCE.voToDb(workbenchDetailVo);
            WorkbenchStore store = ServiceLocator.getInstance().getWorkbenchStore();
            store.saveWorkbench(entity);
            emitter.onComplete();
        });

    }

    @Override
    public Observable<ConflictVo> searchConflicts(long orgId, List<String> uids, long startTime, long endTime, long meetingInviteId) {
        return com.belrebex.qoffice.biz.workbench.remote.WorkbenchRepository.getInstance().checkScheduleConflicts(orgId, uids, startTime, endTime, meetingInviteId);
    }

    @Override
    public Observable<Boolean> isSyncEnabled() {
        // Each fetched value is written to the preference before it is passed on, so the stored
        // flag follows the latest server value; nothing is written on error.
        return com.belrebex.qoffice.biz.workbench.remote.WorkbenchRepository.getInstance().fetchUserScheduleSetting()
                .map(isHave -> {
                    PrefsHelper.getInstance().putBoolean2("workbench_load_system_calendar", isHave);
                    return isHave;
                });
    }

    @Override
    public Completable setSyncEnabled(boolean syncEnabled) {
        // Only the server is updated; the preference written by isSyncEnabled is not changed here.
        return com.belrebex.qoffice.biz.workbench.remote.WorkbenchRepository.getInstance().updateUserSchedule(syncEnabled);
    }
}
