/*
 * Loads schedule list items from the workbench repository and sends them to ScheduleListView in
 * three forms. The first is a window from the first of the current month to 183 days ahead. The
 * second is any range together with its start. The third is a history view from a given time,
 * where past items are regrouped under month markers. Items are typed: type 1 holds a Pair whose
 * second value is a time, type 2 a WorkbenchDetailVo, and type 4 is a month marker holding a
 * month-start time.
 */
package com.belrebex.qoffice.biz.workbench.main.calendar;

import android.util.Pair;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.workbench.repository.WorkbenchRepository;
import com.belrebex.qoffice.biz.workbench.model.main.ScheduleListVo;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ScheduleListPresenter extends RxPresenter<ScheduleListView> {
    private com.belrebex.qoffice.biz.workbench.data.WorkbenchRepository dataSource;

    public ScheduleListPresenter() {
        dataSource = new WorkbenchRepository();
    }

    /**
     * Fetches from fromTime to today plus 183 days. Items dated before the first of the current
     * month are grouped by month.
     */
    public void loadScheduleGroups(long fromTime) {
        // endTime is today plus 183 days, and startTime is the first of today's month. For
        // example, 20 July gives an end of 19 January and a start of 1 July.
        Calendar calendar = DateUtils.getToday();
        calendar.add(Calendar.DAY_OF_YEAR, 183);
        long endTime = calendar.getTimeInMillis();

        calendar.add(Calendar.DAY_OF_YEAR, -183);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        final long startTime = calendar.getTimeInMillis();

        Observable observable = dataSource.getScheduleList(fromTime, endTime);

        subscribeObservable(observable, new Callback2<List<ScheduleListVo>>() {
            @Override
            public void onSuccess(List<ScheduleListVo> scheduleListVos) {
                //对今日之前的日程按月分组
                boolean partMonth = false;
                // index ends at the first type-1 item dated before startTime, and that item sets
                // partMonth. If there is none, index equals the list size and partMonth stays
                // false.
                int index = 0;
                for (ScheduleListVo item : scheduleListVos) {
                    if (item.getType() == 1) {
                        Pair<String, Long> pairs = (Pair<String, Long>) item.getData();

                        if (pairs.second < startTime) {
                            partMonth = true;
                            break;
                        }
                    }
                    index++;
                }

                Calendar cal = DateUtils.getCalendar();

                List<ScheduleListVo> tmpList = new ArrayList<>();
                LinkedHashMap<Long, List<ScheduleListVo>> monthSortList = new LinkedHashMap<>();
                cal.setTimeInMillis(startTime);
                // Month markers run from the previous month back while they are still at or after
                // fromTime. For example, a start of 1 June and a fromTime of 15 March give May and
                // April.
                cal.add(Calendar.MONTH, -1);
                while (cal.getTimeInMillis() >= fromTime) {
                    ScheduleListVo vo = new ScheduleListVo();
                    vo.setType(4);
                    vo.setData(cal.getTimeInMillis());
                    // With past items present, each marker starts its own bucket keyed by its
                    // month time, and buckets are inserted newest first. Otherwise the markers
                    // wait in tmpList.
                    if (partMonth) {
                        List<ScheduleListVo> tempList = new ArrayList<>();
                        tempList.add(vo);
                        monthSortList.put(cal.getTimeInMillis(), tempList);
                    } else {
                        tmpList.add(vo);
                    }
                    cal.add(Calendar.MONTH, -1);

                }
                if (partMonth){
                    // Both are subList views of scheduleListVos. addAll on the head view inserts
                    // into the backing list right after the head, so the view passed on holds
                    // exactly the head items followed by the month buckets.
                    List<ScheduleListVo> tempLastMonthVO = scheduleListVos.subList(0, index);
                    List<ScheduleListVo> historyMonthVOs = scheduleListVos.subList(index, scheduleListVos.size());
                    for (ScheduleListVo item : historyMonthVOs) {
                        long time = 0;
                        // Only types 1 and 2 carry a time. Any other type keeps 0.
                        if (item.getType() == 1) {
                            time = ((Pair<String, Long>) (item.getData())).second;
                        } else if (item.getType() == 2) {
                            WorkbenchDetailVo vo = (WorkbenchDetailVo) item.getData();
                            time = vo.getRemindTime();
                        }
                        // The lookup succeeds only when DateUtils.getMonthStart returns exactly
                        // the millis stored as a key. Items with no matching bucket are left out
                        // of the result.
                        List<ScheduleListVo> voList = monthSortList.get(DateUtils.getMonthStart(time));
                        if (!CollectionUtils.isEmptyCollection(voList)) {
                            // The first item placed in a month replaces that month's marker. A
                            // month that gets no items keeps its marker.
                            if (voList.get(0).getType() == 4) {
                                voList.remove(0);
                            }
                            voList.add(item);
                        }

                    }

                    for (Map.Entry<Long, List<ScheduleListVo>> entry : monthSortList.entrySet()) {

                        tempLastMonthVO.addAll(entry.getValue());
                    }

                    getView().showGroupedSchedules(tempLastMonthVO);
                }else{
                    // With no past items, every marker is appended after the full list.
                    scheduleListVos.addAll(tmpList);
                    getView().showGroupedSchedules(scheduleListVos);
                }


            }

            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e, (errorCode, errorStr) -> getView().showMessage(errorStr));
            }
        });
    }

    public void loadSchedules(boolean showWaiting) {
        Calendar calendar = DateUtils.getToday();
        calendar.add(Calendar.DAY_OF_YEAR, 183);
        long endTime = calendar.getTimeInMillis();

        calendar.add(Calendar.DAY_OF_YEAR, -183);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        long startTime = calendar.getTimeInMillis();

        Observable observable = dataSource.getScheduleList(startTime, endTime);

        subscribeObservableFlagged(observable, new Callback2<List<ScheduleListVo>>() {
            @Override
            public void onSuccess(List<ScheduleListVo> scheduleListVos) {
                getView().showSchedules(scheduleListVos);
            }

            @Override
            public void onError2(Throwable e) {
                // showWaiting only decides whether a failure is shown as a message.
                if (showWaiting) {
                    ErrorHandler.dispatchError(e, (errorCode, errorStr) -> getView().showMessage(errorStr));
                }
            }
        }, false);
    }

    public void loadSchedulesInRange(long start, long end) {
        Observable observable = dataSource.getScheduleList(start, end);
        subscribeObservableFlagged(observable, new Callback2<List<ScheduleListVo>>() {
            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e, (errorCode, errorStr) -> getView().showMessage(errorStr));
            }

            @Override
            public void onSuccess(List<ScheduleListVo> scheduleListVos) {
                // start is passed back so the view can place the results.
                getView().showSchedulesFrom(scheduleListVos, start);
            }
        }, false);
    }
}
