/*
 * Hosts one level of an organization's contact tree. onCreate reads the org id, department id,
 * name and contact type from the launching intent. It resolves the title from the local contact
 * store, sets up the frequent-department button and error entry, and places one of three list
 * fragments in the content area according to the contact type. Item taps come back through
 * onOrgItemClick: a department opens another instance of this screen one level down, a person
 * opens a detail page, and an invite row starts the flow picked by the returned option. Header
 * buttons are handled in onClick.
 */
package com.belrebex.qoffice.biz.contacts.orgstruct;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.common.collect.Lists;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.contacts.InvitingPeopleActivity;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.ContactsSettingVO;
import com.belrebex.qoffice.biz.contacts.model.OrgViewItem;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.search.SearchActivity;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.main.contacts.ContactsNavigator;
import com.belrebex.qoffice.biz.persondetail.StudentActivity;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.userstatus.model.UserStatusVO;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;
import app.avatar.AppUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

public class OrgStructActivity 
extends SwipeBackActivity implements BaseOrgStructFragment.OrgItemClickListener {
    
    private FragmentManager fm;
    private FragmentTransaction ft;
    private BaseOrgStructFragment fragment;
    /**
     * Both ids are filled from intent extras and fall back to 0. A departmentId of 0 is treated as
     * the organization's top level: the title then comes from the organization record instead of a
     * branch.
     */
    private Long orgId;
    private Long departmentId;
    private String name;
    /**
     * Filled from the organization record only for contact type 0. refreshFrequentButton shows the
     * error entry at the top level unless this is 1.
     */
    private int industryType = 0;
    
    private String myUid;
    
    /**
     * Value 2 is handled as well: it hides search and selects OrgStructFragment.
     */
    private int contactType = 0; //0内部通讯录,1院校通讯录
    
    //头部
    private TextView titleTv;
    private View searchView;//搜索按钮
    private TextView frequentDepartmentTv; //常用部门按钮

    /**
     * For contact type 0, the error entry shows only at the top level of an organization whose
     * industryType is not 1. For example, departmentId 0 with industryType 0 shows it, while
     * departmentId 5 hides it. The frequent button is shown first, then membership is checked
     * asynchronously. Other contact types hide both views.
     */
    private void refreshFrequentButton(long departmentId) {
        if (0 == contactType) {
            if (0 == departmentId && 1 != industryType) {
                findViewById(R.id.org_error).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.org_error).setVisibility(View.GONE);
            }
            frequentDepartmentTv.setVisibility(View.VISIBLE);
            // verifyMember is subscribed on an io scheduler and observed on the main thread, so
            // onNext can touch the views.
            disposables.add(AppDataManager.getInstance().getContactsDataSource().verifyMember(orgId, departmentId, myUid)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribeWith(new DisposableObserver<Boolean>() {

                        // Errors are ignored, so the button stays visible with whatever label it
                        // already had.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onNext(Boolean success) {
                            // The button is hidden at the top level and when verifyMember returns
                            // true. Otherwise its label reflects whether the department is already
                            // in the frequent list, so the next tap toggles that state.
                            if (0 == departmentId || success) {
                                frequentDepartmentTv.setVisibility(View.GONE);
                            } else {
                                frequentDepartmentTv.setVisibility(View.VISIBLE);
                                if (AppDataManager.getInstance().getContactsDataSource().isFrequentDepartment(orgId, departmentId)) {
                                    frequentDepartmentTv.setText("取消常用");
                                } else {
                                    frequentDepartmentTv.setText("设为常用");
                                }
                            }
                        }
                    }));
        } else {
            frequentDepartmentTv.setVisibility(View.GONE);
            findViewById(R.id.org_error).setVisibility(View.GONE);
        }
    }

    /**
     * The name passed from onCreate is the field after loadDepartmentInfo has run, so a branch or
     * organization name found in the store wins over the intent extra.
     */
    private void updateDepartment(Long orgId, Long departmentId, String name) {

        refreshFrequentButton(departmentId);

        titleTv.setText(name);
        this.departmentId = departmentId;
        this.name = name;
    }

    /**
     * Looks up the organization and, below the top level, the branch. Contact type 0 uses the
     * contacts db manager; types 1 and 2 use the contacts db store. A found record replaces the
     * name from the intent; if nothing is found, the intent name stays. Any other contact type
     * leaves both lookups null.
     */
    private void loadDepartmentInfo() {
        searchView.setVisibility(View.VISIBLE);
        OrganizationVo organizationVo = null;
        BranchVo branch = null;
        switch (contactType){
            case 0://内部通讯录
                organizationVo = ServiceLocator.getInstance().getContactsDbManager().findOrganization(orgId);
                if(null!=organizationVo){
                    industryType = organizationVo.industryType;
                }
                break;
            case 1://院校通讯录
                organizationVo = ServiceLocator.getInstance().getContactsDbStore().getOrganization(orgId);
                break;
            case 2://学生通讯录
                organizationVo = ServiceLocator.getInstance().getContactsDbStore().getOrganization(orgId);
                searchView.setVisibility(View.GONE);
                break;
        }
        if (departmentId != 0) {
            switch (contactType){
                case 0://内部通讯录
                    branch = ServiceLocator.getInstance().getContactsDbManager().findBranchByDeptId(orgId, departmentId);
                    break;
                case 1://院校通讯录
                    branch = ServiceLocator.getInstance().getContactsDbStore().getBranch(orgId, departmentId);
                    break;
                case 2://学生通讯录
                    branch = ServiceLocator.getInstance().getContactsDbStore().getBranch(orgId, departmentId);
                    break;
            }
            if (branch != null) {
                name = branch.name;
            }
        } else {
            if (organizationVo != null) {
                name = organizationVo.name;
            }
        }
    }

    /**
     * Runs before the intent extras are read, so name is still null here; updateDepartment writes
     * the real title afterwards. The title starts hidden until switchTitleAndSearch(true) shows
     * it.
     */
    private void initViews() {
        initBackButton();
        titleTv = (TextView) findViewById(R.id.title);
        titleTv.setVisibility(View.GONE);
        frequentDepartmentTv = (TextView) findViewById(R.id.frequently_department);
        // Clicks on the frequent button, search and error entry are dispatched by onClick in this
        // activity.
        frequentDepartmentTv.setOnClickListener(this);
        searchView = findViewById(R.id.search_view);
        searchView.setOnClickListener(this);
        findViewById(R.id.org_error).setOnClickListener(this);
        titleTv.setText(name);
    }

    private void loadUserStatus() {
        disposables.add(AppDataManager.getInstance().getUserStatusSource().getAllUserStatus()
                .subscribeWith(new DisposableObserver<Map<Long, Map<String, UserStatusVO>>>() {

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Map<Long, Map<String, UserStatusVO>> longMapMap) {

                    }
                }));
    }

    /**
     * The extra keys must match the ones onCreate reads.
     */
    public static void launch(Context context, long orgId, long departmentId, String name, int contactType) {
        Intent intent = new Intent(context, OrgStructActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("departmentId", departmentId);
        intent.putExtra("name", name);
        intent.putExtra("contactType", contactType);
        context.startActivity(intent);
    }
    
    /**
     * Same as launch with contactType 0, the internal contacts.
     */
    public static void launchDefault(Context context, long orgId, long departmentId, String name) {
        Intent intent = new Intent(context, OrgStructActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("departmentId", departmentId);
        intent.putExtra("name", name);
        intent.putExtra("contactType", 0);
        context.startActivity(intent);
    }

    /**
     * Returns a value from the store only after loadDepartmentInfo has run for contact type 0;
     * otherwise it stays 0.
     */
    public int getIndustryType() {
        return industryType;
    }

    /**
     * Title and search are shown alternately: true shows the title and hides search, false does
     * the reverse.
     */
    public void switchTitleAndSearch(boolean isTitleshow) {
        titleTv.setVisibility(isTitleshow ? View.VISIBLE : View.GONE);
        searchView.setVisibility(isTitleshow ? View.GONE : View.VISIBLE);
    }

    /**
     * Dispatches on item.type: 1 is a department, 2 a person and 3 an invite row; other types do
     * nothing.
     */
    @Override
    public void onOrgItemClick(final BaseOrgStructFragment fragment, OrgViewItem item) {
        if (item.type == 1) {
            // Each drill-down starts a new instance with the same org and contact type, so
            // finishing it returns to the parent level.
            OrgStructActivity.launch(this, orgId, item.branchVo.departmentId, item.branchVo.name, contactType);
        } else if (item.type == 2) {
            DotClickReporter.reportEvent(CodeTable.ORG_MEMBER_CLICK);

            // Student users (userVo.type 2) open the student page, flagged when this screen is the
            // student contact type. Everyone else opens the general person detail, with the uid
            // converted to a string.
            if(item.userVo.type == 2){//学生用户
                StudentActivity.launch(this, item.userVo.orgId, item.userVo.uid, contactType == 2);
            }else{
                PersonDetailActivity.start(this, item.userVo.orgId,
                        "" + item.userVo.uid, item.userVo.name, item.userVo.mobile, SourceEnum.SOURCE_CONTACTS, "");
            }
        } else if (item.type == 3) {
            disposables.add(AppDataManager.getInstance().getContactsDataSource().getInviteOption(orgId)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribeWith(new DisposableObserver<Integer>() {
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onNext(Integer option) {
                            // Option 1 shows a call-phone dialog. Option 2 opens the invite page
                            // with the department id and invite name of the fragment that raised
                            // the click. Any other value does nothing.
                            switch (option) {
                                case 1:
                                    AppUtils.callPhoneDialog(OrgStructActivity.this,
                                            getString(R.string.inviting_people_to_join_org_title));
                                    break;
                                case 2:
                                    InvitingPeopleActivity.start(OrgStructActivity.this, orgId,
                                            fragment.getDepartmentId(), fragment.getInviteName());
                                    break;
                            }
                        }
                    }));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_view:
                DotClickReporter.reportEvent(UsageEvents.ORG_SEARCH_CLICK);
                // The search scope argument is 13 for contact type 1 and 1 otherwise, restricted
                // to this org and the current department.
                SearchActivity.startWithOrgIds(this, true, 1 == contactType ? 13 : 1, "", Lists.newArrayList(orgId), departmentId);
                break;
            case R.id.back:
                if (CommonUtils.isHunanApp()) {
                    onBackPressed();
                    return;
                }
                finish();
                break;
            case R.id.org_error:
                DotClickReporter.reportEvent(UsageEvents.ORG_ERROR_CLICK);
                ContactsNavigator.showOrgProblemDialog(this, orgId, AccountManager.getInstance().getOrgName(orgId));
                break;
            case R.id.frequently_department:
                // Toggles the current department in the frequent list. The label and toast change
                // at once, without waiting for the callback.
                if (AppDataManager.getInstance().getContactsDataSource().isFrequentDepartment(orgId, departmentId)) {
                    AppDataManager.getInstance().getContactsDataSource().removeFrequentDepartment(new BranchVo(orgId, departmentId, name), true, new DataCallback2<Long>(this) {
                        @Override
                        public void onDataSuccess(Long version) {
                            // The callback stores the returned version under
                            // frequDepartment_version, writing only when it differs from the
                            // stored value (default 0).
                            if (PrefsHelper.getInstance().getLongWithDefault("frequDepartment_version", 0L) != version) {
                                PrefsHelper.getInstance().putLong2("frequDepartment_version", version);
                            }
                        }
                    });
                    frequentDepartmentTv.setText("设为常用");
                    showToastMessage(getString(R.string.unset_frequently_department));
                } else {
                    // Adding is refused with a toast when the frequent list is full; removal has
                    // no such check.
                    if (AppDataManager.getInstance().getContactsDataSource().isFrequentDepartmentsFull(orgId, departmentId)) {
                        showToastMessage(getString(R.string.over_max_frequent_department_size));
                        return;
                    }
                    AppDataManager.getInstance().getContactsDataSource().addFrequentDepartment(new BranchVo(orgId, departmentId, name), new DataCallback2<Long>(this) {
                        @Override
                        public void onDataSuccess(Long version) {
                            if (PrefsHelper.getInstance().getLongWithDefault("frequDepartment_version", 0L) != version) {
                                PrefsHelper.getInstance().putLong2("frequDepartment_version", version);
                            }
                        }
                    });
                    frequentDepartmentTv.setText("取消常用");
                    showToastMessage(getString(R.string.set_frequently_department));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate because a theme must be in place before the window content
        // is created.
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_struct);
        initViews();
        loadUserStatus();
        ContactsSettingVO settingVO = PrefsHelper.getInstance().getJson("contactsSetting", ContactsSettingVO.class);
        Intent intent = getIntent();
        orgId = intent.getLongExtra("orgId", 0);
        departmentId = intent.getLongExtra("departmentId", 0);
        name = intent.getStringExtra("name");
        contactType = intent.getIntExtra("contactType", 0);
        fm = getSupportFragmentManager();
        myUid = AccountManager.getInstance().getUid();
        // Must run before updateDepartment. It sets industryType and may replace name, and both
        // are read by updateDepartment and refreshFrequentButton.
        loadDepartmentInfo();
        updateDepartment(orgId, departmentId, name);
        ft = fm.beginTransaction();
        // Type 0 uses OrgStructFragment2 and type 2 uses OrgStructFragment. Any other value,
        // including 1, uses DepartmentListFragment.
        if (0 == contactType) {
            fragment = OrgStructFragment2.newInstance(orgId, departmentId, name, contactType);
        } else if (2 == contactType) {
            fragment = OrgStructFragment.newInstance(orgId, departmentId, name);
        } else {
            fragment = DepartmentListFragment.newInstance(orgId, departmentId, name);
        }
        ft.replace(R.id.content, fragment);
        ft.commit();
        // The sub-department open event is reported only below the top level.
        if (departmentId != 0) {
            DotClickReporter.reportEvent(CodeTable.SUB_DEPARTMENT_OPEN);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
