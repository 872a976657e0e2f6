/*
 * Shows the about screen: the app name label, a red dot when an update is known, links to the
 * agreements, guide and assistant, and an upgrade check. Opening the screen reports a page event.
 * The welcome row is hidden when the organisation manager has no org ids. Tapping the avatar image
 * drives a hidden log switch: a run of quick taps turns it on, and a single tap turns it off
 * again. The tap run is counted in clickCount, which a delayed runnable on handler resets to zero.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.appupdate.UpgradeUtils;
import com.belrebex.qoffice.biz.guide.GuideActivity;
import com.belrebex.qoffice.biz.setting.BasicSettingActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

/**
 * 关于页面
 */
public class AboutActivity extends BasicSettingActivity {
    @BindView(R.id.tvAppName)
    TextView tvAppName;
    @BindView(R.id.app_red_dot)
    View appDotView;
    @BindView(R.id.img_youban)
    AvatarImageView image;

    /**
     * Number of quick taps that turns the log switch on; the prompts start from the third tap.
     */
    private int secretClickCount = 8;
    private int clickCount = 0;
    /**
     * Idle time in milliseconds after the latest tap before the count falls back to zero.
     */
    private int clickResetDelay = 1000;//单击一秒后重置标准
    /**
     * Created while the activity is constructed, so its runnables run on the main thread, the same
     * thread as the click handler that changes clickCount.
     */
    private Handler handler = new Handler();

    Runnable resetClickCount = new Runnable() {
        public void run() {
            clickCount = 0;
        }
    };

    /**
     * Only ever makes the dot visible; nothing here hides it again if the update flag later
     * clears.
     */
    private void updateAppDot() {
        if (UpgradeUtils.isNewVersionAvailable()) {
            appDotView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.about);
        ButterKnife.bind(this);
        initBackButton();
        tvAppName.setText(getString(R.string.app_name) + "  V2.1.0");
        hideWelcomeIfNeeded();
        image.setImageResource(R.drawable.out_share);
        // The avatar gets its listener here rather than in the generated binding, which binds it
        // only as a field.
        image.setOnClickListener(view -> toggleLogSwitch());
        DotClickReporter.report(CodeTable.ABOUT_PAGE_CLICK);
    }

    private void hideWelcomeIfNeeded() {
        if (OrgTypeManager.getInstance().hasNoOrgIds()) {
            findViewById(R.id.welcome_layout).setVisibility(View.GONE);
        }
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void refreshSettingState() {
        updateAppDot();
    }

    @Override
    protected void saveSettingState() {

    }

    /**
     * Skips the network when an update is already known. Otherwise it checks on the IO scheduler
     * and handles the result on the main thread. A false result and a failed check both end with
     * the same "already newest" toast, and the loading view is hidden on both paths.
     */
    @OnClick(R.id.upgrade)
    void upgrade() {
        if (UpgradeUtils.isNewVersionAvailable()) {
            UpgradeActivity.startUpgradeActivity(this);
        } else {
            showLoading();
            disposables.add(AppDataManager.getInstance().getVersionUpgradeSource().checkForUpgrade().compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(result -> {
                        hideLoading();
                        if (result) {
                            UpgradeActivity.startUpgradeActivity(this);
                        } else {
                            showToastMessage(getString(R.string.is_new));
                        }
                    }, throwable -> {
                        hideLoading();
                        showToastMessage(getString(R.string.is_new));
                    }));
        }
    }

    @OnClick(R.id.tvAppName)
    void openTool(View view) {
    }

    @OnClick(R.id.service_agreement)
    void clickService() {
        DotClickReporter.report(CodeTable.SERVICE_AGREEMENT_CLICK);
        CommonWebViewActivity.startWithCookie(this,"https://statics.example/cdn/htmls/service-contract/index.html",true,false);

    }

    @OnClick(R.id.personal_agreement)
    void clickPerson() {
        DotClickReporter.report(CodeTable.PERSONAL_AGREEMENT_CLICK);
        PrivacyFullActivity.start(this);
    }

    @OnClick(R.id.new_feature_layout)
    void goNewFeature() {
        GuideActivity.start(this, true);
    }

    @OnClick(R.id.welcome_layout)
    void goWelcome() {
        DotClickReporter.report(CodeTable.WELCOME_CLICK);
        GuideActivity.start(this, true);
    }

    @OnClick(R.id.assistant_layout)
    void click() {
        DotClickReporter.report(CodeTable.ASSISTANT_CLICK);
        AppUtils.callCaiyun(this);

    }

    /**
     * 启用关闭log接口
     */
    void toggleLogSwitch() {
        // When the switch is already on, one tap turns it off, with no counting.
        boolean onoff = PrefsHelper.getInstance().getBooleanWithDefault("log_switch", false);
        if (onoff) {
            PrefsHelper.getInstance().putBoolean2("log_switch", false);
            ToastUtils.showTextToast(this, getString(R.string.close_log_switch));
        } else {
            // Each tap restarts the one-second timer, so only taps less than a second apart add
            // up.
            handler.removeCallbacks(resetClickCount);
            handler.postDelayed(resetClickCount, clickResetDelay);
            // Example with secretClickCount 8: taps one and two are silent, taps three to seven
            // show the remaining count (5 down to 1), and the eighth stores true.
            if (++clickCount >= 3) {
                if (clickCount == secretClickCount) {
                    PrefsHelper.getInstance().putBoolean2("log_switch", true);
                    ToastUtils.showTextToast(this, getString(R.string.open_log_switch));
                    // Clicks are blocked for two seconds, so extra taps right after enabling do
                    // not turn the switch straight back off. The re-enable first checks that the
                    // activity is still alive.
                    image.setClickable(false);
                    handler.postDelayed(() -> {
                        if (!isActivityDestroyed() && image != null) {
                            image.setClickable(true);
                        }
                    }, 2000);
                } else {
                    ToastUtils.showTextToast(
                            this,
                            getString(R.string.open_log_prompt,
                                    secretClickCount - clickCount));
                }
            }
        }
    }
}
