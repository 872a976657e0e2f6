/*
 * Lets the user pick how the contacts list is sorted: the admin option (0), by name (1) or by
 * department (2). Each option is marked by a check view, and exactly one check is visible. The
 * value is the sort field of the ContactsSettingVO stored under "contactsSetting", which the other
 * contact setting screens share. refreshSettingState loads it and replays the matching setter, and
 * saveSettingState writes the whole object back.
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
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.qoffice.biz.contacts.model.ContactsSettingVO;
import com.belrebex.qoffice.biz.setting.BasicSettingActivity;
import com.belrebex.sdcy.R;

/**
 * desc 通讯录排序设置
 */

public class ContactsSortSettingActivity extends BasicSettingActivity {
    @BindView(R.id.btn_check_admin)
    TextView btnSortAdmin;
    @BindView(R.id.btn_check_name)
    TextView btnSortName;
    @BindView(R.id.btn_check_dept)
    TextView btnSortDept;

    private ContactsSettingVO settings;

    /**
     * True only while refreshSettingState replays a setter, so that replay reports no analytics
     * event.
     */
    private boolean refreshing;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ContactsSortSettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void refreshSettingState() {
        settings = (ContactsSettingVO) PrefsHelper.getInstance().getJson("contactsSetting", ContactsSettingVO.class);
        if (settings == null) {
            // A null result means nothing is stored, so a default object stands in.
            settings = new ContactsSettingVO();
        }

        // The flag wraps the setter call; each setter updates the checks and rewrites sort, so any
        // value other than 1 or 2, say 5, falls to setSortAdmin and becomes 0.
        refreshing = true;
        if (settings.getSort() == 1) {
            setSortName();
        } else if (settings.getSort() == 2) {
            setSortDept();
        } else {
            setSortAdmin();
        }
        refreshing = false;
    }

    @Override
    protected void saveSettingState() {
        // Writes the whole object, including fields this screen never changes.
        PrefsHelper.getInstance().putObject("contactsSetting", settings);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_sort_setting);
        // Views are bound before refreshSettingState touches the check views.
        ButterKnife.bind(this);
        refreshSettingState();
    }

    /**
     * Also called from refreshSettingState, but its analytics event fires only on taps.
     * settings must already be loaded.
     */
    @OnClick(R.id.setting_contacts_sort_admin)
    void setSortAdmin() {
        btnSortAdmin.setVisibility(View.VISIBLE);
        btnSortName.setVisibility(View.GONE);
        btnSortDept.setVisibility(View.GONE);
        settings.setSort(0);
        if (!refreshing) {
            DotClickReporter.report(UsageEvents.contactlistDefaultsort);
        }
    }

    /**
     * This setter reports no analytics event, so the refreshing flag plays no part here.
     */
    @OnClick(R.id.setting_contacts_sort_dept)
    void setSortDept() {
        btnSortDept.setVisibility(View.VISIBLE);
        btnSortAdmin.setVisibility(View.GONE);
        btnSortName.setVisibility(View.GONE);
        settings.setSort(2);
    }

    /**
     * Like setSortAdmin, this reports its event only on tap.
     */
    @OnClick(R.id.setting_contacts_sort_name)
    void setSortName() {
        btnSortName.setVisibility(View.VISIBLE);
        btnSortAdmin.setVisibility(View.GONE);
        btnSortDept.setVisibility(View.GONE);
        settings.setSort(1);
        if (!refreshing) {
            DotClickReporter.report(UsageEvents.contactlistFirstletter);
        }
    }
}
