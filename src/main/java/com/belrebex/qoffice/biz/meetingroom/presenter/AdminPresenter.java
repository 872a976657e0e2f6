/*
 * Drives the admin list screen. Each public method shows loading, runs one contacts or
 * team-schedule request, hides loading, and reports either the result or a mapped error message to
 * the view. Adding admins gives each selected user one given role and reports the whole batch
 * after completion. Loading orders admins by role with the current user first. Team changes report
 * either success or the users who could not join.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.RxUtils;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.remote.TeamScheduleRepository;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for managing meeting-room admins through the contacts data source. Only the
 * modifyTeam subscription is stored in disposables.
 */
public class AdminPresenter {
    private AdminListView view;
    private CompositeDisposable disposables = RxUtils.ensureComposite(this.disposables);

    public AdminPresenter(AdminListView view) {
        this.view = view;
    }

    public void addAdmins(long orgId, int role, List<UserVo> users) {
        // Loading is shown before the empty check and hidden again on the early return. A null or
        // empty selection therefore sends no request and produces no other callback.
        view.showLoading();
        if (CollectionUtils.isEmptyCollection(users)) {
            view.hideLoading();
            return;
        }
        List<AdminInfo> adminInfos = new ArrayList<>();
        // This holds what the data source emits, not the request list, and is read only in
        // onComplete.
        List<AdminInfo> addedAdmins = new ArrayList<>();

        for (UserVo userVo : users) {
            AdminInfo info = userVo.toAdminInfo();

            // Each admin gets a new one-element role list holding the role argument. For example,
            // role 9 with three users yields three AdminInfos, each with roles [9].
            List<Integer> roles = new ArrayList<>();
            roles.add(role);
            info.setRoles(roles);

            adminInfos.add(info);
        }
        AppDataManager.getInstance().getContactsDataSource().batchAddOrgAdmin(orgId, adminInfos, true)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new Observer<AdminInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AdminInfo adminInfo) {
                        addedAdmins.add(adminInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the success toast and showAddedAdmins are skipped, even for
                        // admins already collected by onNext.
                        view.hideLoading();
                        ErrorMessages.handleMeetingRoomError(e, (integer, s) -> view.showMessage(s));
                    }

                    // The toast and showAddedAdmins run only after the stream completes, so the view
                    // receives every added admin in one call.
                    @Override
                    public void onComplete() {
                        view.hideLoading();

                        String msg = AppContext.getApplication().getResources().getString(R.string
                                .meeting_room_add_admin_success_toast);
                        view.showToast(msg);
                        view.showAddedAdmins(addedAdmins);
                    }
                });
    }

    public void removeAdmins(long orgId, ArrayList<String> uids, int role) {
        view.showLoading();
        // uids is sent as given, with no empty check.
        AppDataManager.getInstance().getContactsDataSource().removeOrgAdminRole(orgId, uids, role)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        view.hideLoading();

                        String msg = AppContext.getApplication().getResources().getString(R.string
                                .meeting_room_del_admin_success_toast);
                        view.showToast(msg);
                        // The Completable carries no result, so the view receives back the same
                        // uids list the caller passed in.
                        view.showRemovedAdmins(uids);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        ErrorMessages.handleMeetingRoomError(e, (integer, s) -> view.showMessage(s));
                    }
                });
    }

    public void loadAdmins(long orgId) {
        view.showLoading();
        AppDataManager.getInstance().getContactsDataSource().getAdminInfos(orgId)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<List<AdminInfo>>() {
                    @Override
                    public void onNext(List<AdminInfo> adminInfos) {
                        // Each emitted list rebuilds the ordering from scratch and replaces what
                        // the view shows.
                        view.hideLoading();
                        List<AdminInfo> otherAdmins = new ArrayList<>();
                        List<AdminInfo> sortedAdmins = new ArrayList<>();
                        // A null or empty result still calls showAdminList, with an empty
                        // list.
                        if (!CollectionUtils.isEmptyCollection(adminInfos)) {
                            for (AdminInfo info : adminInfos) {
                                // Admins with no roles are skipped, and so are admins whose roles
                                // contain none of 0, 5 or 9.
                                if (CollectionUtils.isEmptyCollection(info.getRoles())) {
                                    continue;
                                }
                                // 当前用户排在最前
                                if (info.getRoles().contains(0) || info.getRoles().contains(5)) {
                                    if (info.getUid().equals(AccountManager.getInstance().getUid())) {
                                        sortedAdmins.add(0, info);
                                    } else {
                                        sortedAdmins.add(info);
                                    }
                                } else if (info.getRoles().contains(9)) {
                                    if (info.getUid().equals(AccountManager.getInstance().getUid())) {
                                        sortedAdmins.add(0, info);
                                    } else {
                                        otherAdmins.add(info);
                                    }
                                }
                            }
                        }
                        // 其他管理员放置到末尾
                        sortedAdmins.addAll(otherAdmins);
                        view.showAdminList(sortedAdmins);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        ErrorMessages.handleMeetingRoomError(e, (integer, s) -> view.showMessage(s));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the team through TeamScheduleRepository.modifyTeam. An empty returned user list calls onTeamModified.
     * Otherwise the returned users' names are appended in order before the fixed suffix, and the
     * result is shown as one toast.
     */
    public void modifyTeam(TeamMemberDetailVo vo) {
        view.showLoading();
        Disposable disposable = TeamScheduleRepository.getInstance()
                .modifyTeam(vo)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(teamScheduleUsers -> {
                    view.hideLoading();
                    // A null or empty user list counts as success.
                    if (CollectionUtils.isEmptyCollection(teamScheduleUsers)) {
                        view.onTeamModified();
                    } else {
                        // Names are joined with no separator, so users named A and B produce "AB"
                        // followed by the suffix. onTeamModified is not called on this branch.
                        StringBuilder builder = new StringBuilder();
                        for (TeamScheduleUser user : teamScheduleUsers) {
                            builder.append(user.getName());
                        }
                        builder.append("已在其他团队，不能再加入你的团队");
                        view.showToast(builder.toString());
                    }
                }, throwable -> {
                    view.hideLoading();
                    ErrorMessages.handleMeetingRoomError(throwable, (integer, s) -> {
                        view.showMessage(s);
                    });
                });
        disposables.add(disposable);
    }
}
