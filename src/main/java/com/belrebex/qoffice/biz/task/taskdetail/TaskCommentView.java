/*
 * Minimal view for comment posting: failures arrive as string-resource toasts, success as
 * onCommentSaved.
 */
package com.belrebex.qoffice.biz.task.taskdetail;

import com.belrebex.base.core.BaseView;

public interface TaskCommentView extends BaseView {
    void showToast(int resId);

    void onCommentSaved();
}
