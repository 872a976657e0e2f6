/*
 * Shows the settings of one mail account that arrives in the launching Intent under the key
 * "Account". The screen shows the address as its title, a replying switch that writes straight to
 * MailSettings, and entries for server setup, image loading and deleting the account. onCreate
 * finishes at once when the extra is missing, so the click handlers run only when an account was
 * passed. Deleting goes through a confirmation dialog that removes the account, deletes its
 * database file, clears or refreshes mail state, and then closes the screen.
 */
package com.belrebex.mail.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.R2;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.activity.setup.AccountSetting;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.manager.MailSettings;
import com.belrebex.router.service.PhoneRecordApi;

import java.util.List;

/**
 * 账户详情
 */

public class AccountSettingActivity extends MailBaseActivity {

    /**
     * While this dialog is showing, showDeleteDialog returns early instead of stacking a second
     * one.
     */
    private CommonDialog deleteDialog;
    private Account account;
    private MailManager mailManager;
    private MailSettings accountSettings;

    @BindView(R2.id.service_setting_layout)
    LinearLayout serviceSettingLayout;
    @BindView(R2.id.replying_setting_layout)
    LinearLayout replyingSettingLayout;
    @BindView(R2.id.bind_setting_layout)
    LinearLayout bindSettingLayout;
    @BindView(R2.id.uc_setting_layout)
    LinearLayout ucSettingLayout;
    @BindView(R2.id.del_layout)
    LinearLayout delLayout;
    @BindView(R2.id.replying_swbt)
    SwitchButton replyingSwbt;
    @BindView(R2.id.title)
    TextView title;

    /**
     * onCreate reads the account back with getSerializableExtra under the same "Account" key.
     */
    public static void start(Activity activity, Account account) {
        Intent intent = new Intent(activity, AccountSettingActivity.class);
        intent.putExtra("Account", account);
        activity.startActivity(intent);
    }

    @OnClick({R2.id.del_layout})
    void delAccount() {
        showDeleteDialog();
    }

    /**
     * Runs after an account is removed. When no accounts remain (a null or empty list), it clears
     * the mail conversation through the PhoneRecordApi service looked up under "app"; otherwise it
     * asks MailManager to refresh mail state.
     */
    private void clearMailData() {
        List<Account> accounts = MailManager.getInstance().getAccounts();
        if (accounts == null || accounts.size() == 0) {
            PhoneRecordApi service = com.sankuai.waimai.router.Router.getService(PhoneRecordApi.class, "app");
            service.clearMailConversation();
        } else {
            MailManager.getInstance().refreshMailState();
        }
    }

    private void showDeleteDialog() {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            return;
        }
        // In the confirm handler, removeAccount runs before clearMailData, so the account count is
        // taken after the removal; finish and dismiss come last.
        deleteDialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                mailManager.removeAccount(account);
                account.delDBFile(AccountSettingActivity.this);
                clearMailData();
                finish();
                deleteDialog.dismiss();
            }
        });
        deleteDialog.setConfirmText(getString(R.string.mail_del_account_confirm));
        deleteDialog.setCancelText(getString(R.string.mail_del_account_cancel));
        // The title is left empty; only the description text is shown.
        deleteDialog.setTitleAndDesc("", getString(R.string.mail_del_account_dialog));
        deleteDialog.show();
    }

    @OnClick({R2.id.service_setting_layout})
    void goServiceSetting() {
        // Opens the account setup flow for this account and its address; the remaining arguments
        // are passed as an empty string or null.
        AccountSetting.startNewAccount(this, account, account.getEmail(), "", null, null);
    }

    @OnClick({R2.id.load_img_setting_layout})
    void goLoadImgSetting() {
        // Type 1 makes CommonSelectActivity show the image-loading choices.
        CommonSelectActivity.start(this, account, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_setting);
        ButterKnife.bind(this);
        initBack();
        mailManager = MailManager.getInstance();
        // The return stops the rest of onCreate from using an account that was never passed.
        if (getIntent().getSerializableExtra("Account") == null) {
            finish();
            return;
        }
        account = (Account) getIntent().getSerializableExtra("Account");
        accountSettings = new MailSettings(account);

        title.setText(account.getEmail());
        // The switch gets its stored state before the listener is attached, so that first
        // setChecked does not write back to settings.
        replyingSwbt.setChecked(accountSettings.isReplying());
        replyingSwbt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                accountSettings.setReplying(isChecked);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
