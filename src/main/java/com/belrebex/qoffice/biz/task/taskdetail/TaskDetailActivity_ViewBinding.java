/*
 * Binds the task detail screen's views into a TaskDetailActivity. Five action buttons (more,
 * prompt, comment, phone, mail) and back all forward clicks to the activity's onClick. Each action
 * button except more has an icon and a label that are bound as plain fields with no listener. The
 * progress views are bound the same way. Clickable views are also kept in private fields so unbind
 * can detach their listeners after nulling the target's fields.
 */
package com.belrebex.qoffice.biz.task.taskdetail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.task.SectionSeekBar;
import com.belrebex.sdcy.R;

public class TaskDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value makes a repeated unbind throw.
     */
    private TaskDetailActivity target;

    /**
     * Views that received click listeners. backView is the only reference to the back button,
     * because the activity has no field for it.
     */
    private View btnMoreView;

    private View btnPromptView;

    private View btnCommentView;

    private View btnPhoneView;

    private View btnMailView;

    private View backView;

  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    this.target = target;

    View view;
    // btnMore is stored as an uncast View, so any view class is accepted for btn_more.
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
    target.btnMore = view;
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mListTaskDetail = Utils.findRequiredViewAsType(source, R.id.list_task_detail, "field 'mListTaskDetail'", ListView.class);
    // The ids use a btn_ prefix but are stored in ll-prefixed LinearLayout fields. castView throws
    // if the view under btn_prompt is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.btn_prompt, "field 'llPrompt' and method 'onClick'");
    target.llPrompt = Utils.castView(view, R.id.btn_prompt, "field 'llPrompt'", LinearLayout.class);
    btnPromptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The icon and label beside each action button are bound without listeners. Taps on them reach
    // onClick only if they fall within the clickable parent layout.
    target.fiPrompt = Utils.findRequiredViewAsType(source, R.id.fi_prompt, "field 'fiPrompt'", FontIcon.class);
    target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mTvPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'llComment' and method 'onClick'");
    target.llComment = Utils.castView(view, R.id.btn_comment, "field 'llComment'", LinearLayout.class);
    btnCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fiComment = Utils.findRequiredViewAsType(source, R.id.fi_comment, "field 'fiComment'", FontIcon.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_phone, "field 'llPhone' and method 'onClick'");
    target.llPhone = Utils.castView(view, R.id.btn_phone, "field 'llPhone'", LinearLayout.class);
    btnPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fiPhone = Utils.findRequiredViewAsType(source, R.id.fi_phone, "field 'fiPhone'", FontIcon.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_mail, "field 'llMail' and method 'onClick'");
    target.llMail = Utils.castView(view, R.id.btn_mail, "field 'llMail'", LinearLayout.class);
    btnMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fiMail = Utils.findRequiredViewAsType(source, R.id.fi_mail, "field 'fiMail'", FontIcon.class);
    target.mTvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'mTvMail'", TextView.class);
    // Progress views are bound only as fields. mBtnSetProgress receives no listener from this
    // binding.
    target.rlProgressContainer = Utils.findRequiredViewAsType(source, R.id.rl_progress_container, "field 'rlProgressContainer'", RelativeLayout.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.ssb_progress, "field 'mSeekBar'", SectionSeekBar.class);
    target.mTxtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'mTxtProgress'", TextView.class);
    target.mBtnSetProgress = Utils.findRequiredViewAsType(source, R.id.btn_set_progress, "field 'mBtnSetProgress'", Button.class);
    // back is bound for clicks only, so unbind detaches its listener but has no target field to
    // null.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaskDetailActivity target = this.target;
    // Prevents a second unbind, which would otherwise hit a NullPointerException on the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMore = null;
    target.mListTaskDetail = null;
    target.llPrompt = null;
    target.fiPrompt = null;
    target.mTvPrompt = null;
    target.llComment = null;
    target.fiComment = null;
    target.mTvComment = null;
    target.llPhone = null;
    target.fiPhone = null;
    target.mTvPhone = null;
    target.llMail = null;
    target.fiMail = null;
    target.mTvMail = null;
    target.rlProgressContainer = null;
    target.mSeekBar = null;
    target.mTxtProgress = null;
    target.mBtnSetProgress = null;

    // Detaching each listener releases the anonymous classes that capture target, so the views
    // stop keeping the activity reachable.
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    btnPromptView.setOnClickListener(null);
    btnPromptView = null;
    btnCommentView.setOnClickListener(null);
    btnCommentView = null;
    btnPhoneView.setOnClickListener(null);
    btnPhoneView = null;
    btnMailView.setOnClickListener(null);
    btnMailView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
