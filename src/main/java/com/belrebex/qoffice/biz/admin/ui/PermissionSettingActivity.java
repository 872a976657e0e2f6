/*
 * Edits one member's privilege flags and login permission, and returns them to the caller that
 * started this screen for a result. It starts from the "privilege" string and the "loginable"
 * extra. Four boolean fields mirror the org-admin switches through onChecked. On back,
 * onBackPressed writes them out as a comma-separated string. For a department admin the org-admin
 * section is hidden and only loginable is returned. Turning login off asks for confirmation.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.sdcy.R;

public class PermissionSettingActivity extends SwipeBackActivity {
    @BindView(R.id.switch_btn_phone_hide)
    SwitchButton mSwitchBtnPhoneHide;
    @BindView(R.id.switch_btn_short_num_hide)
    SwitchButton mSwitchBtnShortNumHide;
    @BindView(R.id.switch_btn_user_hide)
    SwitchButton mSwitchBtnUserHide;
    @BindView(R.id.switch_btn_only_dept_visible)
    SwitchButton mSwitchBtnOnlyDeptVisible;
    @BindView(R.id.switch_btn_login_able)
    SwitchButton mSwitchBtnLoginAble;
    @BindView(R.id.ll_org_admin)
    LinearLayout mLlOrgAdmin;
    /**
     * These four flags, not the switches themselves, are what onBackPressed writes out.
     */
    private boolean hideWorkCellPhone;
    private boolean hideVirtualCellPhone;
    private boolean hideToAll;
    private boolean onlyDeptVisible;
    /**
     * Defaults to true, the same default used when reading the extra.
     */
    private boolean loginable = true;
    private boolean isDeptAdmin;

    /**
     * Started for a result, so the edited values arrive in the caller's onActivityResult under
     * requestCode.
     */
    public static void launch(Activity context, int requestCode, String privilege, boolean loginable, boolean isDeptAdmin) {
        Intent intent = new Intent(context, PermissionSettingActivity.class);
        intent.putExtra("loginable", loginable);
        intent.putExtra("privilege", privilege);
        intent.putExtra("isDeptAdmin", isDeptAdmin);
        context.startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.back)
    void onBack(View v) {
        onBackPressed();
    }

    /**
     * Always sets RESULT_OK, so both the system back and the back view return the edits. Each flag
     * adds its token; every token but "mydeptonly" is followed by a comma. For example,
     * hideWorkCellPhone and onlyDeptVisible give "hideworkcellphone,mydeptonly", and hideToAll
     * alone gives "hidetoall,". No flags set gives an empty string.
     */
    @Override
    public void onBackPressed() {
        Intent backData = new Intent();
        backData.putExtra("loginable", loginable);
        // For a department admin the "privilege" extra is left out entirely.
        if (!isDeptAdmin) {
            StringBuilder sb = new StringBuilder();
            if (hideWorkCellPhone) {
                sb.append("hideworkcellphone");
                sb.append(",");
            }
            if (hideVirtualCellPhone) {
                sb.append("hidevirtualcellphone");
                sb.append(",");
            }
            if (hideToAll) {
                sb.append("hidetoall");
                sb.append(",");
            }
            if (onlyDeptVisible) {
                sb.append("mydeptonly");
            }
            backData.putExtra("privilege", sb.toString());
        }
        setResult(RESULT_OK, backData);
        finish();
    }

    @OnCheckedChanged({R.id.switch_btn_phone_hide, R.id.switch_btn_short_num_hide, R.id.switch_btn_user_hide, R.id.switch_btn_only_dept_visible})
    void onChecked(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.switch_btn_phone_hide:
                hideWorkCellPhone = checked;
                break;
            case R.id.switch_btn_short_num_hide:
                hideVirtualCellPhone = checked;
                break;
            case R.id.switch_btn_user_hide:
                hideToAll = checked;
                break;
            case R.id.switch_btn_only_dept_visible:
                onlyDeptVisible = checked;
                break;
            default:

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_setting);
        ButterKnife.bind(this);
        // Missing extras mean: not a department admin, and login allowed.
        isDeptAdmin = getIntent().getBooleanExtra("isDeptAdmin", false);
        loginable = getIntent().getBooleanExtra("loginable", true);
        String privilege = getIntent().getStringExtra("privilege");
        if (isDeptAdmin) {
            mLlOrgAdmin.setVisibility(View.GONE);
        } else {
            mLlOrgAdmin.setVisibility(View.VISIBLE);
            // Uses substring checks, so token order and separators in the incoming string do not
            // matter. A null or empty string leaves every flag off.
            if (!TextUtils.isEmpty(privilege)) {
                if (privilege.contains("hideworkcellphone")) {
                    hideWorkCellPhone = true;
                    mSwitchBtnPhoneHide.setChecked(true);
                }
                if (privilege.contains("hidevirtualcellphone")) {
                    hideVirtualCellPhone = true;
                    mSwitchBtnShortNumHide.setChecked(true);
                }
                if (privilege.contains("hidetoall")) {
                    hideToAll = true;
                    mSwitchBtnUserHide.setChecked(true);
                }
                if (privilege.contains("mydeptonly")) {
                    onlyDeptVisible = true;
                    mSwitchBtnOnlyDeptVisible.setChecked(true);
                }
            }
        }

        // The initial state is set before the listener is attached, so it does not open the
        // confirmation dialog.
        mSwitchBtnLoginAble.setChecked(loginable);
        // Switching off sets loginable to false at once and then asks for confirmation. Confirming
        // keeps it false. Cancelling restores true and turns the switch back on; that change comes
        // back here with isChecked true and opens no dialog.
        mSwitchBtnLoginAble.setOnCheckedChangeListener((button, isChecked) -> {
            loginable = isChecked;
            if (!isChecked) {
                CommonDialog commonDialog = new CommonDialog(PermissionSettingActivity.this);
                commonDialog.setTitleText(getString(R.string.admin_loginable_confirm));
                commonDialog.setConfirmListener(() -> {
                    loginable = false;
                    mSwitchBtnLoginAble.setChecked(false);
                });

                commonDialog.setCancelListener(() -> {
                    loginable = true;
                    mSwitchBtnLoginAble.setChecked(true);
                });
                commonDialog.show();
            }

        });
    }
}
