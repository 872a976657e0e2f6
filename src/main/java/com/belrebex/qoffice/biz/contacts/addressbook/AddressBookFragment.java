/*
 * Shows the phone's address book in a list, with a letter sidebar for jumping between sections. On
 * view creation it binds the views and builds a ContactsAdapter and an AddressContactsIndex that
 * share the fragment's contacts list, then asks for the contacts permissions. Once they are
 * granted, contacts load off the main thread and arrive through ContactsSubscriber, which appends
 * them, calls refreshList and then resolveVirtualPhones. Tapping a row either dials the number or
 * opens the person detail screen, and tapping a row's short-call area dials the contact's virtual
 * phone.
 */
package com.belrebex.qoffice.biz.contacts.addressbook;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseEventFragment;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.headerviewpage.HeaderViewPageCallback;
import com.belrebex.base.core.widget.headerviewpage.HeaderViewPageUtils;
import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.qoffice.biz.contacts.model.AddressContactsIndex;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;
import app.avatar.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressBookFragment extends BaseEventFragment implements HeaderViewPageCallback, AdapterView.OnItemClickListener, ContactsAdapter.VirtualCallListener {


    @BindView(R.id.contacts_listview)
    ListView mContactListView;
    @BindView(R.id.no_record_emptyview)
    StandardEmptyView emptyView;
    @BindView(R.id.letter)
    LetterView letter;

    /**
     * Shared backing list: the index and the adapter both receive this same instance, so
     * ContactsSubscriber appends here and refreshList only has to rebuild the index and notify.
     */
    List<Contacts> contacts = new ArrayList<>();

    private ContactsAdapter adapter;
    private AddressContactsIndex contactsIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_address_book, container, false);
        ButterKnife.bind(this, view);
        initViews2();
        return view;
    }
    /**
     * Must run after ButterKnife.bind, since it uses the three bound views; onCreateView calls it
     * for each newly inflated view.
     */
    private void initViews2(){

        contactsIndex = new AddressContactsIndex(contacts);

        mContactListView.setEmptyView(emptyView);
        adapter = new ContactsAdapter(getActivity(), contacts, contactsIndex, this);


        mContactListView.setFastScrollEnabled(false);
        mContactListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mContactListView.setAdapter(adapter);

        mContactListView.setOnItemClickListener(this);

        letter.setLetterIndex(contactsIndex);

        letter.bindListView(mContactListView, null);
        letter.setOnTouchingLetterChangedListener(new LetterView.OnTouchingLetterChangedListener() {

            @Override
            public void onLetterChanged(String s) {
                if (adapter == null) {
                    return;
                }
                // Maps the touched letter to a section and then to that section's first list
                // position; a negative result at either step means no position is found, and the
                // list stays where it is.
                int session = contactsIndex.getSectionForItem(s);
                if (session >= 0) {
                    int position = contactsIndex.getPositionForSection(session);
                    if (position >= 0) {
                        // setSelection counts header views as positions, so the header count is
                        // added; with one header and a section starting at adapter position 5, the
                        // list selects 6.
                        mContactListView.setSelection(position + mContactListView.getHeaderViewsCount());
                    }
                }
            }
        });

        // The activity's intercept flag is set true while the permission prompt is pending and set
        // back to false when the result arrives, whether granted or not.
        if (getActivity() instanceof AppBaseActivity) {
            ((AppBaseActivity) getActivity()).setInterceptFlag(true);
        }
        CommonUtils.requestPermissionsRx(getActivity(),
                getString(com.umeng.umzid.R.string.app_name)+"想访问您的通讯录",
                "以便您对手机通讯录中的联系人发布优办事项。手机通讯录仅用于匹配和推荐好友，不会保存您的个人资料或用做其他用途",
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS)
                .subscribe(granted -> {
                    if (getActivity() instanceof AppBaseActivity) {
                        ((AppBaseActivity) getActivity()).setInterceptFlag(false);
                    }
                    if (granted) {
                        // Loads on the IO scheduler and delivers to the main thread, so
                        // ContactsSubscriber may touch views; the subscription is kept in
                        // disposables with the fragment's other work.
                        disposables.add(AppDataManager.getInstance().getContactsDataSource().loadAllContacts(ContactsLoader.LoaderType.Normal)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribeWith(new ContactsSubscriber(this)));
                    } else {
                        // Without permission nothing is loaded, so the list stays empty and the
                        // empty view shows the no-permission text.
                        emptyView.setTitle(R.string.addressbook_no_permission_tip);
                        emptyView.setSubTitle(R.string.addressbook_no_permission_sub_tip);
                    }
                });


    }

    // Looks up the virtual cell phone of each contact in the background, then refreshes the list
    final void resolveVirtualPhones(List<Contacts> list) {
        io.reactivex.Completable completable = io.reactivex.Completable.create(new io.reactivex.CompletableOnSubscribe() {
            @Override
            public void subscribe(io.reactivex.CompletableEmitter emitter) throws Exception {
                // Sets the virtual phone on the same Contacts objects the list displays, so
                // calling refreshList after completion is enough to show the short-call buttons.
                for (Contacts contact : list) {
                    String phoneNumber = contact.getPhoneNumber();
                    contact.setVirtualCellPhone(ServiceLocator.getInstance().getContactsDbManager().findVirtualCellPhone(phoneNumber));
                }
                emitter.onComplete();
            }
        }).compose(RxSchedulers.applyIoCompletable());
        io.reactivex.observers.DisposableCompletableObserver observer = new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                refreshList();
            }

            // Errors are dropped, so a failed lookup leaves the list as it was and shows no
            // message.
            @Override
            public void onError(Throwable e) {
            }
        };
        completable.subscribe(observer);
        // Tracked in disposables together with the fragment's other subscriptions.
        disposables.add((io.reactivex.disposables.Disposable) observer);
    }

    /**
     * Called by ContactsSubscriber when loading fails; it hides the loading indicator and shows a
     * toast.
     */
    public void onContactsLoadFailed() {
        dismissLoading();
        showToast(getString(R.string.cant_get_phones));
    }

    @Override
    public boolean canScroll(int i) {
        return HeaderViewPageUtils.canScroll(mContactListView, i);
    }

    /**
     * Called after any change to contacts, and skipped while the adapter is still null, before
     * initViews2 has run. The index is rebuilt first so that the sidebar redraw and the rows read
     * the new section positions.
     */
    public void refreshList() {
        if (adapter != null) {
            contactsIndex.updateIndexer();
            letter.invalidate();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onVirtualPhoneClick(Contacts contacts) {

        AppUtils.callPhoneWithPermission(getActivity(), contacts.getVirtualCellPhone(), contacts.getName(), "");

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, final View view, final int position, long l) {
            // Every row tap reports two click events before deciding what the tap does.
            DotClickReporter.report(UsageEvents.contactsPhonecontactsPersonClick);
            DotClickReporter.report(CodeTable.phoneContactClickCode);

                Contacts contact = (Contacts) adapter.getItem(position);
                // With direct calling enabled, the tap dials the number and does nothing when the
                // number is empty; otherwise it opens the person detail screen with the name and
                // number, marked as coming from the phone.
                if (OrgTypeManager.getInstance().isDirectCallEnabled()) {
                    if (!TextUtils.isEmpty(contact.getPhoneNumber())) {
                        AppUtils.callPhone(getActivity(), contact.getPhoneNumber());
                    }
                } else {
                    PersonDetailActivity.startWithPhone(getActivity(), contact.getName(), "", contact.getPhoneNumber(), SourceEnum.SOURCE_MOBILE);
                }

        }
}
