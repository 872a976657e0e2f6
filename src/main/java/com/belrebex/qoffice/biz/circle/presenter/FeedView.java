package com.belrebex.qoffice.biz.circle.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.circle.model.LoadedFeeds;
import com.belrebex.qoffice.biz.circle.model.PullRefreshVo;
import com.belrebex.qoffice.biz.circle.model.WorkCircleUserInfoVO;

public interface FeedView extends BaseView {
    void showLoading2();

    void showFeedList(LoadedFeeds s);

    void showUserFeeds(LoadedFeeds loadedFeeds);

    void showRefreshResult(PullRefreshVo vo);

    void showNoPermission();

    void finishRefreshing();

    /**
     * True when the report request completed, false on any error.
     */
    void onReportResult(boolean ret);

    /**
     * True when the block request completed, false on any error.
     */
    void onBlockResult(boolean ret);

    void showFeedDetail(WorkCircleUserInfoVO vo);

    /**
     * Besides comment failures, this is also called by the like and remove paths on error code
     * 1026, and by deleteCommentById on success.
     */
    void onCommentFailed(int position, long commentId);

    void notifyItemChanged2(int position);
}
