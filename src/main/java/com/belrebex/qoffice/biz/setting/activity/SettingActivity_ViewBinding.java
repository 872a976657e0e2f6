/*
 * Connects the main settings layout to a SettingActivity. The constructor finds each view under
 * the given root and stores eleven of them in the activity's fields, typing most as plain View and
 * three as RelativeLayout or TextView. It attaches debounced click listeners to twenty views that
 * forward to the matching activity methods. unbind clears the eleven fields and detaches all
 * twenty listeners, and a second call throws.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private SettingActivity target;

  /**
   * Each of these twenty fields keeps a clicked view so unbind can remove its listener; thirteen
   * of them have no matching field on the activity.
   */
  private View settingCallView;

  private View logoutView;

  private View privacySettingView;

  private View baseSettingView;

  private View safeSettingView;

  private View newMsgSettingView;

  private View contactsSettingView;

  private View settingPrivacyView;

  private View mailSettingView;

  private View aboutSettingView;

  private View settingFaqView;

  private View messageSettingView;

  private View scanShareView;

  private View workbenchSettingView;

  private View pushSettingView;

  private View inviteView;

  private View centerHelpView;

  private View feedbackView;

  private View faceTestView;

  private View faceView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The three red-dot views are stored only as fields and get no click listener, so they have no
    // entry among the view fields above.
    target.redDotView = Utils.findRequiredView(source, R.id.contacts_red_dot, "field 'redDotView'");
    target.appDotView = Utils.findRequiredView(source, R.id.app_red_dot, "field 'appDotView'");
    // One lookup serves both the activity's pushView field and the goPushSetting handler;
    // findRequiredView throws if the id is missing, with this description in the message.
    view = Utils.findRequiredView(source, R.id.push_setting_layout, "field 'pushView' and method 'goPushSetting'");
    // No cast is needed because the activity field is declared as View.
    target.pushView = view;
    pushSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPushSetting();
      }
    });
    target.baseSettingRedDot = Utils.findRequiredView(source, R.id.base_setting_red_dot, "field 'baseSettingRedDot'");
    view = Utils.findRequiredView(source, R.id.invite_layout, "field 'inviteLayout' and method 'goinvite'");
    target.inviteLayout = view;
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goinvite();
      }
    });
    view = Utils.findRequiredView(source, R.id.center_help, "field 'centerHelp' and method 'help'");
    // castView throws if the view under this id is not a RelativeLayout, so a layout change to
    // another type fails here at bind time.
    target.centerHelp = Utils.castView(view, R.id.center_help, "field 'centerHelp'", RelativeLayout.class);
    centerHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_faq, "field 'settingFaq' and method 'lookTutorial'");
    target.settingFaq = Utils.castView(view, R.id.setting_faq, "field 'settingFaq'", RelativeLayout.class);
    settingFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookTutorial();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_layout, "field 'feedbackLayout' and method 'goFeedback'");
    target.feedbackLayout = Utils.castView(view, R.id.feedback_layout, "field 'feedbackLayout'", RelativeLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFeedback();
      }
    });
    // The face entry is bound before the face status text; checkFaceStatus may later hide this
    // same view.
    view = Utils.findRequiredView(source, R.id.face_layout, "field 'faceLayout' and method 'goFaceActivity'");
    target.faceLayout = view;
    faceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFaceActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.face_tast_layout, "field 'faceTastLayout' and method 'goFace'");
    target.faceTastLayout = view;
    faceTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFace();
      }
    });
    // findRequiredViewAsType combines the lookup and the TextView type check; no listener is
    // attached because tapping the status is handled by the enclosing face layout.
    target.faceStatus = Utils.findRequiredViewAsType(source, R.id.face_status, "field 'faceStatus'", TextView.class);
    // From here on the views are bound for click handlers only, and the activity keeps no field
    // for them.
    view = Utils.findRequiredView(source, R.id.base_setting_layout, "method 'goBaseSetting'");
    baseSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBaseSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_setting_layout, "method 'goSafeSetting'");
    safeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSafeSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_setting_layout, "method 'goPrivacySetting'");
    privacySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPrivacySetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.new_msg_setting_layout, "method 'goNewMsgSetting'");
    newMsgSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNewMsgSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.contacts_setting_layout, "method 'goContactsSetting'");
    contactsSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goContactsSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_privacy, "method 'goPrivacyHome'");
    settingPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPrivacyHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.mail_setting_layout, "method 'goMailSetting'");
    mailSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMailSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_setting_layout, "method 'goAboutSetting'");
    aboutSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAboutSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_call_layout, "method 'goCallSetting'");
    settingCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCallSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.message_setting_layout, "method 'goMessageSetting'");
    messageSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMessageSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.workbench_setting_layout, "method 'goWorkbenchSetting'");
    workbenchSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goWorkbenchSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_share, "method 'share'");
    scanShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    // The logout entry only opens the confirm dialog through goLogout; the logout itself starts
    // from the dialog.
    view = Utils.findRequiredView(source, R.id.logout_layout, "method 'goLogout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLogout();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // The check runs before any field is cleared, so a repeated unbind fails without side effects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields first means that any code using them after unbind gets null
    // rather than a detached view.
    target.redDotView = null;
    target.appDotView = null;
    target.pushView = null;
    target.baseSettingRedDot = null;
    target.inviteLayout = null;
    target.centerHelp = null;
    target.settingFaq = null;
    target.feedbackLayout = null;
    target.faceLayout = null;
    target.faceTastLayout = null;
    target.faceStatus = null;

    // Each listener is an anonymous class holding the activity, so removing it stops the views
    // from keeping the activity reachable.
    pushSettingView.setOnClickListener(null);
    pushSettingView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    centerHelpView.setOnClickListener(null);
    centerHelpView = null;
    settingFaqView.setOnClickListener(null);
    settingFaqView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    faceView.setOnClickListener(null);
    faceView = null;
    faceTestView.setOnClickListener(null);
    faceTestView = null;
    baseSettingView.setOnClickListener(null);
    baseSettingView = null;
    safeSettingView.setOnClickListener(null);
    safeSettingView = null;
    privacySettingView.setOnClickListener(null);
    privacySettingView = null;
    newMsgSettingView.setOnClickListener(null);
    newMsgSettingView = null;
    contactsSettingView.setOnClickListener(null);
    contactsSettingView = null;
    settingPrivacyView.setOnClickListener(null);
    settingPrivacyView = null;
    mailSettingView.setOnClickListener(null);
    mailSettingView = null;
    aboutSettingView.setOnClickListener(null);
    aboutSettingView = null;
    settingCallView.setOnClickListener(null);
    settingCallView = null;
    messageSettingView.setOnClickListener(null);
    messageSettingView = null;
    workbenchSettingView.setOnClickListener(null);
    workbenchSettingView = null;
    scanShareView.setOnClickListener(null);
    scanShareView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
