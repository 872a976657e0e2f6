/*
 * Shows one circle feed with its comments and an inline comment box. onCreate reads feedId and
 * asks FeedDetailPresenter to load it; showFeed then builds the CircleDetailAdapter. Later
 * presenter callbacks page in comments, refresh likes and insert posted comments. Taps on feed
 * items arrive through the FeedActionListener methods. onSendComment opens the box and records the
 * reply target that sendComment posts to. The box hides again when the user scrolls, when the
 * keyboard closes or after a post. Leaving the screen posts an EventCircleEdited, flagged true
 * when the feed was deleted or not found.
 */
package com.belrebex.qoffice.biz.circle.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.core.eventbus.EventCircleEdited;
import com.belrebex.qoffice.biz.circle.adapter.CircleDetailAdapter;
import com.belrebex.qoffice.biz.circle.adapter.CircleFeedAdapter;
import com.belrebex.qoffice.biz.circle.adapter.CircleFeedHelper;
import com.belrebex.qoffice.biz.circle.model.FeedVO;
import com.belrebex.qoffice.biz.circle.presenter.FeedDetailPresenter;
import com.belrebex.qoffice.biz.circle.presenter.FeedDetailView;
import com.belrebex.qoffice.biz.circle.util.CircleHelper;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.avatar.EmojiTextUtils;

public class CircleDetailActivity extends AppBaseActivity<FeedDetailPresenter> implements FeedDetailView, CircleFeedAdapter.FeedActionListener, AutoLoadRecyclerView.LoadMoreListener, CircleDetailAdapter.LoadMoreListener {


    @BindView(R.id.rv_detail)
    AutoLoadRecyclerView mRecyclerView;
    @BindView(R.id.bottomContainer)
    View mBottomContainer;
    @BindView(R.id.et_comment)
    EditText mEdComment;

    private FeedVO              feed;
    private CircleDetailAdapter adapter;
    private long                feedId;
    /**
     * Set only by onSendComment and read by sendComment, so a post always goes to the most
     * recently tapped target.
     */
    private FeedVO              replyFeed;
    private String              replyUserId;
    private String              replyUserName;
    private boolean autoScrolling = false;//程序自动滚动时为true,此时滚动不隐藏评论框

    /**
     * Records whether paging can still go on. It starts true and is turned off when showFeed finds
     * fewer than 50 comments.
     */
    private boolean hasMoreComments = true;
    /**
     * Set once a comment is posted here. After that, paging results no longer move the load-more
     * row or change hasMoreComments.
     */
    private boolean commentAdded = false;

    @BindView(R.id.rl_root)
    View mRoot;

    /**
     * Does nothing when the box is already hidden. Otherwise it also throws away the typed text
     * and closes the keyboard.
     */
    private void hideCommentBox() {
        if (mBottomContainer.getVisibility() == View.VISIBLE) {
            mBottomContainer.setVisibility(View.GONE);
            mEdComment.setText("");
            CommonUtils.hideKeyboard(this, mEdComment);
        }
    }


    /**
     * Needs feed to be set already, so it runs from showFeed and not from onCreate. A missing
     * isExpand extra means collapsed.
     */
    private void initAdapter() {
        boolean isExpand = getIntent().getBooleanExtra("isExpand", false);
        feed.setExpand(isExpand);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CircleDetailAdapter(feed, this, CircleHelper.isUserSwitch(),this);
        adapter.setLoadMoreListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadMoreListener(this);
    }

    public static void start(Context context, long feedId) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra("feedId", feedId);
        context.startActivity(intent);
    }

    public static void startExpanded(Context context, long feedId, boolean expand) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra("feedId", feedId);
        intent.putExtra("isExpand", expand);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_detail;
    }

    @Override
    public FeedDetailPresenter createPresenter() {
        return new FeedDetailPresenter();
    }


    @Override
    public void showHasMoreComments(boolean hasMore) {
        // Ends the loading state first so the recycler view can ask for another page.
        mRecyclerView.setLoading(false);
        mRecyclerView.setHasMore(hasMore);
        adapter.notifyDataSetChanged();
        if (!commentAdded) {
            hasMoreComments = hasMore;
            if (hasMore) {
                // The load-more row goes one place past the comment count, e.g. 60 loaded comments
                // put it at position 61.
                adapter.setLoadMorePosition(feed.getCommentList().size() + 1);
            }
        }

    }

    @Override
    public void onDeleteFeed(final long feedId, final int position) {
        // Deletion waits for the user to confirm. Success comes back through onFeedDeleted.
        DialogUtils.showMessageWithCallback(this, getString(R.string.circle_delete_confirm), () -> {
            FeedDetailPresenter temp = (FeedDetailPresenter) getPresenter();
            temp.deleteFeed(feedId);
        });
    }

    @Override
    public void onLikeClick(FeedVO feed, int position) {
        getPresenter().toggleFeedLike(feed);
    }

    @Override
    public void onItemAction(int position) {
        mRecyclerView.scrollToPosition(position);
    }

    @Override
    public void onCommentPosted(boolean hasMore) {
        commentAdded = true;
        // The posted comment is taken to be the last item, so that index is inserted and scrolled
        // to. Item 0 is refreshed as well.
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
        mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
        adapter.notifyItemChanged(0);
        // The load-more row comes back only when the server and the earlier paging state both
        // report more comments.
        if (hasMore && hasMoreComments)
            adapter.setLoadMoreVisible(true);
        hideCommentBox();
    }

    /**
     * Called by the adapter's own load-more row. It asks for comments around the id and maxId it
     * passes, not for the next page.
     */
    @Override
    public void onLoadMore(long id, long maxId) {
        getPresenter().loadCommentsAround(feed, id, maxId);
    }

    @Override
    public void notifyCommentChanged(int position) {
        if (adapter != null) {
            adapter.notifyItemChanged(position);
            // When item 0 changes and the like count is 0 or 1, item 1 is also refreshed. It runs
            // only when a second item exists.
            if (adapter.getItemCount() > 1) {
                if (position == 0) {
                    if (feed.getLikeNum() == 0 || feed.getLikeNum() == 1) {
                        adapter.notifyItemChanged(1);
                    }
                }
            }
        }
        hideCommentBox();
    }

    @Override
    public void scrollToComment(boolean hasMore, int position) {
        // The load-more row is placed right after the given comment position, and is shown only
        // when hasMore is true.
        adapter.setLoadMorePosition(position + 1);
        adapter.setLoadMoreVisible(hasMore);
        adapter.notifyDataSetChanged();
    }

    /**
     * Called by the recycler view when it scrolls near the end. It loads the next page for the
     * current feed.
     */
    @Override
    public void onLoadMore() {
        presenter.loadComments(feed);
    }

    @Override
    public void onFeedDeleted() {
        // The true flag goes with the deleted feed so listeners can tell this from an ordinary
        // edit.
        EventBus.getDefault().post(new EventCircleEdited(feed, true));
        finish();
    }

    @OnClick(R.id.back)
    void goBack(View v) {
        // Posts the feed without the flag so listeners can pick up likes or comments made on this
        // screen.
        EventBus.getDefault().post(new EventCircleEdited(feed));
        finish();
    }


    /**
     * The reply target stored here is what sendComment posts to; a null replyToUid selects the
     * plain comment tip when the text is empty.
     */
    @Override
    public void onSendComment(FeedVO feed, String replyToUid, String userName, int position, int[] location, int viewHeight, String draft) {
        if (!TextUtils.isEmpty(userName)) {
            mEdComment.setHint(getString(R.string.circle_reply_other, userName));
        } else {
            mEdComment.setHint(getString(R.string.circle_comment));
        }
        if (!TextUtils.isEmpty(draft)) {
            mEdComment.setText("");
            EmojiTextUtils.insertEmojiText(draft, mEdComment);
            mEdComment.setSelection(mEdComment.length());
        }
        mBottomContainer.setVisibility(View.VISIBLE);
        mEdComment.requestFocus();
        CommonUtils.showKeyboard(this, mEdComment);
        if (location != null) {
            // The 300 ms delay gives the keyboard time to open so the box has its final screen
            // position. The scroll closes the gap between the tapped view's bottom (its top plus
            // viewHeight) and the top of the box, e.g. 900 + 20 − 700 scrolls 220.
            ThreadUtils.runDelayed(() -> {
                int[] LOCATION_BOTTOM = new int[2];
                mBottomContainer.getLocationOnScreen(LOCATION_BOTTOM);

                autoScrolling = true;

                mRecyclerView.smoothScrollBy(0, (location[1] + viewHeight - LOCATION_BOTTOM[1]));
                CommonUtils.showKeyboard(this, mEdComment);
            }, 300L);
        }
        // The target is stored after the box opens. It stays in place until the next
        // onSendComment, even if the box is hidden.
        replyFeed = feed;
        replyUserId = replyToUid;
        replyUserName = userName;
    }

    @Override
    public void onFeedNotFound() {
        // The feed never loaded, so a FeedVO carrying only the id and the current org is posted as
        // deleted.
        FeedVO feed = new FeedVO();
        feed.setFeedId(feedId);
        feed.setOrgId(AccountManager.getInstance().getCurrentOrgId());
        EventBus.getDefault().post(new EventCircleEdited(feed,true));
        finish();
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new EventCircleEdited(feed));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, which is passed to the presenter as is.
        feedId = getIntent().getLongExtra("feedId", 0L);
        getPresenter().loadFeed(feedId);


        mRoot.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            //布局底部下移超过100时视为键盘收起,隐藏评论框
            if (oldBottom == 0 || bottom == 0)
                return;
            if (bottom - oldBottom > 100) {
                // Posted to run after the current layout pass rather than changing visibility
                // inside the layout callback.
                mRoot.post(() -> {
                    mBottomContainer.setVisibility(View.GONE);
                    mEdComment.setText("");
                });
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //滚动状态改变,newState 滚动状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Any scroll that reaches idle ends the automatic scroll, so the user's next
                    // drag hides the box again.
                    if (autoScrolling)
                        autoScrolling = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {//滚动中,dy垂直方向的偏移量，dx水平方向的偏移量
                // Only scrolls made by the user, with real vertical movement, hide the box. The
                // delayed scroll from onSendComment is left alone.
                if (!autoScrolling && dy != 0) {
                    if (mBottomContainer.getVisibility() == View.VISIBLE) {
                        mBottomContainer.setVisibility(View.GONE);
                        mEdComment.setText("");
                        CommonUtils.hideKeyboard(CircleDetailActivity.this, mEdComment);
                    }
                }

            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        this.hideSoftInput();
    }

    @OnClick(R.id.comment_send)
    void sendComment() {
        // Trimmed, so text made only of spaces counts as empty.
        String text = mEdComment.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            // A null replyUserId means a plain comment, so it picks the comment tip rather than
            // the reply tip.
            if (replyUserId == null) {
                ToastUtils.showResToast(this, R.string.comment_empty_tips);
            } else {
                ToastUtils.showResToast(this, R.string.comment_replay_empty_tips);
            }
            return;
        }
        FeedDetailPresenter temp = getPresenter();
        temp.postComment(replyFeed, text, replyUserId, replyUserName);
    }


    @Override
    public void showFeed(FeedVO feedVO) {
        feed = feedVO;
        initAdapter();
        if (feed != null && feed.getCommentList() != null) {
            // Fewer than 50 comments is taken as a complete list, so paging is turned off.
            // Otherwise the load-more row goes after the last comment.
            if (feed.getCommentList().size() < 50) {
                mRecyclerView.setHasMore(false);
                hasMoreComments = false;
            } else {
                adapter.setLoadMorePosition(feed.getCommentList().size() + 1);
            }
        } else {
            // A missing feed or comment list also turns paging off.
            mRecyclerView.setHasMore(false);
            hasMoreComments = false;
        }
    }

    @Override
    public void onManagerChanged(boolean isAdmin) {
        // Rebinds the feed action handlers whenever the presenter reports a change in admin
        // status.
        CircleFeedHelper.bindFeedListener(this, isAdmin);
    }

}
