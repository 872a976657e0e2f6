/*
 * Builds a typed item list of selected workbench events for the next 90 days and hands it to a
 * TypeListView. loadTypeItems sets the window and subscribes. queryTypeItems walks the
 * repository's day-to-events map, keeps only events that pass the special-source check and fall on
 * the right day, and frames them with marker items. Errors are shown only when the caller asks for
 * them.
 */
package com.belrebex.qoffice.biz.workbench.main.calendar;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchTypeItemVO;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.WorkbenchScheduleUtils;
import com.belrebex.qoffice.biz.workbench.data.WorkbenchRepository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class TypeListPresenter extends RxPresenter<TypeListView> {

    private WorkbenchRepository repository = new com.belrebex.qoffice.biz.workbench.repository.WorkbenchRepository();

    private Observable<List<WorkBenchTypeItemVO>> queryTypeItems(long fromTime, long toTime) {
        return repository
                .getEventsByDay(fromTime, toTime)
                .map(eventsByDay -> {
                    List<WorkBenchTypeItemVO> typeItems = new ArrayList<>();

                    // A WorkBenchTypeItemVO built from 5 always leads the list.
                    typeItems.add(new WorkBenchTypeItemVO(5));

                    boolean isEmpty = true;
                    if (CollectionUtils.isNotEmptyMap(eventsByDay)) {
                        for (Map.Entry<Long, ArrayList<WorkbenchDetailVo>> daysEntry : eventsByDay.entrySet()) {
                            long day = daysEntry.getKey();
                            ArrayList<WorkbenchDetailVo> events = daysEntry.getValue();
                            if (CollectionUtils.isNotEmpty(events)) {
                                for (WorkbenchDetailVo event : events) {
                                    // Events that fail WorkbenchScheduleUtils.isFromSpecialSource
                                    // are skipped before any day check and never clear isEmpty.
                                    if (!WorkbenchScheduleUtils.isFromSpecialSource(event)) {
                                        continue;
                                    }

                                    // An event with fromSource 7 is kept under the day key that
                                    // matches the server's current day, whatever its own start.
                                    // Any other event is kept only under the day its event start
                                    // time falls on. Example: a fromSource 7 event that started
                                    // two days ago is kept when listed under today's key, but
                                    // dropped when listed under yesterday's key, since its start
                                    // is not on that day.
                                    boolean isToday = DateUtils.isSameDay(AccountManager.getInstance().getServerTime(), day);
                                    if (isToday && event.getFromSource() == 7) {
                                        typeItems.add(new WorkBenchTypeItemVO(event));
                                    } else if (DateUtils.isSameDay(event.getEventStartTime(), day)) {
                                        typeItems.add(new WorkBenchTypeItemVO(event));
                                    } else {
                                        continue;
                                    }
                                    isEmpty = false;
                                }
                            }
                        }
                    }

                    // With no kept event the list ends with a 0 item; otherwise two trailing
                    // items, 4 then 6, follow the events.
                    if (isEmpty) {
                        typeItems.add(new WorkBenchTypeItemVO(0));
                    } else {
                        typeItems.add(new WorkBenchTypeItemVO(4));
                        typeItems.add(new WorkBenchTypeItemVO(6));
                    }

                    return typeItems;
                });
    }

    public void loadTypeItems(boolean showErrorOnFailure) {
        Calendar calendar = DateUtils.getTodayCalendar();
        long fromTime = calendar.getTimeInMillis();
        // The window is the calendar DateUtils gives for today plus 90 days.
        calendar.add(Calendar.DAY_OF_YEAR, 90);
        long toTime = calendar.getTimeInMillis();

        Callback2<List<WorkBenchTypeItemVO>> callback = new Callback2<List<WorkBenchTypeItemVO>>() {
            @Override
            public void onError2(Throwable t) {
                // With showErrorOnFailure false a failed load is dropped silently, and the view is
                // left as it was.
                if (showErrorOnFailure) {
                    ErrorHandler.dispatchError(t, ((code, err) -> getView().showMessage(err)));
                }
            }

            @Override
            public void onSuccess(List<WorkBenchTypeItemVO> t) {
                getView().showTypeItems(t);
            }
        };
        subscribeObservableFlagged(queryTypeItems(fromTime, toTime), callback, false);
    }
}
