/*
 * Edits one member of an organization across one or more departments. onCreate loads the user's
 * records by uid, and showUser turns each record into a department row inside mLlContainer,
 * keeping the original department IDs in deptIds. Department and permission choices come back
 * through onActivityResult, which writes either into the row picked last or into privilege and
 * loginable. Saving validates the rows and sends one ClientUser per chosen department through
 * syncUsers. Only after that succeeds does it remove the user from departments whose rows were
 * dropped; success posts EventUserInfoChange and closes the screen.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.RegexUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventUserInfoChange;
import com.belrebex.protocol.entsrv.ClientUser;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.admin.AdminHelper;
import com.belrebex.qoffice.enterprise.admin.OrgSyncRepository;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;

public class EditUserActivity extends AppBaseActivity {

    /**
     * Request code for the department picker; onActivityResult matches it to route the picked
     * department into the pending row.
     */
    private static final int SELECT_DEPT = 10001;
    /**
     * Request code for PermissionSettingActivity, whose result replaces privilege and loginable.
     */
    private static final int PERMISSION_SETTING = 10002;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.change_mobile_tip)
    View changeMobileTip;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_short_number)
    EditText etShortNumber;
    @BindView(R.id.et_virtual_number)
    EditText etVirtualNumber;
    @BindView(R.id.number_layout)
    View numberLayout;
    @BindView(R.id.layout_virtual_number)
    View layoutVirtualNumber;
    @BindView(R.id.short_number_line)
    View shortNumberLine;
    /**
     * Created in onCreate; every load, count, sync and remove call below goes through it.
     */
    private OrgSyncRepository userService;
    private long orgId;
    private String userUid;
    /**
     * Server ID taken from the first loaded record; it is sent with removals and attached to rows
     * whose department was loaded originally.
     */
    private long userId;
    /**
     * Department IDs as loaded from the server, never changed by editing. save compares the
     * current rows against it to find departments to leave, and submitUsers uses it to decide
     * which rows carry the existing id and uid.
     */
    private ArrayList<Long> deptIds = new ArrayList<>();

    /**
     * Set when a row's department selector is clicked, so that the picker result lands in that
     * row; both stay null until the first click.
     */
    TextView selectedDeptTv;
    View selectedDeptRow;
    /**
     * Loaded with the user and replaced by the permission screen's result; copied onto every
     * submitted ClientUser together with loginable.
     */
    private String privilege;
    private boolean loginable;


    @OnClick(R.id.back)
    void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The dialog's confirm action finishes the activity, so back never leaves without a
        // confirmation, and no edits are saved on this path.
        CommonDialog dialog = new CommonDialog(this, this::finish);
        dialog.setTitleText(getString(R.string.admin_edit_return_hint));
        dialog.show();
    }

    /**
     * The uid goes under the "userId" key, which onCreate reads back as a string; orgId falls back
     * to 0 there when absent.
     */
    public static void start(Context context, long orgId, String userUid) {
        Intent intent = new Intent(context, EditUserActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("userId", userUid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user);
        ButterKnife.bind(this);

        tvTitle.setText(R.string.admin_edit_user);
        orgId = getIntent().getLongExtra("orgId", 0);
        userUid = getIntent().getStringExtra("userId");


        userService = new OrgSyncRepository();
        // Rows are built only when this load returns; an error shows its message as a toast and
        // leaves the container empty.
        userService.fetchUserByUid(orgId, userUid)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(this::showUser, e -> ErrorMessages.handleCircleError(e, (integer, s) -> showToastText(s)));
        // Either edition shows the number block; the short-number-only edition also hides
        // layoutVirtualNumber and shortNumberLine.
        if (CommonUtils.isVirtualNumberEdition() || CommonUtils.isShortNumberOnlyEdition()) {
            numberLayout.setVisibility(View.VISIBLE);
            if (CommonUtils.isShortNumberOnlyEdition()) {
                layoutVirtualNumber.setVisibility(View.GONE);
                shortNumberLine.setVisibility(View.GONE);
            }
        } else {
            numberLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_add_dept, R.id.ll_permission, R.id.bt_submit, R.id.ll_remove_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_dept:
                // Adds an empty row; it counts on save only once a department has been picked for
                // it.
                createDeptRow();
                break;
            case R.id.bt_submit:
                save();
                break;
            case R.id.ll_permission:
                // The last argument tells the permission screen whether the signed-in account, not
                // the edited user, administers a department in this org.
                PermissionSettingActivity.launch(this, PERMISSION_SETTING,
                        privilege,
                        loginable, AccountManager.getInstance().isDeptAdmin(orgId, AccountManager.getInstance().getUid()));
                break;

            case R.id.ll_remove_user:
                confirmRemoveUser();
                break;
        }
    }

    private void confirmRemoveUser() {
        CommonDialog dialog = new CommonDialog(this, () -> {
            showLoadingDialog();
            // Removal uses the originally loaded deptIds, not the rows on screen, so unsaved row
            // edits do not change which departments the user leaves.
            userService.removeUserFromDepts(userUid, userId, orgId, deptIds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RemoveUserConsumer(EditUserActivity.this), new EditUserErrorConsumer(EditUserActivity.this));
        });
        dialog.setTitleText(getString(R.string.admin_remove_user_confirm));
        dialog.show();
    }

    private void showUser(ArrayList<ClientUser> clientUsers) {
        // Every record describes the same user in a different department, so person-level fields
        // come from the first one and each record then adds its own row.
        ClientUser user = clientUsers.get(0);
        userId = user.getId();
        privilege = user.getPrivilege();
        loginable = user.getIsallowlogin();
        mEtName.setText(user.getUserName());
        mEtMobile.setText(user.getMobile());
        etShortNumber.setText(user.getVirtualCellPhone());
        etVirtualNumber.setText(user.getVirtualCode());

        for (ClientUser clientUser : clientUsers) {
            deptIds.add(clientUser.getDeptId());
            fillDeptRow(clientUser);
        }
    }

    private void fillDeptRow(ClientUser clientUser) {
        LinearLayout rowLl = createDeptRow();

        // The department ID is kept as the row label's tag; save and submitUsers read it back with
        // a Long cast.
        rowLl.findViewById(R.id.select_dept_tv).setTag(clientUser.getDeptId());
        ((TextView) rowLl.findViewById(R.id.select_dept_tv)).setText(clientUser.getDeptName());
        ((EditText) rowLl.findViewById(R.id.title_et)).setText(clientUser.getTitle());
        ((EditText) rowLl.findViewById(R.id.et_mail)).setText(clientUser.getEmail());
        ((EditText) rowLl.findViewById(R.id.et_fix_phone)).setText(clientUser.getWorkPhone());
        ((EditText) rowLl.findViewById(R.id.et_branch_phone)).setText(clientUser.getShortNum());
        ((EditText) rowLl.findViewById(R.id.et_sequence)).setText(clientUser.getSequence() + "");

    }

    private LinearLayout createDeptRow() {
        // Inflated without a parent and then added, so the row is appended after existing rows.
        LinearLayout rowLl = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_edit_dept, null);

        mLlContainer.addView(rowLl);
        View deptLayout = rowLl.findViewById(R.id.select_dept_layout);
        deptLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Captures this row so that onActivityResult and refreshSequence update the row
                // whose selector was opened, even when other rows exist.
                selectedDeptTv = (TextView) deptLayout.findViewById(R.id.select_dept_tv);
                selectedDeptRow = rowLl;
                AdminHelper.openDeptSelector(EditUserActivity.this, orgId, AccountManager.getInstance().getUid(), SELECT_DEPT);
            }
        });
        rowLl.findViewById(R.id.ll_delete_dept).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Keeps at least one row on screen; the last row can't be deleted.
                if (mLlContainer.getChildCount() == 1) {
                    showToastRes(R.string.admin_need_select_dept);
                    return;
                }
                mLlContainer.removeView(rowLl);
            }
        });
        return rowLl;
    }

    private void refreshSequence(long deptId) {
        if (selectedDeptRow == null) {
            return;
        }
        // Copied into a local so the count lands in the row chosen now, even if another selector
        // is opened before the count returns.
        View row = selectedDeptRow;
        // The new department's direct member count becomes the suggested sequence; a department
        // with 4 users fills in 4.
        userService.countDeptUsersDirect(orgId, deptId).compose(RxSchedulers.applyIoMainObservable()).subscribe(integer -> ((EditText) row.findViewById(R.id.et_sequence)).setText(String.valueOf(integer)),
                e -> ErrorMessages.handleCommonError(e, (code, msg) -> showToastText(msg)));
    }

    private void save() {
        String name = mEtName.getText().toString().trim();


        if (TextUtils.isEmpty(name)) {
            showToastRes(R.string.admin_alert_name_empty);
            return;
        }
        // removeDeptIds collects original departments no longer on screen; longs and allDeptIds
        // both hold the selected IDs, longs for the lookup below and allDeptIds to catch a
        // department chosen twice.
        ArrayList<Long> removeDeptIds = new ArrayList<>();
        HashSet<Long> longs = new HashSet<>();
        ArrayList<Long> allDeptIds = new ArrayList<>();
        for (int i = 0; i < mLlContainer.getChildCount(); i++) {
            View deptView = mLlContainer.getChildAt(i);
            String selectDept = ((TextView) deptView.findViewById(R.id.select_dept_layout).findViewById(R.id.select_dept_tv)).getText().toString().trim();
            // Rows whose label is empty or still equals the admin_must_select text are skipped
            // rather than rejected.
            if (!TextUtils.isEmpty(selectDept) && !selectDept.equals(getString(R.string.admin_must_select))) {
                long deptId = (Long) deptView.findViewById(R.id.select_dept_tv).getTag();
                longs.add(deptId);
                // A department picked in two rows stops the save with a toast before anything is
                // sent.
                if (allDeptIds.contains(deptId)) {
                    showToastRes(R.string.admin_dept_already_exist);
                    return;
                } else {
                    allDeptIds.add(deptId);
                }
            }
        }
        // Example: loaded deptIds [3, 5] with rows now showing 5 and 7 gives removeDeptIds [3].
        for (long deptId : deptIds) {
            if (!longs.contains(deptId)) {
                removeDeptIds.add(deptId);
            }
        }
        submitUsers(removeDeptIds);
    }

    private void submitUsers(final ArrayList<Long> removeDeptIds) {
        ArrayList<ClientUser> users = new ArrayList<>();
        // Builds one ClientUser per selected row; the first invalid phone, branch number or email
        // shows a toast and returns, so nothing is sent.
        for (int i = 0; i < mLlContainer.getChildCount(); i++) {
            View deptView = mLlContainer.getChildAt(i);
            String selectDept = ((TextView) deptView.findViewById(R.id.select_dept_tv)).getText().toString().trim();
            // Same skip rule as save, so the rows handled here match the ones save checked.
            if (TextUtils.isEmpty(selectDept) || selectDept.equals(getString(R.string.admin_must_select))) {
                continue;
            }


            ClientUser user = new ClientUser();
            user.setUserName(mEtName.getText().toString().trim());
            user.setMobile(mEtMobile.getText().toString().trim());
            user.setVirtualCellPhone(etShortNumber.getText().toString().trim());
            user.setVirtualCode(etVirtualNumber.getText().toString().trim());
            long deptId = (Long) deptView.findViewById(R.id.select_dept_tv).getTag();
            // Only departments loaded originally get the existing id and uid; a newly added
            // department goes out without them. With rows 5 and 7 from the example above, the row
            // for 5 carries the id and the row for 7 does not.
            if (deptIds.contains(deptId)) {
                user.setId(userId);
                user.setUid(userUid);
            }
            user.setDeptId(deptId);
            // Set after setDeptId, so the old department always equals the new one.
            user.setOldDeptId(user.getDeptId());

            String title = ((EditText) deptView.findViewById(R.id.title_et)).getText().toString().trim();
            user.setTitle(title);
            user.setOrgId(orgId);


            String sequenceStr = ((EditText) deptView.findViewById(R.id.et_sequence)).getText().toString().trim();
            // A non-digit sequence such as "12a" becomes 0. An all-digit value beyond int range,
            // such as "99999999999", also becomes 0.
            if (!TextUtils.isDigitsOnly(sequenceStr)) {
                // Cleared so the empty-string branch below yields 0.
                sequenceStr = "";
            }
            int sequence;
            try {
                sequence = TextUtils.isEmpty(sequenceStr) ? 0 : Integer.valueOf(sequenceStr);
            } catch (NumberFormatException e) {
                // Reached by an all-digit value too large for int.
                sequence = 0;
            }
            user.setSequence(sequence);

            String emailStr = ((EditText) deptView.findViewById(R.id.et_mail)).getText().toString().trim();
            String fixphone = ((EditText) deptView.findViewById(R.id.et_fix_phone)).getText().toString().trim();
            String branchphone = ((EditText) deptView.findViewById(R.id.et_branch_phone)).getText().toString().trim();

            // Fixed and branch numbers may be empty; when present they pass only if nothing but
            // digits remains after hyphens are removed.
            if (!TextUtils.isEmpty(fixphone) && !isPhoneNumber(fixphone)) {
                showToastRes(R.string.admin_alert_fix_phone_unvalid);
                return;
            }
            if (!TextUtils.isEmpty(branchphone) && !isPhoneNumber(branchphone)) {
                showToastRes(R.string.admin_alert_branch_num_unvalid);
                return;
            }
            // The email must match the pattern only when it is non-empty.
            if (!TextUtils.isEmpty(emailStr) && !RegexUtils.matches("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$", emailStr)) {
                showToastRes(R.string.admin_alert_mail_unvalid);
                return;
            }
            user.setEmail(emailStr);
            user.setWorkPhone(fixphone);
            user.setShortNum(branchphone);
            user.setPrivilege(privilege);
            user.setIsallowlogin(loginable);


            users.add(user);
        }

        // Every row was skipped, so there is nothing to sync.
        if (users.size() == 0) {
            showToastRes(R.string.admin_need_select_dept);
            return;
        }
        showLoading();
        userService.syncUsers(users).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(result -> {
                    // Departments are left only after the sync succeeds, so a failed sync never
                    // removes the user from anywhere.
                    if (CollectionUtils.isNotEmptyCollection(removeDeptIds)) {
                        removeUserFromDepts(removeDeptIds);
                    } else {
                        onSaveSuccess();
                    }
                }, this::showError);
    }

    private void removeUserFromDepts(ArrayList<Long> removeDeptIds) {
        userService.removeUserFromDepts(userUid, userId, orgId, removeDeptIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> onSaveSuccess(), this::showError);
    }

    /**
     * Shared failure path for sync and removal; it hides the loading indicator before showing the
     * message.
     */
    private void showError(Throwable throwable) {
        hideLoading();
        ErrorMessages.handleCommonError(throwable, (code, msg) -> showToastText(msg));
    }

    private void onSaveSuccess() {
        hideLoading();
        // Screens subscribed to EventUserInfoChange can refresh from this post.
        EventBus.getDefault().post(new EventUserInfoChange());
        showToastRes(R.string.admin_edit_user_success);
        finish();
    }

    private boolean isPhoneNumber(String fixphone) {
        // Example: "010-1234" becomes "0101234" and counts as a phone number; "12 34" keeps its
        // space and does not.
        fixphone = fixphone.replace("-", "");
        return TextUtils.isDigitsOnly(fixphone);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving rows and permission values unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_DEPT:
                    // Only the first picked branch is used; an empty or missing list leaves the
                    // row as it was.
                    ArrayList<BranchVo> branchList = (ArrayList<BranchVo>) IntentWrapper.getExtra(data, "userList");
                    if (!CollectionUtils.isNotEmptyCollection(branchList)) {
                        break;
                    }
                    BranchVo branch = branchList.get(0);
                    long deptId = branch.departmentId;
                    selectedDeptTv.setText(branch.name);
                    // The tag replaces any earlier department of this row, and refreshSequence
                    // then refills the row's sequence from the new department's count.
                    selectedDeptTv.setTag(deptId);
                    refreshSequence(deptId);
                    break;
                case PERMISSION_SETTING:
                    // loginable defaults to true when the extra is absent.
                    loginable = data.getBooleanExtra("loginable", true);
                    privilege = data.getStringExtra("privilege");
                    break;

            }
        }
    }
}
