/*
 * Callbacks for an editing screen: resource-id toasts, hiding loading, deleting a comment by its
 * task, first and comment ids, submitting a typed task edit, and reloading comments.
 */
package com.belrebex.qoffice.biz.task.taskdetail;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.task.model.EditTaskType;
import com.belrebex.qoffice.biz.task.model.TaskVO;

public interface TaskEditView {
    void showToast(int resId);

    void hideLoading();

    /**
     * commentId identifies the comment to delete.
     */
    void deleteComment(long taskId, long firstId, long commentId, CommentVO vo);

    void submitTaskEdit(TaskVO vo, EditTaskType type, boolean silent);

    void loadComments(DataCallback<Void> dataCallback, boolean collapse);
}
