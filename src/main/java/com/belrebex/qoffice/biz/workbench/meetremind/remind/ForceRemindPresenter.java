/*
 * Sends a force-remind request for one meeting through the meeting-invite source and reports the
 * outcome to ForceRemindView: a success callback, or an error message produced by ErrorHandler.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.remind;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.ForceRemindVO;
import com.belrebex.qoffice.common.AppDataManager;

public class ForceRemindPresenter extends RxPresenter<ForceRemindView> {

    public void forceRemind(long meetingId, ForceRemindVO forceRemindVO) {
        subscribeCompletable(AppDataManager.getInstance().getMeetingInviteSource().forceRemind(meetingId, forceRemindVO), new Callback2<Void>() {
            @Override
            public void onError2(Throwable throwable) {
                // The message, not the errorCode, is what reaches the view.
                ErrorHandler.dispatchError(throwable, (errorCode, message) -> getView().showMessage(message));
            }

            @Override
            public void onSuccess(Void aVoid) {
                getView().onForceRemindSuccess();
            }
        });
    }
}
