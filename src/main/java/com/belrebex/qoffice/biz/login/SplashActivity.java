/*
 * Acts as the launch screen. onCreate may show a signature warning, then gates startup behind a
 * privacy screen (request 1) and a permission screen (request 2), whose results arrive in
 * onActivityResult before routeOnLaunch runs. routeOnLaunch sends the user to the guide, to the
 * one-tap login flow or to the main screen. The guide and main paths load an optional splash
 * advert and run a one-second countdown whose behaviour depends on hasAdv. countdownRunnable is
 * shared by the countdowns, the advert clicks and onDestroy, which all cancel or repost it on the
 * VolleyManager handler.
 */
package com.belrebex.qoffice.biz.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.db.generator.CustomAdvEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.guide.GuideActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.setting.activity.PrivacyActivity;
import com.belrebex.qoffice.biz.setting.activity.PrivacyNewActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.DataCallback;
import com.belrebex.router.service.JsonInitializer;
import com.belrebex.sdcy.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.avatar.SignatureChecker;

import org.json.JSONObject;

public class SplashActivity extends AppBaseActivity {

    private SimpleDraweeView pictureView;
    private TextView detailView;
    private TextView timeView;
    /**
     * Each tick decrements the count before showing it. Starting at 4, the ticks show 3 and 2, and
     * the tick that reaches 1 navigates, which gives three ticks in all.
     */
    private int countdownSeconds = 4;
    private Runnable countdownRunnable;
    private CustomAdvEntity advEntity;
    /**
     * Set only by loadAdvert. Without an advert, the first tick navigates at once.
     */
    private boolean hasAdv = false;
    /**
     * The first tick runs one second after the call, so with an advert the guide opens on the
     * third tick, after about three seconds.
     */
    private void startGuideCountdown(){
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                if(!hasAdv) {
                    timeView.setVisibility(View.GONE);
                    GuideActivity.start(SplashActivity.this,false);
                    SplashActivity.this.finish();

                }else {
                    countdownSeconds--;
                    timeView.setText(getString(R.string.splash_pass, countdownSeconds));
                    if (countdownSeconds <= 1) {
                        GuideActivity.start(SplashActivity.this,false);
                        SplashActivity.this.finish();
                    } else {
                        VolleyManager.getInstance().getHandler().postDelayed(countdownRunnable, 1000);
                    }
                }
            }
        };
        VolleyManager.getInstance().getHandler().postDelayed(countdownRunnable, 1000);
    }
    /**
     * Same countdown as the guide path but leading to MainActivity. It also makes the timer
     * visible when an advert exists.
     */
    private void startMainCountdown(){
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                if(!hasAdv) {
                    timeView.setVisibility(View.GONE);
                    MainActivity.start(SplashActivity.this);
                    SplashActivity.this.finish();
                }else {
                    timeView.setVisibility(View.VISIBLE);
                    countdownSeconds--;
                    timeView.setText(getString(R.string.splash_pass, countdownSeconds));
                    if (countdownSeconds <= 1) {
                        MainActivity.start(SplashActivity.this);
                        SplashActivity.this.finish();
                    } else {
                        VolleyManager.getInstance().getHandler().postDelayed(countdownRunnable, 1000);
                    }
                }
            }
        };
        // The first tick is posted with no delay, so with an advert MainActivity opens about two
        // seconds in (showing 3, then 2, then navigating).
        VolleyManager.getInstance().getHandler().post(countdownRunnable);
    }

    private void routeOnLaunch() {
        YbApplication.getInstance().lazyInit();
        // A stored "Version" below 4 counts as the guide not yet shown. Writing 4 makes the next
        // launch skip the guide. For example, 3 goes to the guide, while 4 routes by login state.
        int version = PrefsHelper.getCache().getInt("Version");
        if (version < 4 || version == 0) {
            PrefsHelper.getCache().putInt("Version",4);
            loadAdvert();
            startGuideCountdown();
        } else {
            // With no stored userId the login flow starts and no advert or countdown is used.
            if (TextUtils.isEmpty(AccountManager.getInstance().getUserId())) {
                startCmccLogin();
            } else {
                loadAdvert();
                startMainCountdown();
            }

        }

    }

    private void loadAdvert(){
        // A null advert leaves hasAdv false, so the countdown navigates on its first tick.
        CustomAdvEntity advEntity = AppDataManager.getInstance().getAdvertSource().getSplashAdv();
        if(advEntity != null){
            hasAdv = true;
            this.advEntity = advEntity;
            loadAdvImage(advEntity.getImgUrl());
        }
    }

    private void loadAdvImage(String imageUrl){
        // An advert with an empty image URL still sets hasAdv, so the countdown runs but no
        // picture is loaded.
        if(TextUtils.isEmpty(imageUrl))
            return;
        Uri uri = Uri.parse(imageUrl);
        // Fresco loads the image from the advert URL and plays animated images automatically. The
        // display is then reported through DotClickReporter.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        pictureView.setController(controller);
        DotClickReporter.reportClick(imageUrl,"1");
    }

    private void startCmccLogin(){
        // The "cmcc" service is looked up through the router. When it is not registered, the login
        // screen opens directly in the else branch.
        JsonInitializer jsonInitializer = Router.getService(JsonInitializer.class, "cmcc");
        if (jsonInitializer != null) {
            // Fall back to the login page if the one-tap login has not finished within 3 seconds
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed runnable can fire after this screen has been torn down, so it
                    // opens the login screen only while the activity is still alive.
                    if(isActivityDestroyed()){
                        return;
                    }
                    Intent intent = new Intent(SplashActivity.this, KmLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // needCmcc false tells the login screen not to start the one-tap flow again.
                    intent.putExtra("needCmcc", false);
                    SplashActivity.this.startActivity(intent);
                    SplashActivity.this.finish();
                }
            }, 3000);
            jsonInitializer.loadJson(this, new DataCallback<JSONObject>() {
            });
        }else {
            Intent intent = new Intent(SplashActivity.this, KmLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("needCmcc", false);
            SplashActivity.this.startActivity(intent);
            SplashActivity.this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        pictureView = (SimpleDraweeView)findViewById(R.id.spalash_picture);
        // All three views send clicks to onClick below. The detail and timer views start hidden.
        pictureView.setOnClickListener(this);
        detailView = (TextView)findViewById(R.id.spalash_detail);
        detailView.setOnClickListener(this);
        detailView.setVisibility(View.GONE);
        timeView = (TextView)findViewById(R.id.spalash_time);
        timeView.setOnClickListener(this);
        timeView.setVisibility(View.GONE);

        // Warn when the APK is not signed with the expected certificate
        if (CommonUtils.isHenanApp()) {
            SignatureChecker checker = new SignatureChecker(this, "7D:DF:1E:55:87:1D:BE:29:35:9A:3A:AB:E4:66:E4:FE:E0:BA:7D:CF");
            if (!checker.isSignatureValid()) {
                ToastUtils.showTextToast(this, "签名不正确，请从官方渠道下载");
            }

        }

        // If privacy is not agreed, the privacy screen opens with request 1. If privacy is agreed
        // but permission is not, the permission screen opens with request 2. When both flags are
        // set, routing starts immediately.
        boolean b =  PrefsHelper.getCache().getBoolean("AgreePrivacy",false);
        if(!b){
            PrivacyActivity.start(this,1);
        }else{
            b =  PrefsHelper.getCache().getBoolean("AgreePermision",false);
            if(!b){
                PrivacyNewActivity.launchForResult(this,2);
            }else{
                routeOnLaunch();
            }
        }


    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK from either gate screen closes the splash screen.
        if(Activity.RESULT_OK == resultCode) {
            // Agreeing to privacy leads straight on to the permission screen, so both gates are
            // passed in order.
            if(requestCode == 1){
                PrivacyNewActivity.launchForResult(this,2);
            }else if(requestCode == 2){
                // When the result carries cancel=true, routing continues without asking for
                // runtime permissions.
                if(null !=data && data.getBooleanExtra("cancel",false)){
                    routeOnLaunch();
                    return;
                }
                // Routing runs after the user answers the storage and phone-state permission
                // request, whatever the granted value.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE)
                        .subscribe(granted -> routeOnLaunch());
            }
        }else {
            finish();
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            // The skip timer cancels the pending tick so it cannot open a second screen, then
            // opens MainActivity.
            case R.id.spalash_time:
                DotClickReporter.reportClick(advEntity.getImgUrl(),"2");
                VolleyManager.getInstance().getHandler().removeCallbacks(countdownRunnable);
                MainActivity.start(this);
                finish();
                break;
            case R.id.spalash_detail:
                // Setting countdownSeconds to 1 and reposting the tick makes it decrement to 0 and
                // navigate at once. The redirect is posted after it on the same handler, so it
                // runs next and opens the advert action above the new screen.
                if(advEntity != null &&  !TextUtils.isEmpty(advEntity.getAction())){
                    DotClickReporter.reportEvent(EventIds.startpageViewdetailsClick);
                    VolleyManager.getInstance().getHandler().removeCallbacks(countdownRunnable);
                    timeView.setVisibility(View.GONE);
                    countdownSeconds = 1;
                    VolleyManager.getInstance().getHandler().post(countdownRunnable);
                    VolleyManager.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if(!TextUtils.isEmpty(advEntity.getAction())){
                                CommonRedirectActivity.start2(SplashActivity.this, advEntity.getAction());
                            }
                        }
                    });

                }
                break;
            case R.id.spalash_picture:
                // This branch uses the same countdown-then-redirect sequence as the detail link,
                // but only while the detail link is hidden, so one tap cannot trigger both.
                if(advEntity != null && !TextUtils.isEmpty(advEntity.getAction()) && detailView.getVisibility() == View.GONE) {
                    VolleyManager.getInstance().getHandler().removeCallbacks(countdownRunnable);
                    timeView.setVisibility(View.GONE);
                    countdownSeconds = 1;
                    DotClickReporter.reportEvent(EventIds.startpagePicClick);
                    VolleyManager.getInstance().getHandler().post(countdownRunnable);
                    VolleyManager.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if(!TextUtils.isEmpty(advEntity.getAction())) {
                                CommonRedirectActivity.start2(SplashActivity.this, advEntity.getAction());
                            }
                        }
                    });

                    DotClickReporter.reportClick(advEntity.getImgUrl(),"0");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes any queued tick so that no countdown navigates after this activity is destroyed.
        if (countdownRunnable != null) {
            VolleyManager.getInstance().getHandler().removeCallbacks(countdownRunnable);
        }
        super.onDestroy();
    }
}
