/*
 * Screen that creates a new department under a given parent, or edits an existing department's
 * name, order, parent, principals and group-creation flag. `onCreate` reads the extras that
 * `start` writes and sets up the views for the chosen mode. `loadDeptData` then either fetches the
 * department (edit) or fetches a count to prefill the order (add). Text listeners are attached
 * only afterwards, through `bindListeners`. Picker results come back through `onActivityResult`
 * with request code 1001 for principals and 10001 for the parent department. `saveDept` sends an
 * add or save request, posts `EventOnUpdateDeptment` on success and closes. The save button's
 * enabled state also serves as the unsaved-changes flag that `onBackPressed` checks.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventOnUpdateDeptment;
import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.protocol.entsrv.ClientDeptInfo;
import com.belrebex.protocol.entsrv.Principal;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.admin.AdminHelper;
import com.belrebex.qoffice.enterprise.admin.OrgSyncRepository;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.avatar.ErrorMessages;
import app.core.service.locator.ServiceLocator;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;

public class AddOrEditDeptmentActivity extends SwipeBackActivity {

    @BindView(R.id.dept_name_item)
    ItemMenuView deptNameItem;
    @BindView(R.id.parent_dept_item)
    ItemMenuView parentDeptItem;
    @BindView(R.id.dept_sort_item)
    ItemMenuView deptSortItem;
    @BindView(R.id.dept_principal_item)
    ItemMenuView deptPrincipalItem;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.create_group_item)
    ItemMenuView createGroupItem;
    @BindView(R.id.group_tip)
    TextView groupTip;

    private OrgSyncRepository deptService;

    /**
     * In edit mode this is the department being edited; in add mode it is the parent under which
     * the new department is created, and it is copied into `parentDeptId`.
     */
    private long deptId;
    private long parentDeptId;

    private boolean isEdit = false;
    /**
     * Null until the edit-mode fetch returns a department; it stays null in add mode and after a
     * failed fetch.
     */
    private ClientDeptInfo deptInfo;
    private ArrayList<UserVo> selectedPrincipals = new ArrayList<>();
    private ArrayList<BranchVo> selectedDepartments = new ArrayList<>();

    private long orgId;
    private String deptName;
    /**
     * One watcher serves both the name field and the order field, so any edit in either
     * re-evaluates the save button.
     */
    private TextWatcher nameWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateSaveButtonState();
        }
    };

    private void updateSaveButtonState() {
        // Only the two text fields decide the state: both must be non-empty. The picker and switch
        // handlers call this too, so after any change the button is re-enabled as long as the name
        // and order are filled.
        if ((deptNameItem.getEditText().getText() == null
                || deptSortItem.getEditText().getText() == null
                || TextUtils.isEmpty(deptNameItem.getEditText().getText().toString())
                || TextUtils.isEmpty(deptSortItem.getEditText().getText().toString()))) {
            saveBtn.setEnabled(false);
        } else {
            saveBtn.setEnabled(true);
        }
    }

    private ArrayList<Long> getSelectedUserIds() {
        // Keeps selection order and returns an empty list rather than null when no principal is
        // chosen.
        ArrayList<Long> uidList = new ArrayList<>();
        if (CollectionUtils.isNotEmptyCollection(selectedPrincipals)) {
            for (int i = 0; i < selectedPrincipals.size(); i++) {
                uidList.add(selectedPrincipals.get(i).getUserId());
            }
        }
        return uidList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_deptment);
        ButterKnife.bind(this);
        deptService = new OrgSyncRepository();
        saveBtn.setEnabled(false);
        // Missing extras fall back to -1 for the org and 0 for the department.
        orgId = getIntent().getLongExtra("orgId", -1);
        deptId = getIntent().getLongExtra("deptId", 0);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        deptName = getIntent().getStringExtra("deptName");
        deptPrincipalItem.getRightTv().setLines(1);
        deptPrincipalItem.showRightText("可选", true);
        deptPrincipalItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The current selection is passed to the receiver picker only when it is
                // non-empty, so existing principals come back preselected. Both pickers report
                // back under request code 1001.
                if (CollectionUtils.isEmptyCollection(selectedPrincipals)) {
                    SelectPersonActivity.launchForOrg(AddOrEditDeptmentActivity.this, 1, 10, 0, orgId, AccountManager.getInstance().getOrgName(orgId), 1, null, 1001);
                } else {
                    SelectReceiverActivity.launchForOrg(AddOrEditDeptmentActivity.this, 1, 10, 0, orgId, AccountManager.getInstance().getOrgName(orgId), 1, selectedPrincipals, 1001);
                }
            }
        });
        deptNameItem.showRightText("", false);
        deptNameItem.getEditText().setVisibility(View.VISIBLE);
        deptNameItem.getEditText().setHint("必填");
        deptSortItem.setEditTextMode(2);
        deptSortItem.showRightText("", false);
        // In edit mode the parent can be changed through the department selector (request 10001).
        // In add mode the parent is fixed to the launching department, the name is capped at 30
        // characters and group creation is switched on by default.
        if (isEdit) {
            deptNameItem.getEditText().setText(deptName);
            title.setText(R.string.admin_edit_dept);

            parentDeptItem.setOnClickListener(new DebouncingOnClickListener() {
                     @Override
                     public void doClick(View view) {
                         AdminHelper.openDeptSelector(AddOrEditDeptmentActivity.this, orgId, AccountManager.getInstance().getUid(), 10001);
                     }
                 }
            );
        } else {
            parentDeptId = deptId;
            deptNameItem.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            createGroupItem.getSwitchBtn().setChecked(true);
            parentDeptItem.showRightText(deptName, false);
            title.setText(R.string.admin_add_dept);
        }
        // Runs after the mode-specific setup, because `loadDeptData` relies on `isEdit` and
        // `parentDeptId` already being set.
        loadDeptData();


    }

    private void loadDeptData() {
        if (isEdit) {
            // In edit mode the name row itself no longer reacts to taps; only its text field is
            // editable.
            deptNameItem.setBackground(null);
            deptNameItem.setOnClickListener(null);
            deptService.fetchDeptInfo(orgId, deptId).compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(new Consumer<ClientDeptInfo>() {
                        @Override
                        public void accept(ClientDeptInfo result) throws Exception {
                            deptInfo = result;
                            // A null result ends the screen, because `saveDept` and `fillDeptView`
                            // both need `deptInfo`.
                            if (result == null) {
                                showToastText("服务器异常，请稍后重试");
                                finish();
                                return;
                            }
                            fillDeptView();
                            bindListeners();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Listeners are still bound after an error so the form stays usable.
                            // `deptInfo` remains null, though, so `saveDept` will refuse with a
                            // toast.
                            ErrorMessages.handleCommonError(throwable, (errno, msg) -> showToastText(msg));
                            bindListeners();
                        }
                    });
        } else {
            // The count returned for the parent prefills the order field; for example, a result of
            // 5 shows "5". `bindListeners` runs without waiting for it, so when the count arrives
            // its `setText` fires the watcher and can enable saving.
            deptService.countDeptUsers(orgId, parentDeptId).compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(new Consumer<Integer>() {
                           @Override
                           public void accept(Integer result) {
                               deptSortItem.getEditText().setText(String.valueOf(result));
                           }
                       }, new Consumer<Throwable>() {
                           @Override
                           public void accept(Throwable throwable) {
                               ErrorMessages.handleCommonError(throwable, (errno, msg) -> showToastText(msg));
                           }
                       }
                    );
            bindListeners();
        }

    }

    private void bindListeners() {
        deptNameItem.getEditText().addTextChangedListener(nameWatcher);
        deptSortItem.getEditText().addTextChangedListener(nameWatcher);
        // The group switch is wired only when no group exists yet, that is in add mode or when the
        // fetched department reports `getJudgeExist()` false. An existing group is shown as fixed
        // text instead.
        if (deptInfo == null || (deptInfo != null && !deptInfo.getJudgeExist())) {
            createGroupItem.setSwitchButtonClickListener(new ItemMenuView.SwitchClickListener() {
                @Override
                public void onChecked(boolean checked) {
                    updateSaveButtonState();
                }
            });
        }
    }

    @OnClick({2131298893, 2131299327})
    public void onViewClicked(View view) {
        // Only the save button is acted on here; cancel has its own handler below.
        switch (view.getId()) {
            case R.id.save_btn:
                saveDept();
                break;
            default:
        }
    }

    private void saveDept() {
        // A null order text leaves the default of 1. Empty, non-numeric or out-of-int-range text
        // makes `Integer.valueOf` throw, which shows a toast and stops without saving.
        String name = deptNameItem.getEditText().getText() == null ? "" : deptNameItem.getEditText().getText().toString();
        int order = 1;
        if (deptSortItem.getEditText().getText() != null) {
            try {
                order = Integer.valueOf(deptSortItem.getEditText().getText().toString());
            } catch (NumberFormatException e) {
                showToastText("请输入有效的排序");
                return;
            }
        }
        boolean judgeExist = createGroupItem.getSwitchBtn().isChecked();
        Observable<Long> obs;
        // The fetched `deptInfo` is changed in place and sent back. `judgeExist` is copied only
        // while it is still false, so an existing group can never be switched off from here.
        if (isEdit) {
            if (deptInfo == null) {
                showToastText("服务器异常，请稍后重试");
                return;
            }
            deptInfo.setOrder(order);
            deptInfo.setName(name);
            deptInfo.setUids(getSelectedUserIds());
            if (!deptInfo.getJudgeExist()) {
                deptInfo.setJudgeExist(judgeExist);
            }
            // `parentDeptId` holds either the value loaded by `fillDeptView` or the pick from
            // request 10001.
            deptInfo.setParentId(parentDeptId);
            obs = deptService.saveDept(deptInfo);
            DotClickReporter.report(UsageEvents.contactsDepartmentEditDepartmentSaveClick);
        } else {
            DotClickReporter.report(UsageEvents.contactsEnterpriseAddDepartmentSaveClick);
            obs = deptService.addDept(orgId, name, parentDeptId, order, judgeExist, getSelectedUserIds());
        }
        showLoadingDialog();
        // The request runs on the IO scheduler and its results are delivered on the main thread.
        // Both callbacks hide the progress dialog.
        obs.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Posted before the screen finishes so that screens listening on
                        // `EventBus` can reload the department tree.
                        EventOnUpdateDeptment event = new EventOnUpdateDeptment();
                        EventBus.getDefault().post(event);
                        if (isEdit) {
                            hideProgressDialog();
                            showToastRes(R.string.admin_update_dept_success);
                            finish();
                        } else {
                            hideProgressDialog();
                            showToastRes(R.string.admin_add_dept_success);
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideProgressDialog();
                        ErrorMessages.handleCommonError(throwable, (errno, msg) -> showToastText(msg));
                    }
                });
    }

    private void fillDeptView() {
        // The caret is placed at the end of the name. The button is disabled again here, and
        // because the watchers are attached only after this method runs, filling the fields does
        // not mark the form as changed.
        if (!TextUtils.isEmpty(deptInfo.getName())) {
            deptNameItem.getEditText().setText(deptInfo.getName());
            deptNameItem.getEditText().setSelection(deptInfo.getName().length());
            saveBtn.setEnabled(false);
        }
        deptSortItem.getEditText().setText(String.valueOf(deptInfo.getOrder()));

        parentDeptId = deptInfo.getParentId();
        deptId = deptInfo.getDeptId();
        // A parent id of 0 means the department sits directly under the organisation, so the
        // organisation name is shown. Otherwise the parent is looked up in the local contacts
        // database, and the label stays unchanged if it is not found.
        if (parentDeptId == 0) {
            parentDeptItem.showRightText(AccountManager.getInstance().getOrgName(deptInfo.getOrgId()), true);
        } else {
            BranchVo branch = ServiceLocator.getInstance().getContactsDbManager().findBranchByDeptId(orgId, parentDeptId);
            if (branch != null) {
                parentDeptItem.showRightText(branch.name, true);
            }
        }

        // Principals arrive with string uids and are converted into `UserVo` objects.
        // `Long.parseLong` throws if a uid is not numeric.
        selectedPrincipals = new ArrayList<>();
        if(CollectionUtils.isNotEmptyCollection(deptInfo.getPrincipals())){
            for (Principal principal : deptInfo.getPrincipals()) {
                UserVo userVo = new UserVo();
                userVo.setUid(Long.parseLong(principal.getUid()));
                userVo.setName(principal.getName());
                selectedPrincipals.add(userVo);
            }
        }

        deptPrincipalItem.showRightText(buildPrincipalText(), true);
        if (deptInfo.getJudgeExist()) {
            createGroupItem.setHaveBtn(false);
            createGroupItem.showRightText("已创建", false);
        } else {
            createGroupItem.setHaveBtn(true);
            createGroupItem.getSwitchBtn().setChecked(false);
            groupTip.setText(R.string.admin_no_add_dept_tip);
        }

    }

    /**
     * Joins the names with commas and cuts anything of 12 characters or more to its first 12
     * characters plus an ellipsis. For example, "AAAA,BBBB,CCCC" (14 characters) becomes
     * "AAAA,BBBB,CC…". An empty result shows "可选".
     */
    private String buildPrincipalText() {
        String principalText = "";
        if (CollectionUtils.isNotEmptyCollection(selectedPrincipals)) {
            for (int i = 0; i < selectedPrincipals.size(); i++) {
                if (i == selectedPrincipals.size() - 1) {
                    principalText += selectedPrincipals.get(i).getName();
                } else {
                    principalText += selectedPrincipals.get(i).getName() + ",";
                }
            }
        }
        if (!TextUtils.isEmpty(principalText) && principalText.length() >= 12) {
            principalText = principalText.substring(0, 12) + "…";
        }

        return TextUtils.isEmpty(principalText) ? "可选" : principalText;
    }

    /**
     * The extra keys must match the ones `onCreate` reads.
     */
    public static void start(Context context, long orgId, long id, String deptName, boolean isEdit) {
        Intent intent = new Intent(context, AddOrEditDeptmentActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("deptId", id);
        intent.putExtra("deptName", deptName);
        intent.putExtra("isEdit", isEdit);
        context.startActivity(intent);
    }

    @OnClick(R.id.cancel_btn)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. Both pickers return their list under "userList". For the
        // parent, only the first selected department is used.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                selectedPrincipals = (ArrayList<UserVo>) IntentWrapper.getExtra(data, "userList");
                deptPrincipalItem.showRightText(buildPrincipalText(), true);
                updateSaveButtonState();
            } else if (requestCode == 10001) {
                selectedDepartments  = (ArrayList<BranchVo>) IntentWrapper.getExtra(data, "userList");
                parentDeptId = selectedDepartments.get(0).departmentId;
                parentDeptItem.showRightText(selectedDepartments.get(0).name, true);
                updateSaveButtonState();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // An enabled save button is taken to mean unsaved edits, so a confirmation dialog asks
        // first and its confirm action finishes the screen; otherwise back behaves as usual.
        if (saveBtn.isEnabled()) {
            CommonDialog dialog = new CommonDialog(this, ()->finish());
            if (isEdit) {
                dialog.setTitleText(getString(R.string.admin_edit_return_hint));
            } else {
                dialog.setTitleText(getString(R.string.admin_add_return_hint));
            }
            dialog.show();
        } else {
            super.onBackPressed();
        }

    }
}
