/*
 * Feeds a RecyclerView with a work-circle timeline in one of two modes: company circle (type 1) or
 * personal circle (type 2). Positions are laid out as a header at 0, then, in company mode only,
 * an optional new-message row at 1, then one row per FeedVO, and last one footer row showing
 * loading, no-more or empty. The public setters change the feeds list, newMessage or the shared
 * userInfo and then send the matching change notification. The adapter never registers
 * scrollListener itself, and the loadingMore flag that listener sets stays true until
 * setLoadingMore(false) is called.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.widget.TextLinkHelper;
import com.belrebex.qoffice.biz.circle.model.FeedVO;
import com.belrebex.qoffice.biz.circle.model.NewMessageVO;
import com.belrebex.qoffice.biz.circle.model.WorkCircleUserInfoVO;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import java.util.List;

/**
 * 公司圈 adapter
 */

public class CircleFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType; onCreateViewHolder maps each to a holder, and
     * TYPE_EMPTY is handled by its default branch.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_NEW_MESSAGE = 2;
    private static final int TYPE_FEED = 3;
    private static final int TYPE_LOADING = 4;
    private static final int TYPE_NO_MORE = 5;
    private static final int TYPE_EMPTY = 6;
    private Activity activity;
    private List<FeedVO> feeds;
    private NewMessageVO newMessage;
    private FeedActionListener listener;
    private LoadMoreListener loadMoreListener;

    /**
     * True once a non-empty page with fewer than 20 feeds arrives, or when set through setNoMore.
     * It turns the footer into the no-more row and stops scrollListener from asking for more.
     */
    private boolean noMore = false;
    /**
     * Keeps the next page from being requested twice: scrollListener sets it before onLoadMore,
     * and only setLoadingMore clears it.
     */
    private boolean loadingMore = false;
    private int type = 1; //1公司圈 2个人圈
    /**
     * The header binds this object on every bind. FeedHolder instead receives its manager flag and
     * uid as values when it is created.
     */
    private WorkCircleUserInfoVO userInfo = new WorkCircleUserInfoVO();

    /**
     * Header item views keyed by adapter position, filled in onBindViewHolder and handed back by
     * the view cache extension.
     */
    private SparseArray<View> headerViews = new SparseArray<>();

    /**
     * Company-circle constructor: leaves type at 1 and fills userInfo from the logged-in account
     * in AccountManager.
     */
    public CircleFeedAdapter(List<FeedVO> feeds, Activity activity, NewMessageVO newMessage, boolean isManager, FeedActionListener listener, LoadMoreListener loadMoreListener) {
        setFeeds(feeds);
        this.activity = activity;
        this.newMessage = newMessage;
        this.listener = listener;
        this.loadMoreListener = loadMoreListener;

        userInfo.setManager(isManager);
        userInfo.setUserName(AccountManager.getInstance().getUserName());
        userInfo.setUid(AccountManager.getInstance().getUid());
    }

    /**
     * Personal-circle constructor: sets type 2, keeps no new-message row and stores the name
     * argument as the uid in userInfo. The user name is left for setUserName.
     */
    public CircleFeedAdapter(List<FeedVO> feeds, Activity activity, FeedActionListener listener, LoadMoreListener loadMoreListener, boolean isManager, String name) {
        setFeeds(feeds);
        this.activity = activity;
        this.listener = listener;
        this.loadMoreListener = loadMoreListener;
        this.type = 2;

        userInfo.setUid(name);
        userInfo.setManager(isManager);
    }

    /**
     * Turns an adapter position into a feed index by dropping the header and, in company mode with
     * a message set, the message row. It returns null for non-feed positions. Example: company
     * mode with a message maps position 2 to index 0, while the footer at feeds.size()+2 falls out
     * of range.
     */
    private FeedVO getFeedAt(int position) {
        position--;
        if (type == 1 && newMessage != null) {
            position--;
        }

        if (position < 0 || position >= feeds.size()) {
            return null;
        }

        return feeds.get(position);
    }

    /**
     * The message row is only typed as TYPE_NEW_MESSAGE when a message exists and its count is
     * above zero.
     */
    private boolean hasNewMessage() {
        return newMessage != null && newMessage.getNewMsgCount() > 0;
    }

    public void setUserName(String userName) {
        userInfo.setUserName(userName);
    }

    /**
     * With isLike true the matching feed is removed; otherwise it is replaced in place. Either way
     * the list index becomes an adapter position by adding 1 for the header, plus 1 more when a
     * message is shown in company mode (index 3 becomes 5). indexOf relies on FeedVO equality, and
     * an absent feed changes nothing.
     */
    public void updateFeed(FeedVO feed, boolean isLike) {
        if (feeds != null && feed != null) {
            int index = feeds.indexOf(feed);
            if (index != -1) {
                if (isLike) {
                    feeds.remove(index);
                    if (type == 1) {
                        notifyItemRemoved(hasNewMessage() ? index + 2 : index + 1);
                    } else {
                        notifyItemRemoved(index + 1);
                    }
                } else {
                    feeds.set(index, feed);
                    if (type == 1) {
                        if (hasNewMessage()) {
                            notifyItemChanged(index + 2);
                        } else {
                            notifyItemChanged(index + 1);
                        }
                    } else {
                        notifyItemChanged(index + 1);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Header and footer are always counted, so an empty list still yields 2 rows, or 3 in
        // company mode with a message set.
        int count = 2;
        if (type == 1) {
            if (CollectionUtils.isNotEmpty(feeds)) {
                count += feeds.size();
            }
            if (newMessage != null) {
                count += 1;
            }
        } else {
            if (CollectionUtils.isNotEmpty(feeds)) {
                count += feeds.size();
            }
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }

        if (type == 1) {
            if (position == 1 && hasNewMessage()) {
                return TYPE_NEW_MESSAGE;
            }

            // The last row is the footer: empty when there are no feeds, otherwise no-more or
            // loading depending on noMore.
            if (position == getItemCount() - 1) {
                //位于底部
                if (CollectionUtils.isEmpty(feeds)) {
                    return TYPE_EMPTY;
                } else if (noMore) {
                    return TYPE_NO_MORE;
                } else {
                    return TYPE_LOADING;
                }
            }

            return TYPE_FEED;
        } else {
            if (position == getItemCount() - 1) {
                if (CollectionUtils.isEmpty(feeds)) {
                    return TYPE_EMPTY;
                } else if (noMore) {
                    return TYPE_NO_MORE;
                } else {
                    return TYPE_LOADING;
                }
            }

            return TYPE_FEED;
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // RecyclerView asks this extension before its recycled pool. A stored header view is
        // reused for its position, and any other position gets null and falls back to normal view
        // creation.
        recyclerView.setViewCacheExtension(new RecyclerView.ViewCacheExtension() {

            @Override
            public View getViewForPositionAndType(RecyclerView.Recycler recycler, int position, int type) {
                return headerViews.get(position);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading, no-more and empty holders have nothing to bind.
        if (holder instanceof HeadHolder) {
            ((HeadHolder) holder).bindUserInfo(userInfo);
            // Storing the header view lets the cache extension return that same view for this
            // position.
            headerViews.put(position, holder.itemView);
        } else if (holder instanceof NewMessageHolder) {
            ((NewMessageHolder) holder).bindMessage(newMessage);
        } else if (holder instanceof FeedHolder) {
            ((FeedHolder) holder).bindFeed(getFeedAt(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case TYPE_LOADING:
                return new LoadingViewHolder(inflater.inflate(R.layout.item_circle_loading, parent, false));
            case TYPE_NO_MORE:
                return new NoMoreViewHolder(inflater.inflate(R.layout.item_circle_no_more, parent, false));
            case TYPE_NEW_MESSAGE:
                return new NewMessageHolder(inflater.inflate(R.layout.item_circle_message, parent, false), activity);
            case TYPE_HEADER:
                return new HeadHolder(inflater.inflate(R.layout.item_circle_header, parent, false), listener, type);
            case TYPE_FEED:
                return new FeedHolder(inflater.inflate(R.layout.item_circle_feed, parent, false), activity, userInfo.isManager(), listener, type, TextLinkHelper.getInstance(),userInfo.getUid());
        }

        // Only TYPE_EMPTY gets here; company and personal modes use different empty layouts.
        if (type == 1) {
            return new EmptyViewHolder(inflater.inflate(R.layout.item_circle_empty_main, parent, false));
        } else {
            return new EmptyViewHolder(inflater.inflate(R.layout.item_circle_empty, parent, false));
        }
    }

    /**
     * Empties the feeds list in place, so that list must not be null here. It also drops the
     * message row, then redraws everything.
     */
    public void clear() {
        feeds.clear();
        newMessage = null;
        notifyDataSetChanged();
    }

    /**
     * Sends no change notification, so the RecyclerView keeps showing the old rows until a later
     * notify call.
     */
    public void removeFeed(FeedVO feedVO) {
        feeds.remove(feedVO);
    }

    public WorkCircleUserInfoVO getUserInfo() {
        return userInfo;
    }

    /**
     * Takes effect on the footer only at its next bind; nothing is notified here.
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    /**
     * A non-empty page shorter than 20 marks the end: 15 feeds set noMore, 20 clear it. A null or
     * empty list keeps the previous noMore. A full refresh is sent only when exactly one list is
     * null, the sizes differ, or the old list lacks some new feed, so passing the same list object
     * again sends nothing.
     */
    public void setFeeds(List<FeedVO> feeds) {
        List<FeedVO> oldFeeds = this.feeds;
        this.feeds = feeds;
        if (!CollectionUtils.isEmpty(feeds)) {
            noMore = feeds.size() < 20;
        }
        if (oldFeeds == null && feeds == null) {
            return;
        }

        if (oldFeeds == null || feeds == null || oldFeeds.size() != feeds.size() || !oldFeeds.containsAll(feeds)) {
            notifyDataSetChanged();
        }
    }

    /**
     * Copies only the background URL, like count and comment count into userInfo, and rebinds the
     * header at position 0 even when given null.
     */
    public void updateUserInfo(WorkCircleUserInfoVO userInfoVO) {
        if (userInfoVO != null) {
            userInfo.setBackUrl(userInfoVO.getBackUrl());
            userInfo.setLikeCount(userInfoVO.getLikeCount());
            userInfo.setCommentCount(userInfoVO.getCommentCount());
        }
        notifyItemChanged(0);
    }

    public void setBackUrl(String backUrl) {
        userInfo.setBackUrl(backUrl);
        notifyItemChanged(0);
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    /**
     * Null to message inserts row 1, message to message updates row 1, message to null redraws
     * everything, and null to null does nothing.
     */
    public void setNewMessage(NewMessageVO newMessage) {
        if (this.newMessage == null && newMessage != null) {
            this.newMessage = newMessage;
            notifyItemInserted(1);
        } else if (this.newMessage != null && newMessage != null) {
            this.newMessage = newMessage;
            notifyItemChanged(1);
        } else if (this.newMessage != null) {
            this.newMessage = null;
            notifyDataSetChanged();
        }
    }

    /**
     * Works only with a LinearLayoutManager; with any other layout manager it does nothing.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisiblePosition = mLayoutManager.findLastVisibleItemPosition();
                int totalItemCount = CircleFeedAdapter.this.getItemCount();
                // Fires when a downward scroll brings the final row into view, no request is in
                // flight and more data may exist. Example: 10 feeds in company mode with a message
                // give 13 rows, so showing position 12 triggers it.
                if (loadMoreListener != null
                        && !noMore
                        && !loadingMore
                        && lastVisiblePosition >= totalItemCount - 1
                        && dy > 0) {
                    // Set before the callback so scroll events during the request do not call
                    // onLoadMore again.
                    loadingMore = true;
                    loadMoreListener.onLoadMore();
                }
            }
        }
    };

    /**
     * Handed to HeadHolder and FeedHolder when they are created.
     */
    public interface FeedActionListener {
        void onItemAction(int position);

        void onDeleteFeed(long feedId, int position);

        void onManagerChanged(boolean isManager);

        void onLikeClick(FeedVO feedVO, int position);

        void onSendComment(FeedVO feedVO, String replyToUid, String name, int position, int[] location, int viewHeight, String comment);
    }

    /**
     * Called by scrollListener, which will not call it again until setLoadingMore(false) resets
     * the guard.
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }
}
