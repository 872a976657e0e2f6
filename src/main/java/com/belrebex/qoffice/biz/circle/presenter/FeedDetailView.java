/*
 * Detail-screen callbacks. onFeedDeleted also fires on error code 1026 from delete, like and post,
 * and onFeedNotFound fires on that code from load.
 */
package com.belrebex.qoffice.biz.circle.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.circle.model.FeedVO;

public interface FeedDetailView extends BaseView {

    void showHasMoreComments(boolean more);

    void onCommentPosted(boolean isEditNotice);

    void notifyCommentChanged(int position);

    void scrollToComment(boolean hasMore, int index);

    void onFeedDeleted();

    void onFeedNotFound();

    void showFeed(FeedVO vo);
}
