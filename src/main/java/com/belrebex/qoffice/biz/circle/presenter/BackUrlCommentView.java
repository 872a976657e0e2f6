package com.belrebex.qoffice.biz.circle.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.base.core.MessageView;
import com.belrebex.qoffice.biz.circle.model.BackUrlCommentVo;

import java.util.List;

/**
 * View contract for the cover comment list. refresh passes reset true and loadMore passes false,
 * and onLoadFinished(false) follows a failed load.
 */
public interface BackUrlCommentView extends BaseView, MessageView {
    void showComments(boolean reset, List<BackUrlCommentVo> comments);

    void onDeleteSuccess();

    void onLoadFinished(boolean hasMore);
}
