/*
 * Shows a list of candidate receivers passed in through the intent, lets the user toggle them, and
 * then returns the picked users to the caller. Candidates are split into selectedUsers, which rows
 * and the select-all box can toggle, and fixedUsers, which are always returned and which row
 * clicks ignore. The adapter draws from these lists and is told to redraw after each change. The
 * header's add-receiver entry opens a wider person picker with request code 111, and its result is
 * merged in and returned at once. Static launch helpers write the extras that onCreate reads. The
 * back press, the confirm button and a picker result all set RESULT_OK with fixed users followed
 * by selected users.
 */
package com.belrebex.qoffice.biz.contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.protocol.partybuildingstruct.PBAdminRole;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.adapter.SelectUserAdapter;
import com.belrebex.qoffice.biz.contacts.cache.ContactsRepository;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.launch.SelectPersonRouter;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;

import com.annimon.stream.Stream;
import app.avatar.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectReceiverActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener {

    /**
     * Passed as show by some launchers; onCreate tests it with AppUtils.hasFlag4096, and it also
     * goes to the adapter, to the AppUtils list helpers and to every picker.
     */
    private int needType;
    /**
     * Users the user can toggle; they are returned after fixedUsers.
     */
    private ArrayList<IUserVo> selectedUsers = new ArrayList<>();
    /**
     * Users that are always returned and that row clicks ignore: the current user when
     * selectMeType is 2, or every candidate when defaultType is nonzero.
     */
    private ArrayList<IUserVo> fixedUsers = new ArrayList<>();
    /**
     * Rows shown in the list, in intent order; row index p maps to candidateUsers.get(p).
     */
    private List<IUserVo> candidateUsers = new ArrayList<>();
    /**
     * Users read from the unableList extras; they are only forwarded to the org picker when an
     * orgId is set and no departments were given.
     */
    private ArrayList<IUserVo> unableUsers = new ArrayList<>();

    /**
     * A value of 2 makes the current account's entry fixed instead of selected.
     */
    private int selectMeType;
    private int itemType;
    /**
     * A nonzero value locks the list: all candidates become fixed and row clicks show a
     * no-permission toast.
     */
    private int defaultType;

    private ListView listView;
    private View newReceiverView;
    private SelectUserAdapter adapter;
    private CheckBox selectAllBox;
    private CustomizedButton confirmButton;
    /**
     * Read from the intent; 27 makes the template picker receive 1 instead of 0 as its
     * second-to-last argument.
     */
    private int bizType;
    /**
     * Forwarded to the pickers together with templateType; the list screen itself does not use
     * them.
     */
    private long templateId;
    private int templateType;

    /**
     * Opens the screen with the given users as candidates and no orgId, so the add entry opens the
     * template picker; show is stored as needType.
     */
    public static void launchSimple(Activity activity, int show, int count, int selectMeType, int itemType, ArrayList<UserVo> userVos, int requestCode) {
        Intent intent = new Intent(activity, SelectReceiverActivity.class);
        intent.putExtra("needType", show);
        intent.putExtra("count", count);
        intent.putExtra("itemType", itemType);
        intent.putExtra("selectMeType", selectMeType);
        IntentWrapper.putExtra(intent, "selectedList", userVos);
        activity.startActivityForResult(intent, requestCode);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_receiver);

        needType = getIntent().getIntExtra("needType", 0);
        bizType = getIntent().getIntExtra("bizType", 0);
        selectMeType = getIntent().getIntExtra("selectMeType", 0);
        // 127 is used when the caller did not set itemType.
        itemType = getIntent().getIntExtra("itemType", 127);
        defaultType = getIntent().getIntExtra("defaultType", 0);
        templateId = getIntent().getLongExtra("templateId", 0);
        templateType = getIntent().getIntExtra("templateType", 0);
        // Both selectedList (UserVo) and selectedList1 (IUserVo) are read; a non-empty
        // selectedList replaces selectedList1, so selectedList1 is used only when selectedList is
        // null or empty.
        ArrayList<UserVo> list = (ArrayList<UserVo>) IntentWrapper.getExtra(getIntent(), "selectedList");

        ArrayList<IUserVo> tmpList = (ArrayList<IUserVo>) IntentWrapper.getExtra(getIntent(), "selectedList1");
        if (list != null && list.size() > 0) {
            tmpList = new ArrayList<>();
            for (UserVo userVo : list) {
                tmpList.add(userVo);
            }
        }

        if (tmpList != null) {
            // When both extras are null the list stays empty, which shows no rows and a plain
            // confirm label.
            candidateUsers.addAll(tmpList);
        }

        // Example: candidates A, B and the current user, with selectMeType 2 and defaultType 0,
        // give selectedUsers [A, B] and fixedUsers [current user]; with defaultType 1 all three
        // are fixed.
        if (defaultType == 0) {
            for (IUserVo v : candidateUsers) {
                if (selectMeType == 2 && v.getUid().equals(AccountManager.getInstance().getUid())) {
                    fixedUsers.add(v);
                } else {
                    selectedUsers.add(v);
                }
            }
        } else {
            fixedUsers.addAll(candidateUsers);
        }

        // Loads a JSON array of strings from preferences into the static
        // SelectPersonActivity.yunshixunAccounts, or an empty list when nothing is stored. The key
        // ends in the orgId extra, which is 0 when absent, giving yunshixun_account0. onDestroy
        // clears this list.
        if (AppUtils.hasFlag4096(needType) ) {
            String yunshixunAccounts = PrefsHelper.getInstance().getString("yunshixun_account" +getIntent().getLongExtra("orgId", 0l));
            if(!TextUtils.isEmpty(yunshixunAccounts)){
                SelectPersonActivity.yunshixunAccounts = JsonUtils.fromJsonType(yunshixunAccounts, new TypeToken<List<String>>() {
                }.getType());
            } else {
                SelectPersonActivity.yunshixunAccounts = new ArrayList<>() ;
            }
        }

        //不能选择
        ArrayList<UserVo> unableList = (ArrayList<UserVo>) IntentWrapper.getExtra(getIntent(), "unableList");

        // Same precedence as the selected lists: a non-empty unableList replaces unableList1.
        ArrayList<IUserVo> tmpList1 = (ArrayList<IUserVo>) IntentWrapper.getExtra(getIntent(), "unableList1");
        if (unableList != null && unableList.size() > 0) {
            tmpList1 = new ArrayList<>();
            for (UserVo userVo : unableList) {
                tmpList1.add(userVo);
            }
        }

        if (tmpList1 != null) {
            unableUsers.addAll(tmpList1);
        }

        // initViews must run before refreshSelectAll, which uses the box, the button and the
        // adapter that it creates.
        initBackButton();
        initViews();
        refreshSelectAll();
    }

    /**
     * Builds the list with a header that holds the select-all box and the add-receiver entry; the
     * header takes position 0, so onItemClick subtracts the header count.
     */
    private void initViews() {
        listView = findViewById(android.R.id.list);
        View headerView = View.inflate(this, R.layout.select_receiver_header, null);
        selectAllBox = headerView.findViewById(R.id.check_box);
        newReceiverView = headerView.findViewById(R.id.select_new_receiver);
        newReceiverView.setOnClickListener(this);
        confirmButton = (CustomizedButton) findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        // The header is added before setAdapter, because ListView on older platform versions
        // throws if a header is added after an adapter is set.
        listView.addHeaderView(headerView);
        // The adapter is given the three lists; after each change to them the activity calls
        // notifyDataSetChanged so the rows redraw their checked state.
        adapter = new SelectUserAdapter(this, candidateUsers, selectedUsers, fixedUsers, 0, needType, selectMeType);
        adapter.setShowStatus(false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        selectAllBox.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onSelectAllChecked();
            }
        });
        // With defaultType 1 the select-all box is disabled; row clicks are already refused for
        // any nonzero defaultType.
        if (defaultType == 1) {
            selectAllBox.setEnabled(false);
        }
    }

    /**
     * Works like launchWithDefault but also sets bizType; with no orgId the add entry passes
     * bizType on to the template picker.
     */
    public static void launchForBiz(Activity activity, int bizType, int needType, int count, int selectMeType, int itemType, ArrayList<UserVo> userVos, int defaultType, int requestCode) {
        Intent intent = new Intent(activity, SelectReceiverActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("needType", needType);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        IntentWrapper.putExtra(intent, "selectedList", userVos);
        intent.putExtra("defaultType", defaultType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens without an orgId; defaultList becomes defaultType, so a nonzero value makes every
     * passed user fixed and the list read-only.
     */
    public static void launchWithDefault(Activity activity, int show, int count, int selectMeType, int itemType, ArrayList<UserVo> userVos, int defaultList, int requestCode) {
        Intent intent = new Intent(activity, SelectReceiverActivity.class);
        intent.putExtra("needType", show);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        IntentWrapper.putExtra(intent, "selectedList", userVos);
        intent.putExtra("defaultType", defaultList);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 选人页面，不能选择
     */
    public static void launchWithUnable(Activity activity, int show, int count, int selectMeType, int itemType, ArrayList<UserVo> unableList, ArrayList<UserVo> selectedList, int defaultList, int requestCode) {
        Intent intent = new Intent(activity, SelectReceiverActivity.class);
        intent.putExtra("needType", show);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        IntentWrapper.putExtra(intent, "unableList", unableList);
        IntentWrapper.putExtra(intent, "selectedList", selectedList);
        intent.putExtra("defaultType", defaultList);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Sets orgId and orgName; a nonzero orgId makes the add entry open the org picker, which also
     * receives unableUsers.
     */
    public static void launchForOrg(Activity activity, int show, int count, int selectMeType, long orgId, String orgName, int itemType, ArrayList<UserVo> userVos, int requestCode) {
        Intent intent = new Intent(activity, SelectReceiverActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("orgName", orgName);
        intent.putExtra("needType", show);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        IntentWrapper.putExtra(intent, "selectedList", userVos);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Sets the same extras as the Activity overload, but the result is delivered to the fragment's
     * onActivityResult.
     */
    public static void launchForOrg(Fragment fragment, int show, int count, int selectMeType, long orgId, String orgName, int itemType, ArrayList<UserVo> userVos, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), SelectReceiverActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("orgName", orgName);
        intent.putExtra("needType", show);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        IntentWrapper.putExtra(intent, "selectedList", userVos);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Chooses the screen from the user's rights in orgId. With org permission and an admin role,
     * selection is limited to that role's department: this screen opens when users are
     * preselected, SelectPersonActivity otherwise. A null role opens nothing. Without permission
     * it opens this screen with defaultType 0, or a plain picker when no users are preselected.
     */
    public static void launchByAdminRole(Activity activity, long orgId, int needType, int count, int selectType, int itemType, ArrayList<UserVo> selectedUidList, int requestCode) {
        ContactsRepository contactsRepository = AppDataManager.getInstance().getContactsDataSource();
        if (contactsRepository.hasOrgPermission(orgId)) {
            PBAdminRole role = contactsRepository.getAdminRole(orgId);
            if (role != null) {
                ArrayList<Long> departs = new ArrayList<>();
                // A single-element department list taken from the role, e.g. [deptId].
                departs.add(role.getDeptId());
                if (CollectionUtils.isNotEmptyCollection(selectedUidList)) {
                    launchForDepartments(activity, orgId, "", departs, needType, count, selectType, itemType, selectedUidList, requestCode);
                } else {
                    SelectPersonActivity.launchForDepartmentSelected(activity, orgId, "", departs, needType, count, selectType, itemType, null, requestCode);
                }
            }
        } else {
            if (CollectionUtils.isNotEmptyCollection(selectedUidList)) {
                SelectReceiverActivity.launchWithDefault(activity, needType, count, selectType, itemType, selectedUidList, 0, requestCode);
            } else {
                SelectPersonActivity.launchPlain(activity, needType, count, selectType, itemType, requestCode);
            }
        }
    }

    /**
     * Makes the same decision as launchByAdminRole. With permission both branches open this screen
     * for the role's department, the second with a null selection. Without permission
     * disableUidList goes to the unable-aware launchers. A null role opens nothing.
     */
    public static void launchByAdminRoleUnable(Activity activity, long orgId, int needType, int count, int selectType, int itemType, ArrayList<UserVo> disableUidList, ArrayList<UserVo> selectedUidList, int requestCode) {
        ContactsRepository contactsRepository = AppDataManager.getInstance().getContactsDataSource();
        if (contactsRepository.hasOrgPermission(orgId)) {
            PBAdminRole role = contactsRepository.getAdminRole(orgId);
            if (role != null) {
                ArrayList<Long> departs = new ArrayList<>();
                departs.add(role.getDeptId());
                if (CollectionUtils.isNotEmptyCollection(selectedUidList)) {
                    launchForDepartments(activity, orgId, "", departs, needType, count, selectType, itemType, selectedUidList, requestCode);
                } else {
                    launchForDepartments(activity, orgId, "", departs, needType, count, selectType, itemType, null, requestCode);
                }
            }
        } else {
            if (CollectionUtils.isNotEmptyCollection(selectedUidList)) {
                SelectReceiverActivity.launchWithUnable(activity, needType, count, selectType, itemType, disableUidList, selectedUidList, 0, requestCode);
            } else {
                SelectPersonActivity.launchWithUnable(activity, needType, count, selectType, itemType, disableUidList, requestCode);
            }
        }
    }

    /**
     * Carries orgId, departments and template info; with a nonzero orgId and a non-empty departs
     * list, the add entry opens the department picker with the template values.
     */
    public static void launchForTemplate(Activity activity, long orgId, String orgName, ArrayList<Long> departs, int needType, int count, int selectMeType, int itemType, int templateType, long templateId, ArrayList<UserVo> selectedList, ArrayList<UserVo> unableList, int requestCode) {
        Intent intent = new Intent(activity, SelectReceiverActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("templateType", templateType);
        intent.putExtra("templateId", templateId);
        intent.putExtra("orgName", orgName);
        // Stored with putExtra as a Serializable list and read back in onClick through
        // getSerializableExtra.
        intent.putExtra("depart", departs);
        intent.putExtra("needType", needType);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        IntentWrapper.putExtra(intent, "selectedList", selectedList);
        IntentWrapper.putExtra(intent, "unableList", unableList);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Works like launchForTemplate but without template or unable extras; a null selectedList
     * yields no candidates.
     */
    public static void launchForDepartments(Activity activity, long orgId, String orgName, ArrayList<Long> departs, int needType, int count, int selectMeType, int itemType, ArrayList<UserVo> selectedList, int requestCode) {
        Intent intent = new Intent(activity, SelectReceiverActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("orgName", orgName);
        intent.putExtra("depart", departs);
        intent.putExtra("needType", needType);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        IntentWrapper.putExtra(intent, "selectedList", selectedList);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Rebuilds selectedUsers from scratch. Example: candidates [A, B, C] with fixed [A] give
     * selected [B, C] when the box is checked and [] when it is unchecked, and the confirm label
     * counts 3 or 1.
     */
    private void onSelectAllChecked() {
        selectedUsers.clear();
        if (selectAllBox.isChecked()) {
            selectedUsers.addAll(candidateUsers);
            // removeAll matches by equals, so fixed users never also sit in selectedUsers, where
            // updateConfirmText would count them twice.
            selectedUsers.removeAll(fixedUsers);
        }
        updateConfirmText();
        adapter.notifyDataSetChanged();
    }

    /**
     * Syncs the box with the current selection. An empty selection unchecks it without consulting
     * AppUtils; otherwise its state comes from AppUtils.containsAllInList with needType. The label
     * and rows are then refreshed.
     */
    public void refreshSelectAll() {
        if (selectedUsers.size() == 0) {
            selectAllBox.setChecked(false);
        } else {
            selectAllBox.setChecked(AppUtils.containsAllInList(selectedUsers, candidateUsers, needType));
        }
        updateConfirmText();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is handled whatever the request code; other results leave the screen open
        // and unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // Picker users are appended after the current fixed and selected users, skipping any
            // already present by equals, e.g. current [A, B] plus returned [B, C] gives [A, B, C].
            List<IUserVo> tmpList = (List<IUserVo>) IntentWrapper.getExtra(data, "userList");
            ArrayList<IUserVo> allSelect = collectAllSelected();
            if (tmpList != null && tmpList.size() > 0) {
                Stream.of(tmpList)
                        .forEach(v -> {
                            if (!allSelect.contains(v)) {
                                allSelect.add(v);
                            }
                        });
            }
            // Returns at once, with isBack false, instead of showing the merged list.
            finishWithResult(allSelect, false);
        }
    }


    /**
     * Builds a new list on each call, fixed users first and then selected ones, so callers may add
     * to it without touching the activity's own lists.
     */
    private ArrayList<IUserVo> collectAllSelected() {
        ArrayList<IUserVo> allSelect = new ArrayList<>();
        if (fixedUsers.size() > 0) {
            allSelect.addAll(fixedUsers);
        }
        if (selectedUsers.size() > 0) {
            allSelect.addAll(selectedUsers);
        }

        return allSelect;
    }

    /**
     * Every element must be a UserVo, since each one is cast; any other IUserVo type throws
     * ClassCastException.
     */
    private void finishWithResult(ArrayList<IUserVo> userVos, boolean withBack) {
        Intent intent = new Intent();
        // userList is written only for a non-empty list while ret_data is always written, so
        // callers reading userList get nothing when no one is picked.
        if (userVos != null && userVos.size() > 0) {
            ArrayList<UserVo> tmpArray = new ArrayList<>();
            for (IUserVo userVo : userVos) {
                tmpArray.add((UserVo) userVo);
            }
            IntentWrapper.putExtra(intent, "userList", tmpArray);
        }
        IntentWrapper.putExtra(intent, "ret_data", userVos);
        intent.putExtra("isBack", withBack);
        // RESULT_OK is used even for back navigation; isBack is how callers tell the two apart.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; finishWithResult closes the activity itself, with
        // isBack true.
        finishWithResult(collectAllSelected(), true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Returns the selection with isBack false, the same as the confirm branch.
            case R.id.back:
                // 继续回传结果
                finishWithResult(collectAllSelected(), false);
                break;
            case R.id.btn_confirm:
                finishWithResult(collectAllSelected(), false);
                break;
            case R.id.select_new_receiver:
                // count and orgId are read from the launch intent here, not in onCreate; orgId is
                // 0 when absent.
                int count = getIntent().getIntExtra("count", 0);
                long orgId = getIntent().getLongExtra("orgId", 0);
                // Picker choice: an orgId with departments opens the department picker, an orgId
                // without departments opens the org picker with unableUsers, and no orgId opens
                // the template picker.
                if (orgId != 0) {
                    ArrayList<Long> depart = (ArrayList<Long>) getIntent().getSerializableExtra("depart");
                    if (depart != null && depart.size() > 0) {
                        // Request code 111 comes back through onActivityResult, which merges the
                        // result and returns.
                        SelectPersonRouter.openSelectPersonDepart(this, orgId, depart, needType, count, selectMeType, itemType, templateType, templateId, collectAllSelected(), 111);
                    } else {
                        SelectPersonRouter.openSelectPersonWithUnable(this, needType, count, selectMeType, orgId, itemType, templateType, templateId, collectAllSelected(), unableUsers, 111);
                    }
                } else {
                    // bizType 27 passes 1; any other value passes 0.
                    SelectPersonRouter.openSelectPersonWithTemplate(this, bizType, needType, count, selectMeType, itemType, templateType, templateId, collectAllSelected(), bizType == 27 ? 1 : 0, 111);
                }
                break;
        }
    }

    /**
     * Counts fixed plus selected users, e.g. 2 selected and 1 fixed show confirm2 with 3; a count
     * of 0 shows the plain confirm string.
     */
    private void updateConfirmText() {
        int number = selectedUsers.size() + fixedUsers.size();
        if (number == 0) {
            confirmButton.setText(getString(R.string.confirm));
        } else {
            confirmButton.setText(getString(R.string.confirm2, String.valueOf(number)));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared static list loaded in onCreate rather than setting it to null, so
        // anything holding the same list sees it empty.
        if (SelectPersonActivity.yunshixunAccounts != null) {
            SelectPersonActivity.yunshixunAccounts.clear();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A nonzero defaultType makes every row read-only.
        if (defaultType != 0) {
            ToastUtils.showResToast(this, R.string.no_permission);
            return;
        }
        // Position 0 is the header, which gives p of -1, and the range check skips it.
        int p = position - listView.getHeaderViewsCount();
        if (p >= 0 && p < candidateUsers.size()) {
            IUserVo user = candidateUsers.get(p);
            if (fixedUsers.size() > 0) {
                for (IUserVo u : fixedUsers) {
                    // Fixed users are matched by getUserId and cannot be toggled.
                    if (u.getUserId() == user.getUserId()) {
                        return;
                    }
                }
            }

            // Toggles the user: adds it if AppUtils.isUserInList reports it absent for needType,
            // otherwise removes it through AppUtils.removeSelectedUser.
            if (!AppUtils.isUserInList(selectedUsers, user, needType)) {
                selectedUsers.add(user);
            } else {
                AppUtils.removeSelectedUser(selectedUsers, user, needType);
            }
            refreshSelectAll();
            updateConfirmText();
            adapter.notifyDataSetChanged();
        }
    }
}
