/*
 * Shows the phone-book contacts that the friends data source matched and lets the user add each
 * one as a friend. onCreate binds the views and builds the adapter and index over the contacts
 * list. It then asks for the read and write contacts permissions, and call receives the answer. A
 * grant loads matches, which are filtered, sorted and appended before the index and row states are
 * refreshed. A denial switches the empty view to a no-permission message. Invite clicks on a row
 * either send a request at once or open the verification screen.
 */
package com.belrebex.qoffice.biz.friends;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.MBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.qoffice.biz.contacts.model.MatchedContactsIndex;
import com.belrebex.qoffice.biz.contacts.search.SearchActivity;
import com.belrebex.qoffice.biz.friends.adapter.ContactsMatchedAdapter;
import com.belrebex.qoffice.biz.friends.data.PhoneContactState;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.friends.model.ContactsMatchedVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddContactsFriendActivity extends MBaseActivity implements ContactsMatchedAdapter.OnInviteClickListener {

    @BindView(R.id.no_record_emptyview)
    StandardEmptyView noRecordEmptyview;
    @BindView(R.id.contacts_listview)
    ListView mContactListView;

    /**
     * This is the list given to contactsIndex and contactsAdapter in initContactList;
     * loadMatchedContacts appends to it and then calls updateIndexer and refresh.
     */
    public List<ContactsMatchedVo> contacts = new ArrayList<>();
    private ContactsMatchedAdapter contactsAdapter;
    private MatchedContactsIndex contactsIndex;


    /**
     * Keeps only entries with a non-empty uid, in their original order, and returns null for null
     * or empty input, which the caller checks. For three entries with uids "a", "" and "b", the
     * result holds the first and the third.
     */
    private List<ContactsMatchedVo> filterContactsWithUid(List<ContactsMatchedVo> contacts) {
        if (contacts == null || contacts.size() == 0) return null;
        List<ContactsMatchedVo> filters = new ArrayList<>();
        for (int i = 0; i < contacts.size(); i++) {
            ContactsMatchedVo vo = contacts.get(i);
            if (!TextUtils.isEmpty(vo.getUid())) {
                filters.add(vo);
            }
        }
        return filters;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 10000 redraws the list; any other result is left to
        // the base class alone.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10000) {
                contactsAdapter.notifyDataSetChanged();
            }
        }
    }

    private void loadMatchedContacts() {
        // Runs only after the permission is granted. If no match has a uid, nothing is appended
        // and the empty view stays in place.
        AppDataManager.getInstance().getFriendsSource()
                .loadContactsMatches(new DataCallback2<List<ContactsMatchedVo>>(this) {
                    @Override
                    public void onDataSuccess(List<ContactsMatchedVo> data) {
                        List<ContactsMatchedVo> contactsMatchedVos = filterContactsWithUid(data);
                        if (contactsMatchedVos == null || contactsMatchedVos.size() == 0)
                            return;
                        // The sort uses ContactsMatchedVo's natural ordering and runs before the
                        // append, so updateIndexer sees the rows in their final order.
                        Collections.sort(contactsMatchedVos);
                        contacts.addAll(contactsMatchedVos);
                        // The index is rebuilt after the list grows, and refresh then recomputes
                        // the per-contact states and redraws.
                        contactsIndex.updateIndexer();
                        refresh();
                    }
                });
    }

    private void initContactList() {
        initBackButton();
        mContactListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Until matches arrive or the permission is denied, the empty list shows
        // noRecordEmptyview.
        mContactListView.setEmptyView(noRecordEmptyview);
        contactsIndex = new MatchedContactsIndex(contacts);
        contactsAdapter = new ContactsMatchedAdapter(this, contacts, contactsIndex);
        mContactListView.setAdapter(contactsAdapter);

        contactsAdapter.setInviteListener(this);
    }

    /**
     * Sends the request with the mobile source, an empty fourth argument and the standard
     * verification text. On success the uid is marked Sended in the adapter's state map so the row
     * redraws in that state. On failure the base callback's error handling runs before the loading
     * dialog closes.
     */
    private void sendFriendRequest(String uid, String mobile) {
        String msg = getString(R.string.friend_verification_normal);
        showLoadingDialog();
        AppDataManager.getInstance().getFriendsSource().sendFriendRequest(uid, mobile, SourceEnum.SOURCE_MOBILE, "", msg, new DataCallback2<Void>(this) {
            @Override
            public void onDataSuccess(Void data) {
                contactsAdapter.getContactStates().put(uid, PhoneContactState.Sended);
                dismissLoadingDialog();
                showToastRes(R.string.add_friend_req_send);
                contactsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onException(int errCode, String errMsg) {
                super.onException(errCode, errMsg);
                dismissLoadingDialog();
            }
        });
    }

    private void openVerification(String uid, String mobile) {
        DotClickReporter.report(UsageEvents.CONTACTS_FRIEND_VERIFY);
        VerificationActivity.start(this, uid, mobile, SourceEnum.SOURCE_MOBILE, "");
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AddContactsFriendActivity.class));
    }

    @Override
    public void onInviteClick(ContactsMatchedVo user, PhoneContactState state) {
        //邀请或验证
        if (state == PhoneContactState.UnInvited) {
            if (user.getType() == 2) {
                sendFriendRequest(user.getUid(), user.getMobile());
            } else {
                openVerification(user.getUid(), user.getMobile());
            }
        }
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_add_contacts_friend);
        ButterKnife.bind(this);
        initContactList();
        // The flag is set while the permission prompt is pending, and call clears it whatever the
        // answer.
        setInterceptFlag(true);

        // The rationale title is prefixed with the app name. Both contacts permissions are
        // requested together, and their single boolean result goes to call.
        CommonUtils.requestPermissionsRx(AddContactsFriendActivity.this, getString(com.umeng.umzid.R.string.app_name) + "想访问您的通讯录",
                "以便您对手机通讯录中的联系人发布优办事项。手机通讯录仅用于匹配和推荐好友，不会保存您的个人资料或用做其他用途", Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CONTACTS)
                .subscribe(this::call);
    }

    /**
     * A denial leaves the list empty and replaces the empty view's title and subtitle with the
     * no-permission texts.
     */
    private void call(boolean aBoolean) {
        setInterceptFlag(false);

        if (aBoolean) {
            loadMatchedContacts();
        } else {
            noRecordEmptyview.setTitle(R.string.addressbook_no_permission_tip);
            noRecordEmptyview.setSubTitle(R.string.addressbook_no_permission_sub_tip);
        }
    }

    /**
     * Row states are recomputed through the adapter before the redraw, and onResume runs this each
     * time, so states are read again on return from screens opened here.
     */
    private void refresh() {
        if (contactsAdapter != null) {
            contactsAdapter.refreshContactStates();
            contactsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @OnClick(R.id.img_search)
    public void onViewClicked() {
        SearchActivity.startNoTabLayoutKeyed(this, 11, "");
    }
}
