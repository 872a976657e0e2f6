package com.belrebex.qoffice.biz.task.taskdetail;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.task.model.EditTaskType;
import com.belrebex.qoffice.biz.task.model.TaskVO;

/**
 * Unlike the other views here, this does not extend BaseView, so it declares its own hideLoading.
 */
public interface TaskEditView {
    void showToast(int resId);

    void hideLoading();

    /**
     * replyUid and commentId identify the comment being answered or edited.
     */
    void showEditComment(long taskId, long replyUid, long commentId, CommentVO vo);

    void showTaskEdit(TaskVO vo, EditTaskType type, boolean focus);

    void confirmAction(DataCallback<Void> dataCallback, boolean addToSpotlight);
}
