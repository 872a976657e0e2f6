/*
 * Connects NewMyCardActivity's annotated fields and click methods to views found in the given
 * source view, and undoes that in unbind. The constructor looks up each required view by id and
 * casts it where a typed field needs it. It keeps the five clickable views in fields so unbind can
 * remove their listeners. Each listener is a DebouncingOnClickListener that forwards to one
 * activity method. unbind may run once; it nulls every field it set on the activity and clears the
 * listeners.
 */
package com.belrebex.qoffice.biz.contacts.mycard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.component.widget.viewpager.ImageDotView;
import com.belrebex.qoffice.biz.contacts.view.ScrollViewpager;
import com.belrebex.sdcy.R;

public class NewMyCardActivity_ViewBinding implements Unbinder {
  private NewMyCardActivity target;

  /**
   * The view that triggers shareToqq, kept only so unbind can detach its listener.
   */
  private View view2131300300;

  /**
   * The view that triggers shareTowx, kept for unbind.
   */
  private View view2131300302;

  /**
   * The view that triggers private_cancel, kept for unbind.
   */
  private View view2131298993;

  /**
   * The view that triggers private_finish, kept for unbind.
   */
  private View view2131298994;

  /**
   * The view that triggers privateSetting, kept for unbind.
   */
  private View view2131299534;

  public NewMyCardActivity_ViewBinding(final NewMyCardActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is absent, and the quoted text names the field in
    // the error message.
    target.mPage = Utils.findRequiredViewAsType(source, R.id.page, "field 'mPage'", ScrollViewpager.class);
    target.mDotView = Utils.findRequiredViewAsType(source, R.id.chat_add_dot, "field 'mDotView'", ImageDotView.class);
    target.mTitleRl = Utils.findRequiredView(source, R.id.rlTitle, "field 'mTitleRl'");
    // This view is both a field and a click target, so it is found once and then cast to TextView
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_share_wx, "field 'mshareWXTv' and method 'shareTowx'");
    target.mshareWXTv = Utils.castView(view, R.id.tv_share_wx, "field 'mshareWXTv'", TextView.class);
    view2131300302 = view;
    // Debouncing suppresses repeated clicks in quick succession, so a double tap does not run
    // shareTowx twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareTowx();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qq, "field 'mshareQQTv' and method 'shareToqq'");
    target.mshareQQTv = Utils.castView(view, R.id.tv_share_qq, "field 'mshareQQTv'", TextView.class);
    view2131300300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToqq();
      }
    });
    target.privateSettingLayout = Utils.findRequiredView(source, R.id.private_setting_layout, "field 'privateSettingLayout'");
    target.titleSetSbtn = Utils.findRequiredViewAsType(source, R.id.title_set_sbtn, "field 'titleSetSbtn'", SwitchButton.class);
    target.phoneSetSbtn = Utils.findRequiredViewAsType(source, R.id.phone_set_sbtn, "field 'phoneSetSbtn'", SwitchButton.class);
    target.mailSetSbtn = Utils.findRequiredViewAsType(source, R.id.mail_set_sbtn, "field 'mailSetSbtn'", SwitchButton.class);
    target.addressSetSbtn = Utils.findRequiredViewAsType(source, R.id.address_set_sbtn, "field 'addressSetSbtn'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.private_cancel_tv, "field 'privateCancelTv' and method 'private_cancel'");
    target.privateCancelTv = Utils.castView(view, R.id.private_cancel_tv, "field 'privateCancelTv'", TextView.class);
    view2131298993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.private_cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.private_finish_tv, "field 'privateFinishTv' and method 'private_finish'");
    target.privateFinishTv = Utils.castView(view, R.id.private_finish_tv, "field 'privateFinishTv'", TextView.class);
    view2131298994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.private_finish();
      }
    });
    // The setting view has a click method but no field, so it is found and never cast.
    view = Utils.findRequiredView(source, R.id.setting, "method 'privateSetting'");
    view2131299534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privateSetting();
      }
    });
  }

  @Override
  public void unbind() {
    NewMyCardActivity target = this.target;
    // A second unbind call throws here because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPage = null;
    target.mDotView = null;
    target.mTitleRl = null;
    target.mshareWXTv = null;
    target.mshareQQTv = null;
    target.privateSettingLayout = null;
    target.titleSetSbtn = null;
    target.phoneSetSbtn = null;
    target.mailSetSbtn = null;
    target.addressSetSbtn = null;
    target.privateCancelTv = null;
    target.privateFinishTv = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the activity.
    view2131300302.setOnClickListener(null);
    view2131300302 = null;
    view2131300300.setOnClickListener(null);
    view2131300300 = null;
    view2131298993.setOnClickListener(null);
    view2131298993 = null;
    view2131298994.setOnClickListener(null);
    view2131298994 = null;
    view2131299534.setOnClickListener(null);
    view2131299534 = null;
  }
}
