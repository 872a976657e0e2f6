/*
 * Lets an admin add a person to one or more departments of an organization. Picker screens return
 * through onActivityResult: 10000 fills name and mobile from a picked person, 10001 sets the main
 * department, 10002 sets permissions, and 10003 sets the department of a row added by addDeptItem.
 * Each department choice fetches that department's direct user count into the matching sequence
 * field. save validates the form and builds one ClientUser per filled row of llContainer.
 * checkPhoneThenAdd then looks up existing keys for the mobile number, and the flow ends in
 * addUsers, moveUsers, a copy or move choice, or a warning dialog.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import app.avatar.ErrorMessages;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.RegexUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventOnUpdateDeptment;
import com.belrebex.protocol.entsrv.ClientUser;
import com.belrebex.protocol.entsrv.ClientUserKey;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.admin.AdminHelper;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.enterprise.admin.OrgSyncRepository;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

public class AddUserActivity extends AppBaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.select_dept_tv)
    TextView deptTv;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.et_short_number)
    EditText etShortNumber;
    @BindView(R.id.et_virtual_number)
    EditText etVirtualNumber;
    @BindView(R.id.number_layout)
    View numberLayout;
    @BindView(R.id.short_code_layout)
    View shortCodeLayout;
    @BindView(R.id.short_number_line)
    View shortNumberLine;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.et_sequence)
    EditText mEtSequence;
    /**
     * Required: onCreate finishes the screen when the extra is missing or zero.
     */
    private long orgId;
    /**
     * Holds the department most recently picked by either the main selector or an added row. save
     * reads each row's own department from its tag, not from this field.
     */
    private long deptId;
    private String deptName;
    /**
     * Null until the permission screen returns with 10002. After that it is passed back to that
     * screen on the next open and copied into every ClientUser in save.
     */
    private String privilege;
    /**
     * Set by an added row's selector just before the picker opens, so that the 10003 result is
     * written into that row and not into the main form.
     */
    private TextView currentDeptTv;
    private View currentDeptItem;
    private OrgSyncRepository userRepository;
    /**
     * Kept in a field so the confirm callbacks can dismiss the dialog that invoked them.
     */
    private CommonDialog dialog;
    private UserVo selectedUser = null;
    private BranchVo selectedBranch = null;
    /**
     * Defaults to true, the same fallback used when the permission result lacks the extra.
     */
    private boolean loginable = true;


    /**
     * The extra keys must match those read in onCreate. An orgId of 0 makes the screen close
     * immediately.
     */
    public static void start(Context context, long orgId, long deptId, String deptName) {
        Intent intent = new Intent(context, AddUserActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("deptId", deptId);
        intent.putExtra("deptName", deptName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.admin_add_user);

        // 0 is the fallback for a missing extra, and the check below treats it as no organization.
        orgId = getIntent().getLongExtra("orgId", 0);
        deptId = getIntent().getLongExtra("deptId", 0);
        deptName = getIntent().getStringExtra("deptName");

        if (orgId == 0) {
            finish();
            return;
        }

        // The tag holds the department id as a boxed Long. save casts each row's select_dept_tv
        // tag back to Long, so the tag is set together with the text.
        deptTv.setTag(deptId);
        deptTv.setText(deptName);

        userRepository = new OrgSyncRepository();
        // Prefills the sequence with the count emitted by countDeptUsersDirect; an emitted 5 shows
        // as "5" until edited. A failed fetch leaves the field empty and shows the error as a
        // toast.
        userRepository.countDeptUsersDirect(orgId, deptId)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(sequence -> {
                    mEtSequence.setText(String.valueOf(sequence));
                }, e -> ErrorMessages.handleCommonError(e, (code, error) -> showToastText(error)));
        // The number fields are shown only when CommonUtils reports the Hunan or Jiangxi app. The
        // Jiangxi case also hides the short code row and its divider line.
        if (CommonUtils.isHunanApp() || CommonUtils.isJiangxiApp()) {
            numberLayout.setVisibility(View.VISIBLE);
            if (CommonUtils.isJiangxiApp()) {
                shortCodeLayout.setVisibility(View.GONE);
                shortNumberLine.setVisibility(View.GONE);
            }
        } else {
            numberLayout.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.select_phone_layout, R.id.select_dept_layout, R.id.ll_permission, R.id.ll_add_dept, R.id.bt_submit})
    public void onViewClicked(View view) {
        // Every branch except department selection reports an analytics click first. The request
        // codes used here pick the case that handles each result in onActivityResult.
        switch (view.getId()) {
            case R.id.bt_submit:
                DotClickReporter.report(EventIds.contactsEnterpriseAddPersonSaveClick);
                save();
                break;
            case R.id.ll_add_dept:
                DotClickReporter.report(EventIds.contactsEnterpriseAddPersonMoredepartmentClick);
                addDeptItem();
                break;
            case R.id.ll_permission:
                DotClickReporter.report(EventIds.contactsEnterpriseAddPersonPermissionSetClick);
                // The current privilege and loginable are passed in, so the permission screen
                // opens with the values already chosen.
                PermissionSettingActivity.launch(this,
                        10002, privilege, loginable,
                        AccountManager.getInstance().isDeptAdmin(orgId, AccountManager.getInstance().getUid()));
                break;
            case R.id.select_dept_layout:
                AdminHelper.openDeptSelector(this, orgId,
                        AccountManager.getInstance().getUid(), 10001);
                break;
            case R.id.select_phone_layout:
                DotClickReporter.report(EventIds.contactsEnterpriseAddPersonChoosepersonClick);
                // 10000 matches the onActivityResult case that copies the picked person's name and
                // mobile into the form.
                SelectPersonActivity.launchPlain(this,
                        1024, 1, 0,
                        63, 10000
                );
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.back)
    void onBack(View v) {
        onBackPressed();
    }

    /**
     * Both the back arrow, through onBack, and the system back key land here. Leaving always asks
     * first, and only the dialog's confirm callback finishes the screen, dropping the unsaved
     * form.
     */
    @Override
    public void onBackPressed() {
        CommonDialog commonDialog = new CommonDialog(this, () -> finish());
        commonDialog.setTitleText(getString(R.string.admin_add_return_hint));
        commonDialog.show();
    }

    /**
     * Inflates a department row with no parent, appends it to llContainer, and wires the row's own
     * selector and delete button. The selector records the row in currentDeptTv and
     * currentDeptItem before opening the picker with 10003. The result arrives later in
     * onActivityResult without any reference to the row that asked for it.
     */
    private void addDeptItem() {
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_add_dept, null);
        llContainer.addView(view);
        View selectLayout = view.findViewById(R.id.select_dept_layout);
        selectLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                currentDeptTv = selectLayout.findViewById(R.id.select_dept_tv);
                currentDeptItem = view;
                AdminHelper.openDeptSelector(AddUserActivity.this, orgId,
                        AccountManager.getInstance().getUid(), 10003);
            }
        });
        view.findViewById(R.id.ll_delete_dept).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // save walks only the current children of llContainer, so a removed row is no
                // longer saved.
                llContainer.removeView(view);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, leave the form unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10000:
                    //选择人员
                    ArrayList<UserVo> userVos = (ArrayList<UserVo>) IntentWrapper.getExtra(data, "userList");
                    // Only the first picked person is used. The cursor goes to the end of the
                    // name, or to 0 when the name is empty.
                    if (CollectionUtils.isNotEmptyCollection(userVos)) {
                        selectedUser = userVos.get(0);
                        String name = selectedUser.getName();
                        nameEt.setText(name);
                        nameEt.setSelection(!TextUtils.isEmpty(name) ? name.length() : 0);
                        phoneEt.setText(selectedUser.mobile);
                    }
                    break;

                case 10002:
                    // A missing loginable extra falls back to true, and privilege takes whatever
                    // string the permission screen sent.
                    loginable = data.getBooleanExtra("loginable", true);
                    privilege = data.getStringExtra("privilege");
                    break;

                case 10003:
                    ArrayList<BranchVo> deptVos = (ArrayList<BranchVo>) IntentWrapper.getExtra(data, "userList");
                    // The department goes into the row captured by the last tap on an added row's
                    // selector. Its id is stored in that row's tag for save, and loadSequence
                    // fills that row's sequence because currentDeptItem still points at it.
                    if (CollectionUtils.isNotEmptyCollection(deptVos)) {
                        selectedBranch = deptVos.get(0);
                        deptId = selectedBranch.departmentId;
                        currentDeptTv.setText(selectedBranch.name);
                        currentDeptTv.setTag(deptId);
                        loadSequence(deptId);
                    }
                    break;

                case 10001:
                    ArrayList<BranchVo> arrayList = (ArrayList<BranchVo>) IntentWrapper.getExtra(data, "userList");
                    if (CollectionUtils.isNotEmptyCollection(arrayList)) {
                        // The main department picker also returns its list under "userList"; only
                        // the first branch is taken.
                        selectedBranch = arrayList.get(0);

                        deptId = selectedBranch.departmentId;
                        deptName = selectedBranch.name;
                        deptTv.setText(deptName);
                        deptTv.setTag(selectedBranch.departmentId);
                        // the main department's sequence goes into the main form, not into an added item
                        currentDeptItem = null;
                        loadSequence(deptId);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Picks the target field before subscribing. targetItem is a final local copy, so a later tap
     * on another row cannot redirect a response that is still pending. When currentDeptItem is
     * null, the count goes to mEtSequence.
     */
    private void loadSequence(long targetDeptId) {
        if (currentDeptItem != null) {
            final View targetItem = currentDeptItem;
            userRepository.countDeptUsersDirect(orgId, targetDeptId)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(sequence -> {
                        EditText editText = targetItem.findViewById(R.id.et_sequence);
                        editText.setText(String.valueOf(sequence));
                    }, e -> ErrorMessages.handleCommonError(e, (code, error) -> showToastText(error)));
        } else {
            userRepository.countDeptUsersDirect(orgId, targetDeptId)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(sequence -> {
                        mEtSequence.setText(String.valueOf(sequence));
                    }, e -> ErrorMessages.handleCommonError(e, (code, error) -> showToastText(error)));
        }
    }

    // digits, optionally separated by dashes
    private boolean isNumeric(String str) {
        // A string such as "12-34" becomes "1234" and passes, while "12a" fails.
        return TextUtils.isDigitsOnly(str.replace("-", ""));
    }

    /**
     * Validates the shared name and mobile first. It then builds one ClientUser per llContainer
     * row whose department text is set and is not the placeholder. Any invalid row value or
     * repeated department aborts the whole save with a toast, so nothing is sent until every row
     * passes.
     */
    private void save() {
        String userName = nameEt.getText().toString().trim();

        if (TextUtils.isEmpty(userName)) {
            showToastRes(R.string.admin_alert_name_empty);
            return;
        }
        String mobile = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showToastRes(R.string.admin_alert_phone_empty);
            return;
        }

        // The mobile must be digits only and at most 11 characters. "138 0000" fails on the inner
        // space, which trim keeps, and a 12-digit number fails on length.
        if (!TextUtils.isDigitsOnly(mobile) || mobile.length() > 11) {
            showToastRes(R.string.admin_alert_phone_unvalid);
            return;
        }

        int childCount = llContainer.getChildCount();
        ArrayList<ClientUser> clientUsers = new ArrayList<>();
        ArrayList<Long> deptIds = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            View child = llContainer.getChildAt(i);
            String deptName = ((TextView) child.findViewById(R.id.select_dept_tv)).getText().toString().trim();
            // Rows with no department picked are skipped without a message. If every row is
            // skipped, the size check after the loop reports it.
            if (TextUtils.isEmpty(deptName) || deptName.equals(getString(R.string.admin_must_select))) {
                continue;
            }
            ClientUser user = new ClientUser();
            user.setUserName(userName);
            user.setMobile(mobile);
            // The short and virtual numbers come from the single shared form and are copied into
            // every row's user.
            user.setVirtualCellPhone(etShortNumber.getText().toString().trim());
            user.setVirtualCode(etVirtualNumber.getText().toString().trim());
            // The id is the Long tag that the department pickers set alongside the visible name.
            long deptId = (Long) child.findViewById(R.id.select_dept_tv).getTag();
            // The same department in two rows stops the save: rows for departments 7 and 7 show
            // the already-exists toast when the second row is reached.
            if (deptIds.contains(deptId)) {
                showToastRes(R.string.admin_dept_already_exist);
                return;
            } else {
                deptIds.add(deptId);
                user.setDeptId(deptId);
            }

            user.setDeptName(deptName);
            // The old and new department ids are set equal here.
            user.setOldDeptId(user.getDeptId());
            user.setTitle(((EditText) child.findViewById(R.id.title_et)).getText().toString().trim());
            user.setOrgId(orgId);

            String sequenceText = ((EditText) child.findViewById(R.id.et_sequence)).getText().toString().trim();
            // A sequence that is not all digits, such as "3a", becomes empty and then 0. The catch
            // maps values too large for int, such as "99999999999", to 0 as well.
            if (!TextUtils.isDigitsOnly(sequenceText)) {
                sequenceText = "";
            }
            int sequence = 0;
            try {
                sequence = TextUtils.isEmpty(sequenceText) ? 0 : Integer.valueOf(sequenceText);
            } catch (NumberFormatException e) {
                sequence = 0;
            }
            user.setSequence(sequence);

            String email = ((EditText) child.findViewById(R.id.et_mail)).getText().toString().trim();
            String fixPhone = ((EditText) child.findViewById(R.id.et_fix_phone)).getText().toString().trim();
            String branchNum = ((EditText) child.findViewById(R.id.et_branch_phone)).getText().toString().trim();

            // The work phone and extension are optional, but when filled they must pass isNumeric.
            if (!TextUtils.isEmpty(fixPhone) && !isNumeric(fixPhone)) {
                showToastRes(R.string.admin_alert_fix_phone_unvalid);
                return;
            }

            if (!TextUtils.isEmpty(branchNum) && !isNumeric(branchNum)) {
                showToastRes(R.string.admin_alert_branch_num_unvalid);
                return;
            }

            // The email is optional. When present it must match the pattern, so a domain with no
            // dot, as in "ab@c", fails because the pattern needs at least one dotted label before
            // a final part of two or more letters.
            if (!TextUtils.isEmpty(email) &&
                    !RegexUtils.matches("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$", email)) {
                showToastRes(R.string.admin_alert_mail_unvalid);
                return;
            }

            user.setEmail(email);
            user.setWorkPhone(fixPhone);
            user.setShortNum(branchNum);
            // privilege and loginable come from the last permission result and are the same for
            // every row.
            user.setPrivilege(privilege);
            user.setIsallowlogin(loginable);
            clientUsers.add(user);

        }

        // Reached when every row was skipped, so at least one department must be chosen.
        if (clientUsers.size() == 0) {
            showToastRes(R.string.admin_need_select_dept);
            return;
        }

        checkPhoneThenAdd(mobile, clientUsers);
    }

    /**
     * Fetches the keys already held by this mobile in the organization. With no keys, the users
     * are added directly. If a key shares a department with a new row, only a warning listing
     * those departments is shown. Otherwise role types are fetched: a list containing 0 or 5
     * offers move or copy; else a non-empty pair.first offers copy only; else the users are added
     * directly.
     */
    private void checkPhoneThenAdd(String mobile, ArrayList<ClientUser> clientUsers) {
        showLoadingDialog();
        userRepository.fetchUserKeys(orgId, mobile)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<Pair<String, ArrayList<ClientUserKey>>>() {
                    @Override
                    public void onNext(Pair<String, ArrayList<ClientUserKey>> pair) {
                        // The loading dialog closes before branching, so the role-type fetch that
                        // may follow runs without it.
                        dismissLoadingDialog();
                        if (pair != null && CollectionUtils.isNotEmptyCollection(pair.second)) {
                            String deptNames = joinDeptNames(clientUsers, pair.second);
                            if (!TextUtils.isEmpty(deptNames)) {
                                showDeptExistsDialog(deptNames);
                            } else {
                                AppDataManager.getInstance().getContactsDataSource()
                                        .getRoleTypes(orgId)
                                        .compose(RxSchedulers.applyIoMainObservable())
                                        .subscribe(branchTypeVos -> {
                                            if (CollectionUtils.isNotEmptyCollection(branchTypeVos) && (branchTypeVos.contains(0) || branchTypeVos.contains(5))) {
                                                showMoveOrCopyDialog(pair.first, clientUsers, pair.second);
                                            } else if (!TextUtils.isEmpty(pair.first)) {
                                                showCopyDeptDialog(pair.first, clientUsers);
                                            } else {
                                                addUsers(clientUsers);
                                            }
                                        }, e -> ErrorMessages.handleCommonError(e, (code, error) -> showToastText(error)));
                            }
                        } else {
                            addUsers(clientUsers);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ErrorMessages.handleCommonError(e, (code, error) -> showToastText(error));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Returns the names of the departments being added that already have a key for this mobile,
     * each followed by ";". For example, rows for Sales (3) and HR (4) checked against keys in 4
     * and 9 give "HR;". A name repeats once per matching key, and an empty result means there is
     * no overlap.
     */
    private String joinDeptNames(ArrayList<ClientUser> clientUsers, ArrayList<ClientUserKey> userKeys) {
        String deptNames = "";
        if (CollectionUtils.isNotEmptyCollection(clientUsers) && CollectionUtils.isNotEmptyCollection(userKeys)) {
            for (ClientUser clientUser : clientUsers) {
                for (ClientUserKey userKey : userKeys) {
                    if (clientUser.getDeptId() == userKey.getDeptId()) {
                        deptNames += (clientUser.getDeptName() + ";");
                    }
                }
            }
        }
        return deptNames;
    }

    /**
     * Sends all rows in one call. On success it posts EventOnUpdateDeptment on the default
     * EventBus, shows a toast and closes the screen. On failure the form stays open with its
     * values.
     */
    private void addUsers(ArrayList<ClientUser> clientUsers) {
        showLoading();
        userRepository.addUsers(clientUsers)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    EventBus.getDefault().post(new EventOnUpdateDeptment());
                    hideLoading();
                    showToastRes(R.string.admin_add_user_success);
                    finish();
                }, e -> {
                    hideLoading();
                    ErrorMessages.handleCommonError(e, (code, error) -> showToastText(error));
                });
    }

    /**
     * Adds the new rows first, then removes the existing user from the departments of all existing
     * keys. uid and userKey are taken from the last key in the list, so every key is expected to
     * share one user.
     */
    private void moveUsers(ArrayList<ClientUser> clientUsers, ArrayList<ClientUserKey> userKeys) {
        showLoading();
        userRepository.addUsers(clientUsers)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(new Function<Pair<String, ArrayList<ClientUser>>, ObservableSource<ClientUser>>() {
                    @Override
                    public ObservableSource<ClientUser> apply(Pair<String, ArrayList<ClientUser>> stringArrayListPair) throws Exception {
                        String uid = "";
                        long userKey = 0;
                        ArrayList<Long> deptIds = new ArrayList<>();
                        for (ClientUserKey key : userKeys) {
                            uid = key.getUid();
                            userKey = key.getUserKey();
                            deptIds.add(key.getDeptId());
                        }
                        // This runs only after addUsers emits. A failed add skips the flatMap and
                        // goes to the error handler, so the removal never happens without the add
                        // succeeding first.
                        return userRepository.removeUserFromDepts(uid, userKey, orgId, deptIds);
                    }
                })
                .subscribe(result -> {
                    EventBus.getDefault().post(new EventOnUpdateDeptment());
                    hideLoading();
                    showToastRes(R.string.admin_move_user_success);
                    finish();
                }, e -> {
                    hideLoading();
                    ErrorMessages.handleCommonError(e, (code, error) -> showToastText(error));
                });
    }

    /**
     * Only a confirm text is set and the cancel button is hidden. No confirm callback is given, so
     * nothing is saved from this dialog.
     */
    public void showDeptExistsDialog(String existDeptName) {
        dialog = new CommonDialog(this);
        dialog.setConfirmText(getString(R.string.i_know));
        dialog.hideCancelButton();
        dialog.setTitleAndDesc("", getString(R.string.admin_dept_exists, existDeptName));
        dialog.show();
    }

    /**
     * On confirm, the dialog is dismissed and the rows are added through addUsers, leaving the
     * user's existing departments as they are.
     */
    public void showCopyDeptDialog(String existDeptName, ArrayList<ClientUser> clientUsers) {
        dialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                addUsers(clientUsers);
            }
        });
        dialog.setConfirmText(getString(R.string.admin_add_copy_dept));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setTitleAndDesc("", getString(R.string.admin_dept_exists, existDeptName));
        dialog.show();
    }

    /**
     * Offers two actions and hides cancel: the main confirm moves the user through moveUsers, and
     * the second confirm copies through addUsers. dialog is assigned before either callback can
     * run, which is why onConfirm can dismiss it.
     */
    public void showMoveOrCopyDialog(String existDeptName, ArrayList<ClientUser> clientUsers, ArrayList<ClientUserKey> userKeys) {
        dialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                moveUsers(clientUsers, userKeys);
            }
        });
        dialog.setSecondConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                addUsers(clientUsers);
            }
        });

        dialog.hideCancelButton();
        dialog.setConfirmText(getString(R.string.admin_add_move_dept));
        dialog.setSecondConfirmText(getString(R.string.admin_add_copy_dept));
        dialog.setTitleAndDesc("", getString(R.string.admin_dept_exists, existDeptName));
        dialog.show();
    }
}
