/*
 * Loads and updates workbench data as cold RxJava sources on a lazily created singleton: per-day
 * item lists, holiday flags, schedule-conflict grids, rosters, and the user's schedule and filter
 * settings. Most methods skip work when the inherited connectivity check fails and turn a nonzero
 * client code into AceException. The two list loaders share one pipeline. Server items are mapped
 * per key, holiday entries fill an isHoliday map, and expandRemindTimes expands custom items into
 * one cloned item per occurrence, bucketed by start of day. getWorkBenchDetails also replaces the
 * cached range in WorkbenchStore, and the filter-switch methods keep two boolean preferences in
 * step with the server.
 */
package com.belrebex.qoffice.biz.workbench.remote;

import android.text.TextUtils;
import android.util.Pair;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.component.util.DateUtils;
import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.FilterSwitch;
import com.belrebex.protocol.remindstruct.UserRosterInfo;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;
import com.belrebex.protocol.userschedule.UserScheduleClient;
import com.belrebex.protocol.userschedule.UserScheduleInfo;
import com.belrebex.protocol.userschedule.UserScheduleParams;
import com.belrebex.protocol.workbench.WorkBenchClient;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.schedule.RecurrenceExpander;
import com.belrebex.qoffice.biz.workbench.WorkbenchScheduleUtils;
import com.belrebex.qoffice.biz.workbench.data.WorkbenchStore;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.mapper.WorkbenchMapper;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.ConflictVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.mapper.MeetInviteMapper;

import com.annimon.stream.Stream;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class WorkbenchRepository extends NetworkChecker {
    private static WorkbenchRepository instance;
    /**
     * Used only by getDetailsByType to sort each day's list; getWorkBenchDetails leaves its lists
     * in insertion order.
     */
    private Comparator<WorkbenchDetailVo> detailComparator = WorkbenchScheduleUtils.displayOrderWithSourceComparator();

    private WorkbenchRepository() {
    }

    public static WorkbenchRepository getInstance() {
        if (instance == null) {
            instance = new WorkbenchRepository();
        }
        return instance;
    }
    /**
     * Builds one zero-valued entry per calendar day, keyed by start-of-day millis, from
     * startTime's day through endTime's day inclusive. Example: start Monday 15:00 and end
     * Wednesday 09:00 give three keys, Monday, Tuesday and Wednesday at midnight. An endTime on an
     * earlier day than startTime gives an empty map.
     */
    private TreeMap<Long, Integer> createDayBuckets(long startTime, long endTime) {
        TreeMap<Long, Integer> dayWorkBenchNum = new TreeMap<>();
        Calendar cal = DateUtils.getCalendar();
        cal.setTimeInMillis(DateUtils.startOfDay(startTime));
        long shiftEndTime = DateUtils.startOfDay(endTime);
        while (cal.getTimeInMillis() <= shiftEndTime) {
            dayWorkBenchNum.put(cal.getTimeInMillis(), 0);
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dayWorkBenchNum;
    }

    public Observable<ConflictVo> checkScheduleConflicts(long orgId, List<String> uIds,
                                                           final long startTime, final long endTime, long meetingInviteId) {
        return Observable.create(e -> {
            if (!isThereInternetConnection(e)) return;
            UserScheduleParams params = new UserScheduleParams();
            // Copies uIds, which must not be null, so the caller's list is untouched. The current
            // user is then moved to index 0: remove drops its first occurrence and add puts it at
            // the front, adding it even if it was absent.
            ArrayList<String> newUids = new ArrayList<>(uIds);
            newUids.remove(AccountManager.getInstance().getUid());
            newUids.add(0, AccountManager.getInstance().getUid());
            params.setUids(newUids);
            params.setBusinessBeginTime(startTime);
            params.setBusinessEndTime(endTime);
            params.setMeetingInviteId(meetingInviteId);
            // Thirty minutes in milliseconds; it pads both ends of the query window and is also
            // sent as the grid interval.
            long halfHour  = 1800000;

            // query range starts at 0:00 or 8:00, ends at 20:00 or next 0:00, padded by half an hour
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTimeInMillis(startTime);
            // Example: startTime 10:15 snaps to 08:00, and after the padding below the window
            // begins at 07:30. startTime 06:40 snaps to 00:00 and begins at 23:30 the previous
            // day.
            if(startCalendar.get(Calendar.HOUR_OF_DAY) < 8){
                startCalendar.set(Calendar.HOUR_OF_DAY,0);
            } else {
                startCalendar.set(Calendar.HOUR_OF_DAY,8);
            }
            startCalendar.set(Calendar.MINUTE,0);
            startCalendar.set(Calendar.SECOND,0);
            startCalendar.set(Calendar.MILLISECOND,0);

            params.setBeginTime(startCalendar.getTimeInMillis() - halfHour);

            startCalendar.setTimeInMillis(endTime);
            // Example: endTime 11:00 extends to 20:00 and the window ends at 20:30. endTime 21:00,
            // or exactly 20:xx, rolls to 00:00 the next day and ends at 00:30.
            if(startCalendar.get(Calendar.HOUR_OF_DAY) < 20){
                startCalendar.set(Calendar.HOUR_OF_DAY,20);
            } else {
                startCalendar.set(Calendar.HOUR_OF_DAY,0);
                startCalendar.add(Calendar.DAY_OF_YEAR,1);
            }
            startCalendar.set(Calendar.MINUTE,0);
            startCalendar.set(Calendar.SECOND,0);
            startCalendar.set(Calendar.MILLISECOND,0);

            params.setEndTime(startCalendar.getTimeInMillis() + halfHour);
            params.setIntervalTime(halfHour);
            ArrayList<UserScheduleInfo> userScheduleInfos = new ArrayList<>();
            IntHolder conflictNum = new IntHolder();

            int code;
            // On code 0 the client has filled the per-user busy slots and the conflict count. The
            // padded window sent to the server is copied into the result alongside them.
            if ((code = UserScheduleClient.get().getUserUsedScheduleTimeList(orgId,
                    params, userScheduleInfos, conflictNum)) == 0) {
                ConflictVo conflictVo = new ConflictVo();
                conflictVo.setConflictNum(conflictNum.getValue());
                conflictVo.setData(MeetInviteMapper.INSTANCE.userScheduleInfoVOArrayList2VOList(userScheduleInfos));
                conflictVo.setStartTime(params.getBeginTime());
                conflictVo.setEndTime(params.getEndTime());
                e.onNext(conflictVo);
                e.onComplete();
            } else {
                e.onError(new AceException(code));
            }
        });
    }

    public Observable<Integer> clearWorkBench() {
        return Observable.create(e -> {
            // This method has no connectivity check and never signals an error. The client's
            // result code, zero or not, is emitted as the single value, so the subscriber must
            // inspect it.
            int code;
            code = WorkBenchClient.get().clearAllWorkBench();
            e.onNext(code);
            e.onComplete();
        });
    }

    public Completable syncFilterSwitch() {
        return Completable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) return;
            ArrayList<FilterSwitch> filterSwitches = new ArrayList<>();
            int code;
            code = WorkBenchClient.get().getFilterSwitch(filterSwitches);
            if (code == 0) {
                // Type 1 sets the hide-cancelled preference and type 2 the hide-refused one; other
                // types are ignored. updateFilterSwitch reads back these same keys.
                Stream.of(filterSwitches).forEach(filterSwitch -> {
                    if (filterSwitch.getType() == 1) {
                        PrefsHelper.getInstance().putBoolean2("workbench_hide_cancel_calendar", filterSwitch.getIsFilter());
                    } else if (filterSwitch.getType() == 2) {
                        PrefsHelper.getInstance().putBoolean2("workbench_hide_refuse_calendar", filterSwitch.getIsFilter());
                    }
                });
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(code));
            }
        });
    }

    public Observable<Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>>> getWorkBenchDetails(long startTime, long
            endTime, boolean fetchFromDb) {
        return Observable.create(e -> {
            if (!isThereInternetConnection(e)) return;
            TreeMap<Long, Integer> buckets = createDayBuckets(startTime, endTime);
            TreeMap<Long, ArrayList<WorkBenchDetail>> data = new TreeMap<Long, ArrayList<WorkBenchDetail>>();
            ArrayList<WorkBenchDetail> customData = new ArrayList<>();
            ArrayList<ContentDetail> holidayNum = new ArrayList<>();
            ArrayList<WorkbenchDetailVo> detailVos = new ArrayList<>();
            // The day buckets are passed to the client. data comes back as a map whose keys become
            // finalData's keys, customData holds the items expanded locally, and holidayNum holds
            // holiday entries.
            int code = WorkBenchClient.get().newGetWorkBenchList(buckets, true, data, customData, holidayNum);
            if (code == 0) {
                // Unsupported entries are removed before mapping, so they never reach finalData,
                // detailVos or the cache.
                WorkbenchScheduleUtils.removeUnsupported(data);
                TreeMap<Long, Boolean> isHoliday = new TreeMap<>();
                TreeMap<Long, ArrayList<WorkbenchDetailVo>> finalData = new TreeMap<>();
                for (Map.Entry<Long, ArrayList<WorkBenchDetail>> entry : data.entrySet()) {
                    ArrayList<WorkbenchDetailVo> datas = WorkbenchMapper.INSTANCE.aceToVos(entry.getValue());
                    finalData.put(entry.getKey(), datas);
                    detailVos.addAll(datas);
                }

                for (ContentDetail info : holidayNum) {
                    // A holidayWorkType of 0 leaves the day out of isHoliday. A type of 1 records
                    // true, and any other nonzero value records false, keyed by the entry's
                    // remindTime.
                    if (info.getHolidayWorkType() != 0) {
                        isHoliday.put(info.getRemindTime(), info.getHolidayWorkType() == 1);
                    }
                    // A titled holiday entry also becomes a visible item, inserted at index 0 so
                    // it leads that list ahead of the server items. It is keyed by its raw
                    // remindTime, whereas expanded items use startOfDay.
                    if (!TextUtils.isEmpty(info.getTitle())) {
                        WorkbenchDetailVo vo = WorkbenchMapper.INSTANCE.scheduleToVo(info);
                        if (finalData.containsKey(info.getRemindTime())) {
                            ArrayList<WorkbenchDetailVo> infos = finalData.get(info.getRemindTime());
                            infos.add(0, vo);
                        } else {
                            ArrayList<WorkbenchDetailVo> infos = new ArrayList<>();
                            infos.add(vo);
                            finalData.put(info.getRemindTime(), infos);
                        }
                        detailVos.add(vo);
                    }
                }

                // Custom items are expanded only when fetchFromDb is false; otherwise finalData
                // holds only server and holiday items.
                if (!fetchFromDb) {
                    expandRemindTimes(customData, startTime, endTime, isHoliday, finalData, detailVos);
                }

                e.onNext(new Pair<>(finalData, isHoliday));
                e.onComplete();

                // The cache is rewritten only after the subscriber has its result. Stored rows
                // from startTime through the end of endTime's day are deleted first, then every
                // collected item (server, holiday and expanded) is saved, so the range holds
                // exactly this fetch.
                if (!fetchFromDb) {
                    WorkbenchStore workbenchStore = ServiceLocator.getInstance().getWorkbenchStore();
                    workbenchStore.deleteByRemindTime(startTime, DateUtils.endOfDay(endTime), 0);
                    workbenchStore.saveWorkbenches(WorkbenchMapper.INSTANCE.voToDbs(detailVos), 0);
                }
            } else {
                e.onError(new AceException(code));
            }
        });
    }

    private void expandRemindTimes(ArrayList<WorkBenchDetail> workBenchDetails, long startTime, long endTime, TreeMap<Long, Boolean> isHoliday,
                                   TreeMap<Long, ArrayList<WorkbenchDetailVo>> finalData, ArrayList<WorkbenchDetailVo> finalList) {

        for (WorkBenchDetail workBenchDetail : workBenchDetails) {
            // Each custom item becomes one base view object carrying its read, cancel and update
            // status.
            WorkbenchDetailVo workbenchDetailBase = WorkbenchMapper.INSTANCE.scheduleToVo(workBenchDetail.getContentDetail());
            workbenchDetailBase.setReadStatus(workBenchDetail.getReadStatus());
            workbenchDetailBase.setCancelStatus(workBenchDetail.getCancelStatus());
            workbenchDetailBase.setUpdateStatus(workBenchDetail.getUpdateStatus());
            // RecurrenceExpander gets the holiday map and returns occurrence times between
            // startTime and the end of endTime's day; a null result adds nothing for this item.
            List<Long> remindTimes = RecurrenceExpander.expandInRange(startTime, DateUtils.endOfDay(endTime), workBenchDetail.getContentDetail(),
                    isHoliday);
            if (remindTimes != null) {
                for (Long remindTime : remindTimes) {
                    // Each occurrence gets its own clone, so setting remindTime does not overwrite
                    // the time of occurrences already added. The clone goes into finalList and
                    // into the list under the start of its own day, and that list is created if
                    // missing.
                    WorkbenchDetailVo workbenchDetail = workbenchDetailBase.clone();
                    workbenchDetail.setRemindTime(remindTime);

                    finalList.add(workbenchDetail);
                    long key = DateUtils.startOfDay(remindTime);
                    if (finalData.containsKey(key)) {
                        finalData.get(key).add(workbenchDetail);
                    } else {
                        ArrayList<WorkbenchDetailVo> infos = new ArrayList<>();
                        infos.add(workbenchDetail);
                        finalData.put(key, infos);
                    }
                }
            }
        }
    }


    /**
     * 工作台日程开启关闭
     */
    public Completable updateUserSchedule(final boolean schedule) {
        // Sends the flag through UserScheduleClient and completes on code 0; nothing is stored
        // locally.
        return Completable.create(e -> {
            if (!isThereInternetConnection(e)) return;
            int code;
            code = UserScheduleClient.get().setUserSchedule(schedule);
            if (code == 0) {
                e.onComplete();
            } else {
                e.onError(new AceException(code));
            }
        });
    }

    public Observable<TreeMap<Long, UserRosterInfo>> getUserRoster(final long startTime, final long endTime, final long orgId) {
        return Observable.create(e -> {
            if (!isThereInternetConnection(e)) return;
            TreeMap<Long, UserRosterInfo> userRosterInfos = new TreeMap<>();
            // orgId comes from the caller here, not from AccountManager. The rosters come back in
            // a TreeMap, so they are emitted in key order.
            int code = WorkBenchClient.get().getUserRosterByTime(orgId, startTime, endTime, userRosterInfos);
            if (code == 0) {
                e.onNext(userRosterInfos);
                e.onComplete();
            } else {
                e.onError(new AceException(code));
            }
        });
    }

    public Observable<TreeMap<Long, ArrayList<WorkbenchDetailVo>>> getDetailsByType(long startTime, long endTime, int type) {
        return Observable.create(e -> {
            if (!isThereInternetConnection(e)) return;
            TreeMap<Long, ArrayList<WorkBenchDetail>> data = new TreeMap<Long, ArrayList<WorkBenchDetail>>();
            ArrayList<WorkBenchDetail> customData = new ArrayList<>();
            ArrayList<Integer> contentTypes = new ArrayList<>();
            contentTypes.add(type);
            ArrayList<ContentDetail> holidayNum = new ArrayList<>();
            ArrayList<WorkbenchDetailVo> detailVos = new ArrayList<>();
            // The client accepts a list of content types, and this method always sends exactly
            // one.
            int code = WorkBenchClient.get().getWorkBenchListByType(startTime, endTime, contentTypes, data, customData, holidayNum);
            if (code == 0) {
                WorkbenchScheduleUtils.removeUnsupported(data);
                TreeMap<Long, Boolean> isHoliday = new TreeMap<>();
                TreeMap<Long, ArrayList<WorkbenchDetailVo>> finalData = new TreeMap<>();
                for (Map.Entry<Long, ArrayList<WorkBenchDetail>> entry : data.entrySet()) {
                    ArrayList<WorkbenchDetailVo> datas = WorkbenchMapper.INSTANCE.aceToVos(entry.getValue());
                    finalData.put(entry.getKey(), datas);
                    detailVos.addAll(datas);
                }

                // Unlike getWorkBenchDetails, holiday entries here only fill isHoliday, so titled
                // entries are not added as items. Custom items are always expanded.
                for (ContentDetail info : holidayNum) {
                    if (info.getHolidayWorkType() != 0) {
                        isHoliday.put(info.getRemindTime(), info.getHolidayWorkType() == 1);
                    }
                }

                expandRemindTimes(customData, startTime, endTime, isHoliday, finalData, detailVos);

                // Sorting runs after expansion so occurrences are ordered together with server
                // items within each day; nothing is cached on this path.
                for (Map.Entry<Long, ArrayList<WorkbenchDetailVo>> longArrayListEntry : finalData.entrySet()) {
                    Collections.sort(longArrayListEntry.getValue(), detailComparator);
                }
                e.onNext(finalData);
                e.onComplete();
            } else {
                e.onError(new AceException(code));
            }
        });
    }

    public Observable<Boolean> fetchUserScheduleSetting() {
        return Observable.create(e -> {
            if (!isThereInternetConnection(e)) return;
            BooleanHolder userSchedule = new BooleanHolder();
            int code;
            // On code 0 the holder carries the user's schedule setting, which is emitted as a
            // single Boolean.
            code = UserScheduleClient.get().getUserSchedule(userSchedule);
            if (code == 0) {
                e.onNext(userSchedule.getValue());
                e.onComplete();
            } else {
                e.onError(new AceException(code));
            }
        });
    }

    public Completable updateFilterSwitch(final int type, final boolean isFilter) {
        return Completable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) return;
            ArrayList<FilterSwitch> filterSwitches = new ArrayList<>();
            FilterSwitch filterSwitch = new FilterSwitch();
            filterSwitch.setType(type);
            filterSwitch.setIsFilter(isFilter);
            filterSwitches.add(filterSwitch);
            // types are 1 and 2; the other switch keeps its locally stored value
            int anotherIndex = 3 - type;
            boolean anotherOption = false;

            if (anotherIndex == 1) {
                anotherOption = PrefsHelper.getInstance().getBooleanWithDefault("workbench_hide_cancel_calendar", false);
            } else if (anotherIndex == 2) {
                anotherOption = PrefsHelper.getInstance().getBooleanWithDefault("workbench_hide_refuse_calendar", false);
            }

            filterSwitch = new FilterSwitch();
            filterSwitch.setType(anotherIndex);
            filterSwitch.setIsFilter(anotherOption);
            filterSwitches.add(filterSwitch);

            int code;
            // Both switches go out in one call. This method does not write the new value to
            // preferences; in this class only syncFilterSwitch writes them.
            code = WorkBenchClient.get().setFilterSwitch(filterSwitches);
            if (code == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(code));
            }
        });
    }
}
