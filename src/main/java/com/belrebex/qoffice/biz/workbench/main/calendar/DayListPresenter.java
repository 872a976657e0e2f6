/*
 * Builds the flat item list for a day-by-day view of workbench events over the next 183 days and
 * passes it to a DayListView. loadDays fixes the time window and subscribes through the
 * RxPresenter base. queryDays maps the repository's day-to-events map into items framed by marker
 * entries. Load errors reach the view only when the caller asks for them.
 */
package com.belrebex.qoffice.biz.workbench.main.calendar;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchDayVO;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.data.WorkbenchRepository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class DayListPresenter extends RxPresenter<DayListView> {

    private WorkbenchRepository repository = new com.belrebex.qoffice.biz.workbench.repository.WorkbenchRepository();

    private Observable<List<WorkBenchDayVO>> queryDays(long fromTime, long toTime) {
        return repository
                .getEventsByDayRange(fromTime, toTime)
                .map(eventsByDay -> {
                    List<WorkBenchDayVO> dayItems = new ArrayList<>();

                    // A WorkBenchDayVO built from 2 always heads the list, even when no events
                    // come back.
                    dayItems.add(new WorkBenchDayVO(2));

                    boolean isEmpty = true;
                    if (CollectionUtils.isNotEmptyMap(eventsByDay)) {
                        // Each map entry becomes one item holding that day's key and event list,
                        // in the map's own iteration order.
                        for (Map.Entry<Long, ArrayList<WorkbenchDetailVo>> entry : eventsByDay.entrySet()) {
                            dayItems.add(new WorkBenchDayVO(entry.getKey(), entry.getValue()));
                        }
                        isEmpty = false;
                    }

                    // The list always ends with exactly one marker: 0 when the map is null or
                    // empty, 3 otherwise. So an empty result yields just two items, 2 then 0.
                    if (isEmpty) {
                        dayItems.add(new WorkBenchDayVO(0));
                    } else {
                        dayItems.add(new WorkBenchDayVO(3));
                    }

                    return dayItems;
                });
    }

    public void loadDays(boolean showErrorOnFailure) {
        Calendar calendar = DateUtils.getTodayCalendar();
        long fromTime = calendar.getTimeInMillis();
        // The window runs from the calendar DateUtils returns for today to 183 days later; adding
        // to DAY_OF_YEAR rolls over into the next year when needed.
        calendar.add(Calendar.DAY_OF_YEAR, 183);
        long toTime = calendar.getTimeInMillis();

        Callback2<List<WorkBenchDayVO>> callback = new Callback2<List<WorkBenchDayVO>>() {
            @Override
            public void onError2(Throwable t) {
                if (showErrorOnFailure) {
                    ErrorHandler.dispatchError(t, ((code, err) -> getView().showMessage(err)));
                }
            }

            @Override
            public void onSuccess(List<WorkBenchDayVO> t) {
                getView().showDays(t);
            }
        };
        subscribeObservableFlagged(queryDays(fromTime, toTime), callback, false);
    }
}
