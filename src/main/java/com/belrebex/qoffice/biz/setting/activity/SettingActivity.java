/*
 * Runs the main settings screen. onCreate hides entries by app type, device and org membership,
 * and may start an asynchronous face-status query that can mark the face entry as enrolled or hide
 * it. Each click handler reports an analytics event and then opens a screen, web page or router
 * path. Logout runs through a confirm dialog, the account manager and an EventLogout broadcast.
 * The activity receives that broadcast itself and finishes, because it registers with EventBus in
 * onCreate and unregisters in onDestroy.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.db.generator.CustomAdvEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.EventFaceStatusChange;
import com.belrebex.core.eventbus.EventLogout;
import com.belrebex.core.eventbus.EventRedDotRemove;
import com.belrebex.qoffice.appupdate.UpgradeUtils;
import com.belrebex.qoffice.biz.contacts.model.ContactsSettingVO;
import com.belrebex.qoffice.biz.login.LoginActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.setting.BasicSettingActivity;
import com.belrebex.qoffice.biz.workbench.WorkbenchSettingActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.face.FaceServiceImpl;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.router.ResultCallback;
import com.belrebex.router.model.FaceResultData;
import com.belrebex.router.service.FaceApi;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 设置页
 */
public class SettingActivity extends BasicSettingActivity {

    @BindView(R.id.contacts_red_dot)
    View redDotView;
    @BindView(R.id.app_red_dot)
    View appDotView;
    @BindView(R.id.push_setting_layout)
    View pushView;
    @BindView(R.id.base_setting_red_dot)
    View baseSettingRedDot;
    @BindView(R.id.invite_layout)
    View inviteLayout;
    @BindView(R.id.center_help)
    RelativeLayout centerHelp;
    @BindView(R.id.setting_faq)
    RelativeLayout settingFaq;
    @BindView(R.id.feedback_layout)
    RelativeLayout feedbackLayout;
    @BindView(R.id.face_layout)
    View faceLayout;
    @BindView(R.id.face_tast_layout)
    View faceTastLayout;
    @BindView(R.id.face_status)
    TextView faceStatus;
    /**
     * Rebuilt on every logout tap; holds the most recently shown confirm dialog.
     */
    private CommonDialog logoutDialog;

    /**
     * Loaded from preferences by refreshRedDots, which falls back to a new instance when nothing
     * is stored.
     */
    private ContactsSettingVO contactsSetting;
    /**
     * Holds the phone brand and is appended to UrlConfig.extraUrl8 in goPushSetting.
     */
    private String deviceId;
    /**
     * Enrollment flag passed to FaceSettingActivity; it is set by setFaceStatus, either from
     * checkFaceStatus or from an EventFaceStatusChange.
     */
    private boolean hasFace;
    private FaceServiceImpl faceStatusApi;

    /**
     * Updates the flag and the status text together so the label and the value passed on a
     * face-layout tap stay in step.
     */
    private void setFaceStatus(boolean hasBind) {
        hasFace = hasBind;
        if (hasBind) {
            faceStatus.setText("已录入");
        } else {
            faceStatus.setText("未录入");
        }
    }

    @OnClick(R.id.face_layout)
    void goFaceActivity() {
        // Passes the current hasFace so the face settings screen opens in the matching state.
        FaceSettingActivity.start(this, hasFace);
    }

    @OnClick(R.id.face_tast_layout)
    void goFace() {
        new DefaultUriRequest(this, "/etasface/test").start();
    }


    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches the FaceApi service by key and only calls compareFace when the service exists and
     * reports support.
     */
    private void startFaceRecognition() {
        FaceApi faceApi = Router.getService(FaceApi.class, "etasface");
        if (faceApi != null && faceApi.isSupported()) {

            faceApi.compareFace(this, AccountManager.getInstance().getCurrentOrgId(), 0
                    , AccountManager.getInstance().getCacheKey(), faceApi.getToken(), new ResultCallback<FaceResultData>() {

                    });
        }


    }

    /**
     * Only ever makes the dots visible. A dot that is already shown stays shown when the stored
     * flag or upgrade check later turns false.
     */
    private void refreshRedDots() {
        contactsSetting = (ContactsSettingVO) PrefsHelper.getInstance().getJson("contactsSetting", ContactsSettingVO.class);
        if (contactsSetting == null) {
            contactsSetting = new ContactsSettingVO();
        }
        if (contactsSetting.isHasNew()) {
            redDotView.setVisibility(View.VISIBLE);
        }

        if (UpgradeUtils.isNewVersionAvailable()) {
            appDotView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A true status marks the face as enrolled, and a false one hides the face entry. Errors and
     * completion are ignored, so the face entry stays as laid out. The onNext parameter shadows
     * the hasFace field, which setFaceStatus updates.
     */
    private void checkFaceStatus() {
        faceStatusApi.getUserFaceStatus().compose(RxSchedulers.applyIoMainObservable()).subscribe(new io.reactivex.observers.DisposableObserver<Boolean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean hasFace) {
                if (hasFace) {
                    setFaceStatus(true);
                } else {
                    faceLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Hides the contacts, message, mail and FAQ entries when the user has no org ids and no edu org.
     * The base-setting red dot is hidden in every case.
     */
    private void hideUnsupportedSettings() {
        // Both conditions must hold. A user with no org ids but an edu org still sees all four
        // entries.
        if (OrgTypeManager.getInstance().hasNoOrgIds() && !OrgTypeManager.getInstance().hasEduOrg()) {
            findViewById(R.id.contacts_setting_layout).setVisibility(View.GONE);
            findViewById(R.id.message_setting_layout).setVisibility(View.GONE);
            findViewById(R.id.mail_setting_layout).setVisibility(View.GONE);
            findViewById(R.id.setting_faq).setVisibility(View.GONE);
        }
        hideBaseRedDot();
    }

    private void hideBaseRedDot() {
        baseSettingRedDot.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the theme applies when the window is built.
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        // The bound views are used right after super.onCreate, so they must be in place by the
        // time it returns.
        initBackButton();
        faceStatusApi = new FaceServiceImpl();
        deviceId = DeviceUtils.getPhoneBrand();
        // The push entry appears only in the first app type and only when the device matches none
        // of the three named brands.
        if (CommonUtils.isFirstAppType() && !DeviceUtils.isDeviceMatch("xiaomi")
                && !DeviceUtils.isDeviceMatch("huawei") && !DeviceUtils.isDeviceMatch("meizu")) {
            pushView.setVisibility(View.VISIBLE);
        }

        hideUnsupportedSettings();

        // The help centre stays visible only for the first app type or the Hunan app.
        if (!CommonUtils.isFirstAppType() && !CommonUtils.isHunanApp()) {
            centerHelp.setVisibility(View.GONE);
        }
        // Registered before checkFaceStatus so that an EventFaceStatusChange posted later still
        // reaches setFaceStatus.
        EventBus.getDefault().register(this);
        // The face status is queried only for these app types, or when UrlConfig.appType is 100;
        // otherwise the face entry keeps its layout default.
        if (CommonUtils.isFirstAppType() || CommonUtils.isHunanApp() || CommonUtils.isHenanApp() || UrlConfig.appType == 100) {
            checkFaceStatus();
        }


        DotClickReporter.report(CodeTable.settingEnter);
    }

    @Override
    protected void saveSettingState() {

    }

    /**
     * The loading dialog is dismissed on both success and failure, so it does not stay on screen
     * after the request ends.
     */
    public void logout() {
        showLoadingDialog(getString(R.string.unlogin_loading));

        AccountManager.getInstance().logout(new DataCallback2(this) {
            @Override
            protected void onDataSuccess(Object data) {
                dismissLoadingDialog();
                LoginActivity.launch(SettingActivity.this);
                EventLogout event = new EventLogout();
                event.isFinish = true;
                // isFinish is set so receivers can tell this is a finishing logout; this
                // activity's own handler below finishes it.
                EventBus.getDefault().post(event);
            }

            @Override
            public void onException(int errCode, String msg) {
                // Lets the base callback handle the error first, then removes the loading dialog.
                super.onException(errCode, msg);
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void refreshSettingState() {
        refreshRedDots();
    }


    @OnClick(R.id.scan_share)
    void share() {
        // Two events are reported for one tap, one before and one after the share screen is
        // started.
        DotClickReporter.report(CodeTable.settingShareClick);
        ShareActivity.startShareActivity(this);
        DotClickReporter.report(UsageEvents.qrcodeshareClick);
    }

    @OnClick(R.id.base_setting_layout)
    void goBaseSetting() {
        DotClickReporter.report(CodeTable.settingBaseClick);
        BaseSettingActivity.launch(SettingActivity.this);
    }

    @OnClick(R.id.safe_setting_layout)
    void goSafeSetting() {
        DotClickReporter.report(CodeTable.settingSafeClick);
        SecurityActivity.open(this);
    }

    @OnClick(R.id.privacy_setting_layout)
    void goPrivacySetting() {
        DotClickReporter.report(CodeTable.settingPrivacyClick);
        PrivacySettingActivity.open(this);
    }

    @OnClick(R.id.new_msg_setting_layout)
    void goNewMsgSetting() {
        DotClickReporter.report(CodeTable.settingNewMsgClick);
        NewMsgSettingActivity.start(SettingActivity.this);
    }

    @OnClick(R.id.contacts_setting_layout)
    void goContactsSetting() {
        DotClickReporter.report(CodeTable.settingContactsClick);
        ContactsSettingActivity.start(this);
    }

    @OnClick(R.id.setting_privacy)
    void goPrivacyHome() {
        PrivacyFullActivity.start(SettingActivity.this);
    }

    @OnClick(R.id.mail_setting_layout)
    void goMailSetting() {
        DotClickReporter.report(CodeTable.settingMailClick);
        // Opens the mail settings through the router by path, with isRouter set so the target can
        // tell how it was opened.
        DefaultUriRequest builder = new DefaultUriRequest(this, "/mail/mailSettingActivity");
        builder.putExtra("isRouter", true);
        builder.start();
    }

    @OnClick(R.id.setting_call_layout)
    void goCallSetting() {
        DotClickReporter.report(CodeTable.settingMessageClick);
        SettingCallActivity.start(SettingActivity.this);
    }

    @OnClick(R.id.logout_layout)
    void goLogout() {
        DotClickReporter.report(CodeTable.settingLogoutClick);
        // Nothing happens until the user confirms; logout is called only from onConfirm.
        logoutDialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                logout();
            }
        });
        logoutDialog.setTitleText(getString(R.string.logout_notice));
        // The message body is a TextView inflated without a parent and handed to the dialog as its
        // custom view.
        TextView textView = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
        textView.setText(getString(R.string.logout_content));
        logoutDialog.setCustomView(textView);
        logoutDialog.show();
    }

    @OnClick(R.id.setting_faq)
    void lookTutorial() {
        DotClickReporter.report(CodeTable.settingFaqClick);
        CommonWebViewActivity.startWithTitle(this, "https://cdn.example/cdn/htmls/FAQ/index.html",
                getString(R.string.setting_faq));
        DotClickReporter.report(UsageEvents.guidanceClick);
    }

    @OnClick(R.id.message_setting_layout)
    void goMessageSetting() {
        DotClickReporter.report(CodeTable.settingCallClick);
        MessageSettingActivity.start(this);
    }

    @OnClick(R.id.about_setting_layout)
    void goAboutSetting() {
        DotClickReporter.report(CodeTable.settingAboutClick);
        AboutActivity.launch(SettingActivity.this);
    }

    @OnClick(R.id.feedback_layout)
    void goFeedback() {
        DotClickReporter.report(CodeTable.settingFeedbackClick);
        FeedbackActivity.start(SettingActivity.this);
    }

    @OnClick(R.id.push_setting_layout)
    void goPushSetting() {
        DotClickReporter.report(UsageEvents.settingIncomeidentifyClick);
        // Example: if extraUrl8 ends with a query key, the page receives the phone brand as its
        // value, because deviceId is concatenated directly.
        CommonWebViewActivity.startWithCookie(this, UrlConfig.extraUrl8 + deviceId, true, false);
    }

    @OnClick(R.id.workbench_setting_layout)
    void goWorkbenchSetting() {
        DotClickReporter.report(CodeTable.settingWorkbenchClick);
        WorkbenchSettingActivity.start(SettingActivity.this);
    }

    @OnClick(R.id.invite_layout)
    void goinvite() {
        DotClickReporter.report(UsageEvents.settingInvitationClick);
        // Takes the first advert of type 8. If that list is non-empty but the first action is
        // empty, the tap does nothing; the fallback page is used only when the list is empty.
        List<CustomAdvEntity> list = AppDataManager.getInstance().getAdvertSource().getAdvsByType(8);
        if (CollectionUtils.isNotEmptyCollection(list)) {
            CustomAdvEntity entity = list.get(0);
            if (!TextUtils.isEmpty(entity.getAction())) {
                CommonRedirectActivity.start2(this, entity.getAction());
            }
        } else {
            CommonWebViewActivity.startWithCookie(this, UrlConfig.extraUrl10, true, false);
        }
    }

    @OnClick(R.id.center_help)
    void help() {
        DotClickReporter.report(CodeTable.settingHelpClick);
        CommonWebViewActivity.startWithTitle(this, "https://cdn.example/cdn/htmls/newbie-guide",
                getString(R.string.center_help));
    }

    //事件处理
    public void onEventMainThread(EventRedDotRemove eventRedDotRemove) {
        hideBaseRedDot();
    }

    public void onEventMainThread(EventLogout eventLogout) {
        // Closes this screen when any EventLogout arrives, including the one posted by logout
        // above.
        finish();
    }

    public void onEventMainThread(EventFaceStatusChange event) {
        // Keeps the status text and the hasFace flag current after the face settings screen
        // changes enrollment.
        setFaceStatus(event.haveFace);
    }
}
