/*
 * Shows a search box above a list. Each change to the trimmed text rebuilds the list from the
 * phone contacts, which are loaded once at start. A tap sends a mobile number to the friends
 * source's search, which opens the person detail on a hit or shows a toast when nothing is found.
 * keyword is the shared state: the text watcher writes it, filter() and the click handler read it,
 * and the adapter gets it on every rebuild. Contacts that finish loading after text was typed run
 * filter() again, so the list catches up.
 */
package com.belrebex.qoffice.biz.friends;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ListView;

import com.belrebex.base.core.MBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.watcher.SimpleTextWatcher;
import com.belrebex.qoffice.biz.contacts.addressbook.ContactsLoader;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.friends.adapter.ContactsSearchAdapter;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.friends.model.SimpleUser;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds a user by mobile number to add as a friend. The first row repeats the typed number and the
 * rows below are the phone contacts whose number contains it; tapping a row looks the number up
 * on the friend server and opens the user found.
 */
public class FriendsSearchActivity extends MBaseActivity {

    /**
     * Filled by the load's success callback and read by every filter() run.
     */
    private final List<Contacts> phoneContacts = new ArrayList<>();
    private ContactsSearchAdapter adapter;
    /**
     * Starts empty, so the list shows nothing until text is typed.
     */
    private String keyword = "";

    public static void launch(Activity activity, int type) {
        Intent intent = new Intent(activity, FriendsSearchActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_search);
        initBackButton();
        // The adapter starts with no items, and filter() replaces its list and keyword each time.
        adapter = new ContactsSearchAdapter(this, new ArrayList<>(), keyword);
        ListView listView = findViewById(R.id.listview);
        listView.setAdapter(adapter);
        // The header row (a null item) searches the typed number, a contact row its own number.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Contacts contact = adapter.getItem(position);
            // A contact's number is normalized before the search, while the header row sends the
            // trimmed keyword as typed.
            searchMobile(contact == null ? keyword : CommonUtils.normalizePhoneNumber(contact.getPhoneNumber()));
        });
        ((EditText) findViewById(R.id.et_search)).addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed so surrounding spaces neither affect the substring match nor
                // reach the server search.
                keyword = s.toString().trim();
                filter();
            }
        });
        // Without the contacts permission the load fails and only the typed number is offered.
        addDisposable(AppDataManager.getInstance().getContactsDataSource()
                .loadAllContacts(ContactsLoader.LoaderType.Normal)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(contacts -> {
                    // Calling filter() here matches any text typed before the contacts arrived
                    // against them.
                    phoneContacts.addAll(contacts);
                    filter();
                }, e -> { }));
    }

    private void filter() {
        // A new list is built on each run. Example: keyword "138" gives [null, each contact whose
        // number contains "138"], and an empty keyword gives an empty list with no header row.
        List<Contacts> items = new ArrayList<>();
        if (!TextUtils.isEmpty(keyword)) {
            // The null placeholder is the header row for the typed number, which the click handler
            // recognizes by the null item.
            items.add(null);
            for (Contacts contact : phoneContacts) {
                // The test is a plain substring match on the stored number as it is, and contacts
                // without a number are skipped.
                if (contact.getPhoneNumber() != null && contact.getPhoneNumber().contains(keyword)) {
                    items.add(contact);
                }
            }
        }
        adapter.setKeyword(keyword);
        adapter.setContacts(items);
    }

    private void searchMobile(String mobile) {
        // An empty number sends no request and shows no dialog.
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        // The dialog is dismissed in both callbacks, so each outcome closes it.
        showLoadingDialog();
        AppDataManager.getInstance().getFriendsSource().searchFriendByMobile(mobile, new DataCallback2<SimpleUser>(this) {
            @Override
            protected void onDataSuccess(SimpleUser user) {
                dismissLoadingDialog();
                // A success with no user, or a user with no uid, is treated as not found.
                if (user == null || TextUtils.isEmpty(user.getUid())) {
                    showToastRes(R.string.no_serch_friend);
                    return;
                }
                // The detail screen gets the locally stored friend for that uid together with the
                // server's user, marked as coming from the network.
                PersonDetailActivity.startWithUser(FriendsSearchActivity.this,
                        AppDataManager.getInstance().getFriendsSource().getFriend(user.getUid()), user, SourceEnum.SOURCE_NET);
            }

            @Override
            public void onException(int errCode, String errMsg) {
                // The super call keeps DataCallback2's own error handling, and the dialog is
                // closed afterwards.
                super.onException(errCode, errMsg);
                dismissLoadingDialog();
            }
        });
    }
}
