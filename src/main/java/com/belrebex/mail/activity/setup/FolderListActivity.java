/*
 * Shows one account's folders from its local store as a plain list and opens the message list of a
 * tapped folder. start packs the account into the intent, and onCreate reads it back and closes at
 * once if it is absent. The same names list labels each row through MailHelper and picks the
 * folder that a click passes to MailListActivity.
 */
package com.belrebex.mail.activity.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belrebex.mail.Account;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.activity.list.MailListActivity;
import com.belrebex.mail.extract.LocalFolder;
import com.belrebex.mail.helper.MailHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The folders of one account, as the local store holds them; a folder opens its message list.
 */
public class FolderListActivity extends MailBaseActivity {

    private Account account;

    public static void start(Context context, Account account, boolean addFooter) {
        Intent intent = new Intent(context, FolderListActivity.class);
        intent.putExtra("Account", account);
        intent.putExtra("addFooter", addFooter);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "Account" key must match the one start writes; if the extra is missing, the result
        // is null and the activity finishes without showing anything.
        account = (Account) getIntent().getSerializableExtra("Account");
        if (account == null) {
            finish();
            return;
        }
        final List<String> names = new ArrayList<>();
        // If reading the store throws, the names added before the failure stay and the list shows
        // those, or nothing at all.
        try {
            for (LocalFolder folder : account.getLocalStore().getPersonalNamespaces(false)) {
                names.add(folder.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                MailHelper.setFolderName(view, names.get(position));
                return view;
            }
        });
        // The position indexes names directly because the adapter was built on that same list and
        // this ListView has no header rows.
        listView.setOnItemClickListener((parent, view, position, id) ->
                MailListActivity.start(this, account, names.get(position)));
        setContentView(listView);
    }
}
