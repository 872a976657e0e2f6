/*
 * Shows one level of an organisation chart for picking people: departments (branches) first, then
 * users, with a select-all checkbox for the level. onCreate picks a data source from the arguments
 * and the preset users. Every result goes through onOrgItemsLoaded, which rebuilds items, branches
 * and selectedUsers2; refreshView then recomputes the checkbox and redraws. Selection state lives
 * in maps and a tag set that are shared with the host through configure and the factory methods.
 * Clicks are reported as EventSelectPerson events through postSelectEvent. Loading may finish
 * before onCreateView; in that case refreshView waits for the adapter, and onCreateView picks up
 * the same items list.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;

import app.core.service.locator.ServiceLocator;
import app.avatar.AppUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.core.eventbus.EventQueryOrgItems;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.qoffice.biz.contacts.adapter.OrgMixedAdapter;
import com.belrebex.qoffice.biz.contacts.data.impl.ContactsDataRepository;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrgViewItem;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class OrgSelectFragment extends SelectPersonBaseFragment implements View.OnClickListener {

    private long orgId;
    private boolean shareMode;
    private long departmentId;
    private int templateType;
    private long templateId;
    private ArrayList<Long> departmentIds;

    /**
     * Rows in display order. The adapter is built over this same list, so it is cleared and
     * refilled, never replaced.
     */
    private List<OrgViewItem> items = new ArrayList<>();
    /**
     * Users shown at this level, which is the set the select-all checkbox adds or removes.
     */
    private List<UserVo> selectedUsers2 = new ArrayList<>();
    private List<BranchVo> branches = new ArrayList<>();

    private List<UserVo> presetUsers;
    private OrgMixedAdapter orgAdapter;

    private ListView listView;
    private CheckBox checkBox;
    private View notifyLayout;
    private View checkboxLayout;

    /**
     * Tags of selected branches, held by reference from the factory argument. Tags added or
     * removed in onClick therefore change the caller's set as well.
     */
    private Set<String> selectedTags;

    /**
     * Builds a fragment for one department of an organisation. departmentId 0 together with a
     * templateType above 0 also shows the latest-notify row. The tag set is stored on the
     * instance, not in the arguments.
     */
    public static OrgSelectFragment newInstanceForOrg(long orgId, long departmentId, int templateType, long
            templateId, Set<String> disabledTags, boolean shareMode) {
        OrgSelectFragment fragment = new OrgSelectFragment();
        fragment.selectedTags = disabledTags;

        Bundle bundle = new Bundle();
        bundle.putLong("orgId", orgId);
        bundle.putLong("departmentId", departmentId);
        bundle.putInt("templateType", templateType);
        bundle.putLong("templateId", templateId);
        bundle.putBoolean("isShare", shareMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a fragment limited to a list of departments. Users are kept only if their
     * departmentId appears in departmentIdList.
     */
    public static OrgSelectFragment newInstanceForDepartments(long orgId, ArrayList<Long> departmentIdList, Set<String>
            disabledTags) {
        OrgSelectFragment fragment = new OrgSelectFragment();
        fragment.selectedTags = disabledTags;

        Bundle bundle = new Bundle();
        bundle.putLong("orgId", orgId);
        bundle.putSerializable("departmentList", departmentIdList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orgId = getArguments().getLong("orgId", 0);
            shareMode = getArguments().getBoolean("isShare", false);
            departmentId = getArguments().getLong("departmentId", 0);
            templateType = getArguments().getInt("templateType", 0);
            templateId = getArguments().getLong("templateId", 0);
            departmentIds = (ArrayList<Long>) getArguments().getSerializable("departmentList");
        }

        // The department path runs when a department list was given, or when setPresetUsers ran
        // before onCreate. Otherwise the level is loaded from the share source or the contacts
        // source, depending on shareMode.
        if (!CollectionUtils.isEmptyCollection(departmentIds) || presetUsers != null) {
            if (presetUsers != null) {
                // Preset users are sorted in place before they become rows.
                ContactsDataRepository.sortUsersBySetting(presetUsers);
            }
            if (!CollectionUtils.isEmptyCollection(departmentIds)) {
                // A list holding only 0 is loaded with the branch query for department 0 instead
                // of the list query.
                if (departmentIds.size() == 1 && departmentIds.get(0) == 0L) {
                    disposables.add(AppDataManager.getInstance().getContactsDataSource().queryOrgItemsByBranch(orgId, 0L)
                            .compose(RxSchedulers.applyIoMainObservable()).subscribe(items -> {
                                // Results that arrive after the host activity is gone or finishing
                                // are dropped.
                                if (getHostActivity() == null || getHostActivity().isFinishing()) {
                                    return;
                                }
                                onOrgItemsLoaded(items);
                            }));
                } else {
                    disposables.add(AppDataManager.getInstance().getContactsDataSource()
                            .queryOrgItems(orgId, departmentIds)
                            .compose(RxSchedulers.applyIoMainObservable()).subscribe(items -> {
                                if (getHostActivity() == null || getHostActivity().isFinishing()) {
                                    return;
                                }
                                onOrgItemsLoaded(items);
                            }));
                }
            } else {
                // With preset users but no department list, an empty event still runs
                // onOrgItemsLoaded, so the preset users become rows.
                if (presetUsers != null) {
                    onOrgItemsLoaded(new EventQueryOrgItems());
                }
            }
        } else {
            if (shareMode) {
                disposables.add(AppDataManager.getInstance().getShareContactsSource()
                        .queryOrgItems(orgId, departmentId).compose(RxSchedulers.applyIoMainObservable()).subscribe(items -> {
                            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                                return;
                            }
                            onOrgItemsLoaded(items);
                        }));
            } else {
                disposables.add(AppDataManager.getInstance().getContactsDataSource()
                        .queryOrgItemsByBranch(orgId, departmentId).compose(RxSchedulers.applyIoMainObservable()).subscribe(items -> {
                            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                                return;
                            }
                            onOrgItemsLoaded(items);
                        }));
            }
        }
    }

    /**
     * Appends each user as a type 1 row and also adds it to selectedUsers2. When departmentIds is
     * non-empty, users whose departmentId is not listed are dropped: a list of [3, 7] keeps a user
     * of department 7 and drops a user of department 5.
     */
    private void addUsers(List<UserVo> userVoList) {
        if (userVoList.size() == 0) {
            return;
        }
        for (UserVo userVo : userVoList) {
            OrgViewItem orgUserViewItem = new OrgViewItem();
            orgUserViewItem.type = 1;
            orgUserViewItem.userVo = userVo;
            if (departmentIds != null && departmentIds.size() > 0) {
                if (departmentIds.contains(userVo.departmentId)) {
                    items.add(orgUserViewItem);
                    selectedUsers2.add(userVo);
                }
            } else {
                items.add(orgUserViewItem);
                selectedUsers2.add(userVo);
            }
        }
    }

    /**
     * Takes effect only when called before onCreate, since onCreate chooses the load path from it.
     */
    public void setPresetUsers(List<UserVo> users) {
        this.presetUsers = users;
    }

    /**
     * Hides the select-all checkbox in selectMode 1 or when there are no rows, and unchecks it
     * when nothing is selected or disabled. If AppUtils.containsAllUsers is false, the box stays
     * unchecked while the level has users. With no users, or when that check passes, it is checked
     * only if every branch tag is in selectedTags or there are no branches. For example, two
     * branches with one tagged and no users leaves it unchecked.
     */
    public void updateCheckState() {
        if (selectMode == 1) {
            checkboxLayout.setVisibility(View.GONE);
            return;
        }

        if (items.size() == 0) {
            checkboxLayout.setVisibility(View.GONE);
            return;
        }

        checkboxLayout.setVisibility(View.VISIBLE);

        if (selectedUsers.size() + disabledUsers.size() == 0) {
            checkBox.setChecked(false);
        } else if (!AppUtils.containsAllUsers(selectedUsers, disabledUsers, selectedUsers2, candidateUsers,
                ownerId, scope)) {
            // Some listed user is not covered yet, so the level does not count as fully selected.
            if (selectedUsers2.size() > 0) {
                checkBox.setChecked(false);
            } else {
                if (branches.size() != 0) {
                    boolean isCheckedSelect = false;
                    // A single branch whose tag is missing means the level is not fully selected.
                    for (BranchVo branchVo : branches) {
                        if (!selectedTags.contains(branchVo.getTag())) {
                            isCheckedSelect = true;
                            break;
                        }
                    }
                    if (isCheckedSelect) {
                        checkBox.setChecked(false);
                    } else {
                        checkBox.setChecked(true);
                    }
                } else {
                    checkBox.setChecked(true);
                }
            }
        } else {
            if (branches.size() != 0) {
                boolean isCheckedSelect = false;
                for (BranchVo branchVo : branches) {
                    if (!selectedTags.contains(branchVo.getTag())) {
                        isCheckedSelect = true;
                        break;
                    }
                }
                if (isCheckedSelect) {
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(true);
                }
            } else {
                checkBox.setChecked(true);
            }
        }
    }

    /**
     * Clears and rebuilds all three lists in this order: branches, users other than type 2, type 2
     * users, then preset users. Row positions follow that order.
     */
    public void onOrgItemsLoaded(EventQueryOrgItems event) {
        selectedUsers2.clear();
        branches.clear();
        items.clear();

        List<BranchVo> branchVos = event.branchVoList;

        if (branchVos != null && branchVos.size() > 0) {
            for (BranchVo branchVo : event.branchVoList) {
                OrgViewItem viewItem = new OrgViewItem();
                viewItem.type = 0;
                viewItem.branchVo = branchVo;

                items.add(viewItem);
                branches.add(branchVo);
            }
        }

        List<UserVo> userVoList = event.userVoList;
        if (userVoList != null && userVoList.size() > 0) {
            List<UserVo> users = new ArrayList<>();
            List<UserVo> outUsers = new ArrayList<>();
            for (UserVo userVo : event.userVoList) {
                if (userVo.type != 2) {
                    users.add(userVo);
                } else {
                    outUsers.add(userVo);
                }
            }

            // users of type 2 are listed after the others
            addUsers(users);

            addUsers(outUsers);
        }

        // Preset users skip the department filter of addUsers and are first marked isLogin true. A
        // background lookup then copies isLogin from the contacts database by uid and refreshes
        // afterwards.
        if (presetUsers != null && presetUsers.size() > 0) {
            List<OrgViewItem> presetItems = new ArrayList<>();
            for (UserVo userVo : presetUsers) {
                OrgViewItem orgUserViewItem = new OrgViewItem();
                orgUserViewItem.type = 1;
                userVo.isLogin = true;
                orgUserViewItem.userVo = userVo;
                items.add(orgUserViewItem);
                selectedUsers2.add(userVo);
                presetItems.add(orgUserViewItem);
            }

            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    for (OrgViewItem viewItem : presetItems) {
                        if (viewItem.userVo != null) {
                            UserVo userVo = ServiceLocator.getInstance().getContactsDbManager()
                                    .findUserWithMobile(viewItem.userVo.uid);
                            if (userVo != null) {
                                viewItem.userVo.isLogin = userVo.isLogin;
                            }
                        }
                    }

                    // refreshView touches views and the adapter, so it is posted back to the UI
                    // thread.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshView();
                        }
                    });
                }
            });
        }

        // refresh data
        refreshView();
    }

    @Override
    public void refreshView() {
        // Data may load before onCreateView builds the adapter. In that case onCreateView sets the
        // checkbox state itself.
        if (orgAdapter == null) {
            return;
        }

        updateCheckState();
        orgAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_person, container, false);

        listView = view.findViewById(R.id.listview);
        checkboxLayout = view.findViewById(R.id.checkbox_layout);
        checkBox = view.findViewById(R.id.check_box);
        notifyLayout = view.findViewById(R.id.notify_layout);

        // Built over the same items list and selection maps, so later changes to them show after
        // notifyDataSetChanged.
        orgAdapter = new OrgMixedAdapter(getHostActivity(), items, selectedUsers, disabledUsers, selectMode,
                ownerId, scope);
        listView.setAdapter(orgAdapter);
        // This fragment is passed in as the click listener for row controls, which onClick
        // handles.
        orgAdapter.setSelection(selectedTags, candidateUsers, this);
        checkBox.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                submitSelection();
            }
        });
        notifyLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                openLatestNotify();
            }
        });

        updateCheckState();

        AppUtils.setViewVisibleForAdmin(view.findViewById(R.id.water), orgId);

        // The latest-notify row is shown only for a template type above 0 at department 0.
        if (templateType > 0 && departmentId == 0) {
            notifyLayout.setVisibility(View.VISIBLE);
        } else {
            notifyLayout.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Runs after a click on the checkbox, whose isChecked already holds the new state. When
     * checked, it adds the selectable users not yet in selectedUsers or disabledUsers, plus every
     * branch without a tag. When unchecked, it removes every listed user and every tagged branch.
     */
    private void submitSelection() {
        EventSelectPerson selectPerson = new EventSelectPerson();
        List<UserVo> actionUserVos = new ArrayList<>();
        List<Long> branchIds = new ArrayList<>();

        selectPerson.orgId = orgId;

        if (checkBox.isChecked()) {
            selectPerson.isAdd = true;
            for (UserVo userVo : selectedUsers2) {
                if (AppUtils.isSelectable(userVo, candidateUsers, ownerId, scope)) {
                    if (!AppUtils.isUserInMap(selectedUsers, userVo, ownerId) && !AppUtils.isUserInMap
                            (disabledUsers, userVo, ownerId)) {
                        actionUserVos.add(userVo);
                    }
                }
            }

            for (BranchVo branchVo : branches) {
                if (!selectedTags.contains(branchVo.getTag())) {
                    branchIds.add(branchVo.departmentId);
                }
            }
        } else {
            selectPerson.isAdd = false;
            actionUserVos.addAll(selectedUsers2);
            for (BranchVo branchVo : branches) {
                if (selectedTags.contains(branchVo.getTag())) {
                    branchIds.add(branchVo.departmentId);
                }
            }
        }

        // allBranchId carries this level's department; allBranchIdList carries the branches acted
        // on.
        selectPerson.allBranchId = departmentId;
        selectPerson.allBranchIdList = branchIds;
        selectPerson.userList = actionUserVos;
        selectPerson.isShare = shareMode;

        postSelectEvent(selectPerson);
    }

    @Override
    public void onClick(View v) {
        // The adapter is expected to tag each row control with its position under R.id.item.
        int pos = (int) v.getTag(R.id.item);
        OrgViewItem item = (OrgViewItem) orgAdapter.getItem(pos);
        if (item.type == 1) {
            selectUser(item.userVo);
        } else {
            // Clicks on a branch whose parent is already selected are ignored.
            if (AppUtils.hasSelectedParent(selectedTags, item.branchVo)) {
                return;
            }
            switch (v.getId()) {
                case R.id.check_box:
                    // Branch checkboxes do nothing in selectMode 1.
                    if (selectMode == 1) {
                        return;
                    }
                    EventSelectPerson selectPerson = new EventSelectPerson();

                    boolean isAdd = true;
                    // Toggles the tag locally before posting, so refreshView already sees the new
                    // state; isAdd tells the listener which way the toggle went.
                    if (selectedTags.contains(item.branchVo.getTag())) {
                        selectedTags.remove(item.branchVo.getTag());
                        isAdd = false;
                    } else {
                        selectedTags.add(item.branchVo.getTag());
                    }
                    selectPerson.selectBranch = item.branchVo;
                    selectPerson.isAdd = isAdd;
                    selectPerson.isShare = shareMode;

                    postSelectEvent(selectPerson);

                    refreshView();
                    break;
                case R.id.department_next:
                    // A selected branch cannot be opened.
                    if (selectedTags.contains(item.branchVo.getTag())) {
                        return;
                    }
                    selectBranch(item.branchVo);
                    break;
            }
        }
    }

    private void selectBranch(BranchVo branchVo) {
        EventSelectPerson selectPerson = new EventSelectPerson();
        selectPerson.branchVo = branchVo;
        selectPerson.isShare = shareMode;
        postSelectEvent(selectPerson);
    }

    /**
     * Asks the listener to open the latest notification for this organisation and template.
     */
    private void openLatestNotify() {
        EventSelectPerson selectPerson = new EventSelectPerson();
        selectPerson.isClickLatestNotify = true;
        selectPerson.orgId = orgId;
        selectPerson.templateType = templateType;
        selectPerson.templateId = templateId;
        postSelectEvent(selectPerson);
    }

    private void selectUser(UserVo userVo) {
        EventSelectPerson selectPerson = new EventSelectPerson(userVo);
        selectPerson.isShare = shareMode;
        postSelectEvent(selectPerson);
    }
}
