/*
 * Shows the current organization's salary statements in a list and puts a wage password in front
 * of opening any of them. Each resume reloads the list through WageListPresenter, which calls back
 * into the WageListView and Listener methods here. The pwdFirstUse flag is read from preferences
 * and refreshed from the salary-note source. It decides whether an item tap or the settings button
 * goes straight on, or first sends the user to set a password in ForgetPasswordActivity. Those
 * screens report back in onActivityResult by request code, and the tapped item waits in
 * pendingWage until then.
 */
package com.belrebex.qoffice.biz.wage.wagelist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.widget.recyclerview.ColorDividerDecoration;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.protocol.salarynote.SalaryListCo;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.manager.applyadmin.ApplyAdminActivity;
import com.belrebex.qoffice.biz.contacts.manager.contactadmin.ContactAdminActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.wage.passward.ForgetPasswordActivity;
import com.belrebex.qoffice.biz.wage.passward.InputPasswardActivity;
import com.belrebex.qoffice.biz.wage.passward.SettingActivity;
import com.belrebex.qoffice.biz.wage.wagedetail.WageDetailActivity;
import com.belrebex.qoffice.biz.wage.wagelist.adapter.WageListAdapter;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.drawing.RepeatLineBackground;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import app.avatar.AppUtils;
import app.avatar.DialogHelper;
import app.avatar.RunOnceHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class WageListActivity extends SwipeBackActivity implements WageListView, WageListAdapter.Listener {
    @BindView(R.id.wage_list)
    RecyclerView wageRecyclerList;
    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.setting)
    View setting;
    @BindView(R.id.emptyview)
    View emptyView;
    @BindView(R.id.contact_admin)
    View contactAdmin;
    @BindView(R.id.customer_service)
    View customerService;
    @BindView(R.id.tip_tv1)
    TextView tipTv1;
    @BindView(R.id.tip_tv2)
    TextView tipTv2;
    @BindView(R.id.tip_tv3)
    TextView tipTv3;
    @BindView(R.id.btn_more_info)
    View btnMoreInfo;

    private WageListAdapter adapter;

    @BindView(R.id.dash_line1)
    View dashLine1;
    @BindView(R.id.dash_line2)
    View dashLine2;
    @BindView(R.id.psw_status)
    View pswStatus;

    private WageListPresenter presenter;
    /**
     * True until a wage password is known to exist; it starts true so nothing opens before
     * onResume has read preferences.
     */
    private boolean pwdFirstUse = true;

    /**
     * Asks the salary-note source whether this is still first use, on an IO thread with the answer
     * delivered on the main thread. The answer overwrites pwdFirstUse and then the status view is
     * refreshed; onResume calls this only while the stored flag is still true.
     */
    private void checkPwdStatus() {
        AppDataManager.getInstance().getSalaryNoteSource().checkFirstLogin(0).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Exception {
                        pwdFirstUse = b;
                        updatePswStatus();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Keeps the value read from prefs in onResume.
                    }
                });
    }

    /**
     * Hides the password-status view while no password is set. Otherwise it shows the view only
     * once the adapter holds at least one item. It is called after both the list and the flag
     * change, because either may arrive first.
     */
    private void updatePswStatus() {
        if (pwdFirstUse) {
            pswStatus.setVisibility(View.GONE);
        } else {
            if (adapter != null && adapter.getItemCount() > 0) {
                pswStatus.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setupViews() {
        // The intro dialog is keyed by firstusewage, which RunOnceHelper uses to show it a single
        // time.
        new RunOnceHelper(this).runOnceLegacy("firstusewage", new RunOnceHelper.ShowCallback() {
            @Override
            public void onRun() {
                DialogHelper.showFuncIntroDialog(WageListActivity.this, R.drawable.intro_wage, R.string.wage_intro_title,
                        getResources().getStringArray(R.array.wage_intro));
            }
        });
        // The adapter starts with a null list and is given emptyView to show when it has no items;
        // this activity receives its item clicks.
        adapter = new WageListAdapter(this, null, emptyView, this);
        wageRecyclerList.setLayoutManager(new LinearLayoutManager(this));
        // Items are separated by a 10 dp gray divider.
        wageRecyclerList.addItemDecoration(new ColorDividerDecoration(this, DividerItemDecoration.VERTICAL,
                CommonUtils.dipToPx(this, 10), getResources().getColor(R.color.c_gray2)));
        wageRecyclerList.setAdapter(adapter);
        RepeatLineBackground.applyRepeatingBackground(dashLine1, this);
        RepeatLineBackground.applyRepeatingBackground(dashLine2, this);

        // The more-info link is shown only for the first app type; every other type hides it.
        if (CommonUtils.isFirstAppType()) {
            btnMoreInfo.setVisibility(View.VISIBLE);
            btnMoreInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonWebViewActivity.start(WageListActivity.this, UrlConfig.extraUrl19);
                }
            });
        } else {
            btnMoreInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Item tapped while no password was set. It is held until ForgetPasswordActivity returns under
     * request code 1001, then opened and cleared.
     */
    private SalaryListCo pendingWage;

    /**
     * Tells the user a password must be set; confirming launches ForgetPasswordActivity with
     * resultCode as its request code. That code lets onActivityResult choose between the pending
     * item (1001) and settings (1111).
     */
    private void showPwdTooOldDialog(final Activity activity, final int resultCode) {
        CommonDialog dialog = new CommonDialog(activity, () ->
                ForgetPasswordActivity.launchForResult(WageListActivity.this, resultCode));
        dialog.setTitleText(activity.getString(R.string.wage_pwd_too_old));
        dialog.setConfirmText(activity.getString(R.string.confirm));
        dialog.setCancelText(activity.getString(R.string.cancel));
        dialog.show();
    }

    public static void startWageList(Context context) {
        Intent intent = new Intent(context, WageListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.c_dark);
    }

    /**
     * Records the tap and remembers the item. Without a password, the reset dialog comes first;
     * otherwise the org id and item id go to InputPasswardActivity for verification.
     */
    @Override
    public void onItemClick(SalaryListCo wage) {
        DotClickReporter.report(UsageEvents.salaryItemClick);
        pendingWage = wage;
        if (pwdFirstUse) {
            showPwdTooOldDialog(this, 1001);
            return;
        }
        InputPasswardActivity.launchWageVerify(WageListActivity.this,
                AccountManager.getInstance().getCurrentOrgId(), wage.getId());
    }

    @Override
    public void showApplyAdmin(long orgId) {
        ApplyAdminActivity.start(this, orgId);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String msg) {
        showToastText(msg);
    }

    /**
     * Hands the list to the adapter; a null list counts as empty. For a non-empty list it clears
     * the per-organization first-load flag, e.g. key firstgetwagelist_42 for org 42, and reports a
     * loaded event; otherwise it reports an empty event.
     */
    @Override
    public void showWageList(ArrayList<SalaryListCo> salaryList) {
        adapter.setSalaryList(salaryList);
        if (salaryList != null && salaryList.size() > 0) {
            long orgId = AccountManager.getInstance().getCurrentOrgId();
            PrefsHelper pref = PrefsHelper.getInstance();
            boolean firstGetWageList = pref.getBooleanWithDefault("firstgetwagelist_" + orgId, true);
            if (firstGetWageList) {
                pref.putBoolean2("firstgetwagelist_" + orgId, false);
            }
            DotClickReporter.report(CodeTable.wageListLoaded);
        } else {
            DotClickReporter.report(CodeTable.wageListEmpty);
        }

        updatePswStatus();
    }

    /**
     * Butter Knife routes clicks on these five views to this method; the help page opens with the
     * wage title.
     */
    @OnClick({R.id.back, R.id.setting, R.id.contact_admin, R.id.customer_service, R.id.help_iv})
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.back) {
            finish();
        } else if (id == R.id.help_iv) {
            CommonWebViewActivity.startWithTitle(this, "https://statics.example/cdn/htmls/help/salary.html", WageListActivity.this.getString(R.string.title_wage));
        } else if (id == R.id.setting) {
            if (pwdFirstUse) {
                showPwdTooOldDialog(this, 1111);
            } else {
                SettingActivity.launch(this);
                DotClickReporter.report(UsageEvents.salarySetSecrectClick);
            }

            // Reported on every settings tap, whichever branch ran.
            DotClickReporter.report(CodeTable.settingClick);

        } else if (id == R.id.contact_admin) {
            // The presenter looks up the org's admins and calls back showContactAdmin or
            // showApplyAdmin.
            presenter.loadAdmins(AccountManager.getInstance().getCurrentOrgId());
            DotClickReporter.report(CodeTable.contactAdminClick);

        } else if (id == R.id.customer_service) {
            AppUtils.callPhone(this, CommonUtils.getCustomerServicePhone());
            DotClickReporter.report(CodeTable.customerServiceClick);
        }
    }

    /**
     * Binding must happen before setupViews, which uses the bound views. The presenter exists
     * before onResume, which loads through it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wage_list);
        ButterKnife.bind(this);
        presenter = new WageListPresenter(this);
        setupViews();
    }

    /**
     * Detaching disposes the presenter's pending request and drops its view reference, so late
     * results are ignored.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * Redraws the items, then rereads the password flag from wage_pwd_is_first, defaulting to
     * true. Only if it is still true is it confirmed with the salary-note source. The list is
     * fetched again on every resume, so returning from detail or settings screens shows fresh
     * data.
     */
    @Override
    protected void onResume() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        pwdFirstUse = PrefsHelper.getInstance().getBooleanWithDefault("wage_pwd_is_first", true);
        if (pwdFirstUse) {
            checkPwdStatus();
        }

        updatePswStatus();

        presenter.loadWageList();
        super.onResume();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void showContactAdmin(long orgId, List<UserVo> list) {
        ContactAdminActivity.startWithAdmins(this, orgId, list, 4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything but RESULT_OK is ignored, so a cancelled password reset leaves pendingWage in
        // place until the next tap replaces it.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1001) {
            if (pendingWage != null) {
                // The password was just set, so the held item opens directly, titled with its
                // formatted start date.
                WageDetailActivity.start(WageListActivity.this,
                        AccountManager.getInstance().getCurrentOrgId(), pendingWage.getId(),
                        getString(R.string.wage_detail_title, DateUtils.formatDate(pendingWage.getStartMs(), WageListActivity.this)));
                pendingWage = null;
            }
        } else if (requestCode == 1111) {
            SettingActivity.launch(this);
            DotClickReporter.report(UsageEvents.salarySetSecrectClick);
        } else if (requestCode == 999) {
            // Only the first user in the returned userList extra is used, and an empty or absent
            // list does nothing. The user's uid is passed to the chat as a string.
            List<UserVo> list = ((List<UserVo>) IntentWrapper.getExtra(data, "userList"));
            UserVo vo = null;
            if (list != null && list.size() > 0) {
                vo = list.get(0);
            }
            if (vo != null) {
                ChatDetailActivity.openChatOrSingleBox(this, vo.uid + "", vo.name, 1);
            }
        }
    }

    /**
     * Colors the first five characters of each of the three tip texts with the VIP color. Each
     * text must be at least five characters long, or setSpan rejects the range.
     */
    @Override
    public void onEmpty() {
        TextView[] tvs = new TextView[]{tipTv1, tipTv2, tipTv3};
        for (TextView tv : tvs) {
            SpannableString spannableString = new SpannableString(tv.getText());
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.c_vip)), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(spannableString);
        }
    }

}
