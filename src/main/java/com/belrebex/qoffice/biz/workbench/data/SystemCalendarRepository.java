/*
 * Reads events from the Android system calendar provider and turns them into workbench items.
 * loadSystemEvents checks the calendar permission and a preference. It then calls queryInstances,
 * which converts the range to UTC, queries CalendarContract.Instances and normalises each row's
 * times into the local zone. Each row goes to expandEventInstances, which clips it to the
 * requested range and splits multi-day spans into one WorkbenchDetailVo per day. loadSystemEvent
 * reads a single event's fields for a detail view. The class is a lazily created singleton with no
 * other mutable state.
 */
package com.belrebex.qoffice.biz.workbench.data;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.DateUtils;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.systemcalendar.SystemCalendarVo;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 系统日历帮助类
 */

public class SystemCalendarRepository {

    private static SystemCalendarRepository instance;

    /**
     * Column order matters: loadSystemEvent reads the cursor by position, title first and timezone
     * last.
     */
    private static final String[] eventColumns = new String[]{
            CalendarContract.Events.TITLE,
            CalendarContract.Events.DESCRIPTION,
            CalendarContract.Events.EVENT_LOCATION,
            CalendarContract.Events.DTSTART,
            CalendarContract.Events.DTEND,
            CalendarContract.Events.ALL_DAY,
            CalendarContract.Events.EVENT_TIMEZONE
    };

    /**
     * queryInstances reads these by position, so inserting or reordering a column shifts every
     * field read after it. BEGIN and END are per-occurrence times, not the event's own DTSTART and
     * DTEND.
     */
    private static final String[] instanceColumns = new String[]{
            CalendarContract.Instances.EVENT_ID,
            CalendarContract.Instances.TITLE,
            CalendarContract.Events.DESCRIPTION,
            CalendarContract.Events.EVENT_LOCATION,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.END,
            CalendarContract.Events.ALL_DAY,
            CalendarContract.Instances.EVENT_TIMEZONE
    };

    private SystemCalendarRepository() {

    }

    /**
     * Adds one calendar day in the local zone and keeps the time of day. Across a daylight-saving
     * change this is 23 or 25 hours, not a fixed 86,400,000 ms.
     */
    private static long nextDay(long time) {
        Calendar calendar = Calendar.getInstance(DateUtils.getLocalTimeZone());
        calendar.setTimeInMillis(time);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * Double-checked lazy creation: the lock is taken only while instance is still null.
     */
    public static SystemCalendarRepository getInstance() {
        if (instance == null) {
            synchronized (SystemCalendarRepository.class) {
                if (instance == null) {
                    instance = new SystemCalendarRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Every item gets workbench type 999 and a from-user flagged as a reminder, named by the
     * remind_system_calendar string and with an empty uid. The whole SystemCalendarVo is stored as
     * JSON in extra, and bid holds the system event id.
     */
    private WorkbenchDetailVo toWorkbenchDetail(SystemCalendarVo systemCalendarVo, long startTime, long endTime) {
        WorkbenchDetailVo workbenchDetailVo = new WorkbenchDetailVo();

        workbenchDetailVo.setBid(systemCalendarVo.getEventId());
        workbenchDetailVo.setStartTime(startTime);
        workbenchDetailVo.setEndTime(endTime);
        workbenchDetailVo.setTitle(systemCalendarVo.getTitle());
        workbenchDetailVo.setAllDay(systemCalendarVo.getAllDay());

        CreateUser user = new CreateUser();
        user.setIsRemind(true);
        user.setName(AppContext.getApplication().getString(R.string.remind_system_calendar));
        user.setUid("");
        workbenchDetailVo.setFromUser(CommonUtils.toJson(user));

        workbenchDetailVo.setWorkbenchType(999);

        workbenchDetailVo.setExtra(CommonUtils.toJson(systemCalendarVo));

        return workbenchDetailVo;
    }

    private List<WorkbenchDetailVo> expandEventInstances(SystemCalendarVo eventVO, long cover_start, long cover_end) {

        List<WorkbenchDetailVo> result = new ArrayList<>();

        boolean inRange;

        // An end time of 0 marks an event with no usable end; queryInstances sets it when the end
        // is not after the start.
        if (eventVO.getEndTime() == 0) {

            //没有结束时间的快照化为只有开始时间的实例
            inRange = cover_start <= eventVO.getStartTime() && eventVO.getStartTime() <= cover_end;

            if (inRange) {
                WorkbenchDetailVo eventInstance = toWorkbenchDetail(eventVO, eventVO.getStartTime(), 0);

                result.add(eventInstance);
            }
        } else {
            // Overlap test for closed intervals. For example, cover 9:00–18:00 and an event
            // 17:00–20:00 qualify, since 9:00 ≤ 20:00 and 18:00 ≥ 17:00.
            inRange = cover_start <= cover_end && eventVO.getStartTime() <= eventVO.getEndTime() && cover_start <= eventVO.getEndTime() && cover_end >= eventVO.getStartTime();

            if (inRange) {

                // Clips the event to the covered range: in the example above, start stays 17:00
                // and end becomes 18:00.
                long start = eventVO.getStartTime() >= cover_start ? eventVO.getStartTime() : cover_start;

                long end = eventVO.getEndTime() <= cover_end ? eventVO.getEndTime() : cover_end;

                if (DateUtils.isSameDay(start, end)) {

                    WorkbenchDetailVo eventInstance = toWorkbenchDetail(eventVO, start, end);

                    result.add(eventInstance);
                } else {

                    //跨天事项需要拆分为多个实例
                    long instance_start = start;
                    // The first piece runs from the clipped start to the end of that day.
                    long instance_end = DateUtils.getDayEnd(instance_start);

                    WorkbenchDetailVo eventInstance = toWorkbenchDetail(eventVO, instance_start, instance_end);

                    result.add(eventInstance);

                    // Steps one calendar day. The time of day from the first start is carried
                    // along, which is why middle days snap to getDayStart.
                    instance_start = nextDay(instance_start);

                    // Each full middle day gets its own piece, from day start to day end. For
                    // example, Mon 22:00 to Wed 10:00 yields Mon 22:00 to Mon end, Tue start to
                    // Tue end, and Wed start to Wed 10:00.
                    while (!DateUtils.isSameDay(instance_start, end)) {

                        instance_end = DateUtils.getDayEnd(instance_start);

                        eventInstance = toWorkbenchDetail(eventVO, DateUtils.getDayStart(instance_start), instance_end);

                        result.add(eventInstance);

                        instance_start = nextDay(instance_start);
                    }

                    // The last piece starts at the final day's start and ends at the clipped end.
                    instance_start = DateUtils.getDayStart(instance_start);
                    instance_end = end;

                    eventInstance = toWorkbenchDetail(eventVO, instance_start, instance_end);

                    result.add(eventInstance);
                }

            }
        }


        return result;
    }

    private List<WorkbenchDetailVo> queryInstances(long startTime, long endTime) {

        // Only the URI bounds are converted from the local zone to UTC; the unconverted startTime
        // and endTime are still used later for clipping.
        long start = DateUtils.convertTimeZone(startTime, DateUtils.getLocalTimeZone(), TimeZone.getTimeZone("UTC"));
        long end = DateUtils.convertTimeZone(endTime, DateUtils.getLocalTimeZone(), TimeZone.getTimeZone("UTC"));

        List<WorkbenchDetailVo> result = new ArrayList<>();

        ContentResolver contentResolver = AppContext.getApplication().getContentResolver();

        //构建查询系统日历的Instance的Uri
        Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        // The Instances URI takes the window as two path segments, begin first and then end.
        ContentUris.appendId(builder, start);
        ContentUris.appendId(builder, end);

        //查询的列
        String[] columns = instanceColumns;


        // No selection, arguments or sort order are passed, so every instance the provider returns
        // for the window is taken, in provider order.
        Cursor cursor = contentResolver.query(builder.build(), columns, null, null, null);

        // Fields are read by position through index++, in instanceColumns order.
        while (cursor.moveToNext()) {
            int index = 0;
            long eventId = cursor.getLong(index++);
            String title = cursor.getString(index++);
            String description = cursor.getString(index++);
            String location = cursor.getString(index++);
            long startDate = cursor.getLong(index++);
            long endDate = cursor.getLong(index++);
            int allDay = cursor.getInt(index++);
            String timezone = cursor.getString(index++);

            // The raw provider values are recorded on the VO before any zone change or end
            // adjustment.
            long originalStartDate = startDate;
            long originalEndDate = endDate;

            //结束时间需要特殊处理
            endDate = startDate >= endDate ? 0 : endDate;

            //只对非0的时间进行转换
            startDate = startDate != 0 ? DateUtils.convertTimeZone(startDate, TimeZone.getTimeZone(timezone), DateUtils.getLocalTimeZone()) : startDate;
            endDate = endDate != 0 ? DateUtils.convertTimeZone(endDate, TimeZone.getTimeZone(timezone), DateUtils.getLocalTimeZone()) : endDate;

            // An end falling exactly on a local midnight is pulled back 1 ms so it belongs to the
            // previous day. For example, an event ending at Thursday 00:00 ends at Wednesday
            // 23:59:59.999 and expands over Wednesday only.
            endDate = endDate == 0 ? 0 : DateUtils.getDayStart(endDate) == endDate ? endDate - 1 : endDate;

            SystemCalendarVo systemCalendarVo = new SystemCalendarVo();

            systemCalendarVo.setEventId(eventId);
            systemCalendarVo.setTitle(title);
            systemCalendarVo.setDescription(description);
            systemCalendarVo.setLocation(location);
            systemCalendarVo.setStartTime(startDate);
            systemCalendarVo.setEndTime(endDate);
            systemCalendarVo.setOriginalStartTime(originalStartDate);
            systemCalendarVo.setOriginalEndTime(originalEndDate);
            systemCalendarVo.setAllDay(allDay != 0);

            // Clips with the local startTime and endTime, not the UTC-converted bounds used in the
            // URI.
            result.addAll(expandEventInstances(systemCalendarVo, startTime, endTime));
        }

        cursor.close();

        return result;
    }

    /*
     * 查询系统Event
     * */
    public io.reactivex.Observable<List<WorkbenchDetailVo>> loadSystemEvents(long startTime, long endTime) {
        // Emits exactly one list and then completes. The list is empty when the permission or the
        // preference is missing.
        return io.reactivex.Observable.<List<WorkbenchDetailVo>>create(emitter -> {
            List<WorkbenchDetailVo> systemCalendarVos = null;

            //如果系统日历权限没打开,或者没有打开显示系统日历,返回空
            if (CommonUtils.isPermissionGranted(Manifest.permission.READ_CALENDAR) && PrefsHelper.getInstance().getBooleanWithDefault("workbench_load_system_calendar", true)) {
                systemCalendarVos = queryInstances(startTime, endTime);
            }

            if (systemCalendarVos == null) systemCalendarVos = new ArrayList<>();

            emitter.onNext(systemCalendarVos);
            emitter.onComplete();
        }).compose(RxSchedulers.applyIoMainObservable());
    }

    /*
    * 查询系统日历事件详情
    * */
    public io.reactivex.Observable<SystemCalendarVo> loadSystemEvent(long id) {
        // No scheduler is applied here, unlike loadSystemEvents, so the provider query runs on the
        // subscribing thread. An id matching no row still emits a VO that holds only that id.
        return io.reactivex.Observable.create(emitter -> {
            SystemCalendarVo eventVO = new SystemCalendarVo();

            eventVO.setEventId(id);
            ContentResolver contentResolver = AppContext.getApplication().getContentResolver();

            String[] columns = eventColumns;

            Cursor cursor = contentResolver.query(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id), columns, null, null, null);

            // A single-event URI is read in a loop, so if several rows came back, the last one's
            // fields would be kept.
            while (cursor.moveToNext()) {
                int index = 0;
                String title = cursor.getString(index++);
                String description = cursor.getString(index++);
                String location = cursor.getString(index++);
                long startTime = cursor.getLong(index++);
                long endTime = cursor.getLong(index++);
                int allDay = cursor.getInt(index++);
                String timezone = cursor.getString(index++);

                //结束时间需要特殊处理
                endTime = startTime >= endTime ? 0 : endTime;

                //只对非0的时间进行转换
                startTime = startTime != 0 ? DateUtils.convertTimeZone(startTime, TimeZone.getTimeZone(timezone), DateUtils.getLocalTimeZone()) : startTime;

                endTime = endTime != 0 ? DateUtils.convertTimeZone(endTime, TimeZone.getTimeZone(timezone), DateUtils.getLocalTimeZone()) : endTime;

                // Same midnight adjustment as in queryInstances, but here the original times are
                // not recorded on the VO.
                endTime = endTime == 0 ? 0 : DateUtils.getDayStart(endTime) == endTime ? endTime - 1 : endTime;

                eventVO.setTitle(title);
                eventVO.setDescription(description);
                eventVO.setLocation(location);
                eventVO.setStartTime(startTime);
                eventVO.setEndTime(endTime);
                eventVO.setAllDay(allDay != 0);
            }

            cursor.close();

            emitter.onNext(eventVO);
            emitter.onComplete();

        });
    }

}
