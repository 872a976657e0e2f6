/*
 * Binds one work-circle post into a recycled RecyclerView row: the author header, department,
 * topic title, collapsible body, image grid, a caption that depends on the post type, time, delete
 * button, like and comment counts, liker names, a pool of inline reply rows, a load-more link, a
 * relation icon and an optional shared-link card. The adapter builds each holder with the host
 * activity, manage permission, action listener, source type, link helper and current user id, then
 * calls bindFeed for each position. bindFeed sets visibility and listeners again on each pass,
 * because the row may still hold the previous post's state. User actions go out through the
 * FeedActionListener together with getAdapterPosition, and the expand flag is written back onto
 * the FeedVO so that a rebind restores it.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.app.Activity;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.widget.TextLinkHelper;
import com.belrebex.qoffice.biz.circle.RelationMembersActivity;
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
import com.belrebex.qoffice.biz.circle.ui.detail.CircleDetailActivity;
import com.belrebex.qoffice.biz.circle.widget.FeedNineGridAdapter;
import com.belrebex.qoffice.biz.circle.widget.NineGridView;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.persondetail.dialog.CallOptionDialogs;
import com.belrebex.sdcy.R;

import app.avatar.EmojiTextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FeedHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.avi_header)
    AvatarImageView mAviHeader;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_department)
    TextView mTvDepartment;
    @BindView(R.id.tv_extra)
    TextView mTvExtra;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_expand)
    TextView mTvExpand;
    @BindView(R.id.ngv_img)
    NineGridView mNgvImg;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.fi_like)
    FontIcon mFiLike;
    @BindView(R.id.fi_comment)
    FontIcon mFiComment;
    @BindView(R.id.tv_like_count)
    TextView mTvLikeCount;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @BindView(R.id.ll_like_container)
    LinearLayout mLlLikeContainer;
    @BindView(R.id.tv_like_name)
    TextView mTvLikeName;
    @BindView(R.id.divider_comment)
    View mCommentDivider;
    @BindView(R.id.ll_reply_container)
    LinearLayout mLlReplyContainer;
    @BindView(R.id.ll_comment_container)
    LinearLayout mLlCommentContainer;
    @BindView(R.id.ll_comment_load_more)
    LinearLayout mLlCommentLoadMore;
    @BindView(R.id.fi_relation)
    FontIcon mFiRelation;
    @BindView(R.id.cl_share_url_layout)
    View vShareLayout;
    @BindView(R.id.iv_share_icon)
    SimpleDraweeView vShareIcon;
    @BindView(R.id.tv_share_title)
    TextView vShareTitle;

    /**
     * Host activity, used for resources, strings, toasts and starting screens; the comment delete
     * path casts it to WorkCircleActivity.
     */
    private Activity activity;
    /**
     * True for managers: the delete button then shows on every post, and the long-press menu on
     * every reply offers deletion.
     */
    private boolean canManage;
    private CircleFeedAdapter.FeedActionListener listener;
    /**
     * Chooses which analytics event of each pair is reported: 1 gives the workmate events and any
     * other value the hisworkmate ones; 2 also keeps the current user's own name unclickable in
     * replies.
     */
    private int sourceType;
    /**
     * Applied after text is set, so that links in the title and body become clickable.
     */
    private TextLinkHelper richTextHelper;

    /**
     * Compared with reply user ids in setClickableName; the constructor replaces the empty
     * default, and a null value is tolerated there.
     */
    private String currentUserId = "";

    public FeedHolder(View itemView, Activity activity, boolean canManage, CircleFeedAdapter.FeedActionListener listener, int sourceType, TextLinkHelper richTextHelper, String currentUserId) {
        super(itemView);
        // Must run before any bound field is used, since it assigns them all from itemView.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.canManage = canManage;
        this.listener = listener;
        this.sourceType = sourceType;
        this.richTextHelper = richTextHelper;
        this.currentUserId = currentUserId;
    }

    //显示提到我的小字
    private void showMentionedUsers(List<SimpleUser> users, String createId) {
        // A null or empty list shows nothing and leaves the caption as the caller set it.
        if (CollectionUtils.isEmptyCollection(users)) {
            return;
        }

        // When the signed-in user wrote the post, every mentioned name is listed; otherwise a
        // short notice appears only if the current user is among those mentioned.
        if (CircleHelper.isCurrentUser(createId)) {
            StringBuilder builder = new StringBuilder("提到了：");
            for (SimpleUser user : users) {
                builder.append(user.getName()).append(",");
            }
            // Drops the trailing comma, so users A and B give 提到了：A,B.
            builder.deleteCharAt(builder.length() - 1);
            mTvExtra.setText(builder.toString());
            mTvExtra.setVisibility(View.VISIBLE);
        } else if (users.contains(new SimpleUser(AccountManager.getInstance().getUid()))) {
            // Reached only when contains finds a SimpleUser built from the current uid, so the
            // match depends on SimpleUser equality; if neither branch applies, the caption is left
            // untouched.
            mTvExtra.setText("提到我");
            mTvExtra.setVisibility(View.VISIBLE);
        }
    }

    //使名字成为可点击状态，以便可以跳转人员详情
    private void setClickableName(Spannable spn, int start, int end, String uid, String name) {

        // With sourceType 2 the current user's own name gets no click span, so it stays plain text
        // apart from the colour span the caller adds.
        if (sourceType == 2 && currentUserId != null && currentUserId.equals(uid)) {
            return;
        }

        spn.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    // parseLong acts as a guard: a non-numeric or null uid throws, the exception
                    // is swallowed and no detail screen opens.
                    Long.parseLong(uid);
                    PersonDetailActivity.startWithPhone(widget.getContext(), name, uid, "", SourceEnum.SOURCE_TRIB);
                } catch (Exception ignore) {
                }
            }


            @Override
            public void updateDrawState(TextPaint ds) {
                // Overrides without calling super, so the default link colour and underline are
                // not applied; the caller's ForegroundColorSpan gives the name its colour.
                ds.setLinearText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    //显示 一级回复、二级回复的菜单
    private void showCommentMenu(final FeedVO feed, final CommentVO comment, final boolean canDelete, final View anchor) {

        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and remove
        // would throw. Option 0 is copy and option 1 is delete; removing index 1 when deletion is
        // not allowed moves the next option up, so click positions mean different things in the
        // two menus.
        List<String> list = new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.circle_long_click_reply)));
        if (!canDelete) {
            list.remove(1);
        }
        String[] options = list.toArray(new String[list.size()]);
        final ListPopupWindow popup = new ListPopupWindow(anchor.getContext());
        popup.setAdapter(new ArrayAdapter<String>(anchor.getContext(), android.R.layout.simple_list_item_1, list));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long rowId) {
                popup.dismiss();
                // Position 0 copies the comment text in both menu variants.
                if (pos == 0) {
                    DeviceUtils.copyToClipboard(comment.getContent());
                    ToastUtils.showTextToast(activity, activity.getString(R.string.copy_success));
                } else {

                    // Read when the item is clicked rather than when the menu is built, so it
                    // gives the row's current position.
                    int position = getAdapterPosition();
                    // With deletion allowed, position 1 deletes; any other position replies,
                    // including position 1 when delete was removed.
                    if (canDelete && pos == 1) {
                        ((WorkCircleActivity) activity).showDeleteConfirm(feed, (int) comment.getCommentId(), position);
                    } else {
                        // The tag marks a reply started from the menu: the reply row's click
                        // listener then skips the author check, passes no user id or name, passes
                        // the comment content instead, and clears the tag.
                        anchor.setTag(0);
                        // 回复此人
                        anchor.performClick();
                    }
                }
            }
        });
        popup.setAnchorView(anchor);
        // A modal popup takes all touch input and is dismissed by a touch outside it, so the list
        // underneath does not react meanwhile.
        popup.setModal(true);
        popup.show();
    }

    /**
     * Fills the row from feed; a null feed returns at once and leaves the previous post's content
     * in the recycled views. The sections run in a fixed order, and the share-card section at the
     * end can return early, so any code added after it must allow for that return.
     */
    public void bindFeed(final FeedVO feed) {
        if (feed == null) {
            return;
        }

        //头像和名字
        mAviHeader.setAvatarByUser(feed.getUserName(), feed.getUserId());
        mTvName.setText(feed.getUserName());
        // Shared by avatar and name; non-numeric user ids open nothing because of the parse guard,
        // but the analytics event below is still reported.
        View.OnClickListener userClickListener = v -> {
            //打开人员详情
            try {
                Long.parseLong(feed.getUserId());
                PersonDetailActivity.startWithPhone(activity, feed.getUserName(), feed.getUserId(), "", SourceEnum.SOURCE_TRIB);
            } catch (Exception e) {
            }
            //统计头像或名字点击事件
            if (AccountManager.getInstance().getUid().equals(feed.getUserId())) {
                DotClickReporter.report(UsageEvents.workmateClickmyiconClick);
            } else {
                if (v instanceof AvatarImageView) {
                    DotClickReporter.report(UsageEvents.workmateClickiconClick);
                } else {
                    DotClickReporter.report(UsageEvents.workmateClicknameClick);
                }
            }
        };
        mAviHeader.setOnClickListener(userClickListener);
        mTvName.setOnClickListener(userClickListener);


        //工作部门
        String department = feed.getFeedVO().getDepartmentName();
        // An empty or null department hides the view, so a recycled row does not keep the previous
        // post's department.
        if (!TextUtils.isEmpty(department)) {
            mTvDepartment.setText(department);
            mTvDepartment.setVisibility(View.VISIBLE);
        } else {
            mTvDepartment.setVisibility(View.GONE);
        }


        //话题标签
        FeedTitleTag titleTag = feed.getTitleTag();
        if (titleTag == null) {
            mLlTitle.setVisibility(View.GONE);
        } else {
            // A tag without a title is hidden as well; with a title the text is the tag, a space,
            // then the title. linkifyText receives only the view, so it must run after setText.
            if (!TextUtils.isEmpty(titleTag.getTitle())) {
                mLlTitle.setVisibility(View.VISIBLE);
                String title = titleTag.getTag() + " " + titleTag.getTitle();
                mTvTitle.setText(title);
                richTextHelper.linkifyText(activity, mTvTitle);
            } else {
                mLlTitle.setVisibility(View.GONE);
            }
        }


        //正文
        String content = feed.getFeedVO().getContent();
        //正文为空时隐藏掉
        if (TextUtils.isEmpty(content)) {
            mTvContent.setVisibility(View.GONE);
            mTvExpand.setVisibility(View.GONE);
        } else {
            mTvContent.setVisibility(View.VISIBLE);
            mTvExpand.setVisibility(View.VISIBLE);
            // Measures the body off-screen to get its line count before the TextView has been laid
            // out. The width is the screen width less 83dp, and it has to match the text area in
            // the item layout, or the five-line cut-off will disagree with what is drawn.
            StaticLayout layout = new StaticLayout(content, mTvContent.getPaint(),
                    CommonUtils.getScreenWidth(activity) - CommonUtils.dpToPxDefault(83), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            int lineCount = layout.getLineCount();

            // Example: a body that measures 7 lines shows 5 lines with 全文 while collapsed and all
            // 7 with 收起 once expanded; a body of 5 lines shows in full with no toggle.
            if (lineCount > 5) {
                if (!feed.isExpand()) {
                    //收起状态只显示5行
                    mTvContent.setMaxLines(5);
                    mTvExpand.setText("全文");
                } else {

                    mTvExpand.setText("收起");
                    mTvContent.setMaxLines(Integer.MAX_VALUE);
                }
            } else {
                //行数不超过5，不限制行数并隐藏展开按钮
                mTvContent.setMaxLines(Integer.MAX_VALUE);
                mTvExpand.setVisibility(View.GONE);
            }
            // Emoji conversion happens before linkify below, so links are applied on top of the
            // emoji spannable.
            mTvContent.setText(EmojiTextUtils.toEmojiSpannable(activity,content));

            // Returns false, so the long press is not reported as consumed.
            mTvContent.setOnLongClickListener(v -> {
                CallOptionDialogs.showCopyDialog(activity, content);
                return false;
            });

            mTvExpand.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The state is stored on the FeedVO, so the next bind of any row showing this
                    // post restores it from the model.
                    if (feed.isExpand()) {
                        mTvContent.setMaxLines(5);
                        mTvExpand.setText("全文");
                        feed.setExpand(false);
                        //列表重新展示
                        if (FeedHolder.this.listener != null) {
                            // Only collapsing notifies the listener with the position, so the list
                            // can show the shortened row again; expanding changes only this row's
                            // views.
                            FeedHolder.this.listener.onItemAction(getAdapterPosition());
                        }

                    } else {
                        mTvContent.setMaxLines(Integer.MAX_VALUE);
                        mTvExpand.setText("收起");
                        feed.setExpand(true);
                    }

                }
            });

            richTextHelper.linkifyText(activity, mTvContent);
            //统计正文浏览次数
            if (sourceType == 1) {
                DotClickReporter.report(UsageEvents.workmateViewallClick);
            } else {
                DotClickReporter.report(UsageEvents.hisworkmateViewallClick);
            }
        }

        List<ImageVO> images = feed.getFeedVO().getImages();
        //图片
        if (images == null || images.size() == 0) {
            mNgvImg.setVisibility(View.GONE);
        } else {
            mNgvImg.setVisibility(View.VISIBLE);
            mNgvImg.setAdapter(new FeedNineGridAdapter(activity, images));
        }

        //发言与工作讨论的小字
        mTvExtra.setVisibility(View.GONE);
        mTvExtra.setBackground(null);
        mTvExtra.setTextColor(activity.getResources().getColor(R.color.c_gray4));
        // Type 1 with a SpeakFreeVO shows the location address first, and showMentionedUsers may
        // then replace that text with the mention line.
        if (feed.getFeedType() == 1 && feed.getFeedVO() instanceof SpeakFreeVO) {
            SpeakFreeVO feedVO = (SpeakFreeVO) feed.getFeedVO();
            if (feedVO != null) {
                Location location = feedVO.getLocation();
                if (location != null && !TextUtils.isEmpty(location.getAddress())) {
                    mTvExtra.setVisibility(View.VISIBLE);
                    mTvExtra.setText(location.getAddress());
                }
                showMentionedUsers(feedVO.getRemindUsers(), feed.getUserId());
            }
        } else if (feed.getFeedType() == 3 && feed.getFeedVO() instanceof DiscussWorkVO) {
            // Type 3 shows only the mention line, built from the special users list.
            DiscussWorkVO feedVO = (DiscussWorkVO) feed.getFeedVO();
            if (feedVO != null) {
                showMentionedUsers(feedVO.getSpecialUsers(), feed.getUserId());
            }
        } else if (feed.getFeedType() == 2 && feed.getFeedVO() instanceof DiscussHobbyVO) {
            // Type 2 shows the hobby tag as a link-coloured chip; any other pairing of type and VO
            // class leaves the caption hidden.
            DiscussHobbyVO feedVO = (DiscussHobbyVO) feed.getFeedVO();
            if (feedVO != null) {
                if (!android.text.TextUtils.isEmpty(feedVO.getTag())) {
                    mTvExtra.setBackground(activity.getResources().getDrawable(R.drawable.circle_tag_bg));
                    mTvExtra.setText(feedVO.getTag());
                    mTvExtra.setTextColor(activity.getResources().getColor(R.color.c_link));
                    mTvExtra.setVisibility(View.VISIBLE);
                }
            }
        }

        //时间和删除按钮
        mTvTime.setText(DateTimeUtils.formatRecentDateTime(feed.getCreateTime()));
        // Managers and the author both get the button. The click hands the feed id and current
        // position to listener.onDeleteFeed.
        if (canManage || CircleHelper.isCurrentUser(feed.getUserId())) {
            mTvDelete.setVisibility(View.VISIBLE);
            //管理员或动态发布者本人显示删除按钮
            mTvDelete.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {

                    if (FeedHolder.this.listener != null) {
                        FeedHolder.this.listener.onDeleteFeed(feed.getFeedId(), getAdapterPosition());
                    }
                    // Reported only when the author deletes, not when a manager deletes someone
                    // else's post.
                    if (CircleHelper.isCurrentUser(feed.getUserId())) {
                        DotClickReporter.report(UsageEvents.workmateDelmymomentClick);
                    }
                }
            });
        } else {
            mTvDelete.setVisibility(View.GONE);
        }

        //点赞和评论
        int likeColor;
        // Self-liked posts get the filled icon and the brand colour; the same colour goes on the
        // count so the icon and number match.
        if (feed.isSelfLike()) {
            likeColor = activity.getResources().getColor(R.color.c_brand);
            mFiLike.setText(activity.getString(R.string.icon_font_dianzan_shixin));
        } else {
            likeColor = activity.getResources().getColor(R.color.c_gray5);
            mFiLike.setText(activity.getString(R.string.icon_font_dianzan));
        }
        mFiLike.setTextColor(likeColor);
        mTvLikeCount.setTextColor(likeColor);


        int likeSize = feed.getLikeNum();
        int commentSize = feed.getCommentNum();
        // Zero counts are hidden rather than shown as 0.
        if (likeSize == 0) {
            mTvLikeCount.setVisibility(View.GONE);
        } else {
            mTvLikeCount.setVisibility(View.VISIBLE);
            mTvLikeCount.setText(likeSize + "");
        }

        if (commentSize == 0) {
            mTvCommentCount.setVisibility(View.GONE);
        } else {
            mTvCommentCount.setVisibility(View.VISIBLE);
            mTvCommentCount.setText(commentSize + "");
        }


        View.OnClickListener likeClickListener = v ->
        {
            //点赞或取消赞
            if (FeedHolder.this.listener != null) {
                // The listener gets the post and position and decides between like and unlike;
                // this row changes none of its own state here.
                FeedHolder.this.listener.onLikeClick(feed, getAdapterPosition());
            }
        };

        mFiLike.setOnClickListener(likeClickListener);
        mTvLikeCount.setOnClickListener(likeClickListener);

        // Holds the last visible reply row, which anchors the comment input's scroll position; it
        // stays null when there are no replies or the comment area is hidden.
        TextView lastReplyView = null;
        //点赞和评论都为空，隐藏评论区
        if (likeSize == 0 && commentSize == 0) {
            mLlCommentContainer.setVisibility(View.GONE);
        } else {
            mLlCommentContainer.setVisibility(View.VISIBLE);

            //点赞
            if (likeSize == 0) {
                // With no likes, the divider between the likers and the replies is hidden too.
                mLlLikeContainer.setVisibility(View.GONE);
                mCommentDivider.setVisibility(View.GONE);
            } else {
                mLlLikeContainer.setVisibility(View.VISIBLE);
                mCommentDivider.setVisibility(View.VISIBLE);

                //显示点赞用户的名字
                mTvLikeName.setMovementMethod(LinkMovementMethod.getInstance());
                // The movement method set just above lets the name links built by CircleHelper
                // receive taps.
                mTvLikeName.setText(CircleHelper.buildNameLinks(feed.getLikeUsers()));

            }


            //回复
            List<CommentVO> comments = feed.getCommentList();
            // A null comment list counts as zero replies.
            final int replySize = comments == null ? 0 : comments.size();

            // Reuses the fixed set of TextViews already in the container: the first min(child
            // count, replySize) comments are shown and the rest are hidden, so comments beyond the
            // child count never appear inline. Every child is cast to TextView.
            for (int i = 0; i < mLlReplyContainer.getChildCount(); i++) {
                final TextView replyView = (TextView) mLlReplyContainer.getChildAt(i);
                if (i < replySize && comments != null) {

                    replyView.setVisibility(View.VISIBLE);
                    final CommentVO vo = comments.get(i);

                    //一级回复的文字显示分为非空和空
                    String userName = vo.getUserName();
                    String repliedName = vo.getRepliedName();
                    Spannable replyText;
                    // Without a replied name the prefix is the name plus a colon, and both spans
                    // cover the colon: for Ann they run from 0 to 4.
                    if (TextUtils.isEmpty(repliedName)) {
                        String contentText = userName + "：";
                        replyText = EmojiTextUtils.toEmojiSpannable(activity, contentText + vo.getContent());

                        replyText.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.c_link)), 0, userName.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        setClickableName(replyText, 0, userName.length() + 1, vo.getUserId(), vo.getUserName());
                    } else {
                        // In the reply form the separator is four characters, so for Ann replying
                        // to Bo the text begins Ann 回复 Bo：. The first span covers 0 to 3 (Ann) and
                        // the second 7 to 10 (Bo and the colon), with offsets counted on the plain
                        // prefix string.
                        String contentText = userName + " 回复 " + repliedName + "：";
                        replyText = EmojiTextUtils.toEmojiSpannable(activity, contentText + vo.getContent());
                        replyText.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.c_link)), 0, userName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        setClickableName(replyText, 0, userName.length(), vo.getUserId(), vo.getUserName());

                        replyText.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.c_link)), userName.length() + 4, userName.length() + 5 + repliedName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        setClickableName(replyText, userName.length() + 4, userName.length() + 5 + repliedName.length(), vo.getRepliedId(), vo.getRepliedName());
                    }

                    replyView.setText(replyText);
                    // Required for the ClickableSpans on the names to receive taps.
                    replyView.setMovementMethod(LinkMovementMethod.getInstance());

                    replyView.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            //评论输入框，点击后需要根据位置做页面滑动
                            if ((FeedHolder.this.listener != null && !CircleHelper.isCurrentUser(vo.getUserId())) || v.getTag() != null) {
                                int[] location = new int[2];
                                replyView.getLocationOnScreen(location);
                                int height = replyView.getHeight();

                                int position = getAdapterPosition();
                                // With the menu tag set, user id and name are null and the comment
                                // content is passed instead; a plain tap passes the commenter and
                                // null content.
                                String userId = v.getTag() == null ? vo.getUserId() : null;
                                String name = v.getTag() == null ? vo.getUserName() : null;
                                String content = v.getTag() == null ? null : vo.getContent();
                                // Cleared before calling out, so the next plain tap is treated
                                // normally.
                                v.setTag(null);
                                LogUtils.logTrace("XXX", "----------+-" + Arrays.toString(location) + "-----height:" + height + "---position:" + position);
                                // Null or empty content, which includes every plain tap, calls the
                                // listener at once; replies started from the menu are posted
                                // through ThreadUtils with a 400 ms delay.
                                if (TextUtils.isEmpty(content)) {
                                    FeedHolder.this.listener.onSendComment(feed, userId, name, position, location, height, content);
                                    return;
                                }
                                ThreadUtils.postDelayed(() ->
                                                FeedHolder.this.listener.onSendComment(feed, userId, name, position, location, height, content)
                                        , 400L);

                            }
                        }
                    });

                    // Reply authors and managers get the menu with delete, everyone else the menu
                    // without it. Returning true consumes the long press, so no click follows it.
                    replyView.setOnLongClickListener(v -> {

                        //二级回复删除
                        if (canManage || CircleHelper.isCurrentUser(vo.getUserId())) {
                            if (FeedHolder.this.listener != null) {
                                showCommentMenu(feed, vo, true, v);
                            }

                            //管理员删除评论
                            if (canManage) {
                                // The manager event is reported whenever a manager opens the menu,
                                // even on their own reply and whether or not they go on to delete.
                                if (sourceType == 1) {
                                    DotClickReporter.report(UsageEvents.workmateManagedelcommentClick);
                                } else {
                                    DotClickReporter.report(UsageEvents.hisworkmateManagedelcommentClick);
                                }
                            }

                        } else {
                            //二级回复不能删除
                            if (FeedHolder.this.listener != null) {
                                showCommentMenu(feed, vo, false, v);
                            }
                        }

                        return true;
                    });

                    lastReplyView = replyView;
                } else {
                    //设置隐藏
                    replyView.setVisibility(View.GONE);
                }
            }


        }

        //全部评论按钮
        if (commentSize > 10) {
            // Driven by the post's comment total rather than by how many rows the loop filled: 12
            // comments show the link and 10 do not. The detail screen receives the expand flag, so
            // the body state carries over.
            mLlCommentLoadMore.setVisibility(View.VISIBLE);
            mLlCommentLoadMore.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    CircleDetailActivity.startExpanded(activity, feed.getFeedId(), feed.isExpand());
                    if (sourceType == 1) {
                        DotClickReporter.report(UsageEvents.workmateViewallcommentClick);
                    } else {
                        DotClickReporter.report(UsageEvents.hisworkmateViewallcommentClick);
                    }
                }
            });
        } else {
            mLlCommentLoadMore.setVisibility(View.GONE);
        }


        // Copied into a final local so the lambda can capture it; it is the last reply row bound
        // during this pass.
        final TextView anchorView = lastReplyView;
        //评论输入框，点击后需要根据位置做页面滑动
        View.OnClickListener commentClickListener = v -> {
            // Null user, name and content mean a comment on the post itself; location and height
            // come from the last reply row when there is one, otherwise from the comment icon.
            if (FeedHolder.this.listener != null) {
                int[] location = new int[2];
                int height;
                if (anchorView != null) {
                    anchorView.getLocationOnScreen(location);
                    height = anchorView.getHeight();
                } else {
                    mFiComment.getLocationOnScreen(location);
                    height = mFiComment.getHeight();
                }
                FeedHolder.this.listener.onSendComment(feed, null, null, getAdapterPosition(), location, height, null);
            }
        };

        mFiComment.setOnClickListener(commentClickListener);
        mTvCommentCount.setOnClickListener(commentClickListener);


        //发布者本人且有关联人员时显示关联图标
        if (CircleHelper.isCurrentUser(feed.getUserId()) && feed.isRelation()) {
            // Shown only to the author of a post that has related members; the click opens that
            // list for this post's id and org.
            mFiRelation.setVisibility(View.VISIBLE);
            mFiRelation.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    //打开关联人员列表
                    RelationMembersActivity.start(activity, feed.getFeedId(), feed.getOrgId());
                }
            });
        } else {
            mFiRelation.setVisibility(View.GONE);
        }

        // extdata holds JSON for a shared link; when it parses to a CircleShare the card is shown
        // and the method returns, which skips the hide call below.
        String extdata = feed.getExtdata();
        if (!TextUtils.isEmpty(extdata)) {
            CircleShare circleShare = JsonUtils.fromJsonType(extdata, new TypeToken<CircleShare>() {
            }.getType());
            if (circleShare != null) {
                vShareLayout.setVisibility(View.VISIBLE);
                vShareTitle.setText(circleShare.getTitle());
                CircleHelper.bindShareImage(vShareIcon, circleShare, feed.getUserId(), feed.getUserName());
                // The click opens the shared url through CommonRedirectActivity, using the view's
                // own context.
                vShareLayout.setOnClickListener(v -> CommonRedirectActivity.start2(v.getContext(), circleShare.getUrl()));
                return;
            }
        }
        // Reached for empty extdata or a null parse result, so a recycled row never keeps the
        // previous post's share card.
        vShareLayout.setVisibility(View.GONE);
    }
}
