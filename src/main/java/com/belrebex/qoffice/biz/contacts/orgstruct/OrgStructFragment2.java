/*
 * Shows one department of an organization: a header, the branch and user rows, and an optional
 * letter index. contactType chooses the data source in loadDepartment, and every query feeds
 * departmentObserver, which stores both lists and calls refreshItems. refreshItems rebuilds the
 * shared items list in an order taken from the stored contacts setting, then hands it to
 * OrgListAdapter. onCreateView must build the header and read organization and contactsSetting
 * before it calls loadDepartment, because loadDepartment and refreshItems use them. EventBus
 * registration starts in onCreateView and ends in onDestroy; three events re-query the department
 * from the contacts data source.
 */
package com.belrebex.qoffice.biz.contacts.orgstruct;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventOnUpdateDeptment;
import com.belrebex.core.eventbus.EventOrgLoaded;
import com.belrebex.core.eventbus.EventQueryOrgItems;
import com.belrebex.core.eventbus.EventUserInfoChange;
import com.belrebex.core.widget.letter.ContactIndexer;
import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.qoffice.biz.contacts.adapter.ContactItemHolder;
import com.belrebex.qoffice.biz.contacts.adapter.OrgListAdapter;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.ContactsIndex;
import com.belrebex.qoffice.biz.contacts.model.ContactsSettingVO;
import com.belrebex.qoffice.biz.contacts.model.OrgViewItem;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.view.ContactsAdminHeaderMenu;
import com.belrebex.qoffice.biz.contacts.view.DepartmentNavigation;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.main.contacts.ContactsNavigator;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.avatar.AppUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class OrgStructFragment2 extends BaseOrgStructFragment implements AdapterView.OnItemClickListener,AbsListView.OnScrollListener {
    private Context context;
    private long orgId;
    private long departmentId;
    private String title;
    private ListView listView;
    private OrgListAdapter adapter;
    private List<OrgViewItem> items = new ArrayList<>();
    private LetterView letterView;
    private TextView selectText;
    private ContactIndexer indexer;
    private List<BranchVo> branchList;
    private List<UserVo> userList;
    private OrgItemClickListener listener;
    private View emptyView;
    private String deptName;
    private ContactsAdminHeaderMenu adminHeaderMenu;
    private DepartmentNavigation navigation;
    /**
     * Read from the arguments; getInt defaults to 0. 0 uses the contacts data source, 1 the
     * share-contacts source and 2 the org-items source. Only 0 enables the admin header callbacks,
     * the type 3 row and the member-count row.
     */
    private int contactType;

    // 部门所属机构
    private OrganizationVo organization;

    private ContactsSettingVO contactsSetting;
    /**
     * Department admins moved out of the list rows and shown as views in the header's
     * userDataLayout. Rebuilt on every refresh.
     */
    private List<UserVo> topUsers = new ArrayList<>(); // 管理员顺序
    // 处理要不要显示首字母排列
    private boolean showLetterIndex = false;

    /**
     * -1 means the member count is not loaded yet. The count is requested at most once per
     * fragment and stays -1 if the request fails.
     */
    private int userCount = -1;
    Consumer<EventQueryOrgItems> departmentObserver = new Consumer<EventQueryOrgItems>() {
        @Override
        public void accept(EventQueryOrgItems t) throws Exception {
            if (t == null) {
                return;
            }

            // Only a result for the current departmentId is applied, so a late reply for a
            // department loaded earlier cannot overwrite the list.
            if (t.departmentId == departmentId) {
                branchList = t.branchVoList;
                userList = t.userVoList;
                refreshItems();
                // The empty view is shown only when both branches and users are empty, and hidden
                // otherwise.
                if (CollectionUtils.isEmptyCollection(branchList) && CollectionUtils.isEmptyCollection(userList)) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Errors of the department queries are dropped, so the list stays as it was.
     */
    Consumer<Throwable> departmentErrorObserver = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
        }
    };

    @Override
    protected long getDepartmentId() {
        return departmentId;
    }

    @Override
    protected String getInviteName() {
        return deptName;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 0 is the idle scroll state. Once scrolling stops inside OrgStructActivity, the first
        // visible child's top offset decides the title bar. For example, a top of -50px against
        // 20dp = 40px at density 2 gives true.
        if (scrollState == 0) {
            if (getBaseActivity() instanceof OrgStructActivity) {
                int delt = view.getChildAt(0).getTop();
                ((OrgStructActivity) getBaseActivity()).switchTitleAndSearch(Math.abs(delt) > CommonUtils.dpToPx(20));
            }
        }
    }

    /**
     * convert branch list to department item to display
     *
     * @param branchList branch list
     */
    private void addBranchItems(List<BranchVo> branchList) {
        if (branchList != null && branchList.size() > 0) {

            for (BranchVo item : branchList) {
                OrgViewItem viewItem = new OrgViewItem();
                viewItem.type = 1;
                viewItem.branchVo = item;
                items.add(viewItem);
            }
        }
    }

    /**
     * convert user list to user item to display
     *
     * @param userList user list
     */
    private void addUserItems(List<UserVo> userList) {
        // Users whose type is 2 are moved after all other users; the rest keep source order. For
        // example, users typed [1, 2, 0] come out as the first, then the third, then the second.
        if (userList != null && userList.size() > 0) {

            List<OrgViewItem> vsuser = new ArrayList<>();
            List<OrgViewItem> otheruser = new ArrayList<>();

            for (UserVo user : userList) {

                if (user.type == 2) {
                    OrgViewItem viewItem = new OrgViewItem();
                    viewItem.type = 2;
                    viewItem.userVo = user;
                    otheruser.add(viewItem);
                } else {
                    OrgViewItem viewItem = new OrgViewItem();
                    viewItem.type = 2;
                    viewItem.userVo = user;
                    vsuser.add(viewItem);
                }
            }

            if (CollectionUtils.isNotEmptyCollection(vsuser)) {
                items.addAll(vsuser);
                addSeparator(null);
            }

            if (CollectionUtils.isNotEmptyCollection(otheruser))
                items.addAll(otheruser);
        }
    }

    private void addUsersWithSort(List<UserVo> userList, int sortType) {
        // When industryType is 1, admin sorting is skipped and the type-grouped order of
        // addUserItems is used. topUsers and the header admin views are left as they were on this
        // path.
        if (organization != null && organization.industryType == 1) {
            addUserItems(userList);
        } else {
            // Both are cleared before each rebuild so that admin views are not added twice.
            topUsers.clear();
            userDataLayout.removeAllViews();
            if (userList != null && userList.size() > 0) {
                ArrayList<String> uids = AccountManager.getInstance().getDeptAdminsList(orgId, departmentId);
                // Admins are lifted out only for sort type 2 with a non-empty admin list. The
                // header follows the order of uids, not of userList. For example, uids [b, a] and
                // users [a, b, c] give header b, a and list rows c.
                if (sortType == 2 && CollectionUtils.isNotEmptyCollection(uids)) {
                    // 将管理员置顶
                    for (String uid : uids) {
                        for (UserVo su : userList) {
                            if (uid.equals(su.getUid())) {
                                topUsers.add(su);
                            }
                        }
                    }

                    // 非管理员
                    for (UserVo su : userList) {
                        // Users listed as admins are left out of the list rows, because they
                        // already appear in the header.
                        if (!uids.contains(su.getUid())) {
                            OrgViewItem viewItem = new OrgViewItem();
                            viewItem.type = 2;
                            viewItem.userVo = su;
                            items.add(viewItem);
                        }
                    }

                    // 判断是否有管理员
                    if (CollectionUtils.isNotEmptyCollection(topUsers)) {
                        // The admin section is shown only if at least one admin uid matched a user
                        // of this department.
                        userLayout.setVisibility(View.VISIBLE);
                        // 显示管理员
                        for (UserVo su : topUsers) {
                            View view = LayoutInflater.from(getContext()).inflate(R.layout.simple_list_item_4, userDataLayout, false);
                            new ContactItemHolder(view).bind(getBaseActivity(), null, su, 1);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the person detail screen for that admin; the uid is
                                    // passed as a string.
                                    PersonDetailActivity.start(getContext(), su.orgId, su.uid + "", su.name, su.mobile, SourceEnum.SOURCE_CONTACTS, "");
                                }
                            });
                            userDataLayout.addView(view);
                        }
                    } else {
                        userLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Any sort type other than 2, or an empty admin list, keeps the source order.
                    for (UserVo user : userList) {
                        OrgViewItem viewItem = new OrgViewItem();
                        viewItem.type = 2;
                        viewItem.userVo = user;
                        items.add(viewItem);
                    }
                }
            }
        }
    }

    private LinearLayout userLayout;
    private LinearLayout userDataLayout;

    private View createHeaderView(LayoutInflater inflater) {
        View headerView = inflater.inflate(R.layout.fragment_org_struct_header,null);
        adminHeaderMenu = (ContactsAdminHeaderMenu) headerView.findViewById(R.id.admin_header_menu);
        navigation = (DepartmentNavigation) headerView.findViewById(R.id.department_navigation);
         userLayout = (LinearLayout) headerView.findViewById(R.id.layout_user);
         userDataLayout = (LinearLayout) headerView.findViewById(R.id.layout_user_data);
        TextView tv_header_title = (TextView) headerView.findViewById(R.id.tv_header_title);
        tv_header_title.setText(title);
        View org_error = headerView.findViewById(R.id.org_error);
        org_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DotClickReporter.report(UsageEvents.contactsOrgnizationalStructureEnterpriseWrongClick);
                ContactsNavigator.showOrgProblemDialog(getContext(),orgId,AccountManager.getInstance().getOrgName(orgId));
            }
        });
        // Assumes the host is OrgStructActivity. The admin menu is made visible on both paths. The
        // problem-report entry shows only for contactType 0, an industryType other than 1 and the
        // root department (id 0).
        if (contactType == 0 && getBaseActivity() != null && ((OrgStructActivity) getBaseActivity()).getIndustryType() != 1) {
            adminHeaderMenu.setVisibility(View.VISIBLE);
            if (departmentId != 0) {
                org_error.setVisibility(View.GONE);
            } else {
                org_error.setVisibility(View.VISIBLE);
            }
        } else {
            adminHeaderMenu.setVisibility(View.VISIBLE);
            org_error.setVisibility(View.GONE);
        }
        navigation.setNavigationAction(new DepartmentNavigation.NavigationListener() {
            @Override
            public void onRootSelected() {
                // Picking the root of the navigation opens MainActivity.
                Intent intent = new Intent(getContext(), MainActivity.class);
                startActivity(intent);
            }

            @Override
            public void onDepartmentSelected(long orgId, long departmentId, String title) {
                // Picking a department launches a new OrgStructActivity for it instead of
                // reloading this fragment.
                OrgStructActivity.launch(getContext(), orgId, departmentId, title, contactType);
            }
        });
        // Seeds the navigation with the department this fragment was opened for.
        navigation.resetNavigation(orgId, departmentId, title, contactType);

        return headerView;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment OrgStructFragment2.
     */
    public static OrgStructFragment2 newInstance(Long orgId, Long departmentId, String title, int contactsType) {
        OrgStructFragment2 fragment = new OrgStructFragment2();
        Bundle args = new Bundle();
        args.putLong("orgId", orgId);
        args.putLong("departmentId", departmentId);
        args.putString("name", title);
        // The Long parameters are unboxed here, so null ids throw a NullPointerException.
        args.putInt("contactType", contactsType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orgId = getArguments().getLong("orgId", 0);
            departmentId = getArguments().getLong("departmentId", 0);
            title = getArguments().getString("name");
            contactType = getArguments().getInt("contactType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_org_struct, container, false);
        // Registration happens once per view creation and is undone in onDestroy.
        EventBus.getDefault().register(this);
        context = getBaseActivity();
        listView = (ListView) view.findViewById(R.id.listview);
        selectText = (TextView) view.findViewById(R.id.selecttext);
        letterView = (LetterView) view.findViewById(R.id.citys_bladeview);
        emptyView = view.findViewById(R.id.emptyview);
        adapter = new OrgListAdapter(context, getBaseActivity(), items);
        // The header is added before setAdapter, which older Android versions require for ListView
        // headers. Creating it also fills adminHeaderMenu, which loadDepartment uses.
        View headerView = createHeaderView(inflater);
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // Read before loadDepartment, which for contactType 0 issues no query while organization
        // is null.
        organization = AccountManager.getInstance().findOrganization(orgId);

        contactsSetting = PrefsHelper.getInstance().getJson("contactsSetting", ContactsSettingVO.class);
        // Sort values 1 and 2 turn on the letter index. loadDepartment may turn it off again for
        // non-zero contact types or an industryType other than 0.
        if (contactsSetting != null && (contactsSetting.getSort() == 1 || contactsSetting.getSort() == 2)) {
            showLetterIndex = true;
        }

        loadDepartment(departmentId, title);

        AppUtils.setViewVisibleForAdmin(view.findViewById(R.id.water), orgId);

        return view;
    }

    public void refreshItems() {
        items.clear();
        // 设置为固定到机构顶部
        if (contactsSetting != null && contactsSetting.getDisplayAdvance() == 0 && !CommonUtils.isRegionalApp()) {
            addBranchItems(branchList);
            if (userList != null && userList.size() > 0 && branchList != null && branchList.size() > 0) {
                addSeparator(null);
            }
            addUsersWithSort(userList, contactsSetting.getSort());
            //自定义
        } else {
            // With no stored setting the sort type is 0, so users keep source order with no admin
            // header.
            addUsersWithSort(userList, contactsSetting != null ? contactsSetting.getSort() : 0);
            if (userList != null && userList.size() > 0 && branchList != null && branchList.size() > 0) {
                addSeparator(null);
            }
            addBranchItems(branchList);
        }

        // The index is set up before the type 3 and type 4 rows are appended. The 10dp right
        // padding keeps rows clear of the letter bar.
        if (showLetterIndex) {
            listView.setPadding(0, 0, CommonUtils.dipToPx(getContext(), 10), 0);
            letterView.setVisibility(View.VISIBLE);
            setupLetterIndex();
        } else {
            letterView.setVisibility(View.GONE);
        }

        // In effect this needs contactType 0 and a known organization with modifyInfo set, an
        // orgType other than 3 and an industryType other than 1; then one type 3 row is added.
        if (contactType == 0 && (organization == null || organization.modifyInfo) &&
                (organization != null && organization.orgType != 3) ) {
            if (organization == null || organization.industryType != 1) {
                addSeparator(null);
                OrgViewItem viewItem = new OrgViewItem();
                viewItem.type = 3;
                items.add(viewItem);
                addSeparator(null);
            }
        }

        // The count row exists only for contactType 0 at the root. Its count comes from the
        // contacts data source.
        if (contactType == 0 && departmentId == 0) {
            OrgViewItem viewItem = new OrgViewItem();
            viewItem.type = 4;
            viewItem.size = userCount;
            items.add(viewItem);

            if (userCount == -1) {
                disposables.add(AppDataManager.getInstance().getContactsDataSource().countOrgUsers(orgId, true).compose(RxSchedulers.applyIoMainObservable()).subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        userCount = aLong.intValue();
                        // Checked again because the department may have changed before the count
                        // arrived; in that case the adapter is not updated.
                        if (departmentId == 0) {
                            adapter.setMemberCount(userCount);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
            }
        }

        // The adapter gets the same letter-index flag that chose whether setupLetterIndex ran.
        adapter.setItems(items,showLetterIndex);
        listView.setSelection(0);

    }

    public void loadDepartment(Long departmentId, String name) {
        // Set before any query so that departmentObserver's filter matches this request.
        this.departmentId = departmentId;

        if (contactType == 0) {
            deptName = name;
            if (organization != null) {
                if (organization.industryType == 0) {
                    adminHeaderMenu.initOrgAdminHeader(orgId, name, departmentId, name, new ContactsAdminHeaderMenu.AdminHeaderCallback() {
                        @Override
                        public void onHeaderStateChanged(int state) {
                            // The callback can arrive after the activity has gone or is finishing;
                            // in that case it does nothing.
                            if (getBaseActivity() == null || getBaseActivity().isFinishing()) {
                                return;
                            }
                            // States 0, 1 and 3 pass false to setHideInviting; any other state
                            // passes true.
                            switch (state) {
                                case 0:
                                case 1:
                                case 3:
                                    if (adapter != null) {
                                        adapter.setHideInviting(false);
                                    }
                                    break;
                                default:
                                    if (adapter != null) {
                                        adapter.setHideInviting(true);
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onNoAdmin() {
                        }

                        @Override
                        public void onAdminRefresh() {
                            // An admin refresh closes the screen by going back.
                            if (getBaseActivity() != null && !getBaseActivity().isFinishing()) {
                                ((OrgStructActivity) getBaseActivity()).onBackPressed();
                            }
                        }
                    });
                } else {
                    showLetterIndex = false;
                }
                // For contactType 0 the query runs only when organization is known, whatever its
                // industry type.
                disposables.add(AppDataManager.getInstance().getContactsDataSource().queryOrgItemsByBranch(orgId, departmentId).compose(RxSchedulers.applyIoMainObservable()).subscribe(departmentObserver, departmentErrorObserver));
            }
        } else if (contactType == 1) {
            showLetterIndex = false;
            disposables.add(AppDataManager.getInstance().getShareContactsSource().queryOrgItems(orgId, departmentId).compose(RxSchedulers.applyIoMainObservable()).subscribe(departmentObserver, departmentErrorObserver));
        } else if (contactType == 2) {
            showLetterIndex = false;
            disposables.add(AppDataManager.getInstance().getOrgItemsSource().queryOrgItemsByBranchId(orgId, departmentId).compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(departmentObserver, departmentErrorObserver));
        }
    }

    private void setupLetterIndex() {
        // Builds the index from the rows just placed in items and attaches it to both the adapter
        // and the letter bar.
        indexer = new ContactsIndex(items);
        adapter.setLetterView((ContactsIndex) indexer);
        listView.setAdapter(adapter);
        letterView.setLetterIndex(indexer);
        letterView.bindListView(listView, this);
        letterView.setOnTouchingLetterChangedListener(new LetterView.OnTouchingLetterChangedListener() {
            @Override
            public void onLetterChanged(String s) {
                if (adapter != null) {
                    int section = indexer.getSectionForItem(s);
                    if (section >= 0) {
                        int position = indexer.getPositionForSection(section);
                        if (position >= 0) {
                            // List positions include the header view, so the header count is
                            // added. For example, section position 5 with one header selects row
                            // 6.
                            listView.setSelection(position + listView.getHeaderViewsCount());
                            selectText.setVisibility(View.VISIBLE);
                            selectText.setText(s);
                        }
                    }
                }
            }
        });
        letterView.setOnTouchingLetterFinishListener(new LetterView.OnTouchingLetterFinishListener() {
            @Override
            public void onFinish() {
                // Releasing the letter bar hides the letter overlay and clears its text.
                selectText.setVisibility(View.GONE);
                selectText.setText("");
            }
        });
        letterView.requestLayout();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (OrgItemClickListener) getBaseActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


    /**
     * change notify
     *
     * @param event Event
     */
    public void onEventMainThread(EventUserInfoChange event) {
        // Re-queries the contacts data source whatever the contactType. The result replaces the
        // rows only if it is for the current department.
        disposables.add(AppDataManager.getInstance().getContactsDataSource().queryOrgItemsByBranch(orgId, departmentId).compose(RxSchedulers.applyIoMainObservable()).subscribe(departmentObserver, departmentErrorObserver));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The parent's adapter wraps the header, so the header position yields null data and the
        // null check keeps it from being forwarded.
        OrgViewItem item = (OrgViewItem) parent.getAdapter().getItem(position);
        if (item != null && listener != null) {
            listener.onOrgItemClick(this, item);
        }
    }


    /**
     * department changed notify
     *
     * @param event Event
     */
    public void onEventMainThread(EventOrgLoaded event) {
        // Same re-query as for a user-info change, triggered when organization data has loaded.
        disposables.add(AppDataManager.getInstance().getContactsDataSource().queryOrgItemsByBranch(orgId, departmentId).compose(RxSchedulers.applyIoMainObservable()).subscribe(departmentObserver, departmentErrorObserver));
    }

    /**
     * update department notify
     *
     * @param event
     */
    public void onEventMainThread(EventOnUpdateDeptment event) {
        // Same re-query, triggered when a department is updated.
        disposables.add(AppDataManager.getInstance().getContactsDataSource().queryOrgItemsByBranch(orgId, departmentId).compose(RxSchedulers.applyIoMainObservable()).subscribe(departmentObserver, departmentErrorObserver));
    }

    private void addSeparator(String title) {
    }


}
