/*
 * Runs a screen where a user applies to be an organization or department administrator, or
 * recommends someone else for it. onCreate reads the org id, department id and entry mode from the
 * intent, then builds the pager content, binds the two action buttons and restores their enabled
 * state. When deptId is above zero the two buttons swap roles: mBtnApply opens member selection
 * and mBtRecommend opens the reason dialog, while at org level it is the other way round. A
 * successful application stores a timestamp in preferences keyed by org, and by dept too in
 * department mode, so on later launches that day the matching button starts out disabled.
 */
package com.belrebex.qoffice.biz.contacts.manager.applyadmin;

import com.jakewharton.rxbinding2.view.RxView;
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

import app.avatar.AppUtils;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.exception.ErrorMessage;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.widget.RollPagerBtnView;
import com.belrebex.protocol.orgadminapplycenter.OAApplyUserInfo;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.cache.ContactsRemoteRepository;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.SelectMemberActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 申请和推荐管理员界面
 */

public class ApplyAdminActivity extends SwipeBackActivity {

    @BindView(butterknife.R.id.title)
    TextView        title;
    @BindView(R.id.btn_apply)
    CustomizedButton mBtnApply;
    @BindView(R.id.btn_recommend)
    CustomizedButton mBtRecommend;
    @BindView(R.id.btn_help)
    TextView        mBtnHelp;
    @BindView(R.id.tv_rule)
    TextView        tvRule;
    @BindView(R.id.roll_view)
    RollPagerBtnView rollPagerView;

    /**
     * Stays -1 when the intent has no "mOrgId" extra.
     */
    private long orgId;
    /**
     * Zero means org-level mode, and any positive value switches every branch below to department
     * mode.
     */
    private long deptId;
    /**
     * Only the value 1 is tested: it selects the info-error content and hides the footer.
     */
    private int  from;
    /**
     * Holds the most recent reason dialog so its confirm callback can dismiss it.
     */
    private CommonDialog dialog;

    /**
     * Built by setupRollContent and handed to the pager by showRollPager.
     */
    private RollPagerBtnView.PagerData rollData;

    /**
     * Builds applicant info from the first local contact record of the current user in this org,
     * then sends the org-admin application on an io thread and handles the result on the main
     * thread. With no record found it returns without sending and without any message. On success
     * it disables mBtnApply and saves the time under "apply_admin_" + orgId, e.g. "apply_admin_42"
     * for org 42, which restoreButtonStates compares with today.
     */
    private void submitAdmin(long orgId, String reason) {
        long uid = Long.valueOf(AccountManager.getInstance().getUid());
        List<UserVo> list = ServiceLocator.getInstance().getContactsDbManager().findUserVosWithDept(orgId, uid);
        if (list == null || list.isEmpty()) {
            return;
        }

        OAApplyUserInfo info = new OAApplyUserInfo();
        UserVo userVo = list.get(0);
        info.setMobile(userVo.mobile);
        info.setName(userVo.name);
        info.setJob(userVo.title);

        io.reactivex.observers.DisposableCompletableObserver observer = new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                updateApplyButton(false);
                PrefsHelper.getInstance().putLong2("apply_admin_" + orgId, System.currentTimeMillis());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showTextToast(ApplyAdminActivity.this, ErrorMessage.getErrorMessage(ApplyAdminActivity.this, (Exception) e));
            }
        };
        ContactsRemoteRepository.getInstance()
                .applyOrgAdmin(orgId, reason, info)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Department counterpart of submitAdmin: sends only orgId, deptId and the reason, with no
     * contact lookup. On success it disables mBtRecommend, the apply button in department mode,
     * and stores the time under a key such as "apply_dept_admin_42_7" for org 42, dept 7.
     */
    private void submitDeptAdmin(String reason) {
        io.reactivex.observers.DisposableCompletableObserver observer = new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                updateRecommendButton(false);
                PrefsHelper.getInstance().putLong2("apply_dept_admin_" + orgId + "_" + deptId, System.currentTimeMillis());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showTextToast(ApplyAdminActivity.this, ErrorMessage.getErrorMessage(ApplyAdminActivity.this, (Exception) e));
            }
        };
        AppDataManager.getInstance().getContactsDataSource()
                .applyDeptAdmin(orgId, deptId, reason)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Returns false and shows a toast when the user's admin info for this org rules out applying.
     * Null info or an empty role list counts as qualified. Otherwise the first match wins: a
     * missing mobile, then role codes 2, 0, 3 and 1, with role 3 blocking only at org level.
     * Example: roles {1, 3} with deptId 7 skip the role-3 check and reach role 1, so the
     * dept-admin tip appears.
     */
    private boolean checkApplyQualified() {
        String uid = AccountManager.getInstance().getUid();
        AdminInfo info = AccountManager.getInstance().getAdminInfo(orgId, uid);
        if (info != null) {
            String tip = "";
            if (!CollectionUtils.isEmptyCollection(info.getRoles())) {
                if (TextUtils.isEmpty(info.getMobile())) {
                    tip = getString(R.string.apply_error_is_no_mobile);
                } else if (info.getRoles().contains(2)) {
                    tip = getString(R.string.apply_error_is_boss);
                } else if (info.getRoles().contains(0)) {
                    tip = getString(R.string.apply_error_is_admin);
                } else if (info.getRoles().contains(3) && deptId == 0) {
                    tip = getString(R.string.apply_error_is_dept_chief);
                } else if (info.getRoles().contains(1)) {
                    tip = getString(R.string.apply_error_is_dept_admin);
                }
            }
            // An empty tip means nothing matched, so the user passes.
            if (!TextUtils.isEmpty(tip)) {
                showToast(tip);
                return false;
            }
        }
        return true;
    }

    /**
     * Disables each button whose stored timestamp falls on today, using CommonUtils.isSameDay. The
     * local names follow department-mode roles: recommendTime drives mBtnApply and applyTime
     * drives mBtRecommend. At org level the "apply_admin_" key written by submitAdmin therefore
     * goes into recommendTime, so a same-day org application disables mBtnApply again.
     */
    private void restoreButtonStates() {
        long applyTime = 0;
        long recommendTime = 0;
        if (deptId > 0) {
            applyTime = PrefsHelper.getInstance().getLong("apply_dept_admin_" + orgId + "_" + deptId);
            recommendTime = PrefsHelper.getInstance().getLong("recommend_dept_admin_" + orgId + "_" + deptId);
        } else {
            recommendTime = PrefsHelper.getInstance().getLong("apply_admin_" + orgId);
            applyTime = PrefsHelper.getInstance().getLong("recommend_admin_" + orgId);
        }

        if (CommonUtils.isSameDay(recommendTime)) {
            updateApplyButton(false);
        } else {
            updateApplyButton(true);
        }

        if (CommonUtils.isSameDay(applyTime)) {
            updateRecommendButton(false);
        } else {
            updateRecommendButton(true);
        }
    }

    /**
     * Department-mode handler for mBtRecommend, which here means applying for department admin.
     * throttleFirst keeps only the first tap in each 300 ms window. After the general
     * qualification check the user must also pass canManageBranch for this department. Only then
     * is the event reported and the reason dialog shown.
     */
    private void bindRecommendClick() {
        RxView.clicks(mBtRecommend)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (!checkApplyQualified()) {
                        return;
                    }

                    if (deptId > 0) {
                        boolean inDept = AppDataManager.getInstance().getContactsDataSource()
                                .canManageBranch(orgId, deptId, Long.valueOf(AccountManager.getInstance().getUid()));
                        if (!inDept) {
                            ToastUtils.showResToast(this, R.string.apply_error_only_self_dept);
                            return;
                        }
                    }
                    DotClickReporter.report(UsageEvents.applyDepartmentManagerClick);
                    showApplyDialog();
                });
    }

    /**
     * Department-mode handler for mBtnApply, which here means recommending someone. It reads the
     * optional "groupid" extra and opens a member picker scoped to the group and department. The
     * picker uses request code 111, which onActivityResult watches to disable this button.
     */
    private void bindApplyDeptClick() {
        RxView.clicks(mBtnApply)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    long groupid = getIntent().getLongExtra("groupid", 0);
                    if (groupid == 0 && deptId == 0) {
                        SelectPersonActivity.launchForOrgCount(this, orgId, 13, 114, 0, 1, 111);
                    } else {
                        DotClickReporter.report(UsageEvents.recommendDepartmentManagerClick);
                        SelectMemberActivity.startSelectInDepart(this, String.valueOf(groupid), 5, orgId, deptId, 111);
                    }
                });
    }

    /**
     * Picks the title, two tip lines and pager items for one of three layouts: department (deptId
     * above zero), info-error (from == 1 at org level) or org-level apply and recommend. Each item
     * has a label, an icon-font glyph string and a drawable. The apply and recommend layouts add a
     * third item only when CommonUtils reports the main app or the first app type. It also binds
     * the button handlers for the chosen mode, so it must run after ButterKnife.bind.
     */
    private void setupRollContent() {
        rollData = new RollPagerBtnView.PagerData();
        ArrayList<RollPagerBtnView.PagerButtonItem> items = new ArrayList<>();
        if (deptId > 0) {
            title.setText(R.string.apply_recommend_dept_admin);
            rollData.tipOne = getString(R.string.contacts_dept_admin_tip1);
            rollData.tipTwo = getString(R.string.contacts_dept_admin_tip2);
            items.add(new RollPagerBtnView.PagerButtonItem(getString(R.string.contacts_dept_admin_btn1),
                    getString(R.string.icon_font_gongsi), R.drawable.tjhsq_bmtxl));
            items.add(new RollPagerBtnView.PagerButtonItem(getString(R.string.contacts_dept_admin_btn2),
                    getString(R.string.icon_font_dingwei_xian), R.drawable.tjhsq_bmkq));
            if (CommonUtils.isMainApp() || CommonUtils.isFirstAppType()) {
                items.add(new RollPagerBtnView.PagerButtonItem(getString(R.string.contacts_dept_admin_btn3),
                        getString(R.string.icon_font_fuzeren), R.drawable.tjhsq_szbmfzr));
            }
            bindApplyDeptClick();
            bindRecommendClick();
        } else {
            if (from == 1) {
                title.setText(R.string.ziliaoyouwu);
                rollData.tipOne = getString(R.string.contacts_no_admin_title);
                rollData.tipTwo = getString(R.string.contacts_no_admin_sub_title);
                items.add(new RollPagerBtnView.PagerButtonItem(getString(R.string.contacts_admin_info_error_btn1),
                        getString(R.string.icon_font_guanlirenyuan), R.drawable.zlyw_gl));
                items.add(new RollPagerBtnView.PagerButtonItem(getString(R.string.contacts_admin_info_error_btn2),
                        getString(R.string.icon_font_hr), R.drawable.zlyw_hr));
                items.add(new RollPagerBtnView.PagerButtonItem(getString(R.string.contacts_admin_info_error_btn3),
                        getString(R.string.icon_font_xingzheng), R.drawable.zlyw_xz));
            } else {
                title.setText(R.string.apply_recommend_admin);
                rollData.tipOne = getString(R.string.contacts_admin_tip1);
                rollData.tipTwo = getString(R.string.contacts_admin_tip2);

                items.add(new RollPagerBtnView.PagerButtonItem(getString(R.string.contacts_admin_btn1),
                        getString(R.string.icon_font_gongsi), R.drawable.tjhsq_qytxl));
                items.add(new RollPagerBtnView.PagerButtonItem(getString(R.string.contacts_admin_btn2),
                        getString(R.string.icon_font_dingwei_xian), R.drawable.tjhsq_qykq));
                if (CommonUtils.isMainApp() || CommonUtils.isFirstAppType()) {
                    items.add(new RollPagerBtnView.PagerButtonItem(getString(R.string.contacts_admin_btn3),
                            getString(R.string.icon_font_guanlirenyuan), R.drawable.tjhsq_fpqtgly));
                }
            }
            // The info-error layout still gets the org-level button handlers; only its footer is
            // hidden below.
            bindRecommendAdminClick();
            bindApplyAdminClick();
        }

        rollData.items = items;

        // from == 1 hides the footer in department mode as well. INVISIBLE keeps the footer's
        // space in the layout.
        if (from == 1) {
            findViewById(R.id.foot_layout).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets mBtnApply's enabled state and label. The label depends on both the state and the mode,
     * because this button recommends in department mode and applies at org level. The disabled
     * states use the commit strings.
     */
    private void updateApplyButton(boolean active) {
        mBtnApply.setEnabled(active);
        if (active) {
            if (deptId > 0) {
                mBtnApply.setText(R.string.apply_admin_recommend_dept_admin);
            } else {
                mBtnApply.setText(R.string.apply_admin_apply_for_admin);
            }
        } else {
            if (deptId > 0) {
                mBtnApply.setText(R.string.contacts_recommend_manager_commit);
            } else {
                mBtnApply.setText(R.string.contacts_apply_manager_commit);
            }
        }
    }

    /**
     * setupRollContent must have run first, or rollData is still null here.
     */
    private void showRollPager() {
        rollPagerView.setData(rollData);
    }

    /**
     * Mirror of updateApplyButton for mBtRecommend, which applies in department mode and
     * recommends at org level; each label matches that role.
     */
    private void updateRecommendButton(boolean active) {
        mBtRecommend.setEnabled(active);
        if (!active) {
            if (deptId > 0) {
                mBtRecommend.setText(R.string.contacts_apply_manager_commit);

            } else {
                mBtRecommend.setText(R.string.contacts_recommend_manager_commit);
            }
        } else {
            if (deptId > 0) {
                mBtRecommend.setText(R.string.apply_admin_apply_for_dept_admin);
            } else {
                mBtRecommend.setText(R.string.apply_admin_recommend_admin);
            }
        }
    }

    /**
     * Shows a dialog with a text field for the reason and passes it to submitDeptAdmin or
     * submitAdmin, depending on the mode. The confirm callback dismisses the dialog itself only
     * for a non-empty reason; an empty one gets a toast and the dialog stays up. The dismiss
     * happens before the request finishes, so a failure shows only as a toast.
     */
    private void showApplyDialog() {
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_edittext_layout, null);
        EditText editText = (EditText) inflate.findViewById(R.id.editText);
        dialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                String reason = editText.getText().toString();
                if (!TextUtils.isEmpty(reason)) {
                    if (deptId > 0) {
                        submitDeptAdmin(reason);
                    } else {
                        submitAdmin(orgId, reason);
                    }
                    dialog.dismiss();
                    DotClickReporter.report(UsageEvents.contactsRaApplyreasonConfirmClick);
                } else {
                    ToastUtils.showTextToast(ApplyAdminActivity.this, getString(R.string.apply_admin_empty_tip));
                }
            }
        });
        dialog.setCancelListener(new CommonDialog.CancelListener() {
            @Override
            public void onCancel() {
                DotClickReporter.report(UsageEvents.contactsRaApplyreasonCancelClick);
            }
        });
        dialog.setKeepOpenOnConfirm(true);
        dialog.setTitleAndDesc(getString(R.string.apply_admin_title), getString(R.string.apply_admin_tip));
        editText.setHint(R.string.apply_admin_hint);
        dialog.setCustomView(inflate);
        dialog.show();
    }

    /**
     * Opens org-level mode; onCreate then finds no deptId or from extra and uses 0 for both.
     */
    public static void start(Context context, long orgId) {
        Intent intent = new Intent(context, ApplyAdminActivity.class);
        intent.putExtra("mOrgId", orgId);
        context.startActivity(intent);
    }

    /**
     * Org-level launch with an entry mode; 1 selects the info-error content and hides the footer.
     */
    public static void startFrom(Context context, long orgId, int from) {
        Intent intent = new Intent(context, ApplyAdminActivity.class);
        intent.putExtra("mOrgId", orgId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * A positive deptId puts the screen in department mode.
     */
    public static void startDept(Context context, long orgId, long deptId) {
        Intent intent = new Intent(context, ApplyAdminActivity.class);
        intent.putExtra("mOrgId", orgId);
        intent.putExtra("deptId", deptId);
        context.startActivity(intent);
    }

    /**
     * Also passes the group id that bindApplyDeptClick reads when it opens member selection.
     */
    public static void startGroup(Context context, long groupId, long oid, long deptId) {
        Intent intent = new Intent(context, ApplyAdminActivity.class);
        intent.putExtra("groupid", groupId);
        intent.putExtra("mOrgId", oid);
        intent.putExtra("deptId", deptId);
        context.startActivity(intent);
    }

    /**
     * Org-level handler for mBtnApply. It reports the tap before the qualification check, so
     * refused taps are counted too, then opens the reason dialog.
     */
    public void bindApplyAdminClick() {
        RxView.clicks(mBtnApply)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    DotClickReporter.report(UsageEvents.contactsRaApplyClick);
                    if (!checkApplyQualified()) {
                        return;
                    }
                    showApplyDialog();
                });
    }

    /**
     * Org-level handler for mBtRecommend: opens the org-wide person picker with request code 111
     * and runs no qualification check.
     */
    public void bindRecommendAdminClick() {
        RxView.clicks(mBtRecommend)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    DotClickReporter.report(UsageEvents.contactsRaRecommendClick);
                    SelectPersonActivity.launchForOrgCount(this, orgId, 13, 114, 0, 1, 111);
                });
    }

    /**
     * Only a successful return from a picker started with request code 111 counts. It disables
     * whichever button recommends in the current mode: mBtnApply in department mode, mBtRecommend
     * at org level.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 111) {
                if (deptId > 0) {
                    updateApplyButton(false);
                } else {
                    updateRecommendButton(false);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reached through the view binding's listeners. Back closes the screen; help reports an event,
     * then starts a call through AppUtils.
     */
    @OnClick({R.id.back, R.id.btn_help})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_help:
                DotClickReporter.report(UsageEvents.contactsRaServiceClick);
                AppUtils.callCaiyunPhone(this);
                break;
            default:
                break;
        }
    }

    /**
     * Extras are read first, and after ButterKnife.bind the order matters. setupRollContent fills
     * rollData and binds the handlers, then showRollPager passes rollData to the view.
     * restoreButtonStates runs last, so the stored timestamps set the final enabled state and
     * labels.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_admin);
        orgId = getIntent().getLongExtra("mOrgId", -1);
        deptId = getIntent().getLongExtra("deptId", 0);
        from = getIntent().getIntExtra("from", 0);

        ButterKnife.bind(this);

        // Opens the department or enterprise help page in the in-app web view, chosen by deptId;
        // the debouncing listener drops repeated taps.
        tvRule.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (deptId > 0) {
                    CommonWebViewActivity.startWithTitle(ApplyAdminActivity.this,
                            "http://static.example/cdn/htmls/help/department-admin.html", "");
                } else {
                    CommonWebViewActivity.startWithTitle(ApplyAdminActivity.this,
                            "http://static.example/cdn/htmls/help/enterprise-admin.html", "");
                }
            }
        });

        setupRollContent();
        showRollPager();
        restoreButtonStates();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
