/*
 * Lists what the presenter can ask of the screen: show a task, its comments or an empty state, an
 * edit type, messages and toasts, end loading, react to a deleted or sent comment, and close.
 */
package com.belrebex.qoffice.biz.task.taskdetail;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.task.model.CommentListVo;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.task.model.EditTaskType;
import com.belrebex.qoffice.biz.task.model.TaskVO;

import java.util.List;

/**
 * The task detail screen as TaskDetailPresenter drives it.
 */
public interface TaskDetailView extends BaseView {

    void showTask(TaskVO task);

    void showComments(List<CommentListVo> commentListVos);

    void showEmptyState();

    void showEditType(EditTaskType type);

    void showErrorMessage(int messageId);

    void showToast(int resId);

    void hideLoading2();

    void onCommentDeleted(CommentVO commentVO);

    void onCommentSent();

    void close();
}
