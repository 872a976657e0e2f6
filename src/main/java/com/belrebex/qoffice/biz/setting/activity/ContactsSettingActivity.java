/*
 * Shows and edits the contact sync preferences: the last update time, the auto-update and
 * Wi-Fi-only switches, and labels for the display and sort choices. It also shows a red dot when
 * new data is flagged and a spinner while organization data loads. All values come from the
 * ContactsSettingVO stored under "contactsSetting", which the display and sort screens also edit.
 * refreshSettingState reloads that object into settings and redraws, and each save writes the
 * whole object back. A manual refresh runs through the contacts data source, and an EventOrgLoaded
 * event clears the new-data flag, stamps the time on success and redraws. Other rows open the
 * display, sort or cloud address book screens, or start a phone contacts backup after a permission
 * prompt.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.AppContext;
import com.belrebex.component.thread.task.BackgroundTask;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.eventbus.EventOrgLoaded;
import com.belrebex.qoffice.biz.contacts.cloudcontact.CloudAddressBookActivity;
import com.belrebex.qoffice.biz.contacts.model.ContactsSettingVO;
import com.belrebex.qoffice.biz.setting.BasicSettingActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;
import app.core.service.locator.ServiceLocator;

/**
 * desc 通讯录设置
 */

public class ContactsSettingActivity extends BasicSettingActivity {

    @BindView(R.id.tvContactsUpgradeTime)
    TextView tvTime;
    @BindView(R.id.switch_btn_contacts_auto)
    SwitchButton btnAutoUpgrade;
    @BindView(R.id.switch_btn_contacts_wifi)
    SwitchButton btnWifi;
    @BindView(R.id.tvContactsDisplay)
    TextView tvContactsDisplay;
    @BindView(R.id.tvContactsSort)
    TextView tvContactsSort;
    /**
     * Red dot shown when the stored settings flag new contact data.
     */
    @BindView(R.id.contacts_red_dot)
    View redDotView;
    /**
     * Spinner shown while contacts are unsynced or a manual refresh is running.
     */
    @BindView(R.id.pb_loading)
    View pdLoading;
    @BindView(R.id.backup_progress_arrow)
    View backupArrow;
    @BindView(R.id.backup_loading)
    ProgressBar progressBar;
    @BindView(R.id.contact_back_time)
    TextView mBackTimeView;

    /**
     * Replaced, not merged, each time refreshSettingState or the refresh callback reloads
     * preferences.
     */
    private ContactsSettingVO settings;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ContactsSettingActivity.class);
        activity.startActivity(intent);
    }

    /**
     * type chooses which switch is copied into settings: 1 is auto-update, 2 is Wi-Fi-only and 3
     * is both. The object is then written whole. For example, type 2 with the Wi-Fi switch on
     * stores onlyWifiUpdate true and leaves autoUpdate as loaded. Before settings is loaded,
     * nothing is saved.
     */
    private void saveContactsSetting(int type) {
        if (settings == null) {
            return;
        }

        if (type == 3 || type == 1) {
            settings.setAutoUpdate(btnAutoUpgrade.isChecked());
        }
        if (type == 3 || type == 2) {
            settings.setOnlyWifiUpdate(btnWifi.isChecked());
        }

        PrefsHelper.getInstance().putObject("contactsSetting", settings);
    }

    @Override
    protected void refreshSettingState() {
        settings = (ContactsSettingVO) PrefsHelper.getInstance().getJson("contactsSetting", ContactsSettingVO.class);
        if (settings == null) {
            settings = new ContactsSettingVO();
        }

        // New data takes precedence over the spinner, showing the dot instead.
        if (settings.isHasNew()) {
            redDotView.setVisibility(View.VISIBLE);
            pdLoading.setVisibility(View.GONE);
        }

        btnAutoUpgrade.setChecked(settings.isAutoUpdate());
        btnWifi.setChecked(settings.isOnlyWifiUpdate());

        // Zero or less means no update is recorded, so the text view keeps its layout text.
        if (settings.getLastUpdateTime() > 0) {
            tvTime.setText(getString(R.string.setting_contacts_upgrade_tips,
                    DateTimeUtils.formatShortDateTime(settings.getLastUpdateTime())));
        }

        // The Chongqing build uses the same inverted mapping as the display screen, so a stored 0
        // is labelled employee-first.
        if (settings.getDisplayAdvance() == 0) {
            if (CommonUtils.isChongqingApp()) {
                tvContactsDisplay.setText(getString(R.string.setting_contacts_display_employee_advance));
            } else
                tvContactsDisplay.setText(getString(R.string.setting_contacts_display_department_advance));
        } else {
            if (CommonUtils.isChongqingApp()) {
                tvContactsDisplay.setText(getString(R.string.setting_contacts_display_department_advance));
            } else
                tvContactsDisplay.setText(getString(R.string.setting_contacts_display_employee_advance));
        }

        // 1 is by name and 2 is by department; any other value, including the default, gets the
        // admin label.
        if (settings.getSort() == 1) {
            tvContactsSort.setText(getString(R.string.setting_contacts_sort_name));
        } else if (settings.getSort() == 2) {
            tvContactsSort.setText(getString(R.string.setting_contacts_sort_dept));
        } else {
            tvContactsSort.setText(getString(R.string.setting_contacts_sort_admin));
        }
    }

    @Override
    protected void saveSettingState() {
        // Copies both switches before writing.
        saveContactsSetting(3);
    }

    @OnClick(R.id.setting_backup_mobile_phone)
    void goBackupContactSetting() {
        DotClickReporter.report(CodeTable.backupContactsClick);
        backupContacts();
    }

    @OnClick(R.id.setting_contacts_cloud)
    void goContactCloudSetting() {
        DotClickReporter.report(CodeTable.contactCloudClick);
        CloudAddressBookActivity.start(this);
    }

    @OnClick(R.id.setting_contacts_display)
    void goContactsDisplaySetting() {
        DotClickReporter.report(CodeTable.contactsDisplayClick);
        ContactsDisplaySettingActivity.start(this);
    }

    @OnClick(R.id.setting_contacts_sort)
    void goContactsSortSetting() {
        DotClickReporter.report(CodeTable.contactsSortClick);
        ContactsSortSettingActivity.start(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the created views use
        // it.
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_setting);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        refreshSettingState();

        // Listeners are attached after refreshSettingState, so its initial setChecked calls
        // neither report nor save.
        btnWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DotClickReporter.report(CodeTable.wifiCheckedClick);
                // Keeps Wi-Fi-only implying auto-update: switching Wi-Fi-only on also turns
                // auto-update on.
                if (isChecked) {
                    btnAutoUpgrade.setChecked(isChecked);
                }
                saveContactsSetting(2);
            }
        });

        btnAutoUpgrade.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DotClickReporter.report(CodeTable.autoUpgradeCheckedClick);
                // The other half of the same rule: switching auto-update off also turns Wi-Fi-only
                // off.
                if (!isChecked) {
                    btnWifi.setChecked(isChecked);
                }
                saveContactsSetting(1);
            }
        });

        // Until contacts are synced, the spinner shows and the red dot hides; onEventMainThread
        // hides the spinner once the organization data arrives.
        if (ServiceLocator.getInstance().getContactsDbManager().isContactsSynced()) {
            pdLoading.setVisibility(View.GONE);
        } else {
            pdLoading.setVisibility(View.VISIBLE);
            redDotView.setVisibility(View.GONE);
        }

        DotClickReporter.report(CodeTable.contactsSettingShow);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * greenrobot EventBus delivers onEventMainThread handlers on the main thread, so views can be
     * touched directly.
     */
    public void onEventMainThread(EventOrgLoaded loaded) {
        // The spinner is hidden whether or not the load succeeded.
        pdLoading.setVisibility(View.GONE);
        // The object is re-read from prefs instead of using settings, so fields that other screens
        // saved are kept. hasNew is cleared, and on success the update time set, and both are stored
        // before refreshSettingState reads them back.
        ContactsSettingVO vo = (ContactsSettingVO) PrefsHelper.getInstance().getJson("contactsSetting", ContactsSettingVO.class);
        if (vo == null) {
            vo = new ContactsSettingVO();
        }
        vo.setHasNew(false);

        // A failed load still clears hasNew, but it keeps the old update time and shows no toast.
        if(loaded.isSuccess) {
            vo.setLastUpdateTime(System.currentTimeMillis());
            ToastUtils.showTextToast(AppContext.getApplication(),getString(R.string.contact_update_success));
        }
        PrefsHelper.getInstance().putObject("contactsSetting", vo);

        // Redraws from the object just stored, which also replaces settings.
        refreshSettingState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Zero is taken as no backup recorded, leaving the view as laid out. Reading it in
        // onResume refreshes the time whenever the screen returns to the front.
        long backtime = PrefsHelper.getInstance().getLong("contact_backup_time");
        if(backtime!=0){
            mBackTimeView.setVisibility(View.VISIBLE);
            String time = DateUtils.formatDateTime(backtime);
            mBackTimeView.setText(getString(R.string.last_contact_backup,time));
        }
    }

    @OnClick(R.id.setting_upgrade_contacts)
    void upgradeContacts() {
        DotClickReporter.report(CodeTable.upgradeContactsClick);
        DotClickReporter.report(UsageEvents.contactlistUpdate);
        // The callbacks below update the dot, the spinner and the stored hasNew flag around the
        // refresh.
        AppDataManager.getInstance().getContactsDataSource().refreshContacts(true, new BackgroundTask() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                redDotView.setVisibility(View.GONE);
                // When the refresh starts, the red dot hides and the spinner shows.
                pdLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess() {
                super.onSuccess();
                // Preferences are re-read rather than reusing settings, so fields that other
                // screens saved survive; the result replaces the settings field.
                settings = (ContactsSettingVO) PrefsHelper.getInstance().getJson("contactsSetting", ContactsSettingVO.class);
                if (settings == null) {
                    settings = new ContactsSettingVO();
                }
                redDotView.setVisibility(View.GONE);
                settings.setHasNew(false);
                PrefsHelper.getInstance().putObject("contactsSetting", settings);
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                // On failure the spinner hides and a sync-failure toast appears.
                pdLoading.setVisibility(View.GONE);
                ToastUtils.showTextToast(AppContext.getApplication(), getString(R.string.contacts_sync_fail));
            }
        });
    }

    boolean backingUp = false;
    private void backupContacts() {
        if (backingUp) {
            showToast(getString(R.string.backuping));
            return;
        }

        // The loading dialog stays up during the permission request and is dismissed in the
        // callback for either result.
        showLoadingDialog();
        // Read and write contacts permissions are requested together with a rationale title built
        // from the app name, and the subscriber receives one boolean for the whole request.
        CommonUtils.requestPermissionsRx(this,getString(R.string.app_name)+"想访问您的通讯录", "以便您对手机通讯录中的联系人发布优办事项。手机通讯录仅用于匹配和推荐好友，不会保存您的个人资料或用做其他用途",
                Manifest.permission.WRITE_CONTACTS,Manifest.permission.READ_CONTACTS)
                .subscribe(result -> {
                    dismissLoadingDialog();
                    // When permission is granted, a confirmation dialog is shown, and its
                    // ContactBackupConfirmListener receives the user's answer.
                    if (result) {
                        TextView textView = (TextView) LayoutInflater.from(ContactsSettingActivity.this).inflate(R.layout.dialog_text_view,null);
                        textView.setText(getString(R.string.is_backup_phone_contact_desc,getString(R.string.app_name)));
                        CommonDialog commonDialog = new CommonDialog(ContactsSettingActivity.this, new ContactBackupConfirmListener(ContactsSettingActivity.this));
                        commonDialog.setCustomView(textView);
                        commonDialog.setTitleText(getString(R.string.is_backup_phone_contact));
                        commonDialog.setConfirmText(getString(R.string.backup));
                        commonDialog.show();
                    } else {
                        // When permission is denied, the flow ends with a toast and no dialog.
                        ToastUtils.showTextToast(ContactsSettingActivity.this, "请在设置中授予权限");
                    }
                });
    }
}
