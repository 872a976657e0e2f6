/*
 * Shows the phone's address book as a letter-indexed list of users to pick from. onCreateView
 * wires the list, the side letter bar and a mobile-group header row, then requests the contacts
 * permissions. Only if they are granted is the header shown and loading started on an io thread,
 * with results delivered on the main thread. Loaded Contacts are converted into UserVo entries in
 * users, the list both the indexer and the adapter were built with. refreshView rebuilds the index
 * before redrawing. Tapping a contact posts it as a selection; tapping the header posts a
 * mobile-group request.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.core.widget.letter.UserContactIndexer;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.addressbook.ContactsLoader;
import com.belrebex.qoffice.biz.contacts.adapter.LetterUserAdapter;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class SelectPhoneContactsFragment extends SelectPersonBaseFragment
        implements AdapterView.OnItemClickListener, SelectPersonActivity.Refreshable {

    private FontIconWidget notifyIcon;
    private TextView notifyText;
    private LetterUserAdapter contactsAdapter;
    private ListView listView;
    private LetterView letterView;
    private UserContactIndexer letterIndexer;
    /**
     * Only cleared and refilled, never reassigned, so the indexer and adapter keep reading the
     * same list object.
     */
    private List<UserVo> users = new ArrayList<>();

    public static SelectPhoneContactsFragment newInstance() {
        return new SelectPhoneContactsFragment();
    }

    /**
     * Does nothing; a change of organization does not reload phone contacts.
     */
    public void onOrgIdChanged(long orgId) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View layout = inflater.inflate(R.layout.fragment_select_person,
                container, false);

        listView = (ListView) layout.findViewById(R.id.listview);
        notifyIcon = (FontIconWidget) layout.findViewById(R.id.notify_layout_icon);
        notifyText = (TextView) layout.findViewById(R.id.notify_layout_text);

        notifyIcon.setBackColorAndText(android.R.color.transparent, R.string.empty);
        notifyIcon.setBackgroundResource(R.drawable.ic_mobile_group);
        notifyText.setText(R.string.phone_group);
        // The header row is the icon's parent view; it becomes visible only after the permission
        // is granted.
        final View parent = (View) notifyIcon.getParent();

        parent.setOnClickListener( v -> {
            final EventSelectPerson cev = new EventSelectPerson();
            cev.isClickMobileGroup = true;
            postSelectEvent(cev);
        });

        letterIndexer = new UserContactIndexer(users);
        letterView = (LetterView) layout.findViewById(R.id.letter);
        letterView.setVisibility(View.VISIBLE);
        letterView.setLetterIndex(letterIndexer);
        letterView.bindListView(listView,null);
        letterView.setOnTouchingLetterChangedListener(new LetterView.OnTouchingLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                if (contactsAdapter == null) {
                    return;
                }
                // Maps the touched letter to a section, then to that section's first row. A
                // negative result at either step means no entry, and the list does not move. The
                // header count is added because ListView selection positions include header views.
                int section = letterIndexer.getSectionForItem(letter);
                if (section >= 0) {
                    int position = letterIndexer.getPositionForSection(section);
                    if (position >= 0) {
                        listView.setSelection(position + listView.getHeaderViewsCount());
                    }
                }
            }
        });
        contactsAdapter = new LetterUserAdapter(
                getHostActivity(),
                users, selectedUsers,
                disabledUsers,
                selectMode, ownerId, letterIndexer, scope);
        listView.setOnItemClickListener(this);
        listView.setFastScrollEnabled(true);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setAdapter(contactsAdapter);

        // The intercept flag stays set while the permission prompt is up and is cleared in the
        // result callback, granted or not.
        if(getHostActivity() instanceof AppBaseActivity) {
            ((AppBaseActivity) getHostActivity()).setInterceptFlag(true);
        }
        CommonUtils.requestPermissionsRx(getHostActivity(),
                getString(com.umeng.umzid.R.string.app_name) + "想访问您的通讯录",
                "以便您对手机通讯录中的联系人发布优办事项。手机通讯录仅用于匹配和推荐好友，不会保存您的个人资料或用做其他用途",
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CONTACTS
        ).subscribe(granted -> {
            if(getHostActivity() instanceof AppBaseActivity) {
                ((AppBaseActivity) getHostActivity()).setInterceptFlag(false);
            }
            // Without permission nothing is loaded: only a toast is shown and the list stays
            // empty.
            if (granted) {
                parent.setVisibility(View.VISIBLE);
                loadPhoneContacts();
            } else {
                ToastUtils.showTextToast(getHostActivity(), "请在设置中授予权限");
            }
        });

        return layout;
    }

    @Override
    public void refreshView() {
        if (contactsAdapter != null) {
            // The index is rebuilt from users before the letter bar is redrawn and the adapter
            // notified, so section positions match the rows being drawn.
            letterIndexer.updateIndexer();
            letterView.invalidate();
            contactsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UserVo contact = users.get(position);
        EventSelectPerson cev = new EventSelectPerson(contact);
        postSelectEvent(cev);
    }

    private void loadPhoneContacts() {
        // Paired with dismissLoading in both the success and failure handlers. Those return early,
        // without dismissing, when the host activity is gone or finishing.
        showDefaultLoading();
        DisposableObserver<List<Contacts>> observer = new DisposableObserver<List<Contacts>>() {
            @Override
            public void onError(Throwable throwable) {
                onContactsLoadFailed();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(List<Contacts> contacts) {
                onContactsLoaded(contacts);
            }
        };
        // Owners with the hasFlag4 setting load contacts with the EMAIL loader, all others with
        // Normal.
        AppDataManager.getInstance().getContactsDataSource().loadAllContacts(AppUtils.hasFlag4(ownerId) ? ContactsLoader.LoaderType.EMAIL : ContactsLoader.LoaderType.Normal)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        disposables.add(observer);
    }

    public void onContactsLoadFailed() {
        if (getHostActivity() == null || getHostActivity().isFinishing()) return;

        dismissLoading();
        ToastUtils.showTextToast(getHostActivity(), getString(R.string.cant_get_phones));
    }

    public void onContactsLoaded(List<Contacts> contactsList) {
        if (getHostActivity() == null || getHostActivity().isFinishing()) return;

        dismissLoading();
        // A null list leaves users empty; otherwise each Contacts entry becomes one new UserVo, in
        // order.
        users.clear();
        if (contactsList != null) {
            for (Contacts contacts : contactsList) {
                UserVo userVo = new UserVo();
                userVo.setFromContacts(contacts);
                users.add(userVo);
            }
        }
        refreshView();
    }
}
