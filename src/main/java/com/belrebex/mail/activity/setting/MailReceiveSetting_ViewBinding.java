/*
 * Wires a MailReceiveSetting screen to its layout with ButterKnife. The constructor looks up each
 * required view in the source view and assigns it to the matching target field. It also attaches
 * debounced click listeners that forward taps on the receive-content row to goContenSetting and
 * taps on the load-image row to goLoadImgSetting. unbind reverses this by clearing the target
 * fields and the listeners, and it may be called only once per binding.
 */
package com.belrebex.mail.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.mail.R;

public class MailReceiveSetting_ViewBinding implements Unbinder {
  private MailReceiveSetting target;

  /**
   * Kept so unbind can detach the click listener from the receive-content row after the target
   * field has been cleared.
   */
  private View receiveContenLayoutView;

  private View loadImgSettingLayoutView;

  public MailReceiveSetting_ViewBinding(final MailReceiveSetting target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", RelativeLayout.class);
    target.replyingSwbt = Utils.findRequiredViewAsType(source, R.id.replying_swbt, "field 'replyingSwbt'", SwitchButton.class);
    target.autoModeSettingLayout = Utils.findRequiredViewAsType(source, R.id.auto_mode_setting_layout, "field 'autoModeSettingLayout'", LinearLayout.class);
    // The row is found as a plain View first so the same reference can carry the listener;
    // castView then checks that it is a LinearLayout, and a missing id or wrong type throws with
    // the quoted description.
    view = Utils.findRequiredView(source, R.id.receive_conten_layout, "field 'receiveContenLayout' and method 'goContenSetting'");
    target.receiveContenLayout = Utils.castView(view, R.id.receive_conten_layout, "field 'receiveContenLayout'", LinearLayout.class);
    receiveContenLayoutView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
    // handled, so a rapid double tap calls goContenSetting once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goContenSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.load_img_setting_layout, "field 'loadImgSettingLayout' and method 'goLoadImgSetting'");
    target.loadImgSettingLayout = Utils.castView(view, R.id.load_img_setting_layout, "field 'loadImgSettingLayout'", LinearLayout.class);
    loadImgSettingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLoadImgSetting();
      }
    });
    target.footLayout = Utils.findRequiredViewAsType(source, R.id.foot_layout, "field 'footLayout'", LinearLayout.class);
    target.receiveImgView = Utils.findRequiredViewAsType(source, R.id.receive_img, "field 'receiveImgView'", TextView.class);
    target.receiveContenView = Utils.findRequiredViewAsType(source, R.id.receive_conten, "field 'receiveContenView'", TextView.class);
  }

  @Override
  public void unbind() {
    MailReceiveSetting target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.topBar = null;
    target.replyingSwbt = null;
    target.autoModeSettingLayout = null;
    target.receiveContenLayout = null;
    target.loadImgSettingLayout = null;
    target.footLayout = null;
    target.receiveImgView = null;
    target.receiveContenView = null;

    // The listeners are removed so the rows no longer hold anonymous listeners that reference the
    // released target.
    receiveContenLayoutView.setOnClickListener(null);
    receiveContenLayoutView = null;
    loadImgSettingLayoutView.setOnClickListener(null);
    loadImgSettingLayoutView = null;
  }
}
