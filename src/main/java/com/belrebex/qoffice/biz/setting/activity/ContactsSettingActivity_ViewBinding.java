/*
 * Connects ContactsSettingActivity to its layout. Ten views are looked up and stored in the
 * activity's fields, and five rows get click listeners that each call one activity method. unbind
 * reverses both steps, so neither the activity nor the rows keep references through these
 * bindings.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.sdcy.R;

public class ContactsSettingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind then throws.
   */
  private ContactsSettingActivity target;

  /**
   * Each clickable row is kept only so unbind can remove its listener.
   */
  private View upgradeContactsView;

  private View contactsDisplayView;

  private View contactsSortView;

  private View contactsCloudView;

  private View backupPhoneView;

  public ContactsSettingActivity_ViewBinding(final ContactsSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the given field name in its message, when the id is
    // missing or the view has another type.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvContactsUpgradeTime, "field 'tvTime'", TextView.class);
    target.btnAutoUpgrade = Utils.findRequiredViewAsType(source, R.id.switch_btn_contacts_auto, "field 'btnAutoUpgrade'", SwitchButton.class);
    target.btnWifi = Utils.findRequiredViewAsType(source, R.id.switch_btn_contacts_wifi, "field 'btnWifi'", SwitchButton.class);
    target.tvContactsDisplay = Utils.findRequiredViewAsType(source, R.id.tvContactsDisplay, "field 'tvContactsDisplay'", TextView.class);
    target.tvContactsSort = Utils.findRequiredViewAsType(source, R.id.tvContactsSort, "field 'tvContactsSort'", TextView.class);
    // Fields typed as plain View use the untyped lookup, which fails only when the id is missing.
    target.redDotView = Utils.findRequiredView(source, R.id.contacts_red_dot, "field 'redDotView'");
    target.pdLoading = Utils.findRequiredView(source, R.id.pb_loading, "field 'pdLoading'");
    target.backupArrow = Utils.findRequiredView(source, R.id.backup_progress_arrow, "field 'backupArrow'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.backup_loading, "field 'progressBar'", ProgressBar.class);
    target.mBackTimeView = Utils.findRequiredViewAsType(source, R.id.contact_back_time, "field 'mBackTimeView'", TextView.class);
    // Each row gets one listener that forwards to a single activity method, and the string names
    // that method in the error if the row is missing.
    view = Utils.findRequiredView(source, R.id.setting_upgrade_contacts, "method 'upgradeContacts'");
    upgradeContactsView = view;
    // The debouncing listener ignores a second tap that arrives before the first click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.upgradeContacts();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_contacts_display, "method 'goContactsDisplaySetting'");
    contactsDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goContactsDisplaySetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_contacts_sort, "method 'goContactsSortSetting'");
    contactsSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goContactsSortSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_contacts_cloud, "method 'goContactCloudSetting'");
    contactsCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goContactCloudSetting();
      }
    });
    // Backup row; the permission prompt and confirm dialog run from goBackupContactSetting.
    view = Utils.findRequiredView(source, R.id.setting_backup_mobile_phone, "method 'goBackupContactSetting'");
    backupPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBackupContactSetting();
      }
    });
  }

  @Override
  public void unbind() {
    ContactsSettingActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity drops its views.
    target.tvTime = null;
    target.btnAutoUpgrade = null;
    target.btnWifi = null;
    target.tvContactsDisplay = null;
    target.tvContactsSort = null;
    target.redDotView = null;
    target.pdLoading = null;
    target.backupArrow = null;
    target.progressBar = null;
    target.mBackTimeView = null;

    // Removing the listeners breaks the link from each row back to target.
    upgradeContactsView.setOnClickListener(null);
    upgradeContactsView = null;
    contactsDisplayView.setOnClickListener(null);
    contactsDisplayView = null;
    contactsSortView.setOnClickListener(null);
    contactsSortView = null;
    contactsCloudView.setOnClickListener(null);
    contactsCloudView = null;
    backupPhoneView.setOnClickListener(null);
    backupPhoneView = null;
  }
}
