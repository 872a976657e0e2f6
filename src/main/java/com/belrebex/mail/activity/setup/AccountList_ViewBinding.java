package com.belrebex.mail.activity.setup;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.mail.R;

/**
 * Wires AccountList's fields and click handlers. The findRequired calls throw if address_list,
 * help_iv, refreshable_view or action_setting is missing from the layout.
 */
public class AccountList_ViewBinding implements Unbinder {
  private AccountList target;

  private View helpView;

  private View settingView;

  public AccountList_ViewBinding(AccountList target, View source) {
    this.target = target;

    target.addressList = Utils.findRequiredViewAsType(source, R.id.address_list, "field 'addressList'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.help_iv, "field 'helpIv' and method 'goHelpWeb'");
    target.helpIv = view;
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHelpWeb();
      }
    });
    target.refreshableView = Utils.findRequiredViewAsType(source, R.id.refreshable_view, "field 'refreshableView'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.action_setting, "method 'setting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
  }

  @Override
  public void unbind() {
    AccountList target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressList = null;
    target.helpIv = null;
    target.refreshableView = null;

    // Clearing the listeners drops their reference to the activity.
    helpView.setOnClickListener(null);
    helpView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
