/*
 * Shows colleagues who have short numbers in an alphabetical list with a side letter bar, a footer
 * count and, when asked for, a header strip of recently called short-number contacts. onCreate
 * reads the header flag, onCreateView binds views, initViews builds the indexer, both adapters,
 * the footer and the header, and then loadUsers subscribes to the contacts database. The users
 * list is shared by the indexer and ContactIndexAdapter, so each database emission refills it in
 * place and updateMemberCount rebuilds the index before refreshing the views. Tapping a contact's
 * call area or a header item goes through onCall, which starts an SMS action, moves that contact
 * to the front of the frequent list and records it.
 */
package com.belrebex.qoffice.biz.contacts.shortnum.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.service.locator.ServiceLocator;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.headerviewpage.HeaderViewPage;
import com.belrebex.base.core.widget.headerviewpage.HeaderViewPageUtils;
import com.belrebex.component.util.CollectionUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.core.widget.letter.UserContactIndexer;
import com.belrebex.qoffice.biz.contacts.model.ShortNumUserVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.shortnum.adapter.ContactIndexAdapter;
import com.belrebex.qoffice.biz.contacts.shortnum.adapter.FrequentShortNumAdapter;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.persondetail.dialog.PersonDetailActions;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class ShortNumListFragment extends BaseFragment implements HeaderViewPage, ContactIndexAdapter.ContactActionListener {

    /**
     * Not bound by annotation: initViews takes it from the footer view, so it exists only after
     * initViews has run.
     */
    TextView memberCountView;
    @BindView(R.id.list_view)
    ListView mContactListView;

    @BindView(R.id.no_record_emptyview)
    StandardEmptyView emptyView;

    @BindView(R.id.bladeview)
    LetterView letter;

    @BindView(R.id.selecttext)
    TextView mSelectView;

    private UserContactIndexer indexer;
    private ContactIndexAdapter userAdapter;
    private FrequentShortNumAdapter frequentAdapter;
    /**
     * Never reassigned: the indexer and userAdapter hold this instance, so changes must clear and
     * refill it.
     */
    private List<UserVo> users = new ArrayList<>();
    /**
     * Shared with frequentAdapter and kept most recent first by onCall.
     */
    private List<ShortNumUserVo> frequentUsers = new ArrayList<>();
    /**
     * Read from the arguments in onCreate; addHeaderView adds a header only when it is true.
     */
    private boolean haveHeader;
    /**
     * Stays null when there is no header, which onCall checks before showing it.
     */
    private View frequentHeaderLayout;

    private void loadUsers(boolean showLoading) {
        // Without an available virtual code the empty view explains that no short number exists
        // and no query is made, so the list stays empty.
        if (TextUtils.isEmpty(ServiceLocator.getInstance().getContactsDbManager().getAvailableVirtualCode())) {
            emptyView.setTitle(R.string.no_short_num);
            emptyView.setSubTitle(R.string.no_short_num_sub);
            return;
        }
        // With a code, the empty view instead explains an empty result.
        emptyView.setTitle(R.string.short_num_list_empty);
        emptyView.setSubTitle(R.string.short_num_list_empty_sub);
        if (showLoading) {
            showDefaultLoading();
        }
        DisposableObserver<List<UserVo>> observer = new DisposableObserver<List<UserVo>>() {
            @Override
            public void onError(Throwable exception) {
                if (showLoading) {
                    dismissLoading();
                }
            }

            @Override
            public void onNext(List<UserVo> userList) {
                if (showLoading) {
                    dismissLoading();
                }
                // Each emission replaces the whole list, and a null or empty result leaves it
                // cleared.
                users.clear();
                if (CollectionUtils.isNotEmptyCollection(userList)) {
                    users.addAll(userList);
                }
                updateMemberCount();
            }

            @Override
            public void onComplete() {
            }
        };
        ServiceLocator.getInstance().getContactsDbManager().observeVirtualContacts().compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(observer);
        // Registered with the fragment's inherited disposables so the subscription can be disposed
        // with it.
        disposables.add(observer);
    }

    private void addHeaderView() {

        // Runs only when haveHeader is set, and it needs frequentAdapter, which initViews creates
        // before calling this.
        if (haveHeader) {
            View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_short_num_list, null);
            View headerLayout = headerView.findViewById(R.id.header_layout);
            frequentHeaderLayout = headerLayout;
            RecyclerView userRecyclerView = (RecyclerView) headerView.findViewById(R.id.user_recycler_view);
            // Stored frequent contacts are appended to frequentUsers; with none stored the strip
            // is hidden until onCall adds one.
            List<ShortNumUserVo> users = AppDataManager.getInstance().getContactsDataSource().getShortNumUsers();
            if (CollectionUtils.isNotEmptyCollection(users)) {
                frequentUsers.addAll(users);
                headerLayout.setVisibility(View.VISIBLE);
            } else {
                headerLayout.setVisibility(View.GONE);
            }
            userRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false));
            userRecyclerView.setAdapter(frequentAdapter);
            // The header shifts list positions by one, which the letter handler corrects with
            // getHeaderViewsCount.
            mContactListView.addHeaderView(headerView);
        }

    }

    public void initViews() {

        // The indexer must exist before the adapter, which reads sections from it in getView.
        indexer = new UserContactIndexer(users);
        mContactListView.setEmptyView(emptyView);
        userAdapter = new ContactIndexAdapter(getActivity(), users, indexer, this);
        mContactListView.setFastScrollEnabled(false);
        mContactListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mContactListView.setAdapter(userAdapter);
        letter.setLetterIndex(indexer);
        letter.bindListView(mContactListView, null);

        // Lifting the finger hides and clears the big letter preview.
        letter.setOnTouchingLetterFinishListener(() -> {
            mSelectView.setVisibility(View.GONE);
            mSelectView.setText("");
        });

        letter.setOnTouchingLetterChangedListener(new LetterView.OnTouchingLetterChangedListener() {

            @Override
            public void onLetterChanged(String str) {
                if (userAdapter != null) {
                    // A letter maps to a section and the section to its first position; if either
                    // is negative the letter is ignored and no preview is shown.
                    int section = indexer.getSectionForItem(str);

                    if (section >= 0) {
                        int position = indexer.getPositionForSection(section);
                        if (position >= 0) {
                            // Adds the header count, so with one header a letter whose first
                            // contact is at position 5 selects list row 6.
                            mContactListView.setSelection(position + mContactListView.getHeaderViewsCount());
                            mSelectView.setVisibility(View.VISIBLE);
                            mSelectView.setText(str);
                        }

                    }
                }
            }
        });
        // Header taps go through the fragment's own onCall, so they update the frequent list
        // exactly as list taps do.
        frequentAdapter = new FrequentShortNumAdapter(getContext(), frequentUsers, new FrequentShortNumAdapter.ShortNumCallListener() {
            @Override
            public void onCall(String uid, String name, String shortNum) {
                ShortNumListFragment.this.onCall(uid, name, shortNum);
            }
        });
        /*footer*/
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_short_num_list, null);
        memberCountView = (TextView) footerView.findViewById(R.id.member_size_tv);
        mContactListView.addFooterView(footerView);

        // Runs last, because it hands the already created frequentAdapter to the header's
        // RecyclerView.
        addHeaderView();
    }

    public static ShortNumListFragment newInstance(boolean haveHeader) {
        ShortNumListFragment fragment = new ShortNumListFragment();
        Bundle bundle = new Bundle();
        // The key must match the one onCreate reads.
        bundle.putBoolean("haveHeader", haveHeader);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean canScrollUp(int scrollUp) {
        // Lets the HeaderViewPage container ask whether the contact list can still scroll up.
        return HeaderViewPageUtils.canScrollUp(mContactListView, scrollUp);
    }

    @Override
    public void onCall(String uid, String name, String shortNumber) {
        // Hands the short number, name and uid to PersonDetailActions.sendSms before the frequent
        // list is updated.
        PersonDetailActions.sendSms(getActivity(), "", shortNumber, name, uid);

        ShortNumUserVo user = new ShortNumUserVo();
        user.setName(name);
        user.setUid(uid);
        user.setShortNum(shortNumber);

        // Any entry equal to this contact is removed and the contact is put first, so calling C in
        // [A, B, C] gives [C, A, B].
        if (CollectionUtils.isNotEmptyCollection(frequentUsers) && frequentUsers.contains(user)) {
            frequentUsers.remove(user);
        }
        frequentUsers.add(0, user);
        // Persists the contact, which addHeaderView reads back through getShortNumUsers.
        AppDataManager.getInstance().getContactsDataSource().recordShortNumUser(user);
        if (frequentAdapter != null) {
            frequentAdapter.notifyDataSetChanged();
        }
        // Shows the strip in case it was hidden for having no contacts.
        if (frequentHeaderLayout != null) {
            frequentHeaderLayout.setVisibility(View.VISIBLE);
        }
    }

    public void updateMemberCount() {
        // Does nothing before initViews has created the adapter.
        if (userAdapter != null) {
            // The count comes from userAdapter, which holds only the contacts, so the header and
            // footer rows are not counted.
            memberCountView.setText(userAdapter.getCount() + "位同网同事");
            // The index is rebuilt before notifyDataSetChanged so that getView reads section
            // starts that match the new list.
            indexer.updateIndexer();
            letter.invalidate();
            userAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments haveHeader keeps its default of false and no header is added.
            haveHeader = getArguments().getBoolean("haveHeader");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_short_num_list, container, false);
        ButterKnife.bind(this, view);
        initViews();
        // The loading view is shown only when the fragment is not hosted by MainActivity.
        loadUsers(!(getActivity() instanceof MainActivity));
        return view;
    }

    @Override
    public void onContentClick(UserVo user) {
        // Opens the person detail screen for the row's user by name and uid.
        PersonDetailActivity.startWithName(getActivity(), user.getName(), user.getUid());
    }
}
