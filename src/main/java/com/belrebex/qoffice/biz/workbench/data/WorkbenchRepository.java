/*
 * Declares the workbench calendar data source. It covers saving an event, range queries that group
 * events in TreeMaps keyed by Long, a day list, schedule lists, user rosters, a sync switch, the
 * filter switch and a conflict search for meeting invites. Each method returns a Completable or an
 * Observable.
 */
package com.belrebex.qoffice.biz.workbench.data;

import android.util.Pair;

import com.belrebex.protocol.remindstruct.UserRosterInfo;
import com.belrebex.qoffice.biz.workbench.model.main.ScheduleListVo;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.ConflictVo;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 日历Repository
 */

public interface WorkbenchRepository {

    Completable saveEvent(WorkbenchDetailVo workbenchDetailVo);

    /**
     * Three range queries share this TreeMap shape; two take start and end times, one takes first
     * and last day.
     */
    io.reactivex.Observable<TreeMap<Long, ArrayList<WorkbenchDetailVo>>> getTreeEvents(long startTime, long endTime);

    io.reactivex.Observable<ArrayList<WorkbenchDetailVo>> getDayEvents(long start, long end);

    io.reactivex.Observable<TreeMap<Long, ArrayList<WorkbenchDetailVo>>> getEventsByDay(long startTime, long endTime);

    io.reactivex.Observable<TreeMap<Long, ArrayList<WorkbenchDetailVo>>> getEventsByDayRange(long firstDay, long lastDay);

    /**
     * Returns a Pair: the first TreeMap groups events by Long key, the second holds a Boolean per
     * Long key. getEventsAndFlags has the same shape and arguments.
     */
    io.reactivex.Observable<Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>>> loadCalendarEvents(long firstDay, long lastDay);

    io.reactivex.Observable<Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>>> getEventsAndFlags(long firstDay, long lastDay);

    io.reactivex.Observable<List<ScheduleListVo>> getScheduleList(long start, long end);

    io.reactivex.Observable<TreeMap<Long, UserRosterInfo>> getUserRosters(long startTime, long endTime);

    Completable setSyncEnabled(boolean enabled);

    /**
     * Read as an Observable, while setSyncEnabled writes it as a Completable.
     */
    io.reactivex.Observable<Boolean> isSyncEnabled();

    /**
     * type is the filter switch (1 hides cancelled, 2 refused items); the other switch is sent too.
     */
    Completable setFilterSwitch(int type, boolean isFilter);

    /**
     * Searches for conflicts of the given user ids in one org over the time window, with the
     * meeting invite id passed as well.
     */
    io.reactivex.Observable<ConflictVo> searchConflicts(long orgId, List<String> uids, long startTime, long endTime, long meetingInviteId);
}
