/*
 * Shows one feed's detail as a RecyclerView list: a head row for the post at position 0, then its
 * comments, with an optional load-more row placed among them. The mapping from adapter rows to
 * comment indices depends on loadMorePosition and loadMoreVisible, which callers set before
 * refreshing the adapter. Head and comment rows pass user actions (like, comment, reply, quote,
 * delete, load more) to the FeedActionListener, the LoadMoreListener or the hosting
 * WorkCircleActivity. The adapter itself only renders feed state, apart from the expand flag it
 * stores on the feed. Comment rows use the root view's tag both to mark a special background and
 * to flag a quote tap.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.app.Activity;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.widget.TextLinkHelper;
import com.belrebex.qoffice.biz.circle.WorkCircleActivity;
import com.belrebex.qoffice.biz.circle.model.CircleShare;
import com.belrebex.qoffice.biz.circle.model.CommentVO;
import com.belrebex.qoffice.biz.circle.model.DiscussHobbyVO;
import com.belrebex.qoffice.biz.circle.model.DiscussWorkVO;
import com.belrebex.qoffice.biz.circle.model.FeedTitleTag;
import com.belrebex.qoffice.biz.circle.model.FeedVO;
import com.belrebex.qoffice.biz.circle.model.ImageVO;
import com.belrebex.qoffice.biz.circle.model.Location;
import com.belrebex.qoffice.biz.circle.model.SimpleUser;
import com.belrebex.qoffice.biz.circle.model.SpeakFreeVO;
import com.belrebex.qoffice.biz.circle.util.CircleHelper;
import com.belrebex.qoffice.biz.circle.widget.FeedNineGridAdapter;
import com.belrebex.qoffice.biz.circle.widget.NineGridView;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.persondetail.dialog.CallOptionDialogs;
import com.belrebex.sdcy.R;
import app.avatar.EmojiTextUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CircleDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The feed is read on every bind, so changes to its comment list or counts appear only after
     * the adapter is refreshed.
     */
    private FeedVO feed;
    private Activity activity;
    private boolean isManager;
    private CircleFeedAdapter.FeedActionListener actionListener;
    /**
     * avatarMaxWidth and avatarSize are computed once in the constructor and used only to decide
     * where the like-avatar grid wraps to a new row.
     */
    private int avatarMaxWidth;
    private int avatarSize;

    /**
     * Holds the adapter position of the load-more row, or -1 for none. It takes effect only while
     * loadMoreVisible is also true.
     */
    private int loadMorePosition = -1;
    private boolean loadMoreVisible = false;
    private LoadMoreListener loadMoreListener;

    public interface LoadMoreListener {
        void onLoadMore(long replyId, long replyId1);
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * None of these setters notify the adapter, so the item count and view types change only after
     * the caller triggers a refresh.
     */
    public void setLoadMorePosition(int loadMorePosition) {
        this.loadMorePosition = loadMorePosition;
    }

    public void setLoadMoreVisible(boolean loadMoreVisible) {
        this.loadMoreVisible = loadMoreVisible;
    }

    public CircleDetailAdapter(FeedVO feed, Activity activity, boolean isManager,
                               CircleFeedAdapter.FeedActionListener actionListener) {
        this.feed = feed;
        this.activity = activity;
        this.isManager = isManager;
        this.actionListener = actionListener;
        // For example, a 1080 px screen and a 60 px margin dimension give avatarMaxWidth 1020.
        // avatarSize is 36 dp converted to pixels.
        int screenWidth = CommonUtils.getScreenWidth(activity);
        avatarMaxWidth = screenWidth - activity.getResources().getDimensionPixelSize(R.dimen.circle_avatars_margin);
        avatarSize = CommonUtils.dpToPxDefault(36);
    }

    @Override
    public int getItemCount() {
        // A null comment list still yields the head row, so the feed shows with no comments.
        if (feed.getCommentList() == null) {
            return 1;
        }

        // The count adds one row for the head and one for the load-more row. For example, 4
        // comments with a visible load-more row give 6 items, and 5 without it.
        if (loadMorePosition != -1 && loadMoreVisible) {
            return feed.getCommentList().size() + 2;
        }

        return feed.getCommentList().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View types are 1 for the head at position 0, 3 for the load-more row and 2 for every
        // other row, which is a comment. onCreateViewHolder switches on the same numbers.
        if (position == 0) {
            return 1;
        }

        if (loadMorePosition != -1 && loadMoreVisible && position == loadMorePosition) {
            return 3;
        }

        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View root;
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        if (viewType == 1) {
            root = layoutInflater.inflate(R.layout.item_circle_detail_head, parent, false);
            holder = new CircleDetailAdapter.HeadHolder(root);
        } else if (viewType == 3) {
            root = layoutInflater.inflate(R.layout.item_circle_detail_load_more, parent, false);
            holder = new LoadMoreHolder(root);
        } else {
            root = layoutInflater.inflate(R.layout.item_circle_detail_comment, parent, false);
            holder = new CircleDetailAdapter.CommentHolder(root);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeadHolder) {
            ((CircleDetailAdapter.HeadHolder) holder).bindFeed(feed);
        } else if (holder instanceof CommentHolder) {
            // Rows after the load-more row shift by one more. With loadMorePosition 3, adapter
            // position 2 maps to comment 1 and position 4 maps to comment 2.
            int pos = position - 1;

            if (loadMoreVisible && loadMorePosition != -1 && position > loadMorePosition) {
                pos = pos - 1;
            }

            final CommentVO comment = feed.getCommentList().get(pos);
            CommentHolder commentHolder = (CommentHolder) holder;
            // The comment index is passed on, not the adapter position, so index 0 is always the
            // first comment whatever rows come before it.
            commentHolder.bindComment(comment, pos);
        } else if (holder instanceof LoadMoreHolder) {
            LoadMoreHolder loadMoreHolder = (LoadMoreHolder) holder;
            loadMoreHolder.bindLoadMore();
        }

    }

    /**
     * Renders one comment. A tap replies or quotes, and a long press opens a menu whose first
     * entry copies the text.
     */
    class CommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fi_comment_icon)
        FontIcon mFiCommentIcon;
        @BindView(R.id.aiv_header)
        AvatarImageView mAivHeader;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.rl_root)
        RelativeLayout mRlRoot;

        public CommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindComment(final CommentVO comment, int position) {
            if (comment == null) {
                return;
            }

            // Only the first comment shows the comment icon. When the feed also has no likes, that
            // row gets a separate background drawable and a String tag marking it.
            if (position == 0) {
                if (feed.getLikeNum() == 0) {
                    mRlRoot.setBackground(activity.getResources().getDrawable(R.drawable.circle_comment_bg));
                    mRlRoot.setTag("setBg");
                }

                mFiCommentIcon.setVisibility(View.VISIBLE);
            } else {
                // A recycled row that carries any tag is set back to the plain gray color; a row
                // with no tag keeps whatever background it already has.
                if (mRlRoot.getTag() != null) {
                    mRlRoot.setBackgroundColor(activity.getResources().getColor(R.color.c_gray1));
                }
                mFiCommentIcon.setVisibility(View.INVISIBLE);
            }

            mAivHeader.setAvatarByUser(comment.getUserName(), comment.getUserId());
            mAivHeader.setOnClickListener(v -> {
                try {
                    // Parsing the user id serves as a check: a non-numeric id throws, the
                    // exception is swallowed and no detail screen opens.
                    Long.parseLong(comment.getUserId());
                    PersonDetailActivity.startWithPhone(activity, comment.getUserName(),
                            comment.getUserId(),"", SourceEnum.SOURCE_TRIB);
                } catch (Exception e) {
                    //ignore
                }
            });

            SpannableStringBuilder name;
            if (TextUtils.isEmpty(comment.getRepliedName())) {
                name = new SpannableStringBuilder(comment.getUserName());
            } else {
                String userName = comment.getUserName();
                // The color span covers only the four-character separator between the two names.
                // With names of length 3 and 3 the whole text is 10 characters, and the span runs
                // from 3 to 7.
                int start = userName.length();
                String replied = " 回复 ";
                name = new SpannableStringBuilder(userName + replied + comment.getRepliedName());
                int end = start + replied.length();
                ForegroundColorSpan textColor = new ForegroundColorSpan(activity.getResources().getColor(R.color.c_dark));
                name.setSpan(textColor, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            mTvName.setText(name);
            mTvContent.setText("");
            EmojiTextUtils.setEmojiText(comment.getContent(), mTvContent);
            mTvTime.setText(DateTimeUtils.formatShortDateTime(comment.getTime()));
            // A new debounced listener is attached on each bind and captures this comment, so a
            // recycled row acts on the comment it currently shows.
            mRlRoot.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // An Integer tag on the root switches this tap to quote mode. Without it,
                    // taps on one's own comment, or with no listener set, do nothing.
                    final boolean quote = v.getTag() instanceof Integer;
                    if ((actionListener == null
                            || CircleHelper.isCurrentUser(comment.getUserId()))
                            && !quote) {
                        return;
                    }

                    // The row's on-screen location and height are passed to the listener together
                    // with the row's adapter position.
                    final int[] loc = new int[2];
                    mRlRoot.getLocationOnScreen(loc);
                    // A plain tap replies to the comment's author and sends no content. A quote
                    // sends the comment's content and no reply target.
                    final String replyUserId = !quote ? comment.getUserId() : null;
                    final String replyUserName = !quote ? comment.getUserName() : null;
                    final String content = !quote ? null : comment.getContent();
                    int h = v.getHeight();
                    // The quote tag is cleared before dispatch so the next plain tap is not treated
                    // as a quote.
                    if (quote) {
                        v.setTag(null);
                    }
                    // Only a quote with non-empty content is dispatched after a 400 ms delay. A
                    // plain tap, or a quote of empty content, calls the listener at once.
                    // getAdapterPosition is read when the call runs, so after the delay it
                    // reflects any list change made in between.
                    if (TextUtils.isEmpty(content)) {
                        actionListener.onSendComment(feed, replyUserId, replyUserName, getAdapterPosition(), loc, h, content);
                    } else {
                        ThreadUtils.postDelayed(() -> actionListener.onSendComment(feed, replyUserId, replyUserName, getAdapterPosition(), loc, h, content), 400);
                    }
                }
            });

            // Returning true consumes the long press, so the row's click listener does not also
            // fire. Managers and the comment's author get the creator menu, others get the reduced
            // one, and nothing shows without an action listener.
            mRlRoot.setOnLongClickListener(v -> {
                if (isManager || CircleHelper.isCurrentUser(comment.getUserId())) {
                    if (actionListener != null) {
                        showCommentMenu(feed, comment, true);
                    }
                } else if (actionListener != null) {
                    showCommentMenu(feed, comment, false);
                }
                return true;
            });

        }

        /**
         * Builds a popup list from the reply string array and anchors it on the row. For
         * non-creators the entry at index 1 is removed, so every entry after it moves up by one.
         */
        private void showCommentMenu(FeedVO vo, CommentVO comment, boolean isCreator) {
            List<String> btnArray = new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.circle_long_click_reply)));
            if (!isCreator) {
                btnArray.remove(1);
            }
            String[] strings = btnArray.toArray(new String[btnArray.size()]);

            ListPopupWindow popupWindow = new ListPopupWindow(mRlRoot.getContext());
            popupWindow.setAdapter(new ArrayAdapter<>(mRlRoot.getContext(),
                    android.R.layout.simple_list_item_1, btnArray));
            popupWindow.setOnItemClickListener((parent, view1, position, id) -> {
                popupWindow.dismiss();
                // Entry 0 always copies the comment text and confirms with a toast.
                if (position == 0) {
                    DeviceUtils.copyToClipboard(comment.getContent());
                    ToastUtils.showTextToast(activity, activity.getString(R.string.copy_success));
                } else {
                    int j = getAdapterPosition();
                    if (isCreator) {
                        // For creators, entry 1 asks the host to confirm deleting the comment.
                        // This requires the activity to be a WorkCircleActivity, and the comment
                        // id is narrowed to int.
                        if (position == 1) {
                            ((WorkCircleActivity) activity).showDeleteConfirm(vo, (int) comment.getCommentId(), j);
                        } else {
                            // Any other entry marks the row with an Integer tag and simulates a
                            // click, which the click handler then treats as a quote.
                            mRlRoot.setTag(0);
                            mRlRoot.performClick();
                        }
                    } else {
                        mRlRoot.setTag(0);
                        mRlRoot.performClick();
                    }
                }
            });
            popupWindow.setAnchorView(mRlRoot);
            popupWindow.setModal(true);
            popupWindow.show();
        }
    }

    class LoadMoreHolder extends RecyclerView.ViewHolder {
        private View itemView;

        public LoadMoreHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        public void bindLoadMore() {
            // The listener is set again on each bind and reads loadMorePosition only when clicked,
            // so it uses the latest position set on the adapter.
            itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (loadMoreListener != null) {
                        // The two ids belong to the comments just before and just after the
                        // load-more row. With loadMorePosition 3 these are comment indices 1 and
                        // 2, shown at adapter positions 2 and 4.
                        long replyId1 = feed.getCommentList().get(loadMorePosition - 2).getCommentId();
                        long replyId2 = feed.getCommentList().get(loadMorePosition - 1).getCommentId();
                        loadMoreListener.onLoadMore(replyId1, replyId2);
                    }
                }
            });
        }
    }

    /**
     * Renders the post itself: author, department, title, collapsible text, images, an extra line
     * that depends on the feed type, delete, like and comment counts, like avatars and an optional
     * share card.
     */
    class HeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avi_header)
        AvatarImageView mAviHeader;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_department)
        TextView mTvDepartment;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.ll_title)
        LinearLayout mLlTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_expand)
        TextView mTvExpand;
        @BindView(R.id.ngv_img)
        NineGridView mNgvImg;
        @BindView(R.id.tv_extra)
        TextView mTvExtra;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;
        @BindView(R.id.fi_like)
        FontIcon mFiLike;
        @BindView(R.id.tv_like_count)
        TextView mTvLikeCount;
        @BindView(R.id.fi_comment)
        FontIcon mFiComment;
        @BindView(R.id.tv_comment_count)
        TextView mTvCommentCount;
        @BindView(R.id.ll_bottom_container)
        LinearLayout mLlBottomContainer;
        @BindView(R.id.ll_like_avatar_container)
        LinearLayout mLlLikeAvatarContainer;
        @BindView(R.id.ll_like_container)
        LinearLayout mLlLikeContainer;
        @BindView(R.id.divider_comment)
        View mDividerComment;
        @BindView(R.id.ll_comment_container)
        LinearLayout mLlCommentContainer;
        @BindView(R.id.cl_share_url_layout)
        View vShareLayout;
        @BindView(R.id.iv_share_icon)
        SimpleDraweeView vShareIcon;
        @BindView(R.id.tv_share_title)
        TextView vShareTitle;

        public HeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindFeed(final FeedVO feed) {
            // A null feed leaves every view as the previous binding left it.
            if (feed == null) {
                return;
            }

            mAviHeader.setAvatarByUser(feed.getUserName(), feed.getUserId());
            mTvName.setText(feed.getUserName());
            mAviHeader.setOnClickListener(v -> {
                try {
                    Long.parseLong(feed.getUserId());
                    PersonDetailActivity.startWithPhone(activity, feed.getUserName(),
                            feed.getUserId(),"", SourceEnum.SOURCE_TRIB);
                } catch (Exception e) {
                    //ignore
                }
            });

            // Department, content and images come from the nested feed object, while author,
            // counts and type come from the outer feed.
            String department = feed.getFeedVO().getDepartmentName();
            if (!TextUtils.isEmpty(department)) {
                mTvDepartment.setText(department);
                mTvDepartment.setVisibility(View.VISIBLE);
            } else {
                mTvDepartment.setVisibility(View.GONE);
            }

            FeedTitleTag titleTag = feed.getTitleTag();
            if (titleTag == null) {
                mLlTitle.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(titleTag.getTitle())) {
                    mLlTitle.setVisibility(View.VISIBLE);
                    // The tag text is placed directly before the title with no separator, and the
                    // combined text is passed through the link helper.
                    String titleTitle = titleTag.getTag() + titleTag.getTitle();
                    mTvTitle.setText(titleTitle);
                    TextLinkHelper.getInstance().linkifyText(activity, mTvTitle);
                } else {
                    mLlTitle.setVisibility(View.GONE);
                }
            }
            String content = feed.getFeedVO().getContent();
            if (TextUtils.isEmpty(content)) {
                mTvContent.setVisibility(View.GONE);
                mTvExpand.setVisibility(View.GONE);
            } else {
                mTvContent.setVisibility(View.VISIBLE);
                mTvExpand.setVisibility(View.VISIBLE);
                int screenWidth = CommonUtils.getScreenWidth(activity);
                // The content is laid out off-screen at the screen width minus 83 dp to count its
                // lines before the view is measured. More than 5 lines enables the expand toggle.
                StaticLayout staticLayout = new StaticLayout(
                        content,
                        mTvContent.getPaint(),
                        screenWidth - CommonUtils.dpToPxDefault(83),
                        Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
                int line = staticLayout.getLineCount();
                if (line > 5) {
                    // The expand state is stored on the feed, so a rebind keeps the reader's last
                    // choice.
                    if (!feed.isExpand()) {
                        mTvContent.setMaxLines(5);
                        mTvExpand.setText("全文");
                    } else {
                        mTvExpand.setText("收起");
                        mTvContent.setMaxLines(Integer.MAX_VALUE);
                    }
                } else {
                    mTvContent.setMaxLines(Integer.MAX_VALUE);
                    mTvExpand.setVisibility(View.GONE);
                }
                mTvContent.setText(content);
                mTvContent.setOnLongClickListener(v -> {
                    CallOptionDialogs.showCopyDialog(activity, content);
                    // Returning false leaves the long press unconsumed after the copy dialog is
                    // shown.
                    return false;
                });
                mTvExpand.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Collapsing also reports action 0 to the listener, while expanding does
                        // not notify it.
                        if (feed.isExpand()) {
                            mTvContent.setMaxLines(5);
                            mTvExpand.setText("全文");
                            feed.setExpand(false);
                            if (actionListener != null) {
                                actionListener.onItemAction(0);
                            }
                        } else {
                            mTvContent.setMaxLines(Integer.MAX_VALUE);
                            mTvExpand.setText("收起");
                            feed.setExpand(true);
                        }
                    }
                });
                TextLinkHelper.getInstance().linkifyText(activity, mTvContent);
            }

            List<ImageVO> imageVOS = feed.getFeedVO().getImages();
            // A new grid adapter is created on each bind from the nested feed's image list.
            if (imageVOS != null && imageVOS.size() != 0) {
                mNgvImg.setVisibility(View.VISIBLE);
                FeedNineGridAdapter mAdapter = new FeedNineGridAdapter(activity,
                        imageVOS);
                mNgvImg.setAdapter(mAdapter);
            } else {
                mNgvImg.setVisibility(View.GONE);
            }

            // The extra line is reset on every bind because each feed type styles it differently:
            // type 1 shows a location, type 3 shows mentioned users, and type 2 shows a tag with
            // the link color and the tag background.
            mTvExtra.setVisibility(View.GONE);
            mTvExtra.setBackground(null);
            mTvExtra.setTextColor(activity.getResources().getColor(R.color.c_gray4));
            if (feed.getFeedType() == 1 && feed.getFeedVO() instanceof SpeakFreeVO) {
                Location location = ((SpeakFreeVO) feed.getFeedVO()).getLocation();
                if (location != null && !TextUtils.isEmpty(location.getAddress())) {
                    mTvExtra.setVisibility(View.VISIBLE);
                    mTvExtra.setText(location.getAddress());
                }
            } else if (feed.getFeedType() == 3 && feed.getFeedVO() instanceof DiscussWorkVO) {
                DiscussWorkVO discussWorkVO = ((DiscussWorkVO) feed.getFeedVO());
                if (discussWorkVO != null && discussWorkVO.getSpecialUsers() != null
                        && discussWorkVO.getSpecialUsers().size() > 0) {
                    // The author sees every mentioned name joined by commas, with the trailing
                    // comma removed, so users A and B give the prefix followed by A,B. Other
                    // viewers see a short marker only if their own uid is in the list, found by
                    // contains with a SimpleUser built from that uid.
                    if (CircleHelper.isCurrentUser(feed.getUserId())) {
                        StringBuilder sb = new StringBuilder("提到了：");
                        for (SimpleUser user : ((DiscussWorkVO) feed.getFeedVO()).getSpecialUsers()) {
                            sb.append(user.getName());
                            sb.append(",");
                        }
                        sb.deleteCharAt(sb.length() - 1);
                        mTvExtra.setText(sb.toString());
                        mTvExtra.setVisibility(View.VISIBLE);
                    } else {
                        if (((DiscussWorkVO) feed.getFeedVO()).getSpecialUsers().contains(new SimpleUser(AccountManager.getInstance().getUid()))) {
                            mTvExtra.setText("提到我");
                            mTvExtra.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else if (feed.getFeedType() == 2 && feed.getFeedVO() instanceof DiscussHobbyVO) {
                DiscussHobbyVO discussHobbyVO = ((DiscussHobbyVO) feed.getFeedVO());
                if (discussHobbyVO != null && !TextUtils.isEmpty(discussHobbyVO.getTag())) {
                    mTvExtra.setBackground(activity.getResources().getDrawable(R.drawable.circle_tag_bg));
                    mTvExtra.setText(discussHobbyVO.getTag());
                    mTvExtra.setTextColor(activity.getResources().getColor(R.color.c_link));
                    mTvExtra.setVisibility(View.VISIBLE);
                }
            }

            mTvTime.setText(DateTimeUtils.formatRecentDateTime(feed.getCreateTime()));
            // Managers and the feed author see the delete action, which calls onDeleteFeed with the
            // feed id and 0.
            if (isManager || CircleHelper.isCurrentUser(feed.getUserId())) {
                mTvDelete.setVisibility(View.VISIBLE);
                mTvDelete.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (actionListener != null) {
                            actionListener.onDeleteFeed(feed.getFeedId(), 0);
                        }
                    }
                });
            } else {
                mTvDelete.setVisibility(View.GONE);
            }

            int likeIconColor;
            // The like state sets both the icon glyph and one color that the icon and the count
            // share.
            if (feed.isSelfLike()) {
                likeIconColor = activity.getResources().getColor(R.color.c_brand);
                mFiLike.setText(activity.getString(R.string.icon_font_dianzan_shixin));
            } else {
                likeIconColor = activity.getResources().getColor(R.color.c_gray5);
                mFiLike.setText(activity.getString(R.string.icon_font_dianzan));
            }

            mFiLike.setTextColor(likeIconColor);
            mTvLikeCount.setTextColor(likeIconColor);
            int likeCount = feed.getLikeNum();
            int commentCount = feed.getCommentNum();
            // A zero count hides the number entirely instead of showing 0.
            if (likeCount == 0) {
                mTvLikeCount.setVisibility(View.GONE);
            } else {
                mTvLikeCount.setVisibility(View.VISIBLE);
                mTvLikeCount.setText(likeCount + "");
            }
            if (commentCount == 0) {
                mTvCommentCount.setVisibility(View.GONE);
            } else {
                mTvCommentCount.setVisibility(View.VISIBLE);
                mTvCommentCount.setText(commentCount + "");
            }

            View.OnClickListener likeOnclick = v -> {
                if (actionListener != null) {
                    actionListener.onLikeClick(feed, 0);
                }
            };
            mFiLike.setOnClickListener(likeOnclick);
            mTvLikeCount.setOnClickListener(likeOnclick);
            View.OnClickListener commentOnclick = v -> {
                if (actionListener != null) {
                    // The head's comment action sends no reply target, no location, position 0 and
                    // no quoted content.
                    actionListener.onSendComment(feed, null, null, 0, null, 0, null);
                }
            };
            mFiComment.setOnClickListener(commentOnclick);
            mTvCommentCount.setOnClickListener(commentOnclick);

            // The like-avatar section is hidden when there are no likes. Otherwise its rows are
            // rebuilt from scratch, and the avatars from a previous bind are removed first.
            if (likeCount == 0) {
                mLlCommentContainer.setVisibility(View.GONE);
            } else {
                mLlCommentContainer.setVisibility(View.VISIBLE);
                //头像
                mLlLikeAvatarContainer.removeAllViews();
                List<SimpleUser> likeUsers = feed.getLikeUsers();
                if (!CollectionUtils.isEmptyCollection(likeUsers)) {
                    // l1 counts the avatars placed so far across all rows, so the l1 == 0 branch
                    // creates a row only for the first avatar; the wrap check opens every later
                    // row.
                    int l1 = 0;
                    int rowWidth = 0;
                    LinearLayout llChild = null;
                    int size = activity.getResources().getDimensionPixelSize(R.dimen.circle_avatars_length);
                    int margin = CommonUtils.dpToPxDefault(5);
                    LinearLayout.LayoutParams rootParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size + margin);
                    LinearLayout.LayoutParams aciParam = new LinearLayout.LayoutParams(size, size);
                    aciParam.leftMargin = margin;
                    aciParam.topMargin = margin;
                    for (final SimpleUser user : likeUsers) {
                        if (l1 == 0) {
                            llChild = new LinearLayout(CircleDetailAdapter.this.activity);
                            llChild.setOrientation(LinearLayout.HORIZONTAL);
                            mLlLikeAvatarContainer.addView(llChild, rootParam);
                        }
                        AvatarImageView avatarImageView = new AvatarImageView(CircleDetailAdapter.this.activity);
                        avatarImageView.setAvatarByUser(user.getName(), user.getUserId());
                        avatarImageView.setOnClickListener(v -> PersonDetailActivity.startWithPhone(CircleDetailAdapter.this.activity, user.getName(), user.getUserId(),"", SourceEnum.SOURCE_TRIB));
                        llChild.addView(avatarImageView, aciParam);
                        l1 += 1;
                        // Wrapping compares avatarSize, not the real avatar width plus margin,
                        // against avatarMaxWidth. With avatarSize 108 px and avatarMaxWidth 300
                        // px, after two avatars 216 + 108 exceeds 300, so each row holds two. No
                        // empty row is opened after the last user.
                        rowWidth += CircleDetailAdapter.this.avatarSize;
                        // start a new row once the next avatar would not fit
                        if (rowWidth + CircleDetailAdapter.this.avatarSize > CircleDetailAdapter.this.avatarMaxWidth
                                && l1 < likeUsers.size()) {
                            rowWidth = 0;
                            llChild = new LinearLayout(CircleDetailAdapter.this.activity);
                            llChild.setOrientation(LinearLayout.HORIZONTAL);
                            mLlLikeAvatarContainer.addView(llChild, rootParam);
                        }

                    }
                }

            }
            String extdata = feed.getExtdata();
            if (!TextUtils.isEmpty(extdata)) {
                Type type = new TypeToken<CircleShare>() {
                }.getType();
                // The share card is shown only when extdata yields a non-null CircleShare, and the
                // early return then skips the hide below. Empty extdata or a null result hides the
                // card.
                CircleShare circleShare = JsonUtils.fromJsonType(extdata, type);
                if (circleShare != null) {
                    vShareLayout.setVisibility(View.VISIBLE);
                    vShareTitle.setText(circleShare.getTitle());

                    CircleHelper.bindShareImage(vShareIcon, circleShare, feed.getUserId(), feed.getUserName());
                    vShareLayout.setOnClickListener(v ->
                            CommonRedirectActivity.start2(v.getContext(), circleShare.getUrl()));
                    return;
                }
            }
            vShareLayout.setVisibility(View.GONE);
        }
    }
}
