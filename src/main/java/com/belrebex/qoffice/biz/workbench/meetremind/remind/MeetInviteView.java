/*
 * Callbacks that MeetInvitePresenter uses to report load results, action outcomes and errors; each
 * action ends in one of these methods or in showMessage.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.remind;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetCommentListVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;

import java.util.List;

public interface MeetInviteView extends BaseView {
    void showSignSuccess();

    /**
     * The presenter passes finished true when it also reloads the invite after the error, and
     * false for code 1011.
     */
    void showSignError(String msg, boolean finished);

    void showRefuseSuccess();

    void showDeleteSuccess();

    void showMeetCancelled();

    void showSignOpened();

    void showErrorResId(int errorResId);

    void showMeet(MeetInviteVo vo);

    void onCommentRemoved(int position);

    /**
     * commentItems is the presenter's own list instance; append is the flag the caller passed to
     * loadComments.
     */
    void showComments(List<MeetCommentListVo> commentItems, boolean append, boolean end);

    void showMeetDeleted();

    void showCommentAdded();

    void showSignInfoFile(String link);

    void showRemindCancelled();

    void showRemindSet();

    void showNumberCodeRefreshed();

    @Override
    void showMessage(String msg);

    void showMeetWithComments(MeetInviteVo meetInviteVo, List<MeetCommentListVo> commentItems, boolean end);
}
