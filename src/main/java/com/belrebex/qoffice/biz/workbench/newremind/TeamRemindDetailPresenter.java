/*
 * Loads one team remind by id and runs close, delete and reopen actions on it through
 * TeamRemindRepository, passing each success to its own view callback. Every failure goes through
 * ErrorMessages.handleMeetSignError, which supplies a code and a message. Its callback hides
 * loading and shows the message. loadDetail alone branches on the code and can finish the view.
 * None of these methods calls showLoading itself.
 */
package com.belrebex.qoffice.biz.workbench.newremind;

import app.avatar.ErrorMessages;

import com.belrebex.base.core.RxPresenter;
import com.belrebex.qoffice.biz.workbench.data.TeamRemindRepository;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.common.AppDataManager;

public class TeamRemindDetailPresenter extends RxPresenter<TeamRemindDetailView> {

    /**
     * Repository taken from the AppDataManager singleton when the presenter is constructed.
     */
    private TeamRemindRepository remindService = AppDataManager.getInstance().getTeamRemindSource();

    public void loadDetail(long remindId) {
        subscribeObservable(remindService.getTeamRemind(remindId), new Callback2<TeamRemindVo>() {
            @Override
            public void onError2(Throwable e) {
                ErrorMessages.handleMeetSignError(e, (integer, msg) -> {
                    getView().hideLoading();
                    // 1003: the remind has been deleted
                    if (integer == 1003) {
                        getView().showMessage("该提醒已删除");
                        // After the fixed message, the view is asked to finish instead of staying
                        // on a remind that no longer exists.
                        getView().onFinish();
                    } else {
                        getView().showMessage(msg);
                    }
                });
            }

            @Override
            public void onSuccess(TeamRemindVo vo) {
                getView().showDetail(vo);
            }
        });
    }

    public void closeRemind(TeamRemindVo vo) {
        // Raw Callback2, so onSuccess receives a plain Object. This is the same for delete and
        // open.
        subscribeCompletable(remindService.closeRemind(vo), new Callback2() {
            @Override
            public void onError2(Throwable e) {
                ErrorMessages.handleMeetSignError(e, (integer, msg) -> {
                    getView().hideLoading();
                    getView().showMessage(msg);
                });
            }

            @Override
            public void onSuccess(Object o) {
                getView().onRemindClosed();
            }
        });
    }

    public void deleteRemind(TeamRemindVo vo) {
        // Delete sends only the remind id and remind time, not the whole vo as close and open do.
        subscribeCompletable(remindService.deleteTeamRemind(vo.getRemindId(), vo.getRemindTime()), new Callback2() {
            @Override
            public void onError2(Throwable e) {
                ErrorMessages.handleMeetSignError(e, (integer, msg) -> {
                    getView().hideLoading();
                    getView().showMessage(msg);
                });
            }

            @Override
            public void onSuccess(Object o) {
                getView().onRemindDeleted();
            }
        });
    }

    public void openRemind(TeamRemindVo vo) {
        subscribeCompletable(remindService.openRemind(vo), new Callback2() {
            @Override
            public void onError2(Throwable e) {
                ErrorMessages.handleMeetSignError(e, (integer, msg) -> {
                    getView().hideLoading();
                    getView().showMessage(msg);
                });
            }

            @Override
            public void onSuccess(Object o) {
                getView().onRemindOpened();
            }
        });
    }
}
