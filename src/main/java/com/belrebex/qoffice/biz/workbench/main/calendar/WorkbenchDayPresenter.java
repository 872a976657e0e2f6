/*
 * Builds a day-by-day list for the workbench view. The repository's events are taken grouped by
 * day key and optionally filtered by whether each belongs to the user. Each non-empty day becomes
 * a WorkBenchDayVO placed after a type 2 row, with a type 0 row when no days came back and a type
 * 3 row at the end for the default window. The result goes to WorkbenchDayView through showDays.
 */
package com.belrebex.qoffice.biz.workbench.main.calendar;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.workbench.repository.WorkbenchRepository;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchDayVO;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WorkbenchDayPresenter extends RxPresenter<WorkbenchDayView> {

    private com.belrebex.qoffice.biz.workbench.data.WorkbenchRepository dataSource;

    public WorkbenchDayPresenter() {
        dataSource = new WorkbenchRepository();
    }


    /**
     * With metting 1, entries whose belongMe() is false are removed, and with 2, those where it is
     * true. The removal edits the lists inside the map the repository returned.
     */
    private Observable<List<WorkBenchDayVO>> buildDayList(long startTime, long endTime, boolean addFooterTip, int metting) {

        Observable<java.util.TreeMap<Long, ArrayList<WorkbenchDetailVo>>> observable = dataSource.getTreeEvents(startTime, endTime);

        return observable.map(map -> {
            List<WorkBenchDayVO> workBenchDayVOS = new ArrayList<>();

            workBenchDayVOS.add(new WorkBenchDayVO(2));

            if (CollectionUtils.isNotEmptyMap(map)) {
                Iterator<Map.Entry<Long, ArrayList<WorkbenchDetailVo>>> itor = map.entrySet().iterator();
                while (itor.hasNext()) {
                    Map.Entry<Long, ArrayList<WorkbenchDetailVo>> entry = itor.next();
                    //metting 0全部 1创建的 2请求的


                    if (metting != 0) {
                        Iterator<WorkbenchDetailVo> detailVoIterator = entry.getValue().iterator();
                        while (detailVoIterator.hasNext()) {
                            WorkbenchDetailVo vo = detailVoIterator.next();
                            boolean creator = vo.belongMe();
                            if ((creator && metting == 2) || (!creator && metting == 1)) {
                                detailVoIterator.remove();
                            }
                        }
                    }

                    // Days left empty after filtering are skipped. When every day is filtered
                    // away, no type 0 row is added, because that row depends only on the map being
                    // empty.
                    if (CollectionUtils.isNotEmptyCollection(entry.getValue())) {
                        workBenchDayVOS.add(new WorkBenchDayVO(entry.getKey(), entry.getValue()));
                    }
                }
                if (addFooterTip)
                    workBenchDayVOS.add(new WorkBenchDayVO(3));
            } else {
                workBenchDayVOS.add(new WorkBenchDayVO(0));
            }

            return workBenchDayVOS;
        });

    }


    public void loadDays(long startTime, long endTime, int meeting, boolean showWaiting) {
        // A zero for either bound selects the default window, from today to 183 days ahead. Only
        // that window gets the type 3 footer row.
        boolean isCurrentDay = startTime == 0 || endTime == 0;
        if (isCurrentDay) {
            Calendar calendar = DateUtils.getToday();
            startTime = calendar.getTimeInMillis();
            calendar.add(Calendar.DAY_OF_YEAR, 183);
            endTime = calendar.getTimeInMillis();
        }

        subscribeObservableFlagged(buildDayList(startTime, endTime, isCurrentDay, meeting), new Callback2<List<WorkBenchDayVO>>() {
            @Override
            public void onSuccess(List<WorkBenchDayVO> workBenchDayVOS) {
                getView().showDays(workBenchDayVOS);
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
}
