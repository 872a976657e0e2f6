/*
 * Binds UpgradeActivity's version and description text views and routes clicks on
 * setting_upgrade_download to downloadAndInstall through a debouncing listener. The button is not
 * a field of the activity, so it is kept in downloadView only to detach the listener in unbind;
 * unbind nulls the fields and throws if the bindings were already cleared.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class UpgradeActivity_ViewBinding implements Unbinder {
  private UpgradeActivity target;

  private View downloadView;

  public UpgradeActivity_ViewBinding(final UpgradeActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvNewVersion, "field 'tvVersion'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvUpgradeContent, "field 'tvContent'", TextView.class);
    // The lookup fails if the layout has no view with this id, so upgrade_setting must contain the
    // download button.
    view = Utils.findRequiredView(source, R.id.setting_upgrade_download, "method 'downloadAndInstall'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.downloadAndInstall();
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.tvContent = null;

    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
