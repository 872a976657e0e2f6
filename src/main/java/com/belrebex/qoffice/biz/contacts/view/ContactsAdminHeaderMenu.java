/*
 * Header strip above a contacts list. It shows an admin's name, a no-admin tip, or an admin menu,
 * depending on the admins found and the current user's roles. One of the two init methods inflates
 * the layout, stores the org and department ids and the callback, then subscribes to admin infos
 * on an IO thread. Results arrive on the main thread and go to setEduHeader or setHeaderForAdmin.
 * headerState is shared by those handlers, loadAdminList, showMenuOnly and the menu's setData, and
 * outcomes reach AdminHeaderCallback. Subscriptions live in a CompositeDisposable that is cleared
 * when the view leaves the window.
 */
package com.belrebex.qoffice.biz.contacts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.widget.TipBar;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.qoffice.biz.contacts.manager.applyadmin.ApplyAdminActivity;
import com.belrebex.qoffice.biz.contacts.manager.contactadmin.ContactAdminActivity;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.adapter.BannerLoopPagerAdapter;
import com.belrebex.qoffice.biz.main.view.ContactsAdminMenu;
import com.belrebex.qoffice.biz.persondetail.activity.MycenterActivity;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ContactsAdminHeaderMenu extends LinearLayout {

    @BindView(R.id.no_admin_layout)
    TipBar noAdminLayout;
    @BindView(R.id.admin_name)
    TextView adminName;
    @BindView(R.id.have_admin_layout)
    View haveAdminLayout;
    @BindView(R.id.admin_meun_layout)
    ContactsAdminMenu adminMeunLayout;
    @BindView(R.id.invite_divide)
    View inviteDivide;
    @BindView(R.id.admin_type)
    TextView adminType;
    @BindView(R.id.banner_view)
    RollPagerView bannerView;

    /**
     * Set only by initOrgAdminHeader from the account's organization. The value 3 hides the
     * no-admin tip and the menu and picks the header_admin_dangzuzhi label.
     */
    private int orgType;
    private Context context;
    private Long orgId;
    private Long deptId;
    private String orgName;
    private String deptName;
    /**
     * Holds each admin-info subscription so that detaching can drop results still in flight.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Starts at -1 until a role is decided. setHeaderForAdmin sets 0, 1 or 3 for the current
     * user's admin roles, and loadAdminList sets 2 when no admin is shown. The value goes to the
     * menu's setData and to onHeaderStateChanged.
     */
    private int headerState = -1;
    private AdminHeaderCallback headerCallback;
    /**
     * Filled by loadAdminList from the local contacts database. The click handler on
     * haveAdminLayout reads it.
     */
    private List<UserVo> adminUsers;

    public ContactsAdminHeaderMenu(Context context) {
        this(context, null);
    }

    public ContactsAdminHeaderMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContactsAdminHeaderMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposing before super detaches means an observer still waiting on the IO thread never
        // reaches setEduHeader or setHeaderForAdmin on a detached view.
        disposables.clear();
        super.onDetachedFromWindow();
    }


    /**
     * Only organizations found by the edu manager with a non-zero deptId load admins. Every other
     * case reports onNoAdmin at once. This callback is also kept as headerCallback, which receives
     * later results.
     */
    public void initDeptAdminHeader(Long orgId, Long deptId, String deptName, final AdminHeaderCallback adminHeaderCallback) {
        // Inflation and binding must come first because the handlers touch the bound views. This
        // path never calls bindListeners, so no banner or tip click is set up, and orgType keeps
        // its earlier value.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_org_struct_admin_header_menu, this);
        ButterKnife.bind(this, view);

        this.orgId = orgId;
        this.deptId = deptId;
        this.deptName = deptName;
        this.headerCallback = adminHeaderCallback;

        if (ServiceLocator.getInstance().getContactsDbStore().getOrganization(orgId) != null) {
            // deptId is unboxed here, so it must not be null. Organization level (0) stops at
            // onNoAdmin without subscribing.
            if (deptId == 0) {
                if (adminHeaderCallback != null) {
                    adminHeaderCallback.onNoAdmin();
                }
                return;
            } else {
                // true sends each emitted list to setEduHeader instead of setHeaderForAdmin.
                subscribeAdmins(true);
            }
        } else {
            if (adminHeaderCallback != null) {
                adminHeaderCallback.onNoAdmin();
            }
            return;
        }
    }

    /**
     * Reads orgType and modifyInfo from the account's organization. When the organization is found
     * and modifyInfo is false, the whole header is hidden and nothing is subscribed. Otherwise
     * listeners and the banner are bound before the admins load.
     */
    public void initOrgAdminHeader(final Long orgId, String orgName, final Long deptId, String deptName, final AdminHeaderCallback adminHeaderCallback) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_org_struct_admin_header_menu, this);
        ButterKnife.bind(this, view);

        this.orgId = orgId;
        this.orgName = orgName;
        this.deptId = deptId;
        this.deptName = deptName;
        this.headerCallback = adminHeaderCallback;

        OrganizationVo organizationVo = AccountManager.getInstance().findOrganization(orgId);
        if (organizationVo != null) {
            orgType = organizationVo.orgType;
        }

        if(organizationVo != null && !organizationVo.modifyInfo){
            this.setVisibility(View.GONE);
            return;
        } else {
            this.setVisibility(View.VISIBLE);
            bindListeners();
        }

        // An organization the account does not know still subscribes, with orgType left at its
        // previous value.
        subscribeAdmins(false);
    }


    /**
     * Shows the first admin found in the local store or, when there is none, the no-admin tip and
     * menu. Organization level (deptId 0) uses the six-argument lookup and a department uses the
     * five-argument one. Both results replace adminUsers.
     */
    private void loadAdminList(List<AdminInfo> adminInfos) {
        // At organization level, an empty admin list fixes the state at 2 before the lookup, so
        // the menu below receives 2.
        if (deptId == 0 && CollectionUtils.isEmptyCollection(adminInfos)) {
            headerState = 2;
        }
        if (deptId == 0) {
            adminUsers = ServiceLocator.getInstance().getContactsDbManager().findAdminUsers(orgId, adminInfos, deptId, -1, 0, 5);
        } else {
            adminUsers = ServiceLocator.getInstance().getContactsDbManager().findAdminUsers(orgId, adminInfos, deptId, -1, 3);
        }
        if (adminUsers != null && adminUsers.size() > 0) {
            haveAdminLayout.setVisibility(VISIBLE);
            inviteDivide.setVisibility(VISIBLE);
            adminMeunLayout.setVisibility(GONE);
            noAdminLayout.setVisibility(GONE);
            // orgType 3 takes precedence over the choice between the organization and department
            // labels.
            if (orgType == 3) {
                adminType.setText(R.string.header_admin_dangzuzhi);
            } else if (deptId == 0) {
                adminType.setText(R.string.header_admin_name);
            } else {
                adminType.setText(R.string.header_dept_admin_name);
            }
            // Only the first admin's name is displayed. The full list stays in adminUsers for the
            // click handler.
            adminName.setText(adminUsers.get(0).name);
        } else {
            haveAdminLayout.setVisibility(GONE);
            if (orgType == 3) {
                noAdminLayout.setVisibility(GONE);
                inviteDivide.setVisibility(GONE);
                adminMeunLayout.setVisibility(GONE);
            } else {
                noAdminLayout.setVisibility(VISIBLE);
                inviteDivide.setVisibility(VISIBLE);
                // Organization level always gets one fixed tip. A department gets a random entry
                // of the no_dept_admin array on each call.
                noAdminLayout.setText(deptId == 0 ? context.getString(R.string.header_no_admin_tip) : pickRandomString(R.array.no_dept_admin));
                // headerState is read before the assignment below. A department with no admins
                // therefore passes -1, as set by setHeaderForAdmin. Organization level with an
                // empty adminInfos list passes 2.
                adminMeunLayout.setData(orgId, orgName, deptId, deptName, headerState, headerCallback, 3);
            }
            headerState = 2;
        }
    }

    /**
     * Loading runs on Schedulers.io and the handlers run on the Android main thread, so their view
     * updates happen on the UI thread. onError and onComplete do nothing, so a failed load leaves
     * the header unchanged and calls no callback.
     */
    private void subscribeAdmins(final boolean isEdu) {
        DisposableObserver<List<AdminInfo>> observer = new DisposableObserver<List<AdminInfo>>() {
            @Override
            public void onNext(List<AdminInfo> adminInfos) {
                if (isEdu) {
                    setEduHeader(adminInfos);
                } else {
                    setHeaderForAdmin(adminInfos);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        AppDataManager.getInstance().getContactsDataSource().getAdminInfos(orgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        // The observer passed to subscribeWith is itself the Disposable, so adding it lets clear()
        // cancel this load.
        disposables.add(observer);
    }

    /**
     * Random.nextInt(max) throws IllegalArgumentException when max is 0, so the array resource
     * must hold at least one string.
     */
    private String pickRandomString(int stringArrayResId) {
        String[] arr = context.getResources().getStringArray(stringArrayResId);
        int max = arr.length;
        Random rand = new Random();
        // 获取[0,max-1]的随机数
        int index = rand.nextInt(max);
        return arr[index];
    }

    /**
     * Used when the current user holds an admin role. Hides both the admin name row and the
     * no-admin tip, then hands the menu its data with last argument 2. For orgType 3 the menu is
     * hidden instead. The divider stays visible either way.
     */
    private void showMenuOnly() {
        noAdminLayout.setVisibility(GONE);
        haveAdminLayout.setVisibility(GONE);
        if (orgType == 3) {
            adminMeunLayout.setVisibility(GONE);
        } else {
            adminMeunLayout.setData(orgId, orgName, deptId, deptName, headerState, headerCallback, 2);
        }
        inviteDivide.setVisibility(VISIBLE);
    }

    /**
     * onHeaderStateChanged fires after each setHeaderForAdmin run. onNoAdmin comes from
     * initDeptAdminHeader and setEduHeader.
     */
    public interface AdminHeaderCallback {
        void onHeaderStateChanged(int headerState);

        void onAdminRefresh();

        void onNoAdmin();
    }

    /**
     * Called only from initOrgAdminHeader, after binding, so all bound fields are set.
     */
    private void bindListeners() {
        noAdminLayout.setOnClickListener(v -> {
            ApplyAdminActivity.startDept(context, orgId, deptId);
        });

        haveAdminLayout.setOnClickListener(v -> {
            DotClickReporter.report(CodeTable.contactsAdminClick);
            List<UserVo> tempVos = new ArrayList<>();
            // At most the first 10 admins are passed on. subList(0, 10) is a view of adminUsers,
            // and addAll copies its elements into tempVos.
            if (!CollectionUtils.isEmptyCollection(adminUsers) && adminUsers.size() > 10) {
                tempVos.addAll(this.adminUsers.subList(0, 10));
            } else {
                tempVos.addAll(this.adminUsers);
            }
            ContactAdminActivity.startForGroup(context, 0L, orgId, deptId, tempVos, orgType);
        });

        // Only organization level shows the banner; departments hide it.
        if (deptId == 0) {
            BannerLoopPagerAdapter bannerLoopPagerAdapter = new BannerLoopPagerAdapter(bannerView, context, 9, new BannerLoopPagerAdapter.AdvClickListener() {
                @Override
                public void onClick() {
                    DotClickReporter.report(UsageEvents.contactsEnterpriseDetailBannerClick);
                }

                @Override
                public void onEmpty() {

                }
            });
            bannerLoopPagerAdapter.setAspectRatio(8.15f);
            bannerView.setAdapter(bannerLoopPagerAdapter);
            bannerLoopPagerAdapter.setAdvEntities(AppDataManager.getInstance().getAdvertSource().getUnshownAdvs(9L));
        } else {
            bannerView.setVisibility(GONE);
        }
    }

    /**
     * Keeps admins that have role 3 and whose departments all lie within deptId's branch, keyed by
     * uid so a repeated uid keeps its last entry. If the current user is among them, their own
     * name shows and tapping the header opens MycenterActivity. An empty input or an empty
     * filtered map reports onNoAdmin.
     */
    private void setEduHeader(List<AdminInfo> adminInfos) {
        Map<String, AdminInfo> map = new HashMap<>();
        if (CollectionUtils.isNotEmptyCollection(adminInfos)) {
            for (AdminInfo info : adminInfos) {
                if (deptId != 0 && !CollectionUtils.isEmptyCollection(info.getRoles()) && info.getRoles().contains(3)
                        && AppDataManager.getInstance().getContactsDataSource().isAllInBranch(orgId, deptId, info.getDeptIds())) {
                    map.put(info.getUid(), info);
                }
            }

            if (CollectionUtils.isNotEmptyMap(map)) {
                haveAdminLayout.setVisibility(VISIBLE);
                inviteDivide.setVisibility(VISIBLE);
                adminMeunLayout.setVisibility(GONE);
                noAdminLayout.setVisibility(GONE);

                AdminInfo adminInfo = map.get(AccountManager.getInstance().getUid());
                if (adminInfo != null) {
                    adminType.setText(R.string.header_teacher_name);
                    adminName.setText(adminInfo.getUserName());
                    this.setOnClickListener(v -> MycenterActivity.start(context));
                } else {
                    // Each admin in turn overwrites the label and the header's click listener. The
                    // one left showing is whichever the HashMap iterates last, not the first in
                    // adminInfos.
                    for (AdminInfo admin : map.values()) {
                        adminType.setText(R.string.header_teacher_name);
                        adminName.setText(admin.getUserName());
                        this.setOnClickListener(v -> {
                            PersonDetailActivity.start(context, orgId, admin.getUid(), admin.getUserName(), admin.getMobile(), SourceEnum.SOURCE_CONTACTS, "");
                        });
                    }
                }
            } else {
                if (headerCallback != null) {
                    headerCallback.onNoAdmin();
                }
            }
        } else {
            if (headerCallback != null) {
                headerCallback.onNoAdmin();
            }
        }
    }

    /**
     * Checks the current user's own entry in this order: role 0 or 5 gives 0; role 3 with all
     * departments inside deptId's branch gives 1; menu permission 3 in the department gives 3.
     * Each of these shows only the menu. A user not in the list, a user with none of these, or a
     * null or empty list falls through to loadAdminList. Example: roles [3] with deptId 0 fails
     * the deptId != 0 test and moves on to the permission check.
     */
    private void setHeaderForAdmin(List<AdminInfo> adminInfos) {
        headerState = -1;
        Map<String, AdminInfo> map = new HashMap<>();
        if (adminInfos != null && adminInfos.size() != 0) {
            for (AdminInfo info : adminInfos) {
                // A later entry with the same uid replaces an earlier one.
                map.put(info.getUid(), info);
            }

            AdminInfo adminInfo = map.get(AccountManager.getInstance().getUid());
            if (adminInfo == null) {
                loadAdminList(adminInfos);
            } else {
                if (!CollectionUtils.isEmptyCollection(adminInfo.getRoles()) && (adminInfo.getRoles().contains(0) || adminInfo.getRoles().contains(5))) {
                    headerState = 0;
                    showMenuOnly();
                } else if (deptId != 0 && !CollectionUtils.isEmptyCollection(adminInfo.getRoles()) && adminInfo.getRoles().contains(3)
                        && AppDataManager.getInstance().getContactsDataSource().isAllInBranch(orgId, deptId, adminInfo.getDeptIds())) {
                    headerState = 1;
                    showMenuOnly();
                } else if (AccountManager.getInstance().hasMenuPermissionInDept(3L, orgId, deptId)) {
                    headerState = 3;
                    showMenuOnly();
                } else {
                    loadAdminList(adminInfos);
                }
            }
        } else {
            loadAdminList(adminInfos);
        }
        // Reported on every run, including -1 when admins exist and the current user is not one of
        // them.
        if (headerCallback != null) {
            headerCallback.onHeaderStateChanged(headerState);
        }
    }

}
