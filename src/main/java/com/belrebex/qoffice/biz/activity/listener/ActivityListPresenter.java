/*
 * Loads pages of activities matching time, status, organisation and receiver filters and hands
 * each page to ActivityListView. attachView installs an error handler that shows the description
 * of every coded error.
 */
package com.belrebex.qoffice.biz.activity.listener;

import com.belrebex.base.core.ErrorHandler2;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.base.core.utils.ValuePair;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.qoffice.biz.activity.repository.ActivityDataSource;
import com.belrebex.qoffice.biz.activity.repository.ActivityRepository;

import app.avatar.ErrorMessages;

import java.util.ArrayList;
import java.util.List;

public class ActivityListPresenter extends RxPresenter<ActivityListView> {
    /**
     * Repository instance taken once, when the presenter is built.
     */
    ActivityDataSource activityService = ActivityRepository.getInstance();

    @Override
    public void attachView(ActivityListView view) {
        super.attachView(view);
        ErrorHandler2 errorHandler = ErrorMessages.defaultHandler();
        errorHandler.addThrowableHandler(ErrorMessages::handleActivityError);
        errorHandler.addCodeHandler((code, desc) -> {
            getView().showMessage(desc);
            return true;
        });
        this.errorHandler = errorHandler;
    }

    /**
     * lastId is the paging cursor. A value of 0 marks the first page, and that is passed to the
     * view as isFirst. The result pair carries the activities and the end flag.
     */
    public void loadActivities(long lastId, int size, ArrayList<Integer> timeTypes, long startTime, long endTime, ArrayList<Integer> statuses,
                               ArrayList<Long> orgs, long receiverType) {
        subscribeObservable(activityService.queryActivities(lastId, size, timeTypes, startTime, endTime, statuses, orgs, receiverType),
                new Callback2<ValuePair<List<ActivityVO>, Boolean>>() {
                    @Override
                    public void onSuccess(ValuePair<List<ActivityVO>, Boolean> result) {
                        // Skips the update when no view is attached at response time.
                        if (getView() != null) {
                            getView().showActivities(result.getFirst(), result.getSecond(), lastId == 0);
                        }
                    }

                    // Request failures reach this empty override, so no view call comes from this
                    // callback.
                    @Override
                    public void onError2(Throwable e) {

                    }
                }
        );
    }
}
