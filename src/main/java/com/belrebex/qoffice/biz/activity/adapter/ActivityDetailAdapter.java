/*
 * Feeds a RecyclerView that shows one activity's detail header at position 0, followed by its
 * comment entries. Each entry's type chooses between a comment row and a load-more footer. The
 * header holder is built once and cached, so getMapView and postMapRefresh reach the same map and
 * address views. setActivity and setCommentList supply the data and trigger refreshes, and until a
 * non-empty list arrives only the header row exists. Comment rows render sender, text, time, file
 * and picture attachments, plus a delete icon whose confirmation dialog hands the comment's list
 * index to the presenter.
 */
package com.belrebex.qoffice.biz.activity.adapter;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.widget.scrollview.FlowLayout;
import com.belrebex.core.widget.TextLinkHelper;
import com.belrebex.protocol.activitysrv.ActivityAttachment;
import com.belrebex.protocol.activitysrv.ActivityComment;
import com.belrebex.qoffice.biz.activity.listener.ActivityDetailPresenter;
import com.belrebex.qoffice.biz.activity.model.ActivityCommentListVo;
import com.belrebex.qoffice.biz.activity.model.ActivityMapper;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.sdcy.R;
import app.avatar.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activityContext;
    private ActivityDetailPresenter presenter;
    private Bundle extras;
    /**
     * Passed to every presenter call this adapter makes.
     */
    private long activityId;

    /**
     * Entry i of this list is shown at adapter position i + 1, because position 0 is the header.
     * The adapter keeps the caller's own list object, so removeComment changes it in place.
     */
    private List<ActivityCommentListVo> commentList;
    private ActivityVO activity;
    /**
     * Set when the first type-0 holder is created and returned again for every later request of
     * that type.
     */
    private ActivityDetailViewHolder headerHolder;

    /**
     * Holds the most recently opened delete confirmation.
     */
    private CommonDialog deleteDialog;

    public ActivityDetailAdapter(Activity context, Bundle extras, long activityId,
                                 ActivityDetailPresenter presenter) {
        activityContext = context;
        this.extras = extras;
        this.activityId = activityId;
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        // The header always counts as one row: a null or empty list gives 1, and three entries
        // give 4.
        return CollectionUtils.isEmptyCollection(commentList) ? 1 : 1 + commentList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            // Subtracts the header slot, so position 3 reads entry 2 and returns that entry's own
            // type code.
            return commentList.get(position - 1).getType();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only header and comment rows receive data here. Load-more footers are left as inflated,
        // and a comment entry whose comment is null is not rebound.
        if (holder instanceof ActivityDetailViewHolder) {
            ((ActivityDetailViewHolder) holder).bind(activity);
        } else {
            ActivityCommentListVo content = commentList.get(position - 1);
            if (holder instanceof CommentViewHolder) {
                ActivityComment comment = content.getComment();
                if (comment != null) {
                    ((CommentViewHolder) holder).bind(comment);
                }
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activityContext);
        // 0: header, 1: comment, anything else: load more footer
        switch (viewType) {
            case 0:
                // Returning the cached holder keeps a single header instance, so getMapView always
                // hands out that header's map.
                if (headerHolder != null) {
                    return headerHolder;
                } else {
                    View activityDetailView = inflater.inflate(R.layout.header_activity_detail, parent, false);
                    ActivityDetailViewHolder holder = new ActivityDetailViewHolder(activityContext, extras, presenter, activityDetailView);
                    headerHolder = holder;
                    return holder;
                }
            case 1:
                View commentView = inflater.inflate(R.layout.item_comment_detail, parent, false);
                return new CommentViewHolder(commentView);
            case 2:
                View loadMoreView = inflater.inflate(R.layout.item_meet_attachment_foot, parent, false);
                return new LoadMoreViewHolder(loadMoreView);
            default:
                View loadMoreView2 = inflater.inflate(R.layout.item_meet_attachment_foot, parent, false);
                return new LoadMoreViewHolder(loadMoreView2);
        }
    }

    public void removeComment(int position) {
        // position is a list index, not an adapter position; an out-of-range value is ignored.
        if (position < 0 || position >= commentList.size()) {
            return;
        }
        commentList.remove(position);
        // only the load-more item is left
        if (commentList.size() == 1 && commentList.get(0).getType() == 2) {
            presenter.loadComments(activityId, -1L, false);
        }
        // The header is refreshed with a payload, and the removed row sits one slot below its list
        // index: removing entry 2 removes adapter position 3.
        notifyItemChanged(0, Boolean.TRUE);
        notifyItemRemoved(position + 1);
    }

    /**
     * Returns null until onCreateViewHolder has built the header holder.
     */
    public MapView getMapView() {
        if (headerHolder != null) {
            return headerHolder.mapView;
        }
        return null;
    }

    public void postMapRefresh() {
        if (headerHolder != null) {
            // Runs updateAddress on the header 300 ms later; nothing is scheduled if no header
            // exists yet.
            ThreadUtils.postDelayed(() -> headerHolder.updateAddress(), 300L);
        }
    }

    public void setCommentList(List<ActivityCommentListVo> commentList) {
        this.commentList = commentList;
        // A full refresh is used because the whole list reference changes and the row types may
        // differ.
        notifyDataSetChanged();
    }

    public void setActivity(ActivityVO activity) {
        this.activity = activity;
        // Only the header row reads the activity, so only position 0 is refreshed, with a payload.
        notifyItemChanged(0, Boolean.TRUE);
    }

    /**
     * Finds the comment's current list index by comment id, skipping entries that carry no
     * comment. Returns -1 for a null or empty list or when nothing matches. The result is a list
     * index, the same form removeComment accepts.
     */
    private int indexOfComment(ActivityComment comment) {
        if (CollectionUtils.isEmptyCollection(commentList)) {
            return -1;
        }
        for (int i = 0; i < commentList.size(); i++) {
            ActivityComment item = commentList.get(i).getComment();
            if (item != null && item.getCommentId() == comment.getCommentId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Footer row that only carries a progress bar.
     */
    class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.progressBar)
        ProgressBar mProgressBar;

        LoadMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //评论
    class CommentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_sender_avatar)
        AvatarImageView mIvSenderAvatar;
        @BindView(R.id.tv_sender_name)
        TextView mTvSenderName;
        @BindView(R.id.tv_send_time)
        TextView mTvSendTime;
        @BindView(R.id.fi_comment)
        FontIcon mFiComment;
        @BindView(R.id.fi_delete)
        FontIcon mFiDelete;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.ll_file_container)
        LinearLayout mLlFileContainer;
        @BindView(R.id.fl_pic_list)
        FlowLayout mFlPicList;

        CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The comment's index is looked up again inside the dialog callback, so the index
            // passed to the presenter matches the comment's position when the user confirms.
            mFiDelete.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    DotClickReporter.report(UsageEvents.workbenchMeetinginviteDetailAttachmentDeleteClick);
                    // getAdapterPosition() minus one turns the row position into the list index,
                    // skipping the header.
                    ActivityComment comment = commentList.get(getAdapterPosition() - 1).getComment();
                    if (comment != null) {
                        deleteDialog = new CommonDialog(v.getContext(), () -> {
                            presenter.deleteComment(activityId, comment.getCommentId(), indexOfComment(comment));
                        });
                        deleteDialog.setTitleText(v.getResources().getString(R.string.delete_meet_remind_title));
                        deleteDialog.show();
                    }
                }
            });
        }

        /**
         * Builds one file row inside the file container; tapping the row opens that attachment.
         * The divider is hidden only on the last row: with size 3, positions 0 and 1 show it and
         * position 2 hides it.
         */
        private View createFileView(AttachmentVO attachment, int position, int size) {
            View view = LayoutInflater.from(activityContext).inflate(R.layout.item_meet_content_file_attachment, mLlFileContainer, false);
            FileIcon iconIv = view.findViewById(R.id.icon_iv);
            TextView titleTv = view.findViewById(R.id.title_tv);
            TextView sizeTv = view.findViewById(R.id.size_tv);
            View bottomLine = view.findViewById(R.id.bottom_line);
            FileIconUtils.setFileIcon(iconIv, attachment.getName(), "");
            titleTv.setText(attachment.getName());
            sizeTv.setText(FileHelper.formatFileSize(attachment.getFileSize()));
            if (position >= size - 1) {
                bottomLine.setVisibility(View.GONE);
            } else {
                bottomLine.setVisibility(View.VISIBLE);
            }
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    AppUtils.openAttachmentVo(activityContext, attachment);
                }
            });
            return view;
        }

        private void bindAttachments(List<ActivityAttachment> attachments) {
            if (!CollectionUtils.isEmptyCollection(attachments)) {
                // The protocol attachments are converted to view objects before being split; an
                // empty result hides both sections.
                List<AttachmentVO> attachmentVOList = ActivityMapper.INSTANCE.attachmentAceToVo(attachments);
                if (!CollectionUtils.isEmptyCollection(attachmentVOList)) {
                    List<AttachmentVO> pictures = new ArrayList<>();
                    List<AttachmentVO> files = new ArrayList<>();
                    for (AttachmentVO attachment : attachmentVOList) {
                        // Only attachments with source 1 that are images go to the picture grid;
                        // an image with any other source is listed as a file.
                        if (attachment.getSource() == 1 && MeetRemindUtil.isImageAttachment(attachment)) {
                            pictures.add(attachment);
                        } else {
                            files.add(attachment);
                        }
                    }
                    bindFileAttachments(files);
                    bindPicAttachments(pictures);
                    return;
                }
            }

            // Reached for a null or empty attachment list. Both sections are hidden so a recycled
            // row does not keep the previous comment's attachments.
            mFlPicList.setVisibility(View.GONE);
            mLlFileContainer.setVisibility(View.GONE);
        }

        private void bindFileAttachments(List<AttachmentVO> files) {
            if (CollectionUtils.isEmptyCollection(files)) {
                mLlFileContainer.setVisibility(View.GONE);
                return;
            }
            mLlFileContainer.setVisibility(View.VISIBLE);
            // Clearing first matters because holders are recycled; without it, rows from an
            // earlier comment would stay above the new ones.
            mLlFileContainer.removeAllViews();


            for (int i = 0; i < files.size(); i++) {
                View view = createFileView(files.get(i), i, files.size());
                mLlFileContainer.addView(view);
            }

        }

        private void bindPicAttachments(List<AttachmentVO> pictures) {
            if (CollectionUtils.isEmptyCollection(pictures)) {
                mFlPicList.setVisibility(View.GONE);
                return;
            }
            mFlPicList.setVisibility(View.VISIBLE);
            // Cleared for the same recycling reason as the file container.
            mFlPicList.removeAllViews();
            for (int i = 0; i < pictures.size(); i++) {
                AttachmentVO attachment = pictures.get(i);
                SimpleDraweeView view = (SimpleDraweeView) LayoutInflater.from(activityContext).inflate(R.layout.item_pic_attach, mFlPicList, false);
                loadImage(attachment.getOriginalUrl(), view);
                final int position = i;
                // Each click passes the full picture list and the tapped index, so the viewer
                // opens on that picture. The cast holds because bindAttachments builds pictures as
                // an ArrayList.
                view.setOnClickListener(v -> ShowImageActivity.launchAttachments(activityContext, (ArrayList<AttachmentVO>) pictures, position, 1));
                mFlPicList.addView(view);
            }
        }

        /**
         * Sets every visible field on each call, since the holder may still show an earlier
         * comment.
         */
        public void bind(ActivityComment comment) {
            // The comment icon is hidden on every row of this list.
            mFiComment.setVisibility(View.GONE);
            mIvSenderAvatar.setAvatarByUser(comment.getName(), comment.getUid());
            // For the signed-in user's own comments, the me string resource replaces the sender's
            // name.
            if (AccountManager.getInstance().getUid().equals(comment.getUid())) {
                mTvSenderName.setText(R.string.me);
            } else {
                mTvSenderName.setText(comment.getName());
            }

            if (!TextUtils.isEmpty(comment.getContent())) {
                mTvContent.setVisibility(View.VISIBLE);
                mTvContent.setText(comment.getContent());
                TextLinkHelper.getInstance().linkifyText(activityContext, mTvContent);
            } else {
                mTvContent.setVisibility(View.GONE);
            }
            bindAttachments(comment.getAttachments());
            mTvSendTime.setText(DateTimeUtils.formatRecentDateTimeAlt(comment.getCommentTime()));

            // Reads the adapter's activity, so setActivity must have run before comment rows are
            // bound. The delete icon shows when the activity belongs to the current user or the
            // comment is theirs, and never while the activity is invalid.
            if ((activity.belongMe() || comment.getUid().equals(AccountManager.getInstance().getUid())) && !activity.isInvalid()) {
                mFiDelete.setVisibility(View.VISIBLE);
            } else {
                mFiDelete.setVisibility(View.GONE);
            }
        }

        protected void loadImage(String imageUrl, SimpleDraweeView view) {
            // The 60 dp thumbnail edge is converted to pixels and written into the URL query as
            // both width and height. If dipToPx returns 180, the URL ends with
            // ?imageView2/1/w/180/h/180.
            int imageSize = CommonUtils.dipToPx(activityContext, 60.0F);
            Uri uri = Uri.parse(imageUrl + String.format("?imageView2/1/w/%s/h/%s", imageSize, imageSize));
            view.getHierarchy().setPlaceholderImage(R.drawable.chat_picture_holder);
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(uri)
                    .build();
            // The placeholder set above shows until Fresco delivers the image; animated images
            // start playing on their own because of setAutoPlayAnimations(true).
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setAutoPlayAnimations(true)
                    .build();
            view.setController(controller);
        }
    }
}
