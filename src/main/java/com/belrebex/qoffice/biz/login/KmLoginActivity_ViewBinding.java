/*
 * Connects a KmLoginActivity to the views of its login layout under ButterKnife's Unbinder
 * contract. The constructor looks up each view by resource id in the given source view and stores
 * it in a field of the activity, casting it where that field needs a specific widget class. It
 * also gives eighteen views a click listener that calls the activity's single onViewClicked
 * method, and keeps a private reference to each of those views. unbind must be called at most
 * once, after construction. It clears both the activity's fields and the listeners, so the view
 * tree is no longer reachable through the binding or through the listeners.
 */
package com.belrebex.qoffice.biz.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.textview.PhoneEditText;
import com.belrebex.sdcy.R;

/**
 * One instance serves one activity and one bound view tree; the private View fields below exist
 * only so unbind can find the views again.
 */
public class KmLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, which treats a null here as the sign that
   * bindings are already cleared.
   */
  private KmLoginActivity target;

  /**
   * Each click target is held here only so its listener can be removed later. The targets from
   * newUserView onward have no matching field in the activity, so this is their only reference.
   */
  private View loginContainerView;

  private View clearPhoneNumberView;

  private View clearPasswordContentView;

  private View submitView;

  private View getCheckcodeView;

  private View switchBtnView;

  private View resetPasswordView;

  private View rememberPrivacyView;

  private View cmccRememberPrivacyView;

  private View newUserView;

  private View moreView;

  private View rememberPasswdLayoutView;

  private View serviceAgreementView;

  private View personalAgreementView;

  private View cmccServiceAgreementView;

  private View cmccPersonalAgreementView;

  private View otherLoginView;

  private View cmccSubmitView;

  /**
   * source must contain every id used below. A missing id makes findRequiredView throw
   * IllegalStateException with the quoted description in its message, and a view of the wrong
   * class makes the cast throw. A failure stops binding partway, with the earlier fields and
   * listeners already set.
   */
  public KmLoginActivity_ViewBinding(final KmLoginActivity target, View source) {
    this.target = target;

    // Reused for each click target so that the same reference goes to the activity field, the
    // private field and setOnClickListener.
    View view;
    // The description string only appears in the failure message, so it can name llLoginContainer
    // even though the id is rlLoginContainer.
    view = Utils.findRequiredView(source, R.id.rlLoginContainer, "field 'llLoginContainer' and method 'onViewClicked'");
    target.llLoginContainer = view;
    loginContainerView = view;
    // Every listener forwards to the same onViewClicked, so the activity must tell clicks apart by
    // the view passed in. In ButterKnife, DebouncingOnClickListener drops a click that arrives
    // before its posted re-enable from the previous click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only need a field use findRequiredView for a plain View and
    // findRequiredViewAsType when a widget class is needed; they get no private reference because
    // they have no listener to remove.
    target.slogan = Utils.findRequiredView(source, R.id.login_slogan, "field 'slogan'");
    target.cmccContentLayout = Utils.findRequiredView(source, R.id.cmcc_content_layout, "field 'cmccContentLayout'");
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.mTitleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'");
    target.mTitleHeader = Utils.findRequiredViewAsType(source, R.id.title_userhead, "field 'mTitleHeader'", AvatarImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_username, "field 'mTitleName'", TextView.class);
    target.mContentLayout = Utils.findRequiredView(source, R.id.title_content_layout, "field 'mContentLayout'");
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.userhead, "field 'mUserIcon'", AvatarImageView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.username, "field 'mNameView'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mEtPhone'", PhoneEditText.class);
    // A view that is both a field and a click target is looked up untyped first, so the same View
    // can be kept privately and given a listener. castView then checks the widget class for the
    // typed field.
    view = Utils.findRequiredView(source, R.id.clear_phone_number, "field 'mClearPhoneContentBtn' and method 'onViewClicked'");
    target.mClearPhoneContentBtn = Utils.castView(view, R.id.clear_phone_number, "field 'mClearPhoneContentBtn'", ImageView.class);
    clearPhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The password input is bound only as a field; its clear button, bound next, is the click
    // target.
    target.mEtPasswd = Utils.findRequiredViewAsType(source, R.id.tvPasswd, "field 'mEtPasswd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_password_content, "field 'mClearPasswordContentBtn' and method 'onViewClicked'");
    target.mClearPasswordContentBtn = Utils.castView(view, R.id.clear_password_content, "field 'mClearPasswordContentBtn'", ImageView.class);
    clearPasswordContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.ib_submit, "field 'submit'", CustomizedButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound only as a field, unlike get_checkcode, which follows it and also receives clicks.
    target.editCheckCode = Utils.findRequiredViewAsType(source, R.id.edit_check_code, "field 'editCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_checkcode, "field 'getCheckcode' and method 'onViewClicked'");
    target.getCheckcode = Utils.castView(view, R.id.get_checkcode, "field 'getCheckcode'", CustomizedButton.class);
    getCheckcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_btn, "field 'switchBtn' and method 'onViewClicked'");
    target.switchBtn = Utils.castView(view, R.id.switch_btn, "field 'switchBtn'", TextView.class);
    switchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three texts are read-only bindings; the remember-password click is handled through
    // remember_passwd_layout further down rather than on these views.
    target.canNotGetText = Utils.findRequiredViewAsType(source, R.id.can_not_get_text, "field 'canNotGetText'", TextView.class);
    target.rememberPasswdText = Utils.findRequiredViewAsType(source, R.id.remember_passwd_text, "field 'rememberPasswdText'", TextView.class);
    target.mRememberPasswordBtn = Utils.findRequiredViewAsType(source, R.id.remember_passwd, "field 'mRememberPasswordBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reset_password, "field 'resetPassword' and method 'onViewClicked'");
    target.resetPassword = Utils.castView(view, R.id.reset_password, "field 'resetPassword'", TextView.class);
    resetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a FontIcon, so a layout that gives remember_privacy any other widget class fails in
    // castView.
    view = Utils.findRequiredView(source, R.id.remember_privacy, "field 'rememberPrivacy' and method 'onViewClicked'");
    target.rememberPrivacy = Utils.castView(view, R.id.remember_privacy, "field 'rememberPrivacy'", FontIcon.class);
    rememberPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cmcc_remember_privacy, "field 'cmccRememberPrivacy' and method 'onViewClicked'");
    target.cmccRememberPrivacy = Utils.castView(view, R.id.cmcc_remember_privacy, "field 'cmccRememberPrivacy'", FontIcon.class);
    cmccRememberPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_phone is a separate id from tvPhone, which was bound earlier to mEtPhone; the two must
    // not be confused when changing the layout.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // From here to the end of the constructor, each view is only a click target: the description
    // names just the method, and the reference is kept only in this binding's private field.
    view = Utils.findRequiredView(source, R.id.tv_new_user, "method 'onViewClicked'");
    newUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.remember_passwd_layout, "method 'onViewClicked'");
    rememberPasswdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_agreement, "method 'onViewClicked'");
    serviceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_agreement, "method 'onViewClicked'");
    personalAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cmcc_service_agreement, "method 'onViewClicked'");
    cmccServiceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cmcc_personal_agreement, "method 'onViewClicked'");
    cmccPersonalAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_login, "method 'onViewClicked'");
    otherLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding; because the constructor ends here, every private View field is non-null once
    // it returns.
    view = Utils.findRequiredView(source, R.id.cmcc_ib_submit, "method 'onViewClicked'");
    cmccSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    KmLoginActivity target = this.target;
    // A second call, or a call after a constructor failure left nothing set, is rejected here
    // before it can dereference the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later line throws, any further call to unbind is refused.
    this.target = null;

    // Drops the activity's 25 view references so they can be collected with the layout; after this
    // the activity sees null in each of them.
    target.llLoginContainer = null;
    target.slogan = null;
    target.cmccContentLayout = null;
    target.contentLayout = null;
    target.mTitleLayout = null;
    target.mTitleHeader = null;
    target.mTitleName = null;
    target.mContentLayout = null;
    target.mUserIcon = null;
    target.mNameView = null;
    target.mEtPhone = null;
    target.mClearPhoneContentBtn = null;
    target.mEtPasswd = null;
    target.mClearPasswordContentBtn = null;
    target.submit = null;
    target.editCheckCode = null;
    target.getCheckcode = null;
    target.switchBtn = null;
    target.canNotGetText = null;
    target.rememberPasswdText = null;
    target.mRememberPasswordBtn = null;
    target.resetPassword = null;
    target.rememberPrivacy = null;
    target.cmccRememberPrivacy = null;
    target.tvPhone = null;

    // Each listener is detached before its reference is dropped. The anonymous listeners capture
    // the activity, so a view that outlives this binding would otherwise keep the activity
    // reachable.
    loginContainerView.setOnClickListener(null);
    loginContainerView = null;
    clearPhoneNumberView.setOnClickListener(null);
    clearPhoneNumberView = null;
    clearPasswordContentView.setOnClickListener(null);
    clearPasswordContentView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    getCheckcodeView.setOnClickListener(null);
    getCheckcodeView = null;
    switchBtnView.setOnClickListener(null);
    switchBtnView = null;
    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;
    rememberPrivacyView.setOnClickListener(null);
    rememberPrivacyView = null;
    cmccRememberPrivacyView.setOnClickListener(null);
    cmccRememberPrivacyView = null;
    newUserView.setOnClickListener(null);
    newUserView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    rememberPasswdLayoutView.setOnClickListener(null);
    rememberPasswdLayoutView = null;
    serviceAgreementView.setOnClickListener(null);
    serviceAgreementView = null;
    personalAgreementView.setOnClickListener(null);
    personalAgreementView = null;
    cmccServiceAgreementView.setOnClickListener(null);
    cmccServiceAgreementView = null;
    cmccPersonalAgreementView.setOnClickListener(null);
    cmccPersonalAgreementView = null;
    otherLoginView.setOnClickListener(null);
    otherLoginView = null;
    cmccSubmitView.setOnClickListener(null);
    cmccSubmitView = null;
  }
}
