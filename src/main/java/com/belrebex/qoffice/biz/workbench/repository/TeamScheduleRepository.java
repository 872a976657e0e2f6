/*
 * Implements the data-layer team schedule interface, mostly by delegating straight to the remote
 * team repository singleton. Read methods that emit a TeamScheduleList post-process each per-key
 * list in place: normalizeTimeTypes runs first, then the list is sorted with the shared
 * orderComparator, which ranks entries through getSortTime. getTeamSchedule and
 * getTeamScheduleListByTime put a local-store source ahead of the network source with concat, so
 * subscribers get cached data first and server data after it. Member lookups read the map returned
 * by the remote getTeamMemberMap.
 */
package com.belrebex.qoffice.biz.workbench.repository;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.DateUtils;
import com.belrebex.protocol.remindstruct.ConflictInfo;
import com.belrebex.qoffice.biz.workbench.WorkbenchScheduleUtils;
import com.belrebex.qoffice.biz.workbench.data.TeamRemarkDao;
import com.belrebex.qoffice.biz.workbench.data.WorkbenchStore;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.main.ScheduleOrder;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamRemarkVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleList;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TeamScheduleRepository implements com.belrebex.qoffice.biz.workbench.data.TeamScheduleRepository {


    @Override
    public Completable addTeamRemark(TeamRemarkVo remarkVo) {
        return com.belrebex.qoffice.biz.workbench.remote.TeamScheduleRepository.getInstance().addTeamRemark2(remarkVo);
    }

    @Override
    public Observable<TeamScheduleList> queryTeamSchedules(long teamId, String memberId, long startTime, long endTime) {

        return com.belrebex.qoffice.biz.workbench.remote.TeamScheduleRepository.getInstance()
                .getSchedulesByUser2(teamId, memberId, startTime, endTime)
                .map(team -> {
                    // The lists inside the emitted object are reordered in place and the same
                    // object is returned, so anyone holding it sees the sorted lists.
                    Iterator<Map.Entry<Long, ArrayList<WorkbenchDetailVo>>> iterator = team.getSchedules().entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Long, ArrayList<WorkbenchDetailVo>> entry = iterator.next();

                        // Normalization comes before the sort so the comparator sees the
                        // normalized values.
                        WorkbenchScheduleUtils.normalizeTimeTypes(entry.getValue());

                        Collections.sort(entry.getValue(), orderComparator);

                    }
                    return team;
                })
                .compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Completable updateTeamRemark(TeamRemarkVo remarkVo) {
        return com.belrebex.qoffice.biz.workbench.remote.TeamScheduleRepository.getInstance().modifyTeamRemark(remarkVo);
    }

    @Override
    public Completable deleteTeamSchedule(long scheduleId) {
        return com.belrebex.qoffice.biz.workbench.remote.TeamScheduleRepository.getInstance().deleteTeamSchedule(scheduleId);
    }

    @Override
    public Observable<TeamScheduleList> queryTeamSchedulesInRange(long teamId, long startTime, long endTime) {
        // Unlike queryTeamSchedules, compose is applied before map here, so the normalize-and-sort
        // step sits downstream of the scheduler transformer.
        return com.belrebex.qoffice.biz.workbench.remote.TeamScheduleRepository
                .getInstance()
                .getSchedules2(teamId, startTime, endTime)
                .compose(RxSchedulers.applyIoMainObservable())
                .map(teamScheduleList -> {
                    Iterator<Map.Entry<Long, ArrayList<WorkbenchDetailVo>>> iterator =
                            teamScheduleList.getSchedules().entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Long, ArrayList<WorkbenchDetailVo>> entry = iterator.next();

                        WorkbenchScheduleUtils.normalizeTimeTypes(entry.getValue());

                        Collections.sort(entry.getValue(), orderComparator);

                    }
                    return teamScheduleList;
                });
    }

    @Override
    public Maybe<ArrayList<MemberVo>> createTeam(TeamMemberDetailVo team) {
        return com.belrebex.qoffice.biz.workbench.remote.TeamScheduleRepository.getInstance().createTeam2(team);
    }

    @Override
    public Observable<TeamScheduleVo> getTeamSchedule(long scheduleId) {
        // concat subscribes to netSchedule only after localSchedule completes. If the local source
        // never completes, the network request is never made, and an error from it ends the stream
        // without a network fetch.
        Observable<TeamScheduleVo> localSchedule = ServiceLocator.getInstance().getTeamScheduleStore().getSchedule(scheduleId)
                .compose(RxSchedulers.applyIoMainObservable());

        Observable<TeamScheduleVo> netSchedule = com.belrebex.qoffice.biz.workbench.remote.TeamScheduleRepository.getInstance().getScheduleDetail2(scheduleId)
                .compose(RxSchedulers.applyIoMainObservable());
        return Observable.concat(localSchedule, netSchedule);
    }

    @Override
    public Completable deleteTeamRemark(long remarkId, long teamId) {

        return com.belrebex.qoffice.biz.workbench.remote.TeamScheduleRepository.getInstance().deleteTeamRemark(remarkId, teamId);

    }

    @Override
    public void syncTeamDetails() {
        // The subscription is fire-and-forget: the disposable is not kept and both callbacks are
        // empty, so callers get no signal of completion or failure and cannot cancel.
        com.belrebex.qoffice.biz.workbench.remote.TeamScheduleRepository.getInstance().syncTeamDetails()
                .compose(RxSchedulers.applyIoCompletable())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    @Override
    public Map<Long, TeamMemberDetailVo> getTeamMemberDetails() {
        return com.belrebex.qoffice.biz.workbench.remote.TeamScheduleRepository.getInstance().getTeamMemberMap();
    }

    @Override
    public TeamMemberDetailVo getCurrentTeamMember() {
        // Picks the team whose id getCurrentTeamScheduleId returns, if that id is positive and
        // present in the map. Otherwise it falls back to the first value in the map's iteration
        // order; for example, id 0 or id 7 against the map {5:A, 9:B} yields whichever of A and B
        // comes first. The result is null when the map is null or empty.
        Map<Long, TeamMemberDetailVo> map = getTeamMemberDetails();
        if (map != null) {
            long teamId = com.belrebex.qoffice.biz.workbench.remote.TeamScheduleRepository.getInstance().getCurrentTeamScheduleId();
            if (teamId > 0 && map.containsKey(teamId)) {
                return map.get(teamId);
            } else {
                List<TeamMemberDetailVo> list = new ArrayList<>(map.values());
                if (list.size() > 0) {
                    return list.get(0);
                }
            }
        }
        return null;
    }

    @Override
    public Completable deleteSchedule(TeamScheduleVo scheduleVo) {
        // scheduleVo must be non-null; only its schedule id is used, through the same remote call
        // as deleteTeamSchedule.
        return com.belrebex.qoffice.biz.workbench.remote.TeamScheduleRepository.getInstance().deleteTeamSchedule(scheduleVo.getScheduleId());
    }

    /**
     * zip pairs each emission of the store's workbench maps with the remarks for the same range,
     * building one TeamScheduleList from pair.first and the remarks; the pair's second element is
     * dropped. The store query gets the day start of endTime, while the remark query gets endTime
     * as passed.
     */
    private Observable<TeamScheduleList> loadTeamSchedules(long startTime, long endTime, int type, long teamId) {
        WorkbenchStore store = ServiceLocator.getInstance().getWorkbenchStore();
        TeamRemarkDao remarkDao = ServiceLocator.getInstance().getTeamRemarkDao();

        return Observable.zip(store.getTeamWorkbenchMaps(startTime, DateUtils.getDayStartTime(endTime), type, teamId),
                remarkDao.getRemarksInRange(startTime, endTime, teamId), (pair, remarks) -> new TeamScheduleList(pair.first, remarks)).compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Observable<TeamScheduleList> getTeamScheduleListByTime(long teamId, long startTime, long endTime) {
        com.belrebex.qoffice.biz.workbench.remote.TeamScheduleRepository teamRepository = com.belrebex.qoffice.biz.workbench.remote.TeamScheduleRepository.getInstance();

        // The local query passes type 1 and the day start of endTime; the network query uses the
        // raw endTime.
        Observable<TeamScheduleList> localTeam = loadTeamSchedules(startTime, DateUtils.getDayStartTime(endTime), 1, teamId);
        Observable<TeamScheduleList> netTeam = teamRepository.getSchedules2(teamId, startTime, endTime)
                .compose(RxSchedulers.applyIoMainObservable());
        // The local list is emitted first and the network list second, and the map below
        // normalizes and sorts both in the same way.
        return Observable.concat(localTeam, netTeam)
                .map(team -> {
                    Iterator<Map.Entry<Long, ArrayList<WorkbenchDetailVo>>> iterator = team.getSchedules().entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Long, ArrayList<WorkbenchDetailVo>> entry = iterator.next();

                        WorkbenchScheduleUtils.normalizeTimeTypes(entry.getValue());

                        Collections.sort(entry.getValue(), orderComparator);

                    }
                    return team;
                });
    }

    @Override
    public Maybe<ConflictInfo> modifyTeamSchedule(TeamScheduleVo team, boolean ignoreConflict) {
        return com.belrebex.qoffice.biz.workbench.remote.TeamScheduleRepository.getInstance().modifyTeamSchedule(team, ignoreConflict);
    }

    @Override
    public TeamMemberDetailVo getTeamMemberDetail(long teamId) {

        // Returns null both when the map is null and when teamId is not a key.
        Map<Long, TeamMemberDetailVo> map = getTeamMemberDetails();
        if (map != null) {
            return map.get(teamId);
        }
        return null;
    }

    @Override
    public Maybe<ConflictInfo> addTeamSchedule(TeamScheduleVo team, boolean ignoreConflict) {
        return com.belrebex.qoffice.biz.workbench.remote.TeamScheduleRepository.getInstance().addTeamSchedule2(team, ignoreConflict);
    }

    // Type 6 entries go first, then by sort time, then by schedule order and title
    private Comparator<WorkbenchDetailVo> orderComparator = (o1, o2) -> {

        // Two type 6 entries pass both checks and are then ordered by sort time like any other
        // pair.
        if (o1.getWorkbenchType() == 6 && o2.getWorkbenchType() != 6) {
            return -1;
        }

        if (o2.getWorkbenchType() == 6 && o1.getWorkbenchType() != 6) {
            return 1;
        }

        long start1 = getSortTime(o1);
        long start2 = getSortTime(o2);

        if (start1 != start2) {
            // Only the sign of the difference is used, so the long is never cast to int; for
            // example, start1=1000 and start2=2500 give c=-1500, which returns -1.
            long c = start1 - start2;
            if (c < 0) {
                return -1;
            } else {
                return 1;
            }

        }

        // This branch runs only for two type 7 entries with equal sort time. Unequal first orders
        // decide the result. Otherwise, when order1 is not all-in, the second-order difference is
        // returned even when it is 0, so the title is compared only when order1 is all-in.
        if (o1.getWorkbenchType() == 7 && o2.getWorkbenchType() == 7) {
            ScheduleOrder order1 = WorkbenchScheduleUtils.getTeamJoinOrder(o1);
            ScheduleOrder order2 = WorkbenchScheduleUtils.getTeamJoinOrder(o2);
            if (order1.getFirstOrder() != order2.getFirstOrder()) {
                return order1.getFirstOrder() - order2.getFirstOrder();
            } else {
                if (!order1.isAllIn()) {
                    return order1.getSecondOrder() - order2.getSecondOrder();
                }
            }
        }

        // If either title is null the entries compare equal, returning 0.
        if (o1.getTitle() != null && o2.getTitle() != null) {
            return o1.getTitle().compareTo(o2.getTitle());
        }
        return 0;
    };

    /**
     * Chooses the time each entry is sorted by: start time for types 3 and 10, remind time for
     * every type other than 3, 7 and 10, and for type 7 a value that depends on its time type. For
     * example, a type 7 entry with time type 0 starting at T and a type 3 entry starting at T both
     * sort at T+1. They tie, and since they are not both type 7, their titles decide.
     */
    private long getSortTime(WorkbenchDetailVo detailVo) {
        long sortTime = 0;
        if (detailVo.getWorkbenchType() == 3 || detailVo.getWorkbenchType() == 10) {
            sortTime = detailVo.getStartTime();
        } else {
            if (detailVo.getWorkbenchType() == 7) {
                // Non-zero time types return early, so the +1 at the end does not apply to them.
                // Any time type other than 5 or 2 sorts 6 hours before its day start, ahead of
                // every entry of that day whose sort time is at or after the day start.
                if (detailVo.getTimeType() != 0) {
                    if (detailVo.getTimeType() == 5) {
                        return DateUtils.getPeriodStartTime(detailVo.getStartTime());
                    } else {
                        if (detailVo.getTimeType() == 2) {
                            return WorkbenchScheduleUtils.getNoonTime(detailVo.getStartTime());
                        } else {
                            // six hours before the day start
                            return DateUtils.getDayStartTime(detailVo.getStartTime()) - 21600000L;
                        }
                    }
                } else {
                    sortTime = detailVo.getStartTime();
                }

            } else {
                sortTime = detailVo.getRemindTime();
            }
        }
        // Only fall-through cases get the +1, so an entry sorted by its raw time T falls just
        // after a type 7 early-return value equal to T.
        sortTime += 1;
        return sortTime;
    }
}
