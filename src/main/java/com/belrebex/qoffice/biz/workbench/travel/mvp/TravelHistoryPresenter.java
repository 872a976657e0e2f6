/*
 * Loads days of events from the repository for a time range and flattens the day-keyed map into
 * items for the view, newest day first. Only entries that pass isFromSpecialSource and start on
 * the day of their key are kept. loadTravelHistory serves the first load and each previous-month
 * load and ends its list with a type-7 item, while loadHistoryByMonth adds items built from month
 * starts and ends with a type-4 item. selectedTime links one loadPreviousMonth call to the next.
 */
package com.belrebex.qoffice.biz.workbench.travel.mvp;

import com.belrebex.base.core.RxPresenter;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.workbench.WorkbenchScheduleUtils;
import com.belrebex.qoffice.biz.workbench.data.WorkbenchRepository;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchTypeItemVO;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;

import app.avatar.ErrorMessages;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TravelHistoryPresenter extends RxPresenter<TravelHistoryView> {
    private WorkbenchRepository repository = new com.belrebex.qoffice.biz.workbench.repository.WorkbenchRepository();
    /**
     * Start of the last successfully loaded range; loadPreviousMonth loads the month before it. It
     * is 0 until the first success.
     */
    private long selectedTime;

    public void loadTravelHistory(final long startTime, final long endTime) {
        // The mapping builds the full item list off the raw map, and the callback below receives
        // that list.
        subscribeObservable(repository.getEventsByDay(startTime, endTime).map(itemMap -> {
            List<WorkBenchTypeItemVO> list = new ArrayList<>();
            if (CollectionUtils.isNotEmptyMap(itemMap)) {
                // Newest day first
                Map<Long, ArrayList<WorkbenchDetailVo>> treeMap = new TreeMap<>((x, y) -> Long.compare(y, x));
                treeMap.putAll(itemMap);
                Iterator iterator =treeMap.entrySet().iterator();
                while(iterator.hasNext()){
                    Map.Entry<Long, ArrayList<WorkbenchDetailVo>> entry = (Map.Entry)iterator.next();
                    long dayBegin = entry.getKey();
                    ArrayList<WorkbenchDetailVo> itemList = entry.getValue();
                    if (CollectionUtils.isNotEmptyCollection(itemList)) {
                        for (WorkbenchDetailVo itemVo : itemList) {
                            // Entries whose start time falls on a different day than their map key
                            // are skipped, so an event listed under several days appears only
                            // under its own day.
                            if (WorkbenchScheduleUtils.isFromSpecialSource(itemVo) && DateUtils.isSameDay(itemVo.getEventStartTime(), dayBegin) ) {
                                list.add(new WorkBenchTypeItemVO(itemVo));
                            }
                        }
                    }
                }
            }else {
                // A null or empty result yields a single item built from startTime, so the list
                // reads [startTime item, type-7 item].
                list.add(new WorkBenchTypeItemVO(startTime));
            }
            // Added after either branch; this is the trailing item that showHistory removes before
            // the next page is appended.
            list.add(new WorkBenchTypeItemVO(7));
            return list;
        }), new Callback2<List<WorkBenchTypeItemVO>>() {
            @Override
            public void onError2(Throwable e) {
                super.onError2(e);
                // On failure selectedTime is left unchanged, and the message goes to the view
                // through handleMeetSignError.
                ErrorMessages.handleMeetSignError(e, (type, msg) -> getView().showMessage(msg));
            }

            @Override
            public void onSuccess(List<WorkBenchTypeItemVO> vos) {
                // Set only on success, so loadPreviousMonth after a failed load reuses the previous start.
                selectedTime = startTime;
                getView().showHistory(vos);
            }
        });
    }

    public void loadHistoryByMonth(final long startTime, final long endTime) {
        subscribeObservable(repository.getEventsByDay(startTime, endTime).map(itemMap -> {
            List<WorkBenchTypeItemVO> list = new ArrayList<>();
            List<Long> monthList = new ArrayList<>();
            // Months are collected from startTime while they are before the month of endTime, so
            // the month containing endTime never enters monthList; for example, startTime Jan 1
            // and endTime Mar 20 give [Jan 1, Feb 1].
            long endMonth = DateUtils.getMonthStart(endTime);
            Calendar calendar = DateUtils.getCalendar();
            calendar.setTimeInMillis(startTime);
            while (calendar.getTimeInMillis() < endMonth) {
                monthList.add(calendar.getTimeInMillis());
                calendar.add(Calendar.MONTH, 1);
            }
            if (CollectionUtils.isNotEmptyMap(itemMap)) {
                // Newest day first
                Map<Long, ArrayList<WorkbenchDetailVo>> treeMap = new TreeMap<>((x, y) -> Long.compare(y, x));
                treeMap.putAll(itemMap);
                Iterator iterator =treeMap.entrySet().iterator();
                while(iterator.hasNext()){
                    Map.Entry<Long, ArrayList<WorkbenchDetailVo>> entry = (Map.Entry)iterator.next();
                    long month = DateUtils.getMonthStart(entry.getKey());
                    // indexOf finds a match only when the monthList values equal getMonthStart
                    // values. With [Jan, Feb, Mar] and a day in Jan (index 0), the loop adds Jan
                    // and then Feb and leaves [Mar], so each month item is added at most once.
                    int index = monthList.indexOf(month);
                    if (index != -1) {
                        int size = monthList.size();
                        for (int i = size - 1; i > index; i--) {
                            list.add(new WorkBenchTypeItemVO(monthList.get(index)));
                            monthList.remove(index);
                        }
                    }
                    long dayBegin = entry.getKey();
                    ArrayList<WorkbenchDetailVo> dataList = entry.getValue();
                    if (CollectionUtils.isNotEmptyCollection(dataList)) {
                        for (WorkbenchDetailVo data : dataList) {
                            if (WorkbenchScheduleUtils.isFromSpecialSource(data) && DateUtils.isSameDay(data.getStartTime(), dayBegin) ) {
                                list.add(new WorkBenchTypeItemVO(data));
                            }
                        }
                    }
                }
            } else {
                // Inserting at index 0 reverses the ascending monthList, so with no data the list
                // shows the newest month first.
                for (Long aLong : monthList) {
                    list.add(0, new WorkBenchTypeItemVO(aLong));
                }
            }
            // This list ends with a type-4 item, not the type-7 item that loadTravelHistory
            // appends.
            list.add(new WorkBenchTypeItemVO(4));
            return list;
        }), new Callback2<List<WorkBenchTypeItemVO>>() {
            @Override
            public void onError2(Throwable e) {
                super.onError2(e);
                ErrorMessages.handleMeetSignError(e, (type, msg) -> getView().showMessage(msg));
            }

            @Override
            public void onSuccess(List<WorkBenchTypeItemVO> list) {
                getView().showHistory(list);
            }
        });
    }


    /**
     * Loads from the first of the month of the day before the start of the last loaded range up
     * to that day, and reports the start through setStartTime, which switches later
     * schedule-update reloads to the month range.
     */
    public void loadPreviousMonth() {
        // Before any successful load selectedTime is 0, so the range is computed from time 0.
        long[] times = WorkbenchScheduleUtils.getMonthRangeToPreviousDay(selectedTime);
        // The view records the new start before the load completes, so a later schedule-update
        // reload uses it even if this load fails.
        getView().setStartTime(times[0]);
        loadTravelHistory(times[0], times[1]);
    }
}
