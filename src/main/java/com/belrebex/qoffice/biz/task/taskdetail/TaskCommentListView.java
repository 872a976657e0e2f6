/*
 * Declares what a task comment list presenter can drive on its screen. It covers showing the task
 * and its comments, empty and error states, two kinds of loading indicator, the edit type, and a
 * newly added comment.
 */
package com.belrebex.qoffice.biz.task.taskdetail;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.task.model.CommentListVo;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.task.model.EditTaskType;
import com.belrebex.qoffice.biz.task.model.TaskVO;

import java.util.List;

public interface TaskCommentListView extends BaseView {
    void showTask(TaskVO taskVO);

    void showComments(List<CommentListVo> list);

    void close();

    /**
     * Takes a string resource id.
     */
    void showErrorMessage(int messageId);

    void showEmptyState();

    void showToast(int resId);

    void hideLoading2();

    void showEditType(EditTaskType editTaskType);

    void showLoadingProgress();

    void onCommentAdded(CommentVO vo);
}
