/*
 * Collects a name, mobile number, optional title and remarks for inviting someone into an
 * organization, then submits the invitation through the contacts data source. The organization and
 * starting department come from the launch intent. Picking a contact or a department opens another
 * screen, and onActivityResult fills the form from its result. The submit button stays disabled
 * until name and phone are both non-empty. validateAndSubmit checks the fields, then submitInvite
 * asks for confirmation when the mobile number already matches a user in the same organization,
 * before doInvite sends the request and closes the screen on success.
 */
package com.belrebex.qoffice.biz.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class InvitingPeopleActivity extends SwipeBackActivity {

    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.remarks_et)
    EditText remarksEt;
    @BindView(R.id.title_et)
    EditText titleEt;
    @BindView(R.id.select_dept_tv)
    TextView deptTv;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    /**
     * Required: onCreate closes the screen when it is 0. It is also passed to the department
     * picker so the picker works within that organization.
     */
    private long orgId;
    /**
     * Department the invitee joins; it starts from the intent and is replaced whenever a
     * department is picked.
     */
    private long deptId;
    private String deptName;


    /**
     * Kept in a field so the confirm callback can dismiss the same dialog it belongs to.
     */
    private CommonDialog confirmDialog;
    private UserVo selectedUser = null;
    private BranchVo selectedBranch = null;

    /**
     * The request codes 10000 and 10001 passed here are the ones onActivityResult matches to tell
     * a picked contact from a picked department.
     */
    @OnClick({R.id.select_phone_layout, R.id.select_dept_layout, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_phone_layout:
                SelectPersonActivity.launchPlain(this, 1024, 1, 1, 63, 10000);
                break;
            case R.id.select_dept_layout:
                SelectDepartActivity.startWithOrg(this, 1, orgId, 1, 10001);
                break;
            case R.id.submit_btn:
                validateAndSubmit();
                break;
        }
    }

    /**
     * Shared by the name and phone fields, so editing either one re-evaluates both; for example,
     * clearing the phone after typing a name disables submit again.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(nameEt.getText()) && !TextUtils.isEmpty(phoneEt.getText())) {
                submitBtn.setEnabled(true);
            } else {
                submitBtn.setEnabled(false);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the form untouched, and only the first entry of each returned
        // list is used.
        if (resultCode == RESULT_OK) {
            List<UserVo> users;
            List<BranchVo> depts;
            if (requestCode == 10000) {//选择成员
                users = (ArrayList<UserVo>) IntentWrapper.getExtra(data, "userList");
                if (CollectionUtils.isNotEmptyCollection(users)) {
                    this.selectedUser = users.get(0);
                    String name = this.selectedUser.getName();

                    nameEt.setText(name);
                    // Puts the cursor after the filled-in name; a null or empty name falls back to
                    // position 0.
                    nameEt.setSelection(!TextUtils.isEmpty(name) ? name.length() : 0);
                    phoneEt.setText(this.selectedUser.mobile);
                }
            } else if (requestCode == 10001) {//选择部门
                // Department results are read under the "userList" key as well.
                depts = (ArrayList<BranchVo>) IntentWrapper.getExtra(data, "userList");
                if (CollectionUtils.isNotEmptyCollection(depts)) {
                    this.selectedBranch = depts.get(0);
                    // Only the id and name are kept for the request, and the name is shown in
                    // deptTv.
                    this.deptId = this.selectedBranch.departmentId;
                    this.deptName = this.selectedBranch.name;
                    deptTv.setText(this.deptName);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inviting_people);
        ButterKnife.bind(this);
        initBackButton();
        // Starts disabled because the watcher only runs after the first edit.
        submitBtn.setEnabled(false);
        orgId = getIntent().getLongExtra("orgId", 0);
        deptId = getIntent().getLongExtra("deptId", 0);
        deptName = getIntent().getStringExtra("deptName");
        // A missing orgId extra reads as 0 and closes the screen before any text listeners are
        // attached.
        if (orgId == 0) {
            finish();
            return;
        }
        deptTv.setText(deptName);
        nameEt.addTextChangedListener(inputWatcher);
        phoneEt.addTextChangedListener(inputWatcher);
    }

    /**
     * Callers must pass a non-zero orgId, or the screen finishes right after opening.
     */
    public static void start(Context context, long orgId, long deptId, String deptName) {
        Intent intent = new Intent(context, InvitingPeopleActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("deptId", deptId);
        intent.putExtra("deptName", deptName);
        context.startActivity(intent);
    }

    /**
     * Returns an empty string when the field holds no Editable.
     */
    private String getTextOrEmpty(EditText editText) {
        return editText.getText() != null ? editText.getText().toString() : "";
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast. A phone shorter
     * than 11 characters, for example 10 digits, is rejected, while 11 or more passes.
     */
    private void validateAndSubmit() {
        if (TextUtils.isEmpty(nameEt.getText().toString())) {
            showToastRes(R.string.inviting_people_name_empty_error);
            return;
        }
        if (TextUtils.isEmpty(phoneEt.getText().toString())) {
            showToastRes(R.string.inviting_people_mobile_empty_error);
            return;
        }
        if (phoneEt.getText().length() < 11) {
            showToastRes(R.string.inviting_people_mobile_submit_error);
            return;
        }
        submitInvite(getTextOrEmpty(phoneEt),
                getTextOrEmpty(nameEt),
                getTextOrEmpty(titleEt),
                getTextOrEmpty(remarksEt));
    }

    private void submitInvite(final String phone, final String name, final String title, final String remarks) {
        // Ask for confirmation when the mobile number is already known in this organization
        if (CollectionUtils.isNotEmptyCollection(ServiceLocator.getInstance().getContactsDbManager().findUsersByMobileInOrg(orgId,
                phone))) {
            // The entered values are passed on so the dialog's confirm callback sends them
            // unchanged.
            showConfirmDialog(phone, name, title, remarks);
        } else {
            doInvite(orgId, deptId, deptName, phone, name, title, remarks);
        }
    }

    /**
     * A loading dialog is shown, and both outcomes hide it. Success shows a toast and finishes the
     * screen; failure keeps the form open and shows the message ErrorHandler hands back.
     */
    private void doInvite(long orgId, long deptId, String deptName, String phone, String name,
                          String title, String remarks) {
        showLoadingDialog();
        AppDataManager.getInstance().
                getContactsDataSource()
                .recommendJoinOrg(orgId, deptId, deptName, phone, name, title, remarks)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        hideProgressDialog();
                        showToastRes(R.string.inviting_people_success);
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideProgressDialog();
                        ErrorHandler.dispatchError(throwable, (code, message) -> {
                            showToast(message);
                        });
                    }
                });
    }

    /**
     * Cancelling sends nothing. Confirming dismisses the dialog and runs doInvite with the
     * activity's current organization and department fields.
     */
    public void showConfirmDialog(final String phone, final String name, final String title, final String remarks) {
        confirmDialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                InvitingPeopleActivity.this.doInvite(InvitingPeopleActivity.this.orgId,
                        InvitingPeopleActivity.this.deptId,
                        InvitingPeopleActivity.this.deptName,
                        phone,
                        name,
                        title,
                        remarks);
            }
        });
        confirmDialog.setConfirmText(getString(R.string.confirm));
        confirmDialog.setCancelText(getString(R.string.cancel));
        confirmDialog.setTitleAndDesc("", getString(R.string.admin_org_exists));
        confirmDialog.show();
    }
}
