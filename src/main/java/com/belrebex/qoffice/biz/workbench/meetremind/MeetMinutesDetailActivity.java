/*
 * Shows a meeting's minutes (text, attachments, recorder and update time) from a MeetInviteVo
 * passed in the launching Intent, and lets users with minutes permission edit or delete them.
 * start puts the invite in the Intent; onCreate reads it, binds views and calls refreshView, which
 * fills the content and calls showFiles to build one row per attachment. Edits open a separate
 * screen with request code 20000, and on RESULT_OK onActivityResult asks the presenter to reload,
 * after which showMeetInvite replaces meetInviteVo and redraws. Deletion goes through the
 * presenter and comes back via onMinutesDeleted, and onBackPressed hands the current meetInviteVo
 * back to the caller.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.core.widget.TextLinkHelper;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.MeetDetailPresenter;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.MeetDetailView;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetingMinutesVo;
import com.belrebex.qoffice.biz.workbench.WorkbenchNavigator;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MeetDetailView so the presenter can push a reloaded invite or report a deletion back
 * to this screen.
 */
public class MeetMinutesDetailActivity extends SwipeBackActivity implements MeetDetailView {

    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(butterknife.R.id.title)
    TextView titleTv;
    @BindView(R.id.more_fi)
    FontIcon moreFi;
    @BindView(R.id.content_layout)
    ScrollView contentLayout;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.file_layout)
    LinearLayout fileLayout;
    @BindView(R.id.avatar_view)
    AvatarImageView avatarView;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    private MeetDetailPresenter presenter;
    /**
     * The one source of what is displayed; showMeetInvite replaces it and onBackPressed returns it
     * to the caller.
     */
    private MeetInviteVo meetInviteVo;

    private void showMoreMenu(View view) {
        List<TopRightPopupMenu.MenuItem> items = new ArrayList<>();
        items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.edit_meetinvite)));
        items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.delete)));
        TopRightPopupMenu popupMenu = new TopRightPopupMenu(this, items);
        popupMenu.setItemClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                popupMenu.dismiss();
                // The popup stores each item's index in its view tag; the label at that index is
                // then matched against the same string resources used to build the list.
                int position = (int) v.getTag();
                String text = items.get(position).content;
                if (text.equals(getString(R.string.edit_meetinvite))) {
                    // minutesVo is non-null here because refreshView leaves the menu icon visible
                    // only when minutes exist.
                    MeetingMinutesVo minutesVo = meetInviteVo.getMinutes();
                    // 20000 must match the request code checked in onActivityResult, otherwise the
                    // edited minutes are never reloaded.
                    WorkbenchNavigator.getInstance().openCommentWithAttachments(MeetMinutesDetailActivity.this, meetInviteVo.getMeetingId(), minutesVo.getContent(),
                            minutesVo.getFiles(), 20000);
                } else if (text.equals(getString(R.string.delete))) {
                    // Deletion runs only after the user confirms the dialog; the presenter then
                    // reports back through onMinutesDeleted.
                    DialogUtils.showMessageWithCallback(MeetMinutesDetailActivity.this, getString(R.string.meet_minutes_delete_confirm), () -> {
                        presenter.deleteMinutes(meetInviteVo);
                    });
                }
            }
        });
        popupMenu.showAlignedEnd(view, this);
    }

    /**
     * Builds a generic attachment row: the icon is chosen from the file name, and the size is left
     * blank when it is 0. Tapping the row passes the attachment to AppUtils.openAttachmentVo.
     */
    private View createFileView(AttachmentVO attachmentVO, int index, List<AttachmentVO> attachmentVOList) {
        View fileView = LayoutInflater.from(this).inflate(R.layout.item_meet_content_file_attachment, fileLayout, false);
        FileIcon iconIv = fileView.findViewById(R.id.icon_iv);
        TextView titleTv = fileView.findViewById(R.id.title_tv);
        TextView sizeTv = fileView.findViewById(R.id.size_tv);
        View bottomLine = fileView.findViewById(R.id.bottom_line);
        FileIconUtils.setFileIcon(iconIv, attachmentVO.getName(), "");
        titleTv.setText(attachmentVO.getName());
        if (attachmentVO.getFileSize() != 0) {
            sizeTv.setText(FileHelper.formatFileSize(attachmentVO.getFileSize()));
        } else {
            sizeTv.setText("");
        }
        // index >= size - 1 marks the last row; for example, index 2 of 3 files hides the divider
        // so the list has no trailing line.
        if (index >= attachmentVOList.size() - 1) {
            bottomLine.setVisibility(View.GONE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }
        fileView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                AppUtils.openAttachmentVo(MeetMinutesDetailActivity.this, attachmentVO);
            }
        });
        return fileView;
    }

    /**
     * Builds a thumbnail row for an image attachment; unlike file rows, the size is formatted even
     * when it is 0.
     */
    private View createPicView(AttachmentVO attachmentVO, int index, List<AttachmentVO> attachmentVOList) {
        View picView = LayoutInflater.from(this).inflate(R.layout.item_meet_content_pic_attachment, fileLayout, false);
        SimpleDraweeView iconIv = picView.findViewById(R.id.pic_view);
        TextView titleTv = picView.findViewById(R.id.title_tv);
        TextView sizeTv = picView.findViewById(R.id.size_tv);
        View bottomLine = picView.findViewById(R.id.bottom_line);
        loadPicture(iconIv, attachmentVO.getOriginalUrl());
        titleTv.setText(attachmentVO.getName());
        sizeTv.setText(FileHelper.formatFileSize(attachmentVO.getFileSize()));
        if (index >= attachmentVOList.size() - 1) {
            bottomLine.setVisibility(View.GONE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }
        picView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Rebuilds the gallery from the image attachments alone, so indexes differ from
                // attachmentVOList: with [doc, img A, img B], tapping img B gives list [A, B] and
                // showIndex 1.
                ArrayList<AttachmentVO> list = new ArrayList<>();
                for (AttachmentVO attachment : attachmentVOList) {
                    if (attachment.getSource() == 1 && MeetRemindUtil.isImageAttachment(attachment)) {
                        list.add(attachment);
                    }
                }
                int showIndex = list.indexOf(attachmentVO);
                // Falls back to the first image when the tapped attachment is not found in the
                // filtered list.
                if (showIndex < 0) {
                    showIndex = 0;
                }
                ShowImageActivity.launchAttachments(MeetMinutesDetailActivity.this, list, showIndex, 1);
            }
        });
        return picView;
    }

    private void setListeners() {
        // A long press copies the whole minutes text to the clipboard and returns true to consume
        // the event.
        contentTv.setOnLongClickListener(view -> {
            DeviceUtils.copyToClipboard(contentTv.getText().toString());
            showToastMessage(getString(R.string.copy_success));
            return true;
        });
        backFi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onBackPressed();
            }
        });
        moreFi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                showMoreMenu(moreFi);
            }
        });
    }

    private void loadPicture(SimpleDraweeView iconIv, String url) {
        // Request a square thumbnail sized to 35dp
        int dp35 = CommonUtils.dipToPx(this, 35.0F);
        // Appends an image-processing query asking for a square crop of dp35 pixels; if dp35 is
        // 105, the suffix is ?imageView2/1/w/105/h/105.
        String realUrl = url + String.format("?imageView2/1/w/%s/h/%s", dp35, dp35);
        Uri uri = Uri.parse(realUrl);
        iconIv.getHierarchy()
                .setPlaceholderImage(R.drawable.chat_picture_holder);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(request).setAutoPlayAnimations(true).build();
        iconIv.setController(controller);
    }

    /**
     * Starts for a result so the caller receives the possibly updated invite from onBackPressed;
     * code is the caller's own request code.
     */
    public static void start(Activity activity, MeetInviteVo meetInviteVo, int code) {
        Intent intent = new Intent(activity, MeetMinutesDetailActivity.class);
        IntentWrapper.putExtra(intent, "meetInviteVo", meetInviteVo);
        activity.startActivityForResult(intent, code);
    }

    private void showFiles(List<AttachmentVO> files) {
        // When CollectionUtils reports the list empty the container is hidden; otherwise old rows
        // are cleared first so a redraw after showMeetInvite does not duplicate attachments.
        if (CollectionUtils.isEmptyCollection(files)) {
            fileLayout.setVisibility(View.GONE);
            return;
        }
        fileLayout.setVisibility(View.VISIBLE);
        fileLayout.removeAllViews();
        for (int i = 0; i < files.size(); i++) {
            AttachmentVO attachmentVO = files.get(i);
            View view;
            // Only images with source 1 get thumbnail rows; createPicView uses the same test to
            // pick gallery images, which keeps both lists in step.
            if (attachmentVO.getSource() == 1 && MeetRemindUtil.isImageAttachment(attachmentVO)) {
                view = createPicView(attachmentVO, i, files);
            } else {
                view = createFileView(attachmentVO, i, files);
            }
            fileLayout.addView(view);
        }
    }

    private void refreshView() {
        // Hides the menu icon and content first, so a missing minutes object leaves an empty
        // screen; each later branch re-enables only what has data.
        moreFi.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        MeetingMinutesVo minutesVo = meetInviteVo.getMinutes();
        if (minutesVo == null) {
            return;
        }
        contentLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(minutesVo.getContent())) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(minutesVo.getContent());
            TextLinkHelper.getInstance().linkifyText(this, contentTv);
        } else {
            contentTv.setVisibility(View.GONE);
        }
        showFiles(minutesVo.getFiles());
        // The avatar shows the meeting creator, while the name line shows the recorder, or the
        // "me" string when the current user recorded the minutes.
        avatarView.setAvatarByUser(meetInviteVo.getCreatorName(), meetInviteVo.getCreatorUid());
        if (meetInviteVo.isRecorder()) {
            nameTv.setText(R.string.me);
        } else {
            nameTv.setText(meetInviteVo.getRecorderName());
        }
        timeTv.setText(getString(R.string.meet_minutes_time, DateUtils.formatDateAndTime(minutesVo.getUpdateTime())));
        // The menu reappears only when the invite grants minutes operations.
        if (meetInviteVo.hasMinutesOp()) {
            moreFi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMeetInvite(MeetInviteVo vo) {
        this.meetInviteVo = vo;
        refreshView();
    }

    @Override
    public void onMinutesDeleted() {
        // Closes through onBackPressed, so the caller still gets RESULT_OK with the invite after a
        // deletion.
        showToastMessage(getString(R.string.special_mailbox_name_deleted));
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only after a successful edit started with request code 20000 in showMoreMenu.
        if (resultCode == RESULT_OK && requestCode == 20000) {
            presenter.loadMeet(meetInviteVo.getMeetingId());
        }
    }

    /**
     * Always reports RESULT_OK with the latest MeetInviteVo, including after deletion via
     * onMinutesDeleted.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        IntentWrapper.putExtra(intent, "meetInviteVo", meetInviteVo);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minutes_detail);
        ButterKnife.bind(this);
        // The presenter is created before the null check so that onDestroy, which still runs after
        // the early finish, has a presenter to detach.
        presenter = new MeetDetailPresenter(this);
        meetInviteVo = (MeetInviteVo) IntentWrapper.getExtra(getIntent(), "meetInviteVo");
        if (meetInviteVo == null) {
            showToastMessage(getResources().getString(R.string.resource_does_not_exist));
            finish();
            return;
        }
        setListeners();
        titleTv.setText(R.string.meet_minutes);
        // Made visible here, but refreshView hides it again unless minutes exist and hasMinutesOp
        // is true.
        moreFi.setVisibility(View.VISIBLE);
        refreshView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }
}
