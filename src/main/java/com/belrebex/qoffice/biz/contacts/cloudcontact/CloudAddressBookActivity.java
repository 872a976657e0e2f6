/*
 * Shows the user's cloud-stored contacts in an alphabetically indexed list. The user can select
 * entries to delete from the cloud or save into the phone's address book, and the empty state
 * offers to back up phone contacts. The single contacts list is shared by reference with the
 * adapter and the letter index, so every change is made to that list first and then pushed to the
 * screen through refreshList. A selection mode, held by the adapter, decides whether a row tap
 * opens the contact's detail or toggles it in selectedContacts, and leaving that mode always
 * clears the selection. onCreate must build the list before loading data, because refreshList does
 * nothing while the adapter is null.
 */
package com.belrebex.qoffice.biz.contacts.cloudcontact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.eventbus.EventCloudContactDelete;
import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;
import com.belrebex.qoffice.biz.contacts.model.CloudContactsIndex;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class CloudAddressBookActivity extends SwipeBackActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * The same list instance is read by the adapter and the index, so it is changed in place with
     * clear, addAll and remove rather than replaced; that way both keep seeing current data.
     */
    List<CloudContactVo> contacts = new ArrayList<>();
    /**
     * Holds entries only while selection mode is on: items are added from onItemClick or edit in
     * that mode, and toggleEditMode empties it when leaving.
     */
    List<CloudContactVo> selectedContacts = new ArrayList<>();
    CloudContactsIndex contactsIndex;
    CloudContactAdapter adapter;

    @BindView(R.id.contact_desc)
    TextView mCountView;
    @BindView(R.id.edit)
    TextView mEditView;
    @BindView(R.id.contacts_listview)
    ListView mListView;
    @BindView(R.id.letter)
    LetterView mLetterView;
    @BindView(R.id.emptyview)
    StandardEmptyView emptyView;
    @BindView(R.id.edit_layout)
    View mEditLayout;
    @BindView(R.id.back)
    View mBackView;
    @BindView(butterknife.R.id.title)
    TextView mTitleView;

    /**
     * Only relabels the edit button in selection mode, by comparing counts: with 5 contacts and 5
     * selected it offers cancel-all, and with 4 selected it offers select-all. Outside selection
     * mode the label is set by toggleEditMode.
     */
    private void updateSelectAllText() {
        if (adapter.getSelectMode()) {
            if (selectedContacts.size() == contacts.size()) {
                mEditView.setText(getString(R.string.mail_cancel_all_select));
            } else {
                mEditView.setText(getString(R.string.select_all));
            }
        }
    }

    /**
     * Fetches the cloud contacts and copies them into the shared list; the subscription is added
     * to disposables.
     */
    final void loadContacts() {
        disposables.add(AppDataManager.getInstance().getCloudContactsSource().getCloudContacts()
                .subscribeWith(new DisposableObserver<List<CloudContactVo>>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure the count still shows whatever is already in the list, which
                        // is empty on the first load.
                        mCountView.setText(getString(R.string.clound_contact_count, contacts.size()));
                        ErrorHandler.dispatchError(e, (code, message) -> {
                            ToastUtils.show(CloudAddressBookActivity.this, message);
                        });
                    }

                    @Override
                    public void onNext(List<CloudContactVo> value) {
                        // A null or empty result leaves existing contacts in place; only the count
                        // label is refreshed, and the edit button's visibility is not touched.
                        if(value != null && value.size() > 0){
                            contacts.clear();
                            contacts.addAll(value);
                            refreshList(true);
                        }else{
                            mCountView.setText(getString(R.string.clound_contact_count, contacts.size()));

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Wires the index, letter sidebar, adapter and empty view around the shared contacts list;
     * refreshList has no effect until this has run.
     */
    private void initList () {
        contactsIndex = new CloudContactsIndex(contacts);
        mLetterView.setLetterIndex(contactsIndex);
        mLetterView.bindListView(mListView, null);
        mLetterView.setOnTouchingLetterChangedListener(new LetterView.OnTouchingLetterChangedListener() {
            @Override
            public void onLetterChanged(String s) {
                // The sidebar can fire before the adapter exists, so such touches are ignored.
                if (adapter == null) {
                    return;
                }
                // A letter with no section gives a negative value and the touch is ignored.
                // Otherwise the list scrolls to the section's first row, shifted by the header
                // count because setSelection counts header rows.
                int section = contactsIndex.getSectionForItem(s);
                if (section >= 0) {
                    int position = contactsIndex.getPositionForSection(section);
                    if (position >= 0){
                        mListView.setSelection(position + mListView.getHeaderViewsCount());
                    }
                }
            }
        });

        adapter = new CloudContactAdapter(this, contacts, selectedContacts, contactsIndex);
        mListView.setAdapter(adapter);
        mListView.setEmptyView(emptyView);

        mListView.setOnItemClickListener(this);

        // The empty state's main button starts the phone-contact backup flow.
        emptyView.setMainButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestContactsPermission();
            }
        });
    }

    /**
     * Updates the count and the edit button's visibility, then redraws rows. Pass true after the
     * set of contacts changes so the letter index is rebuilt and the sidebar redrawn, and false
     * when only the selection changed.
     */
    final void refreshList(boolean updateIndexer) {
        if (adapter != null) {
            mCountView.setText(getString(R.string.clound_contact_count, contacts.size()));
            if(contacts.size() == 0){
                mEditView.setVisibility(View.GONE);
            }else {
                mEditView.setVisibility(View.VISIBLE);
            }
            if (updateIndexer) {
                contactsIndex.updateIndexer();
                mLetterView.invalidate();
            }
            adapter.notifyDataSetChanged();
        }
    }

    public static void start (Context context) {
        Intent intent = new Intent(context, CloudAddressBookActivity.class);
        context.startActivity(intent);
    }

    /**
     * Flips selection mode. Entering shows the edit bar, retitles the header as cancel and sets
     * the select-all label. Leaving restores the title and edit label and clears the selection.
     * Callers refresh the list themselves.
     */
    final void toggleEditMode() {
        if (!adapter.getSelectMode()) {
            mEditLayout.setVisibility(View.VISIBLE);
            mTitleView.setText(getString(R.string.cancel));
            adapter.setSelectMode(true);
            updateSelectAllText();
        } else {
            mEditLayout.setVisibility(View.GONE);
            mTitleView.setText(getString(R.string.cloud_mobile_list));
            adapter.setSelectMode(false);

            mEditView.setText(getString(R.string.edit));
            selectedContacts.clear();
        }
    }

    /**
     * Lock checking is suspended while the system permission prompt is up and restored when the
     * result arrives. If both contact permissions are granted, a confirm dialog asks whether to
     * back up phone contacts, and UploadConfirmListener handles the confirmation; otherwise a
     * toast points the user to settings.
     */
    private void requestContactsPermission() {
        setSkipLockCheck(true);
        //申请手机通讯录权限
        CommonUtils.requestPermissionsRx(this, getString(com.umeng.umzid.R.string.app_name) + "想访问您的通讯录", "以便您对手机通讯录中的联系人发布优办事项。手机通讯录仅用于匹配和推荐好友，不会保存您的个人资料或用做其他用途", "android.permission.WRITE_CONTACTS", "android.permission.READ_CONTACTS").subscribe(granted -> {
            setSkipLockCheck(false);
            if (granted) {//允许
                TextView msgView = (TextView) LayoutInflater.from(this).inflate(R.layout.dialog_text_view, null);
                msgView.setText(getString(R.string.is_backup_phone_contact_desc, getString(com.umeng.umzid.R.string.app_name)));
                CommonDialog commonDialog = new CommonDialog(this, new UploadConfirmListener(this));
                commonDialog.setCustomView(msgView);
                commonDialog.setTitleText(getString(R.string.is_backup_phone_contact));
                commonDialog.setConfirmText(getString(R.string.backup));
                commonDialog.show();
            } else {
                ToastUtils.show(this, "请在设置中授予权限");
            }
        });
    }

    /**
     * Does nothing with an empty selection; otherwise it asks for confirmation before deleting.
     */
    @OnClick(R.id.delete)
    void delete () {
        if(selectedContacts.size() == 0){
            return;
         }
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitleText(getString(R.string.clound_delete));
        commonDialog.setConfirmListener(new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                deleteSelected();
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }
    /**
     * The first tap enters selection mode. Later taps switch between selecting every contact and
     * selecting none, depending on whether all are already selected.
     */
    @OnClick(R.id.edit)
    void edit() {
        if (!adapter.getSelectMode()) {
            toggleEditMode();
            refreshList(false);
        } else {
            if (selectedContacts.size() != contacts.size()) {
                selectedContacts.clear();
                selectedContacts.addAll(contacts);
            } else {
                selectedContacts.clear();
            }
            updateSelectAllText();
            refreshList(false);
        }
    }


    /**
     * When every contact is selected, a single delete-all request is sent; otherwise the selected
     * ids are sent. On success the list is emptied or pruned. toggleEditMode then leaves selection
     * mode, since a non-empty selection only exists there, and clears the selection, and the index
     * is rebuilt.
     */
    private void deleteSelected () {
        showLoadingMessage(getString(R.string.mail_delete));
        if (selectedContacts.size() == contacts.size()) {
            disposables.add(AppDataManager.getInstance().getCloudContactsSource().deleteAllContacts()
                    .subscribeWith(new DisposableObserver<Object>() {
                        @Override
                        public void onComplete() {
                            hideProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideProgressDialog();
                            ErrorHandler.dispatchError(e, (code, message) -> {
                                ToastUtils.show(CloudAddressBookActivity.this, message);
                            });
                        }

                        @Override
                        public void onNext(Object value) {
                            hideProgressDialog();
                            ToastUtils.show(CloudAddressBookActivity.this, getString(R.string.delete_success));
                            contacts.clear();
                            toggleEditMode();
                            refreshList(true);
                        }
                    }));

        }else {
            List<Long> contactIds = new ArrayList<>();
            for(CloudContactVo contactVo: selectedContacts){
                contactIds.add(contactVo.contactId);
            }
            disposables.add(AppDataManager.getInstance().getCloudContactsSource().deleteContacts(contactIds)
                    .subscribeWith(new DisposableObserver<Object>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            hideProgressDialog();
                            ErrorHandler.dispatchError(e, (code, message) -> {
                                ToastUtils.show(CloudAddressBookActivity.this, message);
                            });
                        }

                        @Override
                        public void onNext(Object value) {
                            hideProgressDialog();
                            ToastUtils.show(CloudAddressBookActivity.this, getString(R.string.delete_success));
                            // Selected entries are the same objects taken from contacts, so remove
                            // finds them.
                            for(CloudContactVo contactVo: selectedContacts){
                                contacts.remove(contactVo);
                            }
                            toggleEditMode();
                            refreshList(true);
                        }

                    }));
        }

    }

    /**
     * In selection mode, back leaves that mode instead of closing the screen; onBackPressed routes
     * here too.
     */
    @OnClick(R.id.back)
    void onBack () {
        if (adapter.getSelectMode()) {
            toggleEditMode();
            refreshList(false);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_address_book;
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Registers for EventCloudContactDelete before the list is built; the registration is
        // removed in onDestroy.
        EventBus.getDefault().register(this);
        initList();
        loadContacts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Events without a contact are ignored. Otherwise only the first contact whose contactId
     * matches is removed, and then the index is rebuilt.
     */
    public void onEventMainThread(EventCloudContactDelete event) {
        if (event == null || event.cloudContactVo == null) {
            return;
        }
        for (int i = 0; i < contacts.size(); i ++) {
            CloudContactVo contactVo = contacts.get(i);
            if (contactVo.contactId == event.cloudContactVo.contactId) {
                contacts.remove(i);
                refreshList(true);
                break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside the shared list are ignored before the list is indexed.
        if (position < 0 || position >= contacts.size()) {
            return;
        }
        CloudContactVo contactVo = contacts.get(position);
        // In selection mode a tap adds the contact to the selection or removes it; otherwise the
        // tap opens the contact's detail screen.
        if (adapter.getSelectMode()) {
            if (selectedContacts.contains(contactVo)) {
                selectedContacts.remove(contactVo);
            } else {
                selectedContacts.add(contactVo);
            }
            updateSelectAllText();
            refreshList(false);
        } else {
            PersonDetailActivity.startWithCloudContact(this, contactVo);
        }
    }

    /**
     * Needs a non-empty selection and the write-contacts permission, with lock checking suspended
     * during the prompt. The loading indicator is shown before the selected contacts are handed to
     * CloudContactSyncer, and SaveResultCallback receives the outcome; a denial does nothing.
     */
    @OnClick(R.id.save)
    void save() {
        if (selectedContacts.size() == 0){
            return;
        }

        setSkipLockCheck(true);
        //申请手机通讯录权限
        CommonUtils.requestPermissionsRx(this, getString(com.umeng.umzid.R.string.app_name) + "想访问您的通讯录", "以便您可以把云端联系人保存到手机通讯录", "android.permission.WRITE_CONTACTS").subscribe(granted -> {
            setSkipLockCheck(false);
            if (granted) {//允许
                showLoading();
                CloudContactSyncer.getInstance().syncContactsAsync(this, selectedContacts, new SaveResultCallback(this, this));
            }
        });
    }

}
