package com.belrebex.qoffice.biz.circle.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.circle.model.LoadedFeeds;
import com.belrebex.qoffice.biz.circle.model.PullRefreshVo;
import com.belrebex.qoffice.biz.circle.model.WorkCircleUserInfoVO;

public interface FeedView extends BaseView {
    void showLoading2();

    void showUserFeeds(LoadedFeeds s);

    void showMoreOrgFeeds(LoadedFeeds loadedFeeds);

    void showRefreshResult(PullRefreshVo vo);

    void showNoPermission();

    void finishRefreshing();

    /**
     * True when the cover comment request completed, false on any error.
     */
    void onCommentCoverResult(boolean ret);

    /**
     * True when the cover like request completed, false on any error.
     */
    void onLikeCoverResult(boolean ret);

    void showUserInfo(WorkCircleUserInfoVO vo);

    /**
     * Called when deleteFeed succeeds, and by the comment, like and remove paths on error code
     * 1026.
     */
    void onFeedDeleted(int position, long feedId);

    void notifyItemChanged2(int position);
}
