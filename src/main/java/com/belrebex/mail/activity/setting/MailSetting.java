/*
 * Top-level mail settings screen that lists the accounts and routes each row action from
 * AccountListAdapter to the matching screen: add account, bind to organization, update-time
 * selection, per-account settings and signatures. The adapter is rebuilt in onResume from
 * MailManager's current accounts, so changes made on those screens appear when the user returns.
 */
package com.belrebex.mail.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.R2;
import com.belrebex.mail.activity.setting.adapter.AccountListAdapter;
import com.belrebex.mail.activity.setup.LoginForMailActivity;
import com.belrebex.mail.manager.MailManager;

public class MailSetting extends SwipeBackActivity implements AccountListAdapter.Callback2 {
    @BindView(R2.id.title)
    TextView title;

    public static void start(Context context) {
        Intent intent = new Intent(context, MailSetting.class);
        context.startActivity(intent);
    }

    @BindView(R2.id.address_list)
    ListView addressListView;

    private AccountListAdapter adapter;

    private MailManager mailManager;

    @Override
    public void onAddAccount() {
        DotClickReporter.report(CodeTable.MAIL_SETTING_ADD_ACCOUNT);
        // Adding is refused once canAddAccount is false; the toast then fills the mail_max_count
        // text with the value from getAccountLimit.
        if (mailManager.canAddAccount()) {
            LoginForMailActivity.start(this, false, false);
        } else {
            Toast.makeText(this, getString(R.string.mail_max_count, mailManager.getAccountLimit()), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBindAccount() {
        BindOrgSelectActivity.start(this);
    }

    @Override
    public void onUpdateTimeSetting() {
        CommonSelectActivity.start(this, null, 2);
    }

    @Override
    public void onAccountClick(Account account) {
        AccountSettingActivity.start(this, account);
    }

    @Override
    public void onSignatureSetting() {
        SignatureSetting.start(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_setting);
        ButterKnife.bind(this);
        initBack();
        // Set before any adapter callback can run, since onAddAccount depends on it.
        mailManager = MailManager.getInstance();
        DotClickReporter.report(CodeTable.MAIL_SETTING_ENTER);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new adapter replaces the old one on every resume, picking up accounts added or removed
        // while this screen was paused; this activity is passed both as the context and as the
        // Callback2.
        adapter = new AccountListAdapter(this, this, MailManager.getInstance().getAccounts());
        addressListView.setAdapter(adapter);
    }
}
