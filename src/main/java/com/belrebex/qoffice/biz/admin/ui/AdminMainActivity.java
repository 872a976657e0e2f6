/*
 * Administration screen for one organization, opened through launch with the organization id and
 * name as intent extras. onCreate checks that the organization exists and hides entries by
 * organization type and app variant. It then fills the page through loadIndustry and setupViews,
 * whose repository calls run on I/O threads and deliver results on the main thread. Tapping an
 * entry goes to onViewClicked, which reports an analytics code and opens another screen or web
 * page. The industry choice comes back through onActivityResult and is saved by saveIndustry, and
 * the watermark switch is saved by setWatermarkEnabled. EventBus registration, held from onCreate
 * to onDestroy, keeps the displayed organization name current.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.EventOrgLoaded;
import com.belrebex.core.eventbus.EventOrgUpdated;
import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.protocol.entsrv.OrgExtraData;
import com.belrebex.qoffice.biz.contacts.InviteAllActivity;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.open.ui.PickIndustryActivity;
import com.belrebex.qoffice.biz.work.ManagerWorkActivity;
import com.belrebex.qoffice.biz.work.homepage.WorkCardRepository;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.enterprise.admin.OrgSyncRepository;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.qoffice.org.team.TeamOrgRepository;
import com.belrebex.qoffice.org.team.TeamOrgService;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import de.greenrobot.event.EventBus;

import app.avatar.AppUtils;
import app.avatar.ErrorMessages;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class AdminMainActivity extends SwipeBackActivity {

    @BindView(R.id.org_name_tv)
    TextView orgNameTv;
    @BindView(R.id.head_image)
    AvatarImageView headImage;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.watermark_item)
    ItemMenuView watermarkItem;
    @BindView(R.id.inactivated_item)
    ItemMenuView inactivatedItem;
    @BindView(R.id.txt_industry)
    TextView mTxtIndustry;
    @BindView(R.id.config_item)
    RelativeLayout configItem;
    @BindView(R.id.online_service_item)
    View onlineServiceItem;
    @BindView(R.id.manager_dept_item)
    View managerDeptItem;
    @BindView(R.id.group_layout)
    View groupLayout;
    @BindView(R.id.personalise_layout)
    View personaliseLayout;
    @BindView(R.id.org_chat_item)
    View orgChatItem;

    /**
     * Created in onCreate before loadIndustry and setupViews run, because both use it straight
     * away.
     */
    private OrgSyncRepository adminRepository;

    /**
     * Read from the intent. It is -1 when the extra is missing, and that value makes onCreate
     * finish the activity.
     */
    private long orgId;
    /**
     * The full organization name, never truncated. The event handlers reload it, and
     * refreshOrgName shortens only the displayed copy.
     */
    private String orgName;

    /**
     * Fetches the organization's extra data and shows its industry name, ignoring a null result.
     * saveIndustry also calls this after a failed save, so the label returns to the server's value
     * after onActivityResult has already shown the chosen name.
     */
    private void loadIndustry() {
        adminRepository.fetchOrgExtra(orgId)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new Consumer<OrgExtraData>() {
                    @Override
                    public void accept(OrgExtraData orgExtraData) throws Exception {
                        if (orgExtraData != null) {
                            mTxtIndustry.setText(orgExtraData.getIndustryName());
                        }
                    }
                }, e -> {
                    // on failure the industry label keeps its current text
                });
    }

    /**
     * Fills the header, the watermark switch, the team-only entries, the inactivated count and the
     * help entry. Each remote value arrives asynchronously and updates its own view.
     */
    private void setupViews() {
        String name = AccountManager.getInstance().getUserName();

        headImage.setAvatar(AccountManager.getInstance().getCurrentOrgId(), name, AccountManager.getInstance().getUid());
        headImage.setRadius(CommonUtils.dpToPxDefault(5));
        nameTv.setText(name);

        refreshOrgName();

        // The switch is checked only when the server returns 1. Any other value leaves it
        // unchecked.
        adminRepository.fetchContactEncryption(orgId)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(v -> watermarkItem.getSwitchBtn().setChecked(v == 1),
                        e -> ErrorMessages.handleCommonError(e, (code, error) -> showToastText(error)));

        // Each toggle of the switch is saved to the server at once through setWatermarkEnabled.
        watermarkItem.setSwitchButtonClickListener(new ItemMenuView.SwitchClickListener() {
            @Override
            public void onChecked(boolean isChecked) {
                setWatermarkEnabled(isChecked);
            }
        });

        // Team organizations show the group layout, which leads to removing the team, and hide the
        // personalise and chat entries. Every other organization type gets the reverse.
        if (OrgTypeManager.getInstance().getOrgType(orgId) == OrgTypeManager.TYPE_TEAM) {
            groupLayout.setVisibility(View.VISIBLE);
            personaliseLayout.setVisibility(View.GONE);
            orgChatItem.setVisibility(View.GONE);
        } else {
            groupLayout.setVisibility(View.GONE);
            orgChatItem.setVisibility(View.VISIBLE);
            personaliseLayout.setVisibility(View.VISIBLE);
        }

        // Each value emitted is shown as the right-hand text of the inactivated entry. Errors and
        // completion are ignored, so a failed load leaves the entry without a count.
        disposables.add(WorkCardRepository.getInstance()
                .loadNumText(44, orgId)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Integer numText) {
                        inactivatedItem.showRightText(String.valueOf(numText), true);
                    }
                }));

        // The help entry stays visible only when either of the two app-variant checks is true.
        if (!CommonUtils.isFirstAppType() && !CommonUtils.isHunanApp()) {
            findViewById(R.id.help_item).setVisibility(View.GONE);
        }
    }

    /**
     * The loading dialog is dismissed on both success and error; a failed save shows the error and
     * reloads the industry label.
     */
    private void saveIndustry(String industryId) {
        showLoadingDialog();
        // The update runs on an I/O thread. Its callbacks come back on the main thread because
        // they touch the dialog and the views.
        adminRepository.updateOrgIndustry(orgId, industryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        showToastRes(R.string.admin_watermark_success);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ErrorMessages.handleCommonError(e, (code, error) -> showToastText(error));
                        loadIndustry();
                    }
                });
    }

    /**
     * Only the displayed text is shortened; orgName keeps the full name for later uses such as the
     * certification URL and department management. A 15-character name is shown as its first 12
     * characters plus "…". Null or empty names pass through untouched.
     */
    private void refreshOrgName() {
        // For example, a 15-character name is shown as its first 12 characters followed by "…".
        String displayName = orgName;
        if (!TextUtils.isEmpty(orgName) && orgName.length() > 12) {
            displayName = orgName.substring(0, 12) + "…";
        }
        orgNameTv.setText(displayName);
    }

    /**
     * v is the requested state. On failure the switch is set back to !v so that it matches the
     * state still stored on the server. For example, a failed attempt to turn the watermark on
     * leaves the switch unchecked again.
     */
    private void setWatermarkEnabled(boolean v) {
        showLoadingDialog();
        adminRepository.setContactEncrypted(orgId, v)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        showToastRes(R.string.admin_watermark_success);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        watermarkItem.getSwitchBtn().setChecked(!v);
                        ErrorMessages.handleCommonError(e, (code, error) -> showToastText(error));
                    }
                });
    }

    /**
     * First of two steps for removing a team. Confirming opens the password dialog through
     * requestCancelTeam before this dialog is dismissed. The orgId parameter shadows the field of
     * the same name.
     */
    private void confirmCancelTeam(long orgId) {
        CommonDialog dlg = new CommonDialog(this);

        dlg.setConfirmListener(() -> {
            requestCancelTeam(orgId);
            dlg.dismiss();
        });

        dlg.setKeepOpenOnConfirm(true);
        dlg.setTitleAndDesc(getString(R.string.cancel_team_dialog_title), getString(R.string.cancel_team_dialog_content));
        dlg.show();
    }

    /**
     * Second step. It asks for the account password in a masked text field and sends the team
     * cancellation request only when the text is not empty.
     */
    private void requestCancelTeam(long orgId) {
        // The view is inflated without a parent because it is handed to the dialog through
        // setCustomView.
        LinearLayout view = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.dialog_edittext_layout, null);

        EditText content = view.findViewById(R.id.editText);
        // The input type and the transformation method both mask the typed characters as a
        // password.
        content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        content.setTransformationMethod(PasswordTransformationMethod.getInstance());

        CommonDialog dlg = new CommonDialog(this);

        dlg.setConfirmListener(() -> {
            String txt = content.getText().toString();
            if (!TextUtils.isEmpty(txt)) {
                // the password is sent as its MD5 digest
                new TeamOrgRepository(TeamOrgService.getInstance()).cancelTeam(orgId, Md5Utils.stringMd5(txt))
                        .compose(RxSchedulers.applyIoMainObservable())
                        .subscribe(t -> {
                            ToastUtils.showTextToast(this, getString(R.string.cancel_team_success));

                            // The event carries a freshly read organization list, so subscribers,
                            // including this activity, reload from that list.
                            EventOrgLoaded event = new EventOrgLoaded();
                            event.orgList = AppDataManager.getInstance().getContactsDataSource().getOrgAndBranches();
                            EventBus.getDefault().post(event);
                            dlg.dismiss();
                            // The activity is finished only if it is not already finishing.
                            if (!isFinishing()) finish();
                        }, e -> {
                            ErrorHandler.dispatchError(e, (code, error) -> ToastUtils.showTextToast(this, error));
                        });
            }
        });

        dlg.setKeepOpenOnConfirm(true);
        dlg.setTitleAndDesc("", getString(R.string.cancel_team_confirm_content));
        content.setHint(R.string.cancel_team_confirm_hint);
        dlg.setCustomView(view);
        dlg.show();
    }

    /**
     * The extra keys "orgId" and "orgName" must match the keys that onCreate reads.
     */
    public static void launch(Context context, long orgId, String orgName) {
        Intent intent = new Intent(context, AdminMainActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("orgName", orgName);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 is the request code passed to PickIndustryActivity.start in onViewClicked.
        if (resultCode == RESULT_OK && requestCode == 102) {
            // the result has the form "name,id"
            String result = data.getStringExtra("selectIndustry");
            String[] names = result.split(",");
            // Only a result of exactly two parts is used. For example, "Retail,7" shows "Retail"
            // and saves id "7". A name that itself contains a comma splits into more parts and is
            // ignored.
            if (names.length == 2) {
                mTxtIndustry.setText(names[0]);
                saveIndustry(names[1]);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_main);
        // Binding must happen before any annotated view field is used below.
        ButterKnife.bind(this);
        // This registration is paired with the unregister call in onDestroy, which also runs when
        // onCreate finishes the activity early.
        EventBus.getDefault().register(this);
        initBackButton();

        adminRepository = new OrgSyncRepository();
        orgId = getIntent().getLongExtra("orgId", -1);
        // An organization the account does not know closes the screen before anything else is
        // loaded.
        OrganizationVo vo = AccountManager.getInstance().findOrganization(orgId);
        if (vo == null) {
            finish();
            return;
        } else if (vo.industryType == 1) {
            managerDeptItem.setVisibility(View.GONE);
        } else {
            if (vo.modifyInfo) {
                managerDeptItem.setVisibility(View.VISIBLE);
            } else {
                managerDeptItem.setVisibility(View.GONE);
            }
        }

        orgName = getIntent().getStringExtra("orgName");

        if (orgId == -1) {
            finish();
            return;
        }

        // The industry label is loaded first, and then the rest of the page is set up. Both rely
        // on adminRepository and orgId having been set above.
        loadIndustry();
        setupViews();

        // The config entry appears only for the two app variants, and online service appears only
        // for the first.
        if (!CommonUtils.isHunanApp() && !CommonUtils.isFirstAppType()) {
            configItem.setVisibility(View.GONE);
        }

        if (!CommonUtils.isFirstAppType()) {
            onlineServiceItem.setVisibility(View.GONE);
        }

        DotClickReporter.report(CodeTable.ADMIN_MAIN_PAGE);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, following EventBus's onEventMainThread convention. It rereads the
     * name for this orgId from AccountManager instead of trusting the event.
     */
    public void onEventMainThread(EventOrgUpdated event) {
        orgName = AccountManager.getInstance().getOrgName(orgId);
        refreshOrgName();
    }

    /**
     * Also reached after a successful team cancellation, because requestCancelTeam posts this
     * event.
     */
    public void onEventMainThread(EventOrgLoaded event) {
        orgName = AccountManager.getInstance().getOrgName(orgId);
        refreshOrgName();
    }

    @OnClick({R.id.org_name_item, R.id.online_service_item, R.id.ll_app_manager, R.id.manager_dept_item, R.id.org_chat_item,
            R.id.org_logo_item, R.id.org_certification_item, R.id.org_set_admin_item, R.id.pc_manager_item,
            R.id.number_check_item, R.id.inactivated_item, R.id.ll_select_industry, R.id.config_item, R.id.help_item,
            R.id.watermark_item, R.id.group_layout
    })
    public void onViewClicked(View view) {
        String url;
        switch (view.getId()) {
            case R.id.org_name_item:
                DotClickReporter.report(CodeTable.ORG_NAME);
                DotClickReporter.report(UsageEvents.ADMIN_ORG_NAME);

                SetOrgNameActivity.start(this, orgId);
                break;

            case R.id.org_chat_item:
                DotClickReporter.report(CodeTable.ORG_CHAT);
                ChatConfigActivity.start(this, orgId);
                break;

            case R.id.org_logo_item:
                DotClickReporter.report(CodeTable.ORG_LOGO);
                DotClickReporter.report(UsageEvents.ADMIN_ORG_LOGO);

                SetOrgLogoActivity.launch(this, orgId);
                break;

            case R.id.org_certification_item:
                DotClickReporter.report(CodeTable.ORG_CERTIFICATION);
                DotClickReporter.report(UsageEvents.ADMIN_ORG_CERTIFICATION);

                String urlV2 = "https://admin.workspace.example/htmls/authorize/index.html";
                String urlV1 = UrlConfig.rightsPageUrl;
                // Enterprise organizations get the configured rights page, and every other type
                // gets the fixed authorize page. The name is URL-encoded so that characters such
                // as spaces or & survive inside the query string.
                url = OrgTypeManager.getInstance().getOrgType(orgId) == OrgTypeManager.TYPE_ENTERPRISE ? urlV1 : urlV2;
                CommonWebViewActivity.startWithOrgCookie(this, url + "?isAdmin=1&orgName=" + Uri.encode(orgName), orgId);
                break;

            case R.id.org_set_admin_item:
                DotClickReporter.report(CodeTable.ORG_SET_ADMIN);

                url = "https://admin.workspace.example/htmls/admin-role/admin/index.html";
                CommonWebViewActivity.startWithOrgCookie(this, url, orgId);
                break;

            case R.id.pc_manager_item:
                DotClickReporter.report(CodeTable.PC_MANAGER);
                DotClickReporter.report(UsageEvents.ADMIN_PC_MANAGER);

                PCManagerActivity.launch(this);
                break;

            case R.id.watermark_item:
                DotClickReporter.report(CodeTable.WATERMARK);
                // Tapping the row flips the switch's current state and saves the new value.
                setWatermarkEnabled(!watermarkItem.getSwitchBtn().isChecked());
                break;

            case R.id.inactivated_item:
                DotClickReporter.report(CodeTable.INACTIVATED_ITEM);
                InviteAllActivity.startWithOrgId(this, orgId);
                break;

            case R.id.number_check_item:
                DotClickReporter.report(CodeTable.NUMBER_CHECK);
                DotClickReporter.report(UsageEvents.ADMIN_NUMBER_CHECK);

                HidePhoneActivity.launch(this, orgId);
                break;

            case R.id.ll_select_industry:
                DotClickReporter.report(CodeTable.SELECT_INDUSTRY);
                // The chosen industry comes back in onActivityResult under this request code.
                PickIndustryActivity.start(this, 102);
                break;

            case R.id.ll_app_manager:
                DotClickReporter.report(CodeTable.APP_MANAGER);
                ManagerWorkActivity.launch(this);
                break;

            case R.id.config_item:
                DotClickReporter.report(CodeTable.CONFIG_ITEM);
                CommonWebViewActivity.start(this, UrlConfig.configManageUrl);
                break;

            case R.id.help_item:
                DotClickReporter.report(CodeTable.HELP_ITEM);
                DotClickReporter.report(UsageEvents.ADMIN_HELP);
                CommonWebViewActivity.startWithOrgCookie(this,
                        "https://admin.workspace.example/htmls/org-mgr/custom-service.html", orgId);
                break;

            case R.id.manager_dept_item:
                DotClickReporter.report(CodeTable.MANAGER_DEPT);
                DotClickReporter.report(UsageEvents.ADMIN_MANAGER_DEPT);

                // The full orgName is passed here, not the shortened text shown in the title.
                AdminOrgStructActivity.launch(this, orgId, 0, orgName);
                break;

            case R.id.online_service_item:
                DotClickReporter.report(CodeTable.ONLINE_SERVICE);
                AppUtils.openOnlineService(this);
                break;

            case R.id.group_layout:
                // This entry is visible only for team organizations, as set in setupViews.
                confirmCancelTeam(orgId);
                break;

            default:
                break;
        }

    }
}
