/*
 * Binds the comment editor's views into a CommentActivity and wires its buttons. Display fields
 * such as the content edit box, attachment list and character counter are only looked up and cast.
 * The clickable views all forward to the activity's onClick, except second_rela, which calls
 * handleKeyboard instead. Every view that received a listener is kept in a private field, so
 * unbind can detach it after nulling the target's fields.
 */
package com.belrebex.qoffice.biz.task.taskdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class CommentActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. unbind uses null here to reject a
     * repeated call.
     */
    private CommentActivity target;

    /**
     * Saved clickable views. Several of them (back, btnPicture, btnDisk and the meeting camera,
     * cloud, file and pic buttons) have no field on the activity, so these fields are their only
     * references.
     */
    private View btnCompleteView;

    private View commentMeetingVoiceView;

    private View backView;

    private View btnPictureView;

    private View btnDiskView;

    private View commentMeetingCameraView;

    private View commentMeetingCloudView;

    private View commentMeetingFileView;

    private View commentMeetingPicView;

    private View secondRelaView;

  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call looks up the view and casts it in one step. It throws if
    // the id is absent or the view class does not match.
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.contentEdit, "field 'mEdtContent'", EditText.class);
    target.mLlAttachment = Utils.findRequiredViewAsType(source, R.id.ll_attachment, "field 'mLlAttachment'", LinearLayout.class);
    target.mRlCountHint = Utils.findRequiredView(source, R.id.rl_count_hint, "field 'mRlCountHint'");
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'mTextCount'", TextView.class);
    target.mDividerAttach = Utils.findRequiredView(source, R.id.divider_attach, "field 'mDividerAttach'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // btn_complete is both stored on the target as a TextView and given a click listener, so it
    // appears in both halves of unbind.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", TextView.class);
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vBottomContainer = Utils.findRequiredView(source, R.id.bottomContainer, "field 'vBottomContainer'");
    target.vBottomContainerMeet = Utils.findRequiredView(source, R.id.bottomContainerMeet, "field 'vBottomContainerMeet'");
    // commentMeetingVoice is stored as a plain View without a cast, so any view class in the
    // layout is accepted.
    view = Utils.findRequiredView(source, R.id.comment_meeting_voice, "field 'commentMeetingVoice' and method 'onClick'");
    target.commentMeetingVoice = view;
    commentMeetingVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, each view is bound for clicks only. The description strings say "method"
    // because no field on the activity receives these views.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_picture, "method 'onClick'");
    btnPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_disk, "method 'onClick'");
    btnDiskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_meeting_camera, "method 'onClick'");
    commentMeetingCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_meeting_cloud, "method 'onClick'");
    commentMeetingCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_meeting_file, "method 'onClick'");
    commentMeetingFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_meeting_pic, "method 'onClick'");
    commentMeetingPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike the others, this listener ignores the clicked view and calls handleKeyboard with no
    // arguments.
    view = Utils.findRequiredView(source, R.id.second_rela, "method 'handleKeyboard'");
    secondRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleKeyboard();
      }
    });
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // A second unbind finds target null and throws, instead of failing on the already-nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtContent = null;
    target.mLlAttachment = null;
    target.mRlCountHint = null;
    target.mTextCount = null;
    target.mDividerAttach = null;
    target.title = null;
    target.btnComplete = null;
    target.vBottomContainer = null;
    target.vBottomContainerMeet = null;
    target.commentMeetingVoice = null;

    // Each listener is detached before its field is dropped, so the layout's views stop holding
    // the anonymous classes that capture target.
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
    commentMeetingVoiceView.setOnClickListener(null);
    commentMeetingVoiceView = null;
    backView.setOnClickListener(null);
    backView = null;
    btnPictureView.setOnClickListener(null);
    btnPictureView = null;
    btnDiskView.setOnClickListener(null);
    btnDiskView = null;
    commentMeetingCameraView.setOnClickListener(null);
    commentMeetingCameraView = null;
    commentMeetingCloudView.setOnClickListener(null);
    commentMeetingCloudView = null;
    commentMeetingFileView.setOnClickListener(null);
    commentMeetingFileView = null;
    commentMeetingPicView.setOnClickListener(null);
    commentMeetingPicView = null;
    secondRelaView.setOnClickListener(null);
    secondRelaView = null;
  }
}
