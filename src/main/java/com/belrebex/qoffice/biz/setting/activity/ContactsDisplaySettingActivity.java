/*
 * Lets the user choose whether the contacts list puts departments or employees first. The choice
 * is marked by one of two check views, and only one of them is visible at a time. It is stored as
 * the displayAdvance field of the ContactsSettingVO kept as JSON under the "contactsSetting"
 * preference key, which the other contact setting screens also read and write. onCreate binds the
 * views and calls refreshSettingState, which loads the object and picks a check. Taps change the
 * check and the in-memory value, and saveSettingState writes the whole object back.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.qoffice.biz.contacts.model.ContactsSettingVO;
import com.belrebex.qoffice.biz.setting.BasicSettingActivity;
import com.belrebex.sdcy.R;

/**
 * desc 通讯录展示设置
 */

public class ContactsDisplaySettingActivity extends BasicSettingActivity {

    /**
     * Check mark beside the department-first row; it is visible exactly when department-first is
     * selected.
     */
    @BindView(R.id.btn_check_department)
    TextView btnDepartmentAdvance;
    @BindView(R.id.btn_check_employee)
    TextView btnEmployeeAdvance;

    private ContactsSettingVO settings;

    /**
     * Needs settings to be loaded, so it must not run before refreshSettingState; it writes 0 to
     * the in-memory object only, not to preferences.
     */
    private void showDepartmentAdvance() {
        btnDepartmentAdvance.setVisibility(View.VISIBLE);
        btnEmployeeAdvance.setVisibility(View.GONE);
        settings.setDisplayAdvance(0);
    }

    /**
     * Mirror of showDepartmentAdvance, showing the employee check and writing 1.
     */
    private void showEmployeeAdvance() {
        btnEmployeeAdvance.setVisibility(View.VISIBLE);
        btnDepartmentAdvance.setVisibility(View.GONE);
        settings.setDisplayAdvance(1);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ContactsDisplaySettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void refreshSettingState() {
        settings = (ContactsSettingVO) PrefsHelper.getInstance().getJson("contactsSetting", ContactsSettingVO.class);
        // A null result means nothing is stored, so a default object stands in.
        if (settings == null) {
            settings = new ContactsSettingVO();
        }
        // On the Chongqing build the branches are inverted, so a stored 0 shows employee-first and
        // any other value shows department-first.
        if (settings.getDisplayAdvance() == 0) {
            if (CommonUtils.isChongqingApp()) {
                showEmployeeAdvance();
            } else {
                showDepartmentAdvance();
            }

        } else {
            if (CommonUtils.isChongqingApp()) {
                showDepartmentAdvance();
            } else {
                showEmployeeAdvance();
            }
        }
    }

    @Override
    protected void saveSettingState() {
        // The whole object is written, so the sort and update fields loaded with it are kept.
        PrefsHelper.getInstance().putObject("contactsSetting", settings);
    }

    @OnClick(R.id.setting_contacts_display_department)
    void departmentAdvance() {
        showDepartmentAdvance();
        DotClickReporter.report(UsageEvents.contactlistSectionfirst);
    }

    @OnClick(R.id.setting_contacts_display_employee)
    void employeeAdvance() {
        showEmployeeAdvance();
        DotClickReporter.report(UsageEvents.contactlistEmployeefirst);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_display_setting);
        // Views must be bound before refreshSettingState touches them.
        ButterKnife.bind(this);
        refreshSettingState();
    }
}
