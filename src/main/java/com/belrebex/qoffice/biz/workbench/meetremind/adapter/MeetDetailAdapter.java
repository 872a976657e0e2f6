/*
 * Feeds a RecyclerView with a meeting's detail: adapter position 0 is always a header, and each
 * later position is one entry of comments, shifted down by one. An entry's getType picks its row:
 * 1 gives a comment row, and 2 or any other value gives a load-more footer. The header holder is
 * kept, so scheduleHeaderRefresh and updateHeader can reach it later. A comment's delete icon
 * opens a confirmation dialog, which hands the presenter the comment's list index; removeItem
 * expects that same index. setMeetInvite must run before comment rows bind, because bindComment
 * reads meetInvite.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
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
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.widget.scrollview.FlowLayout;
import com.belrebex.core.widget.TextLinkHelper;
import com.belrebex.protocol.meetinginvite.MeetingAttachment;
import com.belrebex.protocol.meetinginvite.MeetingComment;
import com.belrebex.protocol.meetinginvite.MeetingSignMember;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.MeetInvitePresenter;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetCommentListVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.mapper.MeetInviteMapper;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;
import app.avatar.EmojiTextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MeetDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private SwipeBackActivity activity;
    private MeetInvitePresenter presenter;
    private List<MeetCommentListVo> comments;
    private MeetInviteVo meetInvite;
    /**
     * Used only when the header holder is created, so setMode affects only headers created
     * afterwards.
     */
    private int mode = 0;
    private CommonDialog deleteDialog;
    /**
     * The most recently created header, or null until the RecyclerView has created position 0.
     */
    private MeetDetailHeaderViewHolder headerHolder;
    private long meetId;

    public MeetDetailAdapter(List<MeetCommentListVo> comments, MeetInvitePresenter presenter, SwipeBackActivity activity, long meetId, int mode) {
        this.comments = comments;
        this.presenter = presenter;
        this.activity = activity;
        this.meetId = meetId;
        this.mode = mode;
    }


    /**
     * The header row is counted even when there are no comments, so an empty list gives 1 and
     * three entries give 4.
     */
    @Override
    public int getItemCount() {
        if (CollectionUtils.isEmptyCollection(comments)) {
            return 1;
        }
        return 1 + comments.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is reserved for the header. Other positions use the entry's own type, at
        // list index position - 1.
        if (position == 0) {
            return 0;
        }
        return comments.get(position - 1).getType();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Rows are dispatched by holder class, not by position. The header receives the whole
        // list, and footer rows need no binding.
        if (viewHolder instanceof MeetDetailHeaderViewHolder) {
            ((MeetDetailHeaderViewHolder) viewHolder).bind(meetInvite, comments);
            return;
        }

        // Maps the adapter position back to a list index; for example, position 3 reads
        // comments.get(2).
        MeetCommentListVo vo = comments.get(i - 1);
        if (viewHolder instanceof CommentViewHolder) {
            MeetingComment comment = vo.getComment();
            if (comment != null) {
                ((CommentViewHolder) viewHolder).bindComment(comment);
            }

        } else if (viewHolder instanceof LoadMoreViewHolder) {

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        RecyclerView.ViewHolder viewHolder;

        switch (i) {

            case 0:
                View view = layoutInflater.inflate(R.layout.head_meetremind_detail, viewGroup, false);
                // Each time a header is created it replaces the stored one.
                headerHolder = new MeetDetailHeaderViewHolder(activity, mode, presenter, view);
                return headerHolder;
            case 1:
                viewHolder = new CommentViewHolder(layoutInflater.inflate(R.layout.item_comment_detail, viewGroup, false));
                break;

            // Type 2 and any unrecognised type both fall through to the footer layout.
            case 2:
            default:
                viewHolder = new LoadMoreViewHolder(layoutInflater.inflate(R.layout.item_meet_attachment_foot, viewGroup, false));

        }

        return viewHolder;
    }


    /**
     * An inner class, so it reads the adapter's comments, presenter, activity and meetId directly.
     */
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

        CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            // The fields must be filled before the delete listener below is attached to mFiDelete.
            ButterKnife.bind(this, itemView);

            // Attached once per holder. The comment is looked up when the click happens, so a
            // recycled holder deletes the row it currently shows.
            mFiDelete.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    DotClickReporter.report(UsageEvents.workbenchMeetinginviteDetailAttachmentDeleteClick);
                    int position = getAdapterPosition();
                    // NO_POSITION occurs while the row is being removed or is waiting for layout.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    MeetingComment comment = comments.get(position - 1).getComment();
                    if (comment != null) {
                        deleteDialog = new CommonDialog(v.getContext(),
                                () -> presenter.deleteComment(meetId, comment.getCommentId(), indexOfComment(comment)));
                        deleteDialog.setTitleText(v.getResources().getString(R.string.delete_meet_remind_title));
                        deleteDialog.show();
                    }
                }
            });
        }

        /**
         * index and size only decide the divider: the last item hides it. For example, with size
         * 3, index 2 gets GONE and indexes 0 and 1 get VISIBLE.
         */
        private View createAttachmentView(AttachmentVO attachmentVO, int index, int size) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_meet_content_file_attachment, mLlFileContainer, false);
            FileIcon iconIv = view.findViewById(R.id.icon_iv);
            TextView titleTv = view.findViewById(R.id.title_tv);
            TextView sizeTv = view.findViewById(R.id.size_tv);
            View bottomLine = view.findViewById(R.id.bottom_line);

            // The icon is chosen from the file name alone.
            FileIconUtils.setFileIcon(iconIv, attachmentVO.getName(), "");
            titleTv.setText(attachmentVO.getName());
            sizeTv.setText(FileHelper.formatFileSize(attachmentVO.getFileSize()));
            if (index >= size - 1) {
                bottomLine.setVisibility(View.GONE);
            } else {
                bottomLine.setVisibility(View.VISIBLE);
            }

            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    AppUtils.openAttachmentVo(activity, attachmentVO);
                }
            });

            return view;
        }

        /**
         * Splits a comment's attachments into thumbnails and file rows. Every path sets both
         * containers' visibility, because a recycled holder still shows the previous comment's
         * state.
         */
        private void bindFiles(List<MeetingAttachment> files) {
            if (CollectionUtils.isEmptyCollection(files)) {
                mFlPicList.setVisibility(View.GONE);
                mLlFileContainer.setVisibility(View.GONE);
                return;
            }

            // 转换
            List<AttachmentVO> attachmentVOS = MeetInviteMapper.INSTANCE.attachmentAceToVo(files);

            if (CollectionUtils.isEmptyCollection(attachmentVOS)) {
                mFlPicList.setVisibility(View.GONE);
                mLlFileContainer.setVisibility(View.GONE);
                return;
            }

            List<AttachmentVO> picAttachmentVos = new ArrayList<>();
            List<AttachmentVO> fileAttachmentVos = new ArrayList<>();
            for (AttachmentVO attachmentVo : attachmentVOS) {
                // Only attachments with source 1 that also pass the image check become thumbnails.
                // Images from any other source are listed as plain files.
                if (attachmentVo.getSource() == 1 && MeetRemindUtil.isImageAttachment(attachmentVo)) {
                    picAttachmentVos.add(attachmentVo);
                } else {
                    fileAttachmentVos.add(attachmentVo);
                }
            }

            bindFileAttachments(fileAttachmentVos);
            bindPicAttachments(picAttachmentVos);
        }

        private void bindFileAttachments(List<AttachmentVO> fileAttachments) {
            if (CollectionUtils.isEmptyCollection(fileAttachments)) {
                mLlFileContainer.setVisibility(View.GONE);
                return;
            }
            mLlFileContainer.setVisibility(View.VISIBLE);
            // Removes the previous comment's rows before adding new ones, so reused holders do not
            // accumulate children.
            mLlFileContainer.removeAllViews();
            for (int i = 0; i < fileAttachments.size(); i++) {
                AttachmentVO attachmentVO = fileAttachments.get(i);
                View view = createAttachmentView(attachmentVO, i, fileAttachments.size());
                mLlFileContainer.addView(view);
            }
        }

        private void bindPicAttachments(List<AttachmentVO> picAttachments) {
            if (CollectionUtils.isEmptyCollection(picAttachments)) {
                mFlPicList.setVisibility(View.GONE);
                return;
            }
            mFlPicList.setVisibility(View.VISIBLE);
            mFlPicList.removeAllViews();
            for (int i = 0; i < picAttachments.size(); i++) {
                AttachmentVO attachmentVO = picAttachments.get(i);
                SimpleDraweeView image = (SimpleDraweeView) LayoutInflater.from(activity).inflate(R.layout.item_pic_attach, mFlPicList, false);
                loadImage(attachmentVO.getOriginalUrl(), image);
                int finalI = i;
                // The cast holds because bindFiles builds this list as an ArrayList. finalI tells
                // the viewer which image to open first.
                image.setOnClickListener(v -> ShowImageActivity.launchAttachments(activity, (ArrayList<AttachmentVO>) picAttachments, finalI, 1));
                mFlPicList.addView(image);
            }
        }

        /**
         * Fills one comment row: the avatar opens the sender's profile, and the name shows "me"
         * for the signed-in account. The text gets emoji formatting and links, followed by the
         * attachments and time. The reply icon is always hidden here.
         */
        public void bindComment(MeetingComment comment) {
            mFiComment.setVisibility(View.GONE);
            MeetingSignMember sender = comment.getFromUser();
            mIvSenderAvatar.setAvatarByUser(sender.getName(), sender.getUid());
            mIvSenderAvatar.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    PersonDetailActivity.startWithName(activity, sender.getName(), sender.getUid());
                }
            });
            if (AccountManager.getInstance().getUid().equals(sender.getUid())) {
                mTvSenderName.setText(R.string.me);
            } else {
                mTvSenderName.setText(sender.getName());
            }

            // Empty text hides the view, so comments with only attachments leave no blank line.
            if (!TextUtils.isEmpty(comment.getContent())) {
                mTvContent.setVisibility(View.VISIBLE);
                mTvContent.setText(EmojiTextUtils.formatEmoji(activity, comment.getContent()));
                TextLinkHelper.getInstance().linkifyText(activity, mTvContent);
            } else {
                mTvContent.setVisibility(View.GONE);
            }

            bindFiles(comment.getFiles());

            mTvSendTime.setText(DateTimeUtils.formatRecentDateTimeAlt(comment.getCommentTime()));

            // Delete is offered to the meeting's owner or to the comment's author. This line needs
            // meetInvite to be set already.
            if (meetInvite.belongMe() || comment.getFromUser().getUid().equals(AccountManager.getInstance().getUid())) {
                mFiDelete.setVisibility(View.VISIBLE);
            } else {
                mFiDelete.setVisibility(View.GONE);
            }

        }

        /**
         * Appends a resize query that uses the same w for width and height, so the requested
         * thumbnail is square. If w were 180, the suffix would be "?imageView2/1/w/180/h/180".
         */
        protected void loadImage(String url, SimpleDraweeView draweeView) {
            int w = CommonUtils.dipToPx(activity, 60.0F);
            String sizeParamter = String.format("?imageView2/1/w/%s/h/%s", w, w);
            url += sizeParamter;
            Uri uri = Uri.parse(url);
            // The placeholder shows until the request completes.
            draweeView.getHierarchy().setPlaceholderImage(R.drawable.chat_picture_holder);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).build();
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setAutoPlayAnimations(true)
                    .build();
            draweeView.setController(controller);
        }
    }


    /**
     * Only exposes the progress bar; onBindViewHolder does nothing for this holder.
     */
    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progressBar)
        ProgressBar mProgressBar;

        LoadMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Takes a list index, not an adapter position. Out-of-range values, including the -1 that
     * indexOfComment returns for a missing comment, are ignored.
     */
    public void removeItem(int position) {
        if (position < 0 || position >= comments.size()) {
            return;
        }
        comments.remove(position);

        // If the footer entry is the only one left, the presenter is asked to load comments again
        // with -1L.
        if (comments.size() == 1 && comments.get(0).getType() == 2) {
            presenter.loadComments(meetId, -1L, false);
        }

        // The header is refreshed because it is bound with the whole list. The removed row's
        // adapter position is its list index plus one for the header.
        notifyItemChanged(0);
        notifyItemRemoved(position + 1);
    }

    /**
     * Matches on comment id with Objects.equals, so null ids compare without throwing. Entries
     * without a comment, such as the footer, are skipped. Returns -1 when no entry matches.
     */
    private int indexOfComment(MeetingComment target) {
        for (int i = 0; i < comments.size(); i++) {
            MeetingComment c = comments.get(i).getComment();
            if (c != null && Objects.equals(c.getCommentId(), target.getCommentId())) {
                return i;
            }
        }
        return -1;
    }

    public void scheduleHeaderRefresh(){
        if(headerHolder != null){
            // Does nothing if the header has not been created yet. Otherwise startSignBlink runs
            // 300 ms later.
            ThreadUtils.postDelayed(()-> headerHolder.startSignBlink(), 300L);
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Calls stopRecord on the header only if one exists.
     */
    public void updateHeader(){
       if(headerHolder != null){
           headerHolder.stopRecord();
       }
    }

    public void setComments(List<MeetCommentListVo> comments) {
        // The list is stored, not copied, so removeItem later removes entries from the caller's
        // list too.
        this.comments = comments;
        notifyDataSetChanged();
    }

    public void setMeetInvite(MeetInviteVo meetInvite) {
        this.meetInvite = meetInvite;
        // Only the header row is refreshed. Comment rows already on screen keep the delete
        // visibility they computed from the previous value until they are bound again.
        notifyItemChanged(0);
    }
}
