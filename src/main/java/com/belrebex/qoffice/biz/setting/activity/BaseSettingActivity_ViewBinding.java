/*
 * Connects BaseSettingActivity to its layout. The three switches, the signature and IP text views
 * and the font size dot are stored in the activity's fields, and five rows get click listeners
 * that call the activity's navigation handlers. unbind nulls those fields and detaches each
 * listener, and a second call throws.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.sdcy.R;

public class BaseSettingActivity_ViewBinding implements Unbinder {
  private BaseSettingActivity target;

  /**
   * Row views are kept so unbind can remove their listeners.
   */
  private View msgSignLayoutView;

  private View clearLayoutView;

  private View fontSizeLayoutView;

  private View ipCallContainerView;

  private View defTabLayoutView;

  public BaseSettingActivity_ViewBinding(final BaseSettingActivity target, View source) {
    this.target = target;

    View view;
    // The switches are bound as fields only; their change listeners are set in the activity's
    // onCreate.
    target.btnEarphone = Utils.findRequiredViewAsType(source, R.id.switch_btn_earphone, "field 'btnEarphone'", SwitchButton.class);
    target.btnDoubleCard = Utils.findRequiredViewAsType(source, R.id.switch_btn_double_card, "field 'btnDoubleCard'", SwitchButton.class);
    target.btnBrowser = Utils.findRequiredViewAsType(source, R.id.switch_btn_browser, "field 'btnBrowser'", SwitchButton.class);
    // Required lookups throw when an id is missing from the layout, and the quoted text names the
    // field in that message.
    target.tvMsgSign = Utils.findRequiredViewAsType(source, R.id.tvMsgSign, "field 'tvMsgSign'", TextView.class);
    target.tvIpSetting = Utils.findRequiredViewAsType(source, R.id.tv_ip_setting, "field 'tvIpSetting'", TextView.class);
    // Bound without a cast, as a plain View.
    target.fontSizeRedDot = Utils.findRequiredView(source, R.id.font_size_red_dot, "field 'fontSizeRedDot'");
    view = Utils.findRequiredView(source, R.id.msg_sign_layout, "method 'goMsgSignSetting'");
    msgSignLayoutView = view;
    // Debounced, so a quick double tap does not call the row's handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goMsgSignSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_layout, "method 'goClearCache'");
    clearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goClearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.font_size_layout, "method 'goFontSize'");
    fontSizeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goFontSize();
      }
    });
    view = Utils.findRequiredView(source, R.id.ip_call_container, "method 'goIpCall'");
    ipCallContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goIpCall();
      }
    });
    // def_tab_layout maps to onViewClicked, which opens the tab settings screen.
    view = Utils.findRequiredView(source, R.id.def_tab_layout, "method 'onViewClicked'");
    defTabLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BaseSettingActivity target = this.target;
    // Fails fast on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnEarphone = null;
    target.btnDoubleCard = null;
    target.btnBrowser = null;
    target.tvMsgSign = null;
    target.tvIpSetting = null;
    target.fontSizeRedDot = null;

    // Detaching the listeners drops the reference to the activity that the anonymous classes hold.
    msgSignLayoutView.setOnClickListener(null);
    msgSignLayoutView = null;
    clearLayoutView.setOnClickListener(null);
    clearLayoutView = null;
    fontSizeLayoutView.setOnClickListener(null);
    fontSizeLayoutView = null;
    ipCallContainerView.setOnClickListener(null);
    ipCallContainerView = null;
    defTabLayoutView.setOnClickListener(null);
    defTabLayoutView = null;
  }
}
