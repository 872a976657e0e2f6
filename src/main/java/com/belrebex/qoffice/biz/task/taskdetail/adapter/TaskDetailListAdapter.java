/*
 * Drives the task detail screen's single list. Row 0 is the task header, followed by comment rows,
 * an empty-comments placeholder and a footer that either offers to load more or says there are no
 * more, each chosen by its CommentListVo's type. getView inflates or reuses a holder per type,
 * keeps it in the view tag, and remembers the header holder so that task edits, charger and member
 * updates and attachment changes reported from outside are forwarded to it. Comment rows read the
 * task from position 0 for permission and status checks. Their delete, reply and load-more actions
 * go back to the presenter or the comment listener.
 */
package com.belrebex.qoffice.biz.task.taskdetail.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.widget.scrollview.FlowLayout;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.model.CommentListVo;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.task.model.EditTaskType;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.qoffice.biz.task.taskdetail.TaskEditView;
import com.belrebex.qoffice.biz.task.taskdetail.TaskPermissions;
import com.belrebex.qoffice.task.remind.TaskRemindUtils;
import com.belrebex.qoffice.taskcomment.TaskUserCallback;
import com.belrebex.sdcy.R;

import app.avatar.AvatarViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailListAdapter extends BaseAdapter {

    /**
     * Position 0 must hold the header item carrying the TaskVO, since getTask and every comment
     * row read it from there.
     */
    private List<CommentListVo> commentList;
    private TaskEditView presenter;
    private TaskUserCallback commentListener;
    private Activity activity;
    private CommonDialog deleteDialog;
    /**
     * Set whenever the header row is bound in getView. The forwarding methods below, except
     * refreshHeader, use it directly, so they may only be called after the header has been shown
     * once.
     */
    private HeaderHolder headerHolder;

    public TaskDetailListAdapter(List<CommentListVo> commentList, TaskEditView presenter, Activity activity, TaskUserCallback commentListener) {
        this.commentList = commentList;
        this.presenter = presenter;
        this.activity = activity;
        this.commentListener = commentListener;
    }

    public boolean isEditable() {
        // Delegates to the header holder, so the header row must have been bound first.
        return headerHolder.isContentInvalid();
    }

    public void removeComment(CommentVO commentVO) {
        // List.remove drops the first entry equal to a new type-1 wrapper around this comment, so
        // the match depends on how CommentListVo defines equality.
        commentList.remove(new CommentListVo(1, commentVO));
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // Types run from 0 to 4 (header, comment, empty, load more, no more), and the adapter
        // contract needs this count to exceed the largest type.
        return 5;
    }

    @Override
    public int getCount() {
        return commentList.size();
    }

    @Override
    public Object getItem(int position) {
        return commentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The stored type value is used directly as the view type, so it must stay within 0 to 4
        // to match getViewTypeCount.
        return commentList.get(position).getType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);

        switch (itemViewType) {
            // A recycled header view already carries its HeaderHolder in the tag, so only a fresh
            // view builds one.
            case 0:
                HeaderHolder headerHolder;
                if (convertView == null) {
                    headerHolder = new HeaderHolder(presenter, activity);
                    convertView = headerHolder.createView();
                    convertView.setTag(headerHolder);
                } else {
                    headerHolder = (HeaderHolder) convertView.getTag();
                }
                // Kept so the outside update methods can reach the header without looking up its
                // view.
                this.headerHolder = headerHolder;
                headerHolder.bindTask(commentList.get(position).getTaskVO());

                break;
            case 1:

                CommentViewHolder commentViewHolder;
                if (convertView == null) {
                    commentViewHolder = new CommentViewHolder();
                    convertView = commentViewHolder.createView();
                    convertView.setTag(commentViewHolder);
                } else {
                    commentViewHolder = (CommentViewHolder) convertView.getTag();
                }
                commentViewHolder.position = position;
                commentViewHolder.bindData(commentList.get(position).getCommentVO());

                break;
            // Both footer states share one holder, and bindData picks the text and clickability
            // from the item type.
            case 3:
            case 4:
                LoadHolder loadHolder;
                if (convertView == null) {
                    loadHolder = new LoadHolder();
                    convertView = loadHolder.createView();
                    convertView.setTag(loadHolder);
                } else {
                    loadHolder = (LoadHolder) convertView.getTag();
                }
                loadHolder.bindData(commentList.get(position));
                break;
            // The placeholder carries no data, so a recycled view is returned unchanged.
            case 2:
                if (convertView == null) {
                    EmptyCommentHolder emptyCommentViewHolder = new EmptyCommentHolder();
                    convertView = emptyCommentViewHolder.createView();
                    convertView.setTag(emptyCommentViewHolder);
                }
                break;

        }
        return convertView;
    }

    public void refreshHeader() {
        if (headerHolder != null) {
            // Does nothing if the header has not been bound yet, when the field is still null.
            headerHolder.saveContent();
        }
    }

    public TaskVO getTask() {
        // Reads the task from the header entry at position 0, so the list must not be empty.
        return commentList.get(0)
                .getTaskVO();
    }

    public void setCommentList(List<CommentListVo> commentList) {
        // Stores the caller's list reference itself, so later changes the caller makes to it
        // appear on the next refresh.
        this.commentList = commentList;
        notifyDataSetChanged();
    }

    public void onEditTaskResult(EditTaskType editTaskType) {
        // The header always receives the edit result, but the whole list is redrawn only when
        // getResult is 0.
        headerHolder.onTaskUpdated(editTaskType);
        if (editTaskType.getResult() == 0) {
            notifyDataSetChanged();
        }
    }

    public void onUserUpdated(TaskUserVO taskUserVO) {
        headerHolder.setCharger(taskUserVO);
    }

    public void onMembersAdded(List<TaskUserVO> userVOs) {
        headerHolder.setMembers(userVOs);
    }

    public void onMembersRemoved(List<TaskUserVO> userVOs) {
        headerHolder.setNotifiers(userVOs);
    }

    protected void loadThumbnail(String path, SimpleDraweeView simpleDraweeView) {
        Resources resources = simpleDraweeView.getResources();

        DisplayMetrics dm = resources.getDisplayMetrics();
        // The thumbnail edge is 80 density-independent pixels converted to physical pixels. At
        // density 2.0 this gives 160, so the URL becomes path?imageView2/1/w/160/h/160.
        int dimension = (int) (80 * dm.density);
        // ask the image server for a square thumbnail of the given size
        Uri uri = Uri.parse(path + String.format("?imageView2/1/w/%s/h/%s", dimension, dimension));

        // The placeholder shows until the request completes, and animated images play
        // automatically once loaded.
        simpleDraweeView.getHierarchy()
                .setPlaceholderImage(R.drawable.chat_picture_holder);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .build();

        simpleDraweeView.setController(controller);
    }

    public void updateAttachment(int attachmentType, String url) {
        // Passes the attachment type and URL straight to the header holder, which must already be
        // bound.
        headerHolder.setRemind(attachmentType, url);
    }

    /**
     * Holds the views of one comment row. createView binds them once, and bindData refills them
     * each time the row is reused for another comment.
     */
    class CommentViewHolder {
        @BindView(R.id.iv_sender_avatar)
        AvatarImageView mIvSenderAvatar;
        @BindView(R.id.tv_sender_name)
        TextView mTvSenderName;
        @BindView(R.id.tv_replay)
        TextView mTvReplay;
        @BindView(R.id.tv_to_user_name)
        TextView mTvToUserName;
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
        int position;

        /**
         * Toggles the delete and reply icons together. bindData uses it to lock both when the task
         * status is 1.
         */
        private void setActionsEnabled(boolean enabled) {
            mFiDelete.setEnabled(enabled);
            mFiComment.setEnabled(enabled);
        }

        public void bindData(final CommentVO commentVO) {
            final Resources resources = activity.getResources();

            final TaskUserVO taskUserVO = commentVO.getFromUser();
            mIvSenderAvatar.setAvatarByUser(taskUserVO.getName(), taskUserVO.getUid());
            mIvSenderAvatar.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    PersonDetailActivity.startWithName(activity, taskUserVO.getName(), taskUserVO.getUid());
                }
            });
            // The reply icon is hidden on the current user's own comments.
            if (AccountManager.getInstance().getUid().equals(taskUserVO.getUid())) {
                mFiComment.setVisibility(View.GONE);
            } else {
                mFiComment.setVisibility(View.VISIBLE);
            }
            mTvSenderName.setText(TaskRemindUtils.abbreviateTitle(taskUserVO.getName()));
            String content = commentVO.getContent();
            if (content == null) content = "";
            List<TaskUserVO> atMember = commentVO.getAtMembers();
            SpannableString spannableString = new SpannableString(content);
            int index = 0;
            if (atMember != null) {
                // highlight every "@name " that matches one of the mentioned members
                while (true) {
                    // Each pass finds an '@' from index and then the next space; the text between
                    // them is coloured only if it equals a mentioned member's name. For 'hi @Tom
                    // ok', '@' is at 3 and the space at 7, so 'Tom' is checked, span 3 to 7 covers
                    // '@Tom', and the search resumes at 7. A mention at the very end with no space
                    // after it is not coloured, because the missing space ends the loop.
                    index = content.indexOf("@", index);

                    if (index != -1) {
                        int index1 = content.indexOf(" ", index);
                        if (index1 == -1) break;

                        if (index1 - index < 1) break;

                        String name = content.substring(index + 1, index1);
                        // Each matching member adds its own span, so repeated names in the list
                        // stack identical spans over the same range.
                        for (TaskUserVO userVO : atMember) {
                            if (userVO.getName()
                                    .equals(name)) {
                                ForegroundColorSpan foregroundColorSpan =
                                        new ForegroundColorSpan(resources.getColor(R.color.c_brand));
                                spannableString.setSpan(foregroundColorSpan, index, index1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        index = index1;
                    } else {
                        break;
                    }
                }
            }
            mTvContent.setText(spannableString);
            // Comments with empty text, such as attachment-only ones, hide the content view
            // entirely.
            if (TextUtils.isEmpty(content)) {
                mTvContent.setVisibility(View.GONE);
            } else {
                mTvContent.setVisibility(View.VISIBLE);
            }
            mTvSendTime.setText(DateUtils.formatDateAndTime(commentVO.getCreateTime()));

            final TaskUserVO toUserVO = commentVO.getToUser();
            // The reply label and target name appear only when the comment is addressed to a user
            // with a non-empty name.
            if (toUserVO != null && !TextUtils.isEmpty(toUserVO.getName())) {
                mTvReplay.setVisibility(View.VISIBLE);
                mTvToUserName.setVisibility(View.VISIBLE);
                mTvToUserName.setText(toUserVO.getName());
            } else {
                mTvReplay.setVisibility(View.GONE);
                mTvToUserName.setVisibility(View.GONE);
            }
            // Recycled rows still hold the previous comment's thumbnails and file rows, so both
            // containers are emptied before refilling.
            mFlPicList.removeAllViews();
            mLlFileContainer.removeAllViews();
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            List<AttachmentVO> fileList = commentVO.getFiles();
            if (fileList != null) {
                ArrayList<AttachmentVO> images = new ArrayList<>();
                ArrayList<AttachmentVO> files = new ArrayList<>();
                for (AttachmentVO attachmentDetailVO : fileList) {
                    // Source 1 goes to the thumbnail grid and source 2 to the file list. Any other
                    // source value is not shown.
                    if (attachmentDetailVO.getSource() == 1) {
                        images.add(attachmentDetailVO);
                    } else if (attachmentDetailVO.getSource() == 2) {
                        files.add(attachmentDetailVO);
                    }
                }
                int n = images.size();
                if (n == 0) {
                    mFlPicList.setVisibility(View.GONE);
                } else {
                    mFlPicList.setVisibility(View.VISIBLE);
                }
                if (files.size() == 0) {
                    mLlFileContainer.setVisibility(View.GONE);
                } else {
                    mLlFileContainer.setVisibility(View.VISIBLE);
                }

                for (int i = 0; i < n; i++) {
                    // These final copies let the click listener capture the whole image list and
                    // this index, so the viewer opens at the tapped image with the full list.
                    final ArrayList<AttachmentVO> imageFiles = images;
                    final int index1 = i;
                    AttachmentVO attachment = images.get(i);
                    SimpleDraweeView view = (SimpleDraweeView) layoutInflater.inflate(R.layout.item_attachment_view,
                            mFlPicList, false);
                    loadThumbnail(attachment.getOriginalUrl(), view);
                    mFlPicList.addView(view);
                    view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            ShowImageActivity.launchAttachments(activity, imageFiles, index1, 1);
                        }
                    });
                }

                n = files.size();
                for (int i = 0; i < n; i++) {
                    final AttachmentVO attachment = files.get(i);
                    View view = layoutInflater.inflate(R.layout.item_comment_file, mLlFileContainer, false);
                    FileIcon ivFileType = view.findViewById(R.id.iv_file_type);
                    TextView tvFileName = view.findViewById(R.id.tv_file_name);
                    TextView tvFileSize = view.findViewById(R.id.tv_file_size);
                    FileIconUtils.setFileIcon(ivFileType, attachment.getName(), "");
                    tvFileName.setText(attachment.getName());
                    tvFileSize.setText(FileUtils.convertFileSize(attachment.getFileSize()));
                    mLlFileContainer.addView(view);
                    view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            AvatarViewHolder.openAttachmentVo(view.getContext(), attachment);
                        }
                    });
                }
            }

            // Delete is offered when the permission check with code 12 passes for this task, or
            // when the comment was written by the current user.
            if (TaskPermissions.checkPermissionForTask(12,
                    getTask(),
                    false) || commentVO.getFromUser()
                    .getUid()
                    .equals(AccountManager.getInstance()
                            .getUid())) {
                mFiDelete.setVisibility(View.VISIBLE);
            } else {
                mFiDelete.setVisibility(View.GONE);
            }
            final TaskVO task = getTask();
            // Status 1 disables delete and reply even where they are visible.
            if (task.getStatus() == 1) {
                setActionsEnabled(false);
            } else {
                setActionsEnabled(true);
            }
            // Delete asks for confirmation first. Only the dialog's callback calls the presenter,
            // passing the task ids, the comment id and the comment itself. The dialog is kept in a
            // field.
            mFiDelete.setOnClickListener(v -> {
                DotClickReporter.report(EventIds.taskTaskdetailCommentlistDeleteClick);
                deleteDialog = new CommonDialog(v.getContext(),
                        () -> presenter.deleteComment(task.getTaskId(),
                              task.getFirstId(),
                              commentVO.getCommentId(),
                                commentVO));

                deleteDialog.setTitleText(v.getResources()
                        .getString(R.string.delete_comment_title));
                deleteDialog.show();
            });
            // Reply passes the comment's sender to the listener. Nothing happens if no listener
            // was given.
            mFiComment.setOnClickListener(v -> {
                DotClickReporter.report(EventIds.taskTaskdetailCommentlistCommentClick);
                if (commentListener != null) {
                    commentListener.onTaskUserSelected(commentVO.getFromUser());
                }
            });
        }

        public View createView() {
            // Inflated without a parent, then bound so the annotated fields point into this row.
            View view = View.inflate(activity, R.layout.item_comment_detail, null);
            ButterKnife.bind(this, view);
            return view;
        }

    }


    /**
     * Footer row holder. The same view serves both the load-more and no-more states.
     */
    class LoadHolder {
        @BindView(R.id.load_more)
        TextView mTextView;
        @BindView(R.id.progressBar)
        ProgressBar mProgressBar;

        public void bindData(CommentListVo commentListVo) {
            // Type 3 is the tappable load-more state. Any other type shows the grey no-more text
            // and ignores taps.
            if (commentListVo.getType() == 3) {
                mTextView.setText(mTextView.getResources()
                        .getString(R.string.mail_load_more));
                mTextView.setTextColor(mTextView.getResources()
                        .getColor(R.color.c_a_blue));
                mTextView.setClickable(true);
            } else {
                mTextView.setText(mTextView.getResources()
                        .getString(R.string.comment_no_more));
                mTextView.setTextColor(mTextView.getResources()
                        .getColor(R.color.c_gray4));
                mTextView.setClickable(false);
            }
        }

        public View createView() {
            View view = View.inflate(activity, R.layout.item_task_detail_foot, null);
            ButterKnife.bind(this, view);
            // The listener is attached once at creation. setClickable in bindData then decides
            // whether a reused footer responds to taps.
            mTextView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // While comments load, the text is hidden and the spinner shown. The success
                    // callback swaps them back.
                    mTextView.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.VISIBLE);
                    presenter.loadComments(new DataCallback2<Void>(null) {
                        @Override
                        public void onDataSuccess(Void aVoid) {
                            mTextView.setVisibility(View.VISIBLE);
                            mProgressBar.setVisibility(View.GONE);
                        }

                    }, false);
                }
            });
            return view;
        }
    }

    /**
     * Placeholder row for type 2. It holds no data, so getView never rebinds it.
     */
    class EmptyCommentHolder {

        public View createView() {
            View view = View.inflate(activity, R.layout.empty_comment_item, null);
            return view;
        }
    }
}
