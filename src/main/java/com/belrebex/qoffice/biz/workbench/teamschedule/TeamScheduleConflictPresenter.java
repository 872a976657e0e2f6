/*
 * Sends team creation and schedule add or edit requests to the team schedule repository and
 * reports each outcome to a TeamScheduleMembersView. Each request is a Maybe whose subscription is
 * added to one CompositeDisposable. A value, or completion without one, ends in a single view
 * callback, while errors become toasts. Editing also handles a schedule that the server reports
 * with code 1003.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.RxUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.protocol.remindstruct.ConflictInfo;
import com.belrebex.qoffice.biz.workbench.data.TeamScheduleRepository;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;
import app.core.service.locator.ServiceLocator;
import io.reactivex.observers.DisposableMaybeObserver;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

/**
 * Creates a team, or adds or modifies a team schedule, for TeamScheduleMembersView, which gets
 * the members or the conflict that stopped it. Each success passes its value through. Each
 * onComplete passes null instead, so the view must accept null.
 */
public class TeamScheduleConflictPresenter {
    private TeamScheduleMembersView view;
    /**
     * Taken from the AppDataManager singleton when the presenter is built.
     */
    private TeamScheduleRepository  repository = AppDataManager.getInstance().getTeamScheduleSource();
    private CompositeDisposable disposables;

    TeamScheduleConflictPresenter(TeamScheduleMembersView view) {
        // The field is still null at this point, so the composite comes from
        // RxUtils.ensureComposite.
        disposables = RxUtils.ensureComposite(disposables);
        this.view = view;
    }

    /**
     * Uses the application context, so showing a toast does not depend on the view.
     */
    private void showToast(String msg) {
        ToastUtils.showTextToast(AppContext.getApplication().getBaseContext(), msg);
    }

    /**
     * Creates a team from memberDetailVo and passes the resulting member list to showMembers.
     */
    public void createTeam(TeamMemberDetailVo memberDetailVo) {
        disposables.add(repository.createTeam(memberDetailVo)
                .compose(RxSchedulers.applyIoMainMaybe())
                .subscribeWith(new DisposableMaybeObserver<ArrayList<MemberVo>>() {
                    @Override
                    public void onSuccess(ArrayList<MemberVo> memberVos) {
                        view.showMembers(memberVos);
                    }

                    // Errors produce only a toast and no view callback, so the view should not
                    // wait for showMembers after a failure.
                    @Override
                    public void onError(Throwable e) {
                        ErrorMessages.handleCommonError(e, (code, msg) -> {
                            showToast(msg);
                        });
                    }

                    @Override
                    public void onComplete() {
                        view.showMembers(null);
                    }
                }));
    }

    /**
     * ignoreConflict is forwarded to the repository exactly as given.
     */
    public void addTeamSchedule(TeamScheduleVo teamScheduleVo, boolean ignoreConflict) {
        disposables.add(repository.addTeamSchedule(teamScheduleVo, ignoreConflict)
                .compose(RxSchedulers.applyIoMainMaybe())
                .subscribeWith(new DisposableMaybeObserver<ConflictInfo>() {
                    @Override
                    public void onSuccess(ConflictInfo conflictInfo) {
                        view.showConflict(conflictInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in createTeam, a failure only shows the handler's message.
                        ErrorMessages.handleCommonError(e, (code, msg) -> {
                            showToast(msg);
                        });
                    }

                    @Override
                    public void onComplete() {
                        view.showConflict(null);
                    }
                }));
    }

    /**
     * Edit variant: ignoreConflict is passed through to modifyTeamSchedule unchanged.
     */
    public void modifyTeamSchedule(TeamScheduleVo scheduleVo, boolean ignoreConflict) {
        disposables.add(repository.modifyTeamSchedule(scheduleVo, ignoreConflict)
                .compose(RxSchedulers.applyIoMainMaybe())
                .subscribeWith(new DisposableMaybeObserver<ConflictInfo>() {
                    @Override
                    public void onSuccess(ConflictInfo conflictInfo) {
                        view.showConflict(conflictInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorMessages.handleCommonError(e, (code, msg) -> {
                            // Code 1003 gets the teamschedule_no_schedule toast, the schedule's
                            // local copy is removed from the team schedule store, and the view is
                            // told through onScheduleNotFound instead of receiving a conflict.
                            if (code == 1003) {
                                showToast(AppContext.getApplication().getResources().getString(R.string.teamschedule_no_schedule));
                                ServiceLocator.getInstance().getTeamScheduleStore().deleteSchedule(scheduleVo.getScheduleId());
                                view.onScheduleNotFound();
                            } else {
                                // Any other code shows the handler's own message.
                                showToast(msg);
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        view.showConflict(null);
                    }
                }));
    }
}
