package com.belrebex.mail.activity.setup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.mail.R;

/**
 * Wires AccountSetting's fields and the btnRight click. The findRequired calls throw if any of the
 * four ids is missing; back is bound without a listener.
 */
public class AccountSetting_ViewBinding implements Unbinder {
  private AccountSetting target;

  private View btnRightView;

  public AccountSetting_ViewBinding(AccountSetting target, View source) {
    this.target = target;

    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.tabContent = Utils.findRequiredViewAsType(source, R.id.tab_content, "field 'tabContent'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'verifyIncomingServer'");
    // This throws if the btnRight view is not a TextView.
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyIncomingServer();
      }
    });
  }

  @Override
  public void unbind() {
    AccountSetting target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tabContent = null;
    target.contentLayout = null;
    target.btnRight = null;

    // Clearing the listener drops the view's reference to the activity.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
