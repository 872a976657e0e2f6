/*
 * Loads the organisation's activity types for ActivityTypeView. An error handler set up in
 * attachView shows the description of every coded error.
 */
package com.belrebex.qoffice.biz.activity.listener;

import com.belrebex.base.core.ErrorHandler2;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.qoffice.biz.activity.model.ActivityTypeVO;
import com.belrebex.qoffice.biz.activity.repository.ActivityDataSource;
import com.belrebex.qoffice.biz.activity.repository.ActivityRepository;

import app.avatar.ErrorMessages;

import java.util.List;

public class ActivityTypePresenter extends RxPresenter<ActivityTypeView> {
    /**
     * Repository instance taken once, when the presenter is built.
     */
    ActivityDataSource activityService = ActivityRepository.getInstance();

    @Override
    public void attachView(ActivityTypeView view) {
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
     * Reads getOrgActivityTypes, unlike the operate screen, which reads getSponsorActivityTypes.
     */
    public void loadActivityTypes() {
        subscribeObservable(activityService.getOrgActivityTypes(), new Callback2<List<ActivityTypeVO>>() {
            @Override
            public void onSuccess(List<ActivityTypeVO> activityTypeVOS) {
                if (getView() != null) {
                    getView().showActivityTypes(activityTypeVOS);
                }
            }

            // Failures reach this empty override, so the view is not told anything from here.
            @Override
            public void onError2(Throwable e) {

            }
        });
    }
}
