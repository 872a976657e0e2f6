/*
 * Connects HeaderHolder's fields to the views inside one header row, routes their clicks to the
 * holder, and undoes both in unbind. The constructor looks up each id in source with ButterKnife's
 * Utils. The required lookups throw when an id is absent, and castView and findRequiredViewAsType
 * also check the view's class, so a layout mismatch surfaces at bind time. Ten clickable views get
 * a DebouncingOnClickListener: nine call target.onClick, which receives the clicked view to tell
 * them apart, and the remind time row calls onSelectRemindTime. Each clickable view is also kept
 * in a private field here so unbind can detach its listener after the holder's fields are cleared.
 */
package com.belrebex.qoffice.biz.task.taskdetail.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.sdcy.R;

public class HeaderHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private HeaderHolder target;

  /**
   * These references are kept only for unbind, because the holder's own fields for these views are
   * nulled before the listeners are removed.
   */
  private View btnSwitch;
  private View checkboxView;
  private View progressView;
  private View remindTimeView;
  private View deadlineView;
  private View chargerView;
  private View membersView;
  private View starView;
  private View noneDeadlineView;
  private View notifierView;

  /**
   * Every lookup here must succeed, or binding fails with an exception before the holder is
   * usable.
   */
  public HeaderHolder_ViewBinding(final HeaderHolder target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up, cast into the holder's field, saved in a
    // private field, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onClick'");
    target.btnSwitch = Utils.castView(view, R.id.btn_switch, "field 'btnSwitch'", FontIcon.class);
    btnSwitch = view;
    // The listener suppresses rapid repeat clicks, then forwards the clicked view to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View, so no class check is made; the same holds for mArrowDeadline below.
    target.llContainer = Utils.findRequiredView(source, R.id.ll_detail_container, "field 'llContainer'");
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'mCheckbox' and method 'onClick'");
    target.mCheckbox = Utils.castView(view, R.id.checkbox, "field 'mCheckbox'", FontIcon.class);
    checkboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.contentEdit, "field 'mContentEdit'", EditText.class);
    target.mTxtCreatorPrompt = Utils.findRequiredViewAsType(source, R.id.txt_creator_prompt, "field 'mTxtCreatorPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_progress, "field 'llProgress' and method 'onClick'");
    target.llProgress = Utils.castView(view, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    progressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTxtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'mTxtProgress'", TextView.class);
    target.mTxtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'mTxtEndTime'", TextView.class);
    target.mSdvCharge = Utils.findRequiredViewAsType(source, R.id.sdv_charge, "field 'mSdvCharge'", AvatarImageView.class);
    target.mSdvMember1 = Utils.findRequiredViewAsType(source, R.id.sdv_member_1, "field 'mSdvMember1'", AvatarImageView.class);
    target.mSdvMember2 = Utils.findRequiredViewAsType(source, R.id.sdv_member_2, "field 'mSdvMember2'", AvatarImageView.class);
    target.mSdvMember3 = Utils.findRequiredViewAsType(source, R.id.sdv_member_3, "field 'mSdvMember3'", AvatarImageView.class);
    target.mTxtMembers = Utils.findRequiredViewAsType(source, R.id.txt_members, "field 'mTxtMembers'", TextView.class);
    target.mFiStar = Utils.findRequiredViewAsType(source, R.id.fi_star, "field 'mFiStar'", FontIcon.class);
    target.mLlSubTaskList = Utils.findRequiredViewAsType(source, R.id.ll_sub_task_list, "field 'mLlSubTaskList'", LinearLayout.class);
    target.mLlRemindTime = Utils.findRequiredViewAsType(source, R.id.ll_remind_time, "field 'mLlRemindTime'", LinearLayout.class);
    target.mTvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'mTvRemindTime'", TextView.class);
    // The only click routed to onSelectRemindTime rather than onClick; mLlRemindTime and
    // mTvRemindTime above are bound for display only.
    view = Utils.findRequiredView(source, R.id.rl_remind_time, "field 'mRlRemindTime' and method 'onSelectRemindTime'");
    target.mRlRemindTime = Utils.castView(view, R.id.rl_remind_time, "field 'mRlRemindTime'", RelativeLayout.class);
    remindTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectRemindTime(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deadline, "field 'llDeadline' and method 'onClick'");
    target.llDeadline = Utils.castView(view, R.id.ll_deadline, "field 'llDeadline'", LinearLayout.class);
    deadlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_charger, "field 'llCharger' and method 'onClick'");
    target.llCharger = Utils.castView(view, R.id.ll_charger, "field 'llCharger'", LinearLayout.class);
    chargerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_members, "field 'llMembers' and method 'onClick'");
    target.llMembers = Utils.castView(view, R.id.ll_members, "field 'llMembers'", LinearLayout.class);
    membersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_star, "field 'llStar' and method 'onClick'");
    target.llStar = Utils.castView(view, R.id.ll_star, "field 'llStar'", LinearLayout.class);
    starView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtParentTask = Utils.findRequiredViewAsType(source, R.id.tv_parent_task, "field 'txtParentTask'", TextView.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'mTextCount'", TextView.class);
    target.llSubTaskDivider = Utils.findRequiredViewAsType(source, R.id.ll_sub_task_divider, "field 'llSubTaskDivider'", LinearLayout.class);
    // Unlike the other clickable views, this one is not cast, so any view type with this id is
    // accepted for mNoneDeadline.
    view = Utils.findRequiredView(source, R.id.icon_none_deadline, "field 'mNoneDeadline' and method 'onClick'");
    target.mNoneDeadline = view;
    noneDeadlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mArrowDeadline = Utils.findRequiredView(source, R.id.icon_arrow_deadline, "field 'mArrowDeadline'");
    // The notifier selector is a SelectMemberView, and its click still goes through the shared
    // onClick.
    view = Utils.findRequiredView(source, R.id.smv_notifier, "field 'mSmvNotifier' and method 'onClick'");
    target.mSmvNotifier = Utils.castView(view, R.id.smv_notifier, "field 'mSmvNotifier'", SelectMemberView.class);
    notifierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared at once, marking the binding as released
    // before any field is touched.
    HeaderHolder target = this.target;
    // A second unbind throws here instead of failing on the fields already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's fields drops its references to the row's views; any later use of them
    // in the holder will throw NullPointerException.
    target.btnSwitch = null;
    target.llContainer = null;
    target.mCheckbox = null;
    target.mContentEdit = null;
    target.mTxtCreatorPrompt = null;
    target.llProgress = null;
    target.mTxtProgress = null;
    target.mTxtEndTime = null;
    target.mSdvCharge = null;
    target.mSdvMember1 = null;
    target.mSdvMember2 = null;
    target.mSdvMember3 = null;
    target.mTxtMembers = null;
    target.mFiStar = null;
    target.mLlSubTaskList = null;
    target.mLlRemindTime = null;
    target.mTvRemindTime = null;
    target.mRlRemindTime = null;
    target.llDeadline = null;
    target.llCharger = null;
    target.llMembers = null;
    target.llStar = null;
    target.txtParentTask = null;
    target.mTextCount = null;
    target.llSubTaskDivider = null;
    target.mNoneDeadline = null;
    target.mArrowDeadline = null;
    target.mSmvNotifier = null;

    // The listeners are removed so the views stop holding the anonymous listeners, each of which
    // keeps a reference to the holder.
    btnSwitch.setOnClickListener(null);
    btnSwitch = null;
    checkboxView.setOnClickListener(null);
    checkboxView = null;
    progressView.setOnClickListener(null);
    progressView = null;
    remindTimeView.setOnClickListener(null);
    remindTimeView = null;
    deadlineView.setOnClickListener(null);
    deadlineView = null;
    chargerView.setOnClickListener(null);
    chargerView = null;
    membersView.setOnClickListener(null);
    membersView = null;
    starView.setOnClickListener(null);
    starView = null;
    noneDeadlineView.setOnClickListener(null);
    noneDeadlineView = null;
    notifierView.setOnClickListener(null);
    notifierView = null;
  }
}
