/*
 * Creates or edits a team remind in two steps: the remind's attachments go through
 * AttachmentUploadHelper, with doCreate or doEdit passed as the follow-up action, and that action
 * sends the request through the repository. Success calls the matching view callback. Failures go
 * through ErrorMessages.handleMeetSignError, whose callback hides loading and shows the resolved
 * message.
 */
package com.belrebex.qoffice.biz.workbench.newremind;

import app.avatar.ErrorMessages;

import com.belrebex.base.core.RxPresenter;
import com.belrebex.qoffice.biz.workbench.AttachmentUploadHelper;
import com.belrebex.qoffice.biz.workbench.data.TeamRemindRepository;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.common.AppDataManager;

public class CreateTeamRemindPresenter extends RxPresenter<CreateTeamRemindView> {

    /**
     * Repository taken from the AppDataManager singleton when the presenter is constructed.
     */
    private TeamRemindRepository remindService = AppDataManager.getInstance().getTeamRemindSource();

    public void create(TeamRemindVo vo) {
        getView().showLoading();
        // The presenter's disposables and view are handed to the helper along with the attachment
        // list; doCreate receives the same vo instance.
        AttachmentUploadHelper.uploadAttachments(disposables, getView(), vo.getAttachments(), () -> doCreate(vo));
    }

    public void doCreate(TeamRemindVo vo) {
        subscribeObservable(remindService.createTeamRemind(vo), new Callback2<Long>() {
            @Override
            public void onError2(Throwable e) {
                ErrorMessages.handleMeetSignError(e, (integer, msg) -> {
                    getView().hideLoading();
                    getView().showMessage(msg);
                });
            }

            @Override
            public void onSuccess(Long vo) {
                getView().onCreateSuccess();
            }
        });
    }

    /**
     * Unlike create, no showLoading call is made here before the upload starts.
     */
    public void edit(TeamRemindVo vo) {
        AttachmentUploadHelper.uploadAttachments(disposables, getView(), vo.getAttachments(), () -> doEdit(vo));
    }

    public void doEdit(TeamRemindVo vo) {
        // A Completable carries no value, so onSuccess receives Void.
        subscribeCompletable(remindService.modifyTeamRemind(vo), new Callback2<Void>() {
            @Override
            public void onError2(Throwable e) {
                ErrorMessages.handleMeetSignError(e, (integer, msg) -> {
                    getView().hideLoading();
                    getView().showMessage(msg);
                });
            }

            @Override
            public void onSuccess(Void aVoid) {
                getView().onEditSuccess();
            }
        });
    }
}
