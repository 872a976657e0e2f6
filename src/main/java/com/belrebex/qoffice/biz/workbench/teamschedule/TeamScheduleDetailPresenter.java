/*
 * Deletes or loads one team schedule through the repository and reports to a
 * TeamScheduleDetailView, showing loading before each request. Both requests treat error code 1003
 * as a schedule that no longer exists and remove its local copy from the team schedule store.
 * detach disposes the subscriptions and drops the view, so it should be the last call.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.RxUtils;
import com.belrebex.qoffice.biz.workbench.data.TeamScheduleRepository;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;
import app.core.service.locator.ServiceLocator;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.CompositeDisposable;

public class TeamScheduleDetailPresenter {
    private TeamScheduleDetailView view;
    private TeamScheduleRepository repository;
    private CompositeDisposable disposables;

    public TeamScheduleDetailPresenter(TeamScheduleDetailView view) {
        this.view = view;
        repository = AppDataManager.getInstance().getTeamScheduleSource();
        disposables = RxUtils.ensureComposite(disposables);
    }

    public void deleteSchedule(TeamScheduleVo teamScheduleVo) {
        // Loading is shown before subscribing, and each callback below hides it.
        view.showLoading();
        disposables.add(repository.deleteSchedule(teamScheduleVo)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        view.hideLoading();
                        view.onDeleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // hideLoading runs inside the handler's callback, so loading ends only
                        // once the handler reports a code and a message.
                        ErrorMessages.handleTeamRemindError(e, (code, msg) -> {
                            view.hideLoading();
                            // A missing schedule counts as deleted: the local copy is dropped and
                            // onDeleted runs just as on success, after the not-found message.
                            if (code == 1003) {
                                //not find
                                String text = AppContext.getApplication().getResources().getString(R.string.teamschedule_no_schedule);
                                ServiceLocator.getInstance().getTeamScheduleStore().deleteSchedule(teamScheduleVo.getScheduleId());
                                view.showMessage(text);
                                view.onDeleted();
                            } else {
                                // Other errors leave the schedule in place and only show the
                                // message.
                                view.showMessage(msg);
                            }
                        });
                    }
                }));
    }

    public void loadSchedule(TeamScheduleVo scheduleVo) {
        view.showLoading();
        disposables.add(repository.getTeamSchedule(scheduleVo.getScheduleId())
                .subscribeWith(new DisposableObserver<TeamScheduleVo>() {

                    @Override
                    public void onError(Throwable e) {
                        ErrorMessages.handleTeamRemindError(e, (code, msg) -> {
                            // For 1003 the message is replaced by the not-found text, and the
                            // local copy is removed before showError receives the code.
                            if(code == 1003){
                                msg = AppContext.getApplication().getResources().getString(R.string.teamschedule_no_schedule);
                                ServiceLocator.getInstance().getTeamScheduleStore().deleteSchedule(scheduleVo.getScheduleId());
                            }
                            view.hideLoading();
                            view.showError(code, msg);
                        });
                    }

                    @Override
                    public void onNext(TeamScheduleVo response) {
                        view.hideLoading();
                        view.showSchedule(response);
                    }

                    // Completion needs no view update.
                    @Override
                    public void onComplete() {
                    }
                }));
    }

    public void detach() {
        RxUtils.disposeQuietly(disposables);
        view = null;
    }


}
