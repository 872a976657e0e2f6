/*
 * Fetches the events in a time range from WorkbenchRepository as a map of day key to event list
 * and turns it into a flat list of WorkBenchDayVO rows for the view. loadRange emits one row per
 * day. loadMonths also inserts placeholder rows for months with no events. Both prepend rows and
 * end the list with a trailing row built from 4. loadCurrent reloads through loadRange, starting
 * from lastStartTime, which only a successful loadRange updates.
 */
package com.belrebex.qoffice.biz.workbench.newremind;

import app.avatar.ErrorMessages;

import com.belrebex.base.core.RxPresenter;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.workbench.WorkbenchScheduleUtils;
import com.belrebex.qoffice.biz.workbench.data.WorkbenchRepository;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchDayVO;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class RemindListPresenter extends RxPresenter<RemindListView> {

    /**
     * Created directly here rather than taken from AppDataManager.
     */
    private WorkbenchRepository remindRepo = new com.belrebex.qoffice.biz.workbench.repository.WorkbenchRepository();
    /**
     * Start of the last range loadRange delivered to the view. It is 0 until the first success and
     * is read only by loadCurrent.
     */
    private long lastStartTime;

    public void loadRange(long startTime, long endTime) {
        getView().showLoading();
        // The row building runs inside map, before the RxSchedulers transformer is composed.
        Observable observable = remindRepo.getEventsByDayRange(startTime, endTime).map(allEvent -> {
            List<WorkBenchDayVO> result = new ArrayList<>();
            if (CollectionUtils.isNotEmptyMap(allEvent)) {
                for (Map.Entry entry : allEvent.entrySet()) {
                    // Prepending reverses the map's iteration order. For example, entries for days
                    // A, B, C become rows C, B, A, followed by the trailing row.
                    result.add(0, new WorkBenchDayVO((Long) entry.getKey(), (List) entry.getValue()));
                }
            } else {
                // With no events, the list holds a single placeholder row built from 5 and the
                // requested startTime.
                result.add(new WorkBenchDayVO(5, startTime));
            }

            // Added after the loop in both branches, so this row is always the last one.
            result.add(new WorkBenchDayVO(4));
            return result;
        }).compose(RxSchedulers.applyIoMainObservable());
        DisposableObserver<List<WorkBenchDayVO>> observer = new DisposableObserver<List<WorkBenchDayVO>>() {

            @Override
            public void onError(Throwable e) {
                ErrorMessages.handleMeetSignError(e, (integer, msg) -> {
                    getView().showMessage(msg);
                });
                // Here hideLoading runs after the handler, outside its callback, unlike in
                // loadMonths.
                getView().hideLoading();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(List<WorkBenchDayVO> workBenchVOS) {
                // Set only when a result arrives, so a failed load leaves loadCurrent working from
                // the previous start time.
                lastStartTime = startTime;
                getView().showList(workBenchVOS);
                getView().hideLoading();
            }
        };
        observable.subscribeWith(observer);
        // Registered with the presenter's disposables so the subscription is disposed together
        // with the others.
        disposables.add((io.reactivex.disposables.Disposable) observer);
    }

    public void loadMonths(long startTime, long endTime) {
        getView().showLoading();
        Observable observable = remindRepo.getEventsByDayRange(startTime, endTime).map(allEvent -> {
            List<WorkBenchDayVO> result = new ArrayList<>();
            List<Long> months = new ArrayList<>();
            // Months run from startTime up to, but not including, the month that contains endTime.
            // For example, Jan 1 to Mar 15 gives months [Jan 1, Feb 1].
            long endMonthTime = DateUtils.getMonthStart(endTime);
            Calendar calendar = DateUtils.getCalendar();
            calendar.setTimeInMillis(startTime);
            // Each step adds one calendar month to startTime. The indexOf lookup below matches
            // only if startTime is itself a month start.
            while (calendar.getTimeInMillis() < endMonthTime) {
                months.add(calendar.getTimeInMillis());
                calendar.add(Calendar.MONTH, 1);
            }
            if (CollectionUtils.isNotEmptyMap(allEvent)) {
                for (Map.Entry entry : allEvent.entrySet()) {
                    // The index is taken in the shrinking months list, so it counts only the
                    // months not yet consumed.
                    int index = months.indexOf(DateUtils.getMonthStart((Long) entry.getKey()));
                    if (index != -1) {
                        // fill the months before this one that have no events
                        for (int i = 0; i < index; i++) {
                            result.add(0, new WorkBenchDayVO(5, months.get(0)));
                            months.remove(0);
                        }
                        months.remove(0);

                    }
                    // The day row is prepended whether or not its month was found. Months still
                    // left in the list after the loop get no placeholder.
                    result.add(0, new WorkBenchDayVO((Long) entry.getKey(), (List) entry.getValue()));
                }

            } else {
                // With no events, every month in the range gets a placeholder. Prepending puts the
                // latest month first.
                for (Long month : months) {
                    result.add(0, new WorkBenchDayVO(5, month));
                }
            }
            result.add(new WorkBenchDayVO(4));
            return result;
        }).compose(RxSchedulers.applyIoMainObservable());
        DisposableObserver<List<WorkBenchDayVO>> observer = new DisposableObserver<List<WorkBenchDayVO>>() {

            @Override
            public void onError(Throwable e) {
                ErrorMessages.handleMeetSignError(e, (integer, msg) -> {
                    getView().hideLoading();
                    getView().showMessage(msg);
                });
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(List<WorkBenchDayVO> workBenchVOS) {
                // Unlike loadRange, this does not update lastStartTime.
                getView().hideLoading();
                getView().showList(workBenchVOS);
            }
        };
        observable.subscribeWith(observer);
        disposables.add((io.reactivex.disposables.Disposable) observer);
    }

    /**
     * Before any successful loadRange, lastStartTime is 0, and the range is computed from that.
     */
    public void loadCurrent() {
        // getMonthRangeToPreviousDay gives the start at [0] and the end at [1]. The view's start
        // time is updated before the reload.
        long[] dayRange = WorkbenchScheduleUtils.getMonthRangeToPreviousDay(lastStartTime);
        getView().showStartTime(dayRange[0]);
        // Reloading through loadRange means lastStartTime becomes dayRange[0] once the result
        // arrives.
        loadRange(dayRange[0], dayRange[1]);
    }

}
