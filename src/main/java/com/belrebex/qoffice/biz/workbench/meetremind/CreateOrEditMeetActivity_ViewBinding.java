/*
 * Binds the views of a CreateOrEditMeetActivity layout into the activity's fields and hooks click
 * listeners onto the views that react to taps. The constructor first lets the parent binding fill
 * its own fields, then looks up each view by id from the source root. It casts each view to the
 * declared field type and, where needed, attaches a debouncing listener that forwards to the
 * activity's single onClick method. Every clickable view is also kept in a private field so that
 * unbind can detach exactly those listeners later. unbind clears the activity's fields, then the
 * listeners, then calls the parent's unbind, and it works only once.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.SDAdaptiveTextView;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.qoffice.biz.vote.view.ChooseType;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.sdcy.R;

public class CreateOrEditMeetActivity_ViewBinding extends BaseUploadAttachmentActivity_ViewBinding {
  /**
   * The activity being bound. It is set to null by unbind, and a later unbind call uses that null
   * to detect that the bindings were already cleared.
   */
  private CreateOrEditMeetActivity target;

  /**
   * Raw reference to the back view, kept only so unbind can remove its click listener. Each of the
   * view fields below serves the same purpose for one clickable view.
   */
  private View viewBack;

  private View viewContentEt;

  private View viewRemindTimeLayout;

  private View viewMembersLayout;

  private View viewAppRemindTv;

  private View viewMsgRemindTv;

  private View viewPhoneRemindTv;

  private View viewAddressLayout;

  private View viewMasterView;

  private View viewMemberTagTv;

  private View viewTypeDjView;

  private View viewRightTv;

  private View viewInputLayout;

  private View viewAddAttachTv;

  /**
   * Each lookup through Utils.findRequiredView or findRequiredViewAsType throws if the id is
   * absent from source, and Utils.castView throws if the view has the wrong type. The quoted
   * description string only goes into that error message, so a layout that does not match these
   * ids fails while the screen is being built.
   */
  public CreateOrEditMeetActivity_ViewBinding(final CreateOrEditMeetActivity target, View source) {
    // The parent binding runs first, so its fields are already filled before any field of this
    // class is assigned.
    super(target, source);

    this.target = target;

    View view;
    // Clickable views follow a three-step pattern: findRequiredView returns a plain View, castView
    // narrows it for the activity field, and the raw View is stored in a local field for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'backFi' and method 'onClick'");
    target.backFi = Utils.castView(view, R.id.back, "field 'backFi'", FontIcon.class);
    viewBack = view;
    // DebouncingOnClickListener drops repeat taps that arrive too close together, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same target.onClick and passes the tapped
        // view. That one activity method therefore handles all of these views.
        target.onClick(p0);
      }
    });
    // This id comes from butterknife.R rather than the app's R class imported above, so the title
    // view is resolved through the library's resource id.
    target.titleTv = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTv'", TextView.class);
    target.recordView = Utils.findRequiredViewAsType(source, R.id.record_view, "field 'recordView'", RecordProgressView.class);
    view = Utils.findRequiredView(source, R.id.content_et, "field 'contentEt' and method 'onClick'");
    target.contentEt = Utils.castView(view, R.id.content_et, "field 'contentEt'", SmileEditText.class);
    viewContentEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textLimitTv = Utils.findRequiredViewAsType(source, R.id.text_limit_tv, "field 'textLimitTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.startTimeLayout = Utils.findRequiredViewAsType(source, R.id.start_time_layout, "field 'startTimeLayout'", LinearLayout.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.endTimeLayout = Utils.findRequiredViewAsType(source, R.id.end_time_layout, "field 'endTimeLayout'", LinearLayout.class);
    target.remindTimeTv = Utils.findRequiredViewAsType(source, R.id.remind_time_tv, "field 'remindTimeTv'", TextView.class);
    // Bound with findRequiredView and no type, so the activity field only needs to be a plain
    // View.
    target.remindTimeArrowIv = Utils.findRequiredView(source, R.id.remind_time_arrow_iv, "field 'remindTimeArrowIv'");
    view = Utils.findRequiredView(source, R.id.remind_time_layout, "field 'remindTimeLayout' and method 'onClick'");
    target.remindTimeLayout = Utils.castView(view, R.id.remind_time_layout, "field 'remindTimeLayout'", RelativeLayout.class);
    viewRemindTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three avatar views and the count view are required, so the layout must always contain
    // all of them, whatever the number of members.
    target.member1AvatarView = Utils.findRequiredViewAsType(source, R.id.member1_avatar_view, "field 'member1AvatarView'", AvatarImageView.class);
    target.member2AvatarView = Utils.findRequiredViewAsType(source, R.id.member2_avatar_view, "field 'member2AvatarView'", AvatarImageView.class);
    target.member3AvatarView = Utils.findRequiredViewAsType(source, R.id.member3_avatar_view, "field 'member3AvatarView'", AvatarImageView.class);
    target.membersCountTv = Utils.findRequiredViewAsType(source, R.id.members_count_tv, "field 'membersCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.members_layout, "field 'membersLayout' and method 'onClick'");
    target.membersLayout = Utils.castView(view, R.id.members_layout, "field 'membersLayout'", LinearLayout.class);
    viewMembersLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only need a field and no click handling are resolved and cast in one call with
    // findRequiredViewAsType.
    target.chooseType = Utils.findRequiredViewAsType(source, R.id.choose_Type, "field 'chooseType'", ChooseType.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    target.mailSbtn = Utils.findRequiredViewAsType(source, R.id.mail_sbtn, "field 'mailSbtn'", SwitchButton.class);
    target.mailLayout = Utils.findRequiredViewAsType(source, R.id.mail_layout, "field 'mailLayout'", RelativeLayout.class);
    target.endTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.end_time_title_tv, "field 'endTimeTitleTv'", TextView.class);
    target.startTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.start_time_title_tv, "field 'startTimeTitleTv'", TextView.class);
    target.addMemberFi = Utils.findRequiredViewAsType(source, R.id.add_member_fi, "field 'addMemberFi'", FontIcon.class);
    view = Utils.findRequiredView(source, R.id.app_remind_tv, "field 'appRemindTv' and method 'onClick'");
    target.appRemindTv = Utils.castView(view, R.id.app_remind_tv, "field 'appRemindTv'", TextView.class);
    viewAppRemindTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_remind_tv, "field 'msgRemindTv' and method 'onClick'");
    target.msgRemindTv = Utils.castView(view, R.id.msg_remind_tv, "field 'msgRemindTv'", TextView.class);
    viewMsgRemindTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_remind_tv, "field 'phoneRemindTv' and method 'onClick'");
    target.phoneRemindTv = Utils.castView(view, R.id.phone_remind_tv, "field 'phoneRemindTv'", TextView.class);
    viewPhoneRemindTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.address_layout, "field 'addressLayout' and method 'onClick'");
    target.addressLayout = Utils.castView(view, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
    viewAddressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.selectPersonTitleTv = Utils.findRequiredViewAsType(source, R.id.select_person_title_tv, "field 'selectPersonTitleTv'", TextView.class);
    target.recorderView = Utils.findRequiredViewAsType(source, R.id.recorder_view, "field 'recorderView'", SelectMemberView.class);
    // Bound as a plain View. The next line binds remind_conflict_tv to a field with a different
    // name, vConflictNum, so a search by field name will not find the id.
    target.conflictLayout = Utils.findRequiredView(source, R.id.remind_conflict_layout, "field 'conflictLayout'");
    target.vConflictNum = Utils.findRequiredViewAsType(source, R.id.remind_conflict_tv, "field 'vConflictNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.master_view, "field 'masterView' and method 'onClick'");
    // masterView is both a field and a click target, which is why it goes through the
    // cast-and-keep pattern instead of findRequiredViewAsType.
    target.masterView = Utils.castView(view, R.id.master_view, "field 'masterView'", SelectMemberView.class);
    viewMasterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.needMoreView = Utils.findRequiredViewAsType(source, R.id.need_more_view, "field 'needMoreView'", CommonItemView.class);
    view = Utils.findRequiredView(source, R.id.member_tag_tv, "field 'memberTagTv' and method 'onClick'");
    target.memberTagTv = Utils.castView(view, R.id.member_tag_tv, "field 'memberTagTv'", TextView.class);
    viewMemberTagTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.typeView = Utils.findRequiredViewAsType(source, R.id.type_view, "field 'typeView'", CommonItemView.class);
    view = Utils.findRequiredView(source, R.id.type_dj_view, "field 'typeDjView' and method 'onClick'");
    target.typeDjView = Utils.castView(view, R.id.type_dj_view, "field 'typeDjView'", CommonItemView.class);
    viewTypeDjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.djNameLayout = Utils.findRequiredViewAsType(source, R.id.dj_name_layout, "field 'djNameLayout'", RelativeLayout.class);
    // The field djNameText is filled from the id dj_content_tv, not from an id that matches its
    // name.
    target.djNameText = Utils.findRequiredViewAsType(source, R.id.dj_content_tv, "field 'djNameText'", SDAdaptiveTextView.class);
    target.vMailShow = Utils.findRequiredView(source, R.id.remind_mail, "field 'vMailShow'");
    target.vAttachShow = Utils.findRequiredView(source, R.id.remind_attach, "field 'vAttachShow'");
    // From here on, the views only get a click listener and no activity field. The raw View stored
    // here is the only reference this binding keeps to each of them.
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onClick'");
    viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_layout, "method 'onClick'");
    viewInputLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_attach_tv, "method 'onClick'");
    viewAddAttachTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Tears the binding down. It must run only after a successful constructor, because it
   * dereferences every stored click view without a null check.
   */
  @Override
  public void unbind() {
    CreateOrEditMeetActivity target = this.target;
    // A second call finds target already null and throws, so the bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work means that a failure partway through still
    // leaves the binding marked as cleared.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree, so nothing in the
    // activity points at views after unbind.
    target.backFi = null;
    target.titleTv = null;
    target.recordView = null;
    target.contentEt = null;
    target.textLimitTv = null;
    target.startTimeTv = null;
    target.startTimeLayout = null;
    target.endTimeTv = null;
    target.endTimeLayout = null;
    target.remindTimeTv = null;
    target.remindTimeArrowIv = null;
    target.remindTimeLayout = null;
    target.member1AvatarView = null;
    target.member2AvatarView = null;
    target.member3AvatarView = null;
    target.membersCountTv = null;
    target.membersLayout = null;
    target.chooseType = null;
    target.scrollView = null;
    target.mailSbtn = null;
    target.mailLayout = null;
    target.endTimeTitleTv = null;
    target.startTimeTitleTv = null;
    target.addMemberFi = null;
    target.appRemindTv = null;
    target.msgRemindTv = null;
    target.phoneRemindTv = null;
    target.timeLayout = null;
    target.addressLayout = null;
    target.addressTv = null;
    target.selectPersonTitleTv = null;
    target.recorderView = null;
    target.conflictLayout = null;
    target.vConflictNum = null;
    target.masterView = null;
    target.needMoreView = null;
    target.memberTagTv = null;
    target.typeView = null;
    target.typeDjView = null;
    target.djNameLayout = null;
    target.djNameText = null;
    target.vMailShow = null;
    target.vAttachShow = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // holds the activity. Every stored view here was assigned in the constructor, so none of them
    // is null at this point.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewContentEt.setOnClickListener(null);
    viewContentEt = null;
    viewRemindTimeLayout.setOnClickListener(null);
    viewRemindTimeLayout = null;
    viewMembersLayout.setOnClickListener(null);
    viewMembersLayout = null;
    viewAppRemindTv.setOnClickListener(null);
    viewAppRemindTv = null;
    viewMsgRemindTv.setOnClickListener(null);
    viewMsgRemindTv = null;
    viewPhoneRemindTv.setOnClickListener(null);
    viewPhoneRemindTv = null;
    viewAddressLayout.setOnClickListener(null);
    viewAddressLayout = null;
    viewMasterView.setOnClickListener(null);
    viewMasterView = null;
    viewMemberTagTv.setOnClickListener(null);
    viewMemberTagTv = null;
    viewTypeDjView.setOnClickListener(null);
    viewTypeDjView = null;
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewInputLayout.setOnClickListener(null);
    viewInputLayout = null;
    viewAddAttachTv.setOnClickListener(null);
    viewAddAttachTv = null;

    // The parent unbind runs last, after this class has released everything it bound itself.
    super.unbind();
  }
}
