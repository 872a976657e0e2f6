/*
 * Shows the signed-in user's personal center: avatar, masked phone, remaining call minutes and SMS
 * count, and entries that open other screens. App type, region and organization state decide which
 * sections appear. onCreate binds views and registers for EventBus events, which onDestroy
 * unregisters; then initContent sets visibility, loads the counts asynchronously and wires
 * debounced clicks. The other entries reach onViewClicked through the listeners that
 * MycenterActivity_ViewBinding attaches. The switch entry toggles the "manager_mode" preference:
 * turning it off finishes the screen, and turning it on either opens manager login or checks the
 * stored account and token over HTTP in checkManagerLogin.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.EventHeadChange;
import com.belrebex.core.eventbus.EventManagerLogin;
import com.belrebex.qoffice.biz.collection.CollectionsListActivity;
import com.belrebex.qoffice.biz.contacts.mycard.NewMyCardActivity;
import com.belrebex.qoffice.biz.contacts.mycard.ShowCodeDoalogActivity;
import com.belrebex.qoffice.biz.enterpriseserve.ManagerLoginActivity;
import com.belrebex.qoffice.biz.enterpriseserve.presenter.EnterpriseApiClient;
import com.belrebex.qoffice.biz.enterpriseserve.model.GuestManagerLoginInfo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MycenterActivity extends SwipeBackActivity {

    @BindView(R.id.linear_apps)
    LinearLayout linearApps;
    @BindView(R.id.img_avatar)
    AvatarImageView mHead;
    @BindView(R.id.phonenum)
    TextView mPhoneTv;
    @BindView(R.id.duration)
    TextView durationTv;
    @BindView(R.id.liuliang)
    TextView smsTv;
    @BindView(R.id.shoucang_layout)
    ConstraintLayout shoucangLayout;
    @BindView(R.id.tv_switch)
    TextView switchTv;

    public static void start(Context context) {
        Intent intent = new Intent(context, MycenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, the point at which a theme set on the
        // activity still affects the layout inflated below.
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycenter);
        // Registration enables the two onEventMainThread handlers at the bottom; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        // Binding must come before initContent, which reads the bound fields; it also attaches the
        // onViewClicked listeners.
        ButterKnife.bind(this);
        initBackButton();

        initContent();

        DotClickReporter.report(CodeTable.myCenterShow);
        //是否是经理操作
        switchTv.setVisibility(View.GONE);

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initContent() {
        // Exactly one of the two entry areas is visible: the apps list for the first app type in a
        // special region, otherwise the shoucang layout.
        if (CommonUtils.isFirstAppType() && AccountManager.getInstance().isSpecialRegion()) {
            linearApps.setVisibility(View.VISIBLE);
            shoucangLayout.setVisibility(View.GONE);
        } else {
            linearApps.setVisibility(View.GONE);
            shoucangLayout.setVisibility(View.VISIBLE);
        }

        // Without any org ids the card entry and its divider are hidden, the same condition
        // checkAppPermission treats as a personal account.
        if (OrgTypeManager.getInstance().hasNoOrgIds()) {
            findViewById(R.id.card_layout).setVisibility(View.GONE);
            findViewById(R.id.card_divider).setVisibility(View.GONE);
        }
        mHead.setAvatarByUser(AccountManager.getInstance().getUserName(), AccountManager.getInstance().getUid());
        mPhoneTv.setText(AccountManager.getInstance().getMaskedPhone());
        // In the Hunan app the tongxun section is hidden, so the counts are never loaded and
        // tongxun gets no click handler; the Henan app hides only voice_layout and linea and still
        // loads the counts.
        if (CommonUtils.isHunanApp()) {
            findViewById(R.id.tongxun).setVisibility(View.GONE);
            findViewById(R.id.tongxun_content).setVisibility(View.GONE);
        } else {
            if (CommonUtils.isHenanApp()) {
                findViewById(R.id.voice_layout).setVisibility(View.GONE);
                findViewById(R.id.linea).setVisibility(View.GONE);
            }
            // The counts arrive later through the callback; if data is null both text views keep
            // their layout text.
            AppDataManager.getInstance().getLoginSource().loadUserLeftCount(new DataCallback2<Pair<Integer, Integer>>(this) {
                @Override
                protected void onDataSuccess(Pair<Integer, Integer> data) {
                    if (data != null) {
                        // first is in seconds, shown in minutes
                        int minute = data.first / 60;
                        durationTv.setText(getString(R.string.money, minute));
                        smsTv.setText(getString(R.string.sms, data.second));
                    }
                }
            });
            // The click reports two analytics events before opening the rights page with the
            // session cookie.
            setDebouncedClick(findViewById(R.id.tongxun), v -> {
                DotClickReporter.report(CodeTable.myCenterTongxunClick);

                DotClickReporter.report(UsageEvents.contactsPiLeftphonteminsClick);

                CommonWebViewActivity.startWithCookie(MycenterActivity.this, UrlConfig.rightsPageUrl, true, false);
            });
        }
        // The self, QR code and card entries use the debounced helper rather than the generated
        // binding; each reports its own click code.
        setDebouncedClick(findViewById(R.id.myself), v -> {
            DotClickReporter.report(CodeTable.myCenterSelfClick);
            MySelfDetailActivity.start(MycenterActivity.this);
        });
        setDebouncedClick(findViewById(R.id.orcode_layout), v -> {
            ShowCodeDoalogActivity.start(MycenterActivity.this);
            DotClickReporter.report(CodeTable.myCenterQrCodeClick);
        });
        setDebouncedClick(findViewById(R.id.card_layout), v -> {
            DotClickReporter.report(CodeTable.myCenterCardClick);

            DotClickReporter.report(UsageEvents.contactdetailsMyQRcodeClick);
            NewMyCardActivity.start(MycenterActivity.this);
        });
    }

    //切换团队的时候，点击我的应用提示找管理员发放权限
    private boolean checkAppPermission() {
        if (OrgTypeManager.getInstance().isCurrentOrg() && !OrgTypeManager.getInstance().hasNoOrgIds()) {
            return true;
        } else {
            CommonDialog dialog = new CommonDialog(this);
            dialog.hideCancelButton();
            dialog.setTitleAndDesc("",
                    getString(OrgTypeManager.getInstance().hasNoOrgIds() ? R.string.click_app_personal_error : R.string.click_app_team_error));
            dialog.setConfirmText(getString(R.string.i_know));
            dialog.show();
            return false;
        }

    }

    /**
     * Listeners for these ids are attached by the generated binding. Account and order return
     * before reporting if the permission check fails. linear_collection and shoucang_layout share
     * one case. Study needs no check.
     */
    @OnClick({R.id.linear_account, R.id.shoucang_layout, R.id.linear_order, R.id.linear_collection, R.id.linear_study, R.id.tv_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_switch:
                // With manager mode on, a tap clears it and closes the screen. With it off, a
                // missing or empty stored token opens the login screen; otherwise the stored
                // credentials are checked over the network.
                if (PrefsHelper.getInstance().getBoolean("manager_mode")) {
                    PrefsHelper.getInstance().putBoolean2("manager_mode", false);
                    finish();
                } else {
                    //需要校验一下
                    if (TextUtils.isEmpty(PrefsHelper.getInstance().getString("manager_token"))) {
                        ManagerLoginActivity.launch(this);
                    } else {
                        checkManagerLogin();
                    }
                }
                break;
            case R.id.linear_account:
                if (!checkAppPermission()) {
                    return;
                }
                DotClickReporter.report(CodeTable.myCenterAccountClick);
                CommonWebViewActivity.start(this, UrlConfig.extraUrl2);
                break;
            case R.id.linear_order:
                if (!checkAppPermission()) {
                    return;
                }
                DotClickReporter.report(CodeTable.myCenterOrderClick);
                CommonWebViewActivity.start(this, UrlConfig.extraUrl3);
                break;
            case R.id.linear_collection:
            case R.id.shoucang_layout:
                DotClickReporter.report(CodeTable.myCenterCollectionClick);
                CollectionsListActivity.start(this);
                break;
            case R.id.linear_study:
                DotClickReporter.report(CodeTable.myCenterStudyClick);
                CommonWebViewActivity.start(this, UrlConfig.extraUrl4);
                break;
        }
    }

    /**
     * Sends the stored "manager_acct" as mainAcct and "manager_token" as token to extraUrl14, and
     * does nothing when that URL is empty. A new OkHttpClient is built per call. enqueue runs the
     * request asynchronously, so the callback runs on an OkHttp thread, not the UI thread. A
     * network failure, a non-successful HTTP status or an unparsable body leaves the mode
     * unchanged. A parsed body with code 200 turns manager mode on and finishes the screen; any
     * other code opens the login screen.
     */
    private void checkManagerLogin() {
        if (TextUtils.isEmpty(UrlConfig.extraUrl14)) {
            return;
        }
        String url = CommonUtils.appendQueryParam(UrlConfig.extraUrl14, "mainAcct", PrefsHelper.getInstance().getString("manager_acct"));
        String url1 = CommonUtils.appendQueryParam(url, "token", PrefsHelper.getInstance().getString("manager_token"));
        Request request = EnterpriseApiClient.buildRequest(url1);
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        // The body can be read only once, so it is read into a string before
                        // parsing.
                        String data = response.body().string();
                        GuestManagerLoginInfo info = JsonUtils.fromJson(data, GuestManagerLoginInfo.class);
                        if (info != null) {
                            if (info.getCode() != 200) {
                                ManagerLoginActivity.launch(MycenterActivity.this);
                            } else {
                                PrefsHelper.getInstance().putBoolean2("manager_mode", true);
                                finish();
                            }

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * EventBus delivers onEventMainThread handlers on the main thread, so the avatar view can be
     * updated directly when the user's head image changes.
     */
    public void onEventMainThread(EventHeadChange eventHeadChange) {
        mHead.setAvatarByUser(AccountManager.getInstance().getUserName(), AccountManager.getInstance().getUid());
    }

    /**
     * A manager login event closes the screen, the same result as a successful token check.
     */
    public void onEventMainThread(EventManagerLogin eventManagerLogin) {
        this.finish();
    }
}
