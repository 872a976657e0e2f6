package com.belrebex.qoffice.biz.workbench.meetremind.remind;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.util.RxUtils;
import com.belrebex.qoffice.biz.workbench.WorkbenchScheduleUtils;
import com.belrebex.qoffice.biz.workbench.data.WorkbenchRepository;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchDayVO;

import app.avatar.ErrorMessages;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Turns events grouped by time key into WorkBenchDayVO rows. Each row is inserted at index 0, and
 * a closing row is always appended last.
 */
public class RemindDaysPresenter{

    private RemindDaysView view;
    private WorkbenchRepository model;
    private CompositeDisposable disposables;

    /**
     * Begin time of the last successful loadDayList; it stays 0 until one succeeds.
     */
    private long currentTime;

    public RemindDaysPresenter(RemindDaysView view) {
        this.view = view;
        this.model = new com.belrebex.qoffice.biz.workbench.repository.WorkbenchRepository();
        disposables = RxUtils.ensureComposite(disposables);
    }

    public void loadDayList(long beginTime, long endTime) {
        view.showLoading();
        disposables.add(model.getTreeEvents(beginTime, endTime)
                .map(treeMap -> {

                    List<WorkBenchDayVO> allDays = new ArrayList<>();
                    // Inserting at index 0 reverses the map's iteration order. A null or empty map
                    // yields a single placeholder row for beginTime.
                    if (CollectionUtils.isNotEmptyMap(treeMap)) {
                        for (Map.Entry<Long, ?> entry : treeMap.entrySet()) {
                            allDays.add(0, new WorkBenchDayVO(entry.getKey(), (List) entry.getValue()));
                        }
                    } else {
                        allDays.add(new WorkBenchDayVO(5,beginTime));
                    }
                    allDays.add(new WorkBenchDayVO(4));
                    return allDays;
                }).compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<List<WorkBenchDayVO>>() {
                    @Override
                    public void onError(Throwable e) {
                        ErrorMessages.handleMeetSignError(e, (errorCode, message) -> {
                            view.hideLoading();
                            view.showMessage(message);
                        });
                    }

                    @Override
                    public void onNext(List<WorkBenchDayVO> allDays) {
                        view.hideLoading();
                        // Recorded only on success, so after a failed load loadPreviousMonth still
                        // uses the previous start.
                        currentTime = beginTime;
                        view.showDays(allDays);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));

    }

    /**
     * Monthly variant: months in range without events get placeholder rows.
     */
    public void loadMonthDays(long beginTime, long endTime) {
        view.showLoading();
        disposables.add(model.getTreeEvents(beginTime, endTime)
                .map(treeMap -> {

                    List<WorkBenchDayVO> allDays = new ArrayList<>();

                    // Example: beginTime at the start of month 1 and endTime inside month 4 give
                    // emptyMonths holding the starts of months 1, 2 and 3. The loop stops at the
                    // month start of endTime.
                    List<Long> emptyMonths = new ArrayList<>();
                    long tempTime = DateUtils.getMonthStart(endTime);
                    Calendar calendar = DateUtils.getCalendarInstance();
                    calendar.setTimeInMillis(beginTime);
                    while (calendar.getTimeInMillis() < tempTime) {
                        emptyMonths.add(calendar.getTimeInMillis());
                        calendar.add(Calendar.MONTH, 1);
                    }

                    if (CollectionUtils.isNotEmptyMap(treeMap)) {
                        for (Map.Entry<Long, ?> entry : treeMap.entrySet()) {
                            // A month not listed in emptyMonths gives -1, which adds no
                            // placeholders; its event row is still added.
                            int index = emptyMonths.indexOf(DateUtils.getMonthStart(entry.getKey()));
                            if (index != -1) {
                                // The index months ahead of the match become placeholder rows;
                                // the matched month itself then leaves emptyMonths as well, and its
                                // own row is added below.
                                for (int i = 0; i < index; i++) {
                                    long startTime = emptyMonths.get(0);
                                    allDays.add(0,new WorkBenchDayVO(5,startTime));
                                    emptyMonths.remove(0);
                                }
                                emptyMonths.remove(0);
                            }
                            allDays.add(0, new WorkBenchDayVO(entry.getKey(), (List) entry.getValue()));
                        }
                    } else {

                        // No events at all: every month in range becomes a placeholder, reversed
                        // by insertion at index 0.
                        for (Long l : emptyMonths) {
                            allDays.add(0,new WorkBenchDayVO(5,l));
                        }
                    }
                    // Months still left in emptyMonths after the loop get no row.
                    allDays.add(new WorkBenchDayVO(4));
                    return allDays;
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<List<WorkBenchDayVO>>() {
                    @Override
                    public void onError(Throwable e) {
                        ErrorMessages.handleMeetSignError(e, (errorCode, message) -> {
                            view.hideLoading();
                            view.showMessage(message);
                        });
                    }

                    @Override
                    public void onNext(List<WorkBenchDayVO> allDays) {
                        view.hideLoading();
                        view.showDays(allDays);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));

    }



    /**
     * Loads from the first of the month of the day before currentTime up to that day, using the
     * start and end from getMonthRangeToPreviousDay. Before any successful load currentTime is 0.
     */
    public void loadPreviousMonth() {
        long[] times = WorkbenchScheduleUtils.getMonthRangeToPreviousDay(currentTime);
        view.showCurrentDate(times[0]);
        loadDayList(times[0], times[1]);
    }

    
    /**
     * Disposes requests before clearing view; the callbacks use view without a null check.
     */
    public void detach() {
        RxUtils.dispose(disposables);
        this.view = null;
    }

}
