/*
 * Opens the flag box of a mail account. With exactly one account it goes straight to that
 * account's mail list under the flag box name and closes itself; otherwise it shows a plain list
 * of the account addresses, and a tap opens the chosen account's list. The title passed to start
 * is shown only in the list case.
 */
package com.belrebex.mail.activity.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.activity.list.MailListActivity;
import com.belrebex.mail.manager.MailManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Flagged mail of every account: each account's flag box, opened at once when there is only one.
 */
public class MailFlagListActivity extends MailBaseActivity {

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, MailFlagListActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<Account> accounts = MailManager.getInstance().getAccounts();
        final String flagBox = getString(R.string.mail_flag_box);
        // With a single account there is nothing to choose, so the screen finishes right after
        // handing over; zero accounts fall through to an empty list.
        if (accounts.size() == 1) {
            MailListActivity.start(this, accounts.get(0), flagBox);
            finish();
            return;
        }
        setTitle(getIntent().getStringExtra("title"));
        List<String> emails = new ArrayList<>();
        for (Account account : accounts) {
            emails.add(account.getEmail());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, emails));
        // The list position indexes accounts directly because emails was filled from accounts in
        // the same order.
        listView.setOnItemClickListener((parent, view, position, id) ->
                MailListActivity.start(this, accounts.get(position), flagBox));
        setContentView(listView);
    }
}
