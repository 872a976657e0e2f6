/*
 * Runs a two-stage connectivity check from the start button: a single ping on a background thread,
 * then polling of the AACE connection state. The ping's exit code returns through the main-thread
 * handler, which sets the first label and starts the second stage. That stage sends a node and
 * polls once a second until connected or six polls are spent. Either outcome calls showResult,
 * which reveals both labels and the support row and relabels the button, so a second press resets
 * the views and runs again. Tapping the phone number offers to call support through a dialog built
 * once.
 */
package com.belrebex.qoffice.biz.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.base.aace.core.AaceConfig;
import com.belrebex.base.aace.core.AaceManager;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.component.aace.model.SndPkgNode;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

public class CheckNetActivity extends SwipeBackActivity{

    private TextView tvInfo;
    private TextView tvResult;
    private TextView netResultState;
    private TextView shineResultState;
    private TextView phoneNumView;
    private RelativeLayout supportLayout;
    private Button startButton;
    private CommonDialog dialog;
    /**
     * Created during construction on the main thread, so its messages run there and may touch
     * views even though they are sent from the ping worker; only what 0 is handled.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case 0:
                // arg1 carries the exit code of the ping process
                if (msg.arg1 == 0) {
                    netResultState.setText(getString(R.string.net_normal));
                    netResultState.setTextColor(getResources().getColor(R.color.c_success));
                } else {
                    netResultState.setText(getString(R.string.net_problem));
                    netResultState.setTextColor(getResources().getColor(R.color.c_brand));
                }
                startShineCheck();
                break;

            default:
                break;
            }
        };
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {

        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.btn_start:
                // The button text separates a repeat run from the first: after showResult it reads
                // the recheck string, so the result views are hidden again before pinging; only a
                // first press is reported as a usage event.
                if (getString(R.string.checknet_recheck).equals(startButton.getText().toString())) {
                    tvResult.setVisibility(View.GONE);
                    netResultState.setVisibility(View.GONE);
                    shineResultState.setVisibility(View.GONE);
                    tvInfo.setVisibility(View.VISIBLE);
                    supportLayout.setVisibility(View.GONE);
                    runPingCheck();
                } else {
                    runPingCheck();
                    DotClickReporter.report(UsageEvents.pingbuttonClick);
                }

                break;
            case R.id.tv_phoneNum: {
                // Built on the first tap and reused on later taps.
                if (dialog == null) {
                    dialog = new CommonDialog(CheckNetActivity.this, new CommonDialog.ConfirmCallback() {

                        @Override
                        public void onConfirm() {
                            AppUtils.callNumber(CheckNetActivity.this, getString(R.string.phone_num), false);
                        }
                    });
                    dialog.setTitleText(getString(R.string.dialog_call_title));
                    TextView dialogTv = (TextView) LayoutInflater.from(CheckNetActivity.this).inflate(R.layout.dialog_text_view, null);
                    dialogTv.setText(getString(R.string.phone_num));
                    dialog.setCustomView(dialogTv);
                }
                dialog.show();
            }

        break;
            default:
                break;
            }
        }
    };

    private void initViews() {
        tvInfo = (TextView) findViewById(R.id.tv_info);
        tvResult = (TextView) findViewById(R.id.tv_result);

        netResultState = (TextView) findViewById(R.id.tvNetResultState);
        shineResultState = (TextView) findViewById(R.id.tvShineResultState);
        phoneNumView = (TextView) findViewById(R.id.tv_phoneNum);
        supportLayout = (RelativeLayout) findViewById(R.id.rl_support);
        startButton = (Button) findViewById(R.id.btn_start);
        startButton.setOnClickListener(clickListener);
        phoneNumView.setOnClickListener(clickListener);
    }

    /**
     * Polls made in the current second stage; startShineCheck resets it to 0 before the first
     * poll.
     */
    private int retryCount;
    // Polls the connection state once a second, giving up after six tries
    private Runnable checkShineRunnable = new Runnable() {

        @Override
        public void run() {
            // Returns early once the activity is destroyed, so a poll still pending on ThreadUtils
            // never touches its views.
            if (isActivityDestroyed()) {
                return;
            }
            retryCount++;
            if (AaceConfig.getInstance().isConnected()) {
                shineResultState.setText(getString(R.string.net_normal));
                shineResultState.setTextColor(getResources().getColor(R.color.c_success));
                showResult();
            } else {
                // retryCount is incremented before this test, so polls 1 to 5 repost and poll 6,
                // about six seconds after the start, reports failure.
                if (retryCount >= 6) {
                    shineResultState.setText(getString(R.string.checkNetFailed));
                    shineResultState.setTextColor(getResources().getColor(R.color.c_brand));
                    showResult();
                } else {
                    ThreadUtils.postDelayed(checkShineRunnable, 1000);
                }

            }
        }
    };

    private void showResult() {
        hideLoading();
        tvInfo.setVisibility(View.GONE);
        tvResult.setVisibility(View.VISIBLE);
        netResultState.setVisibility(View.VISIBLE);
        shineResultState.setVisibility(View.VISIBLE);
        supportLayout.setVisibility(View.VISIBLE);
        startButton.setText(getString(R.string.checknet_recheck));
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CheckNetActivity.class));
    }

    /**
     * Shows progress, then runs one ping off the main thread; waitFor blocks until the process
     * exits, and destroy in finally releases it even when waiting throws.
     */
    private void runPingCheck() {
        showProgress(getString(R.string.checkNetOne));
        BackgroundExecutor.execute(new Runnable() {
            
            @Override
            public void run() {
                try {
                    Process process = Runtime.getRuntime().exec("ping -c 1 www.baidu.com");
                    int code;
                    try {
                        code = process.waitFor();
                    } finally {
                        process.destroy();
                    }
                    android.os.Message msg = handler.obtainMessage();
                    msg.what = 0;
                    msg.arg1 = code;
                    LogUtils.logCustom("TAG", "" + code);
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    // A failure to start or wait on the process is reported as exit code -1, so
                    // the handler still advances to the second stage.
                    handler.obtainMessage(0, -1, 0).sendToTarget();
                }
            }
        });
    }

    /**
     * Replaces the ping progress with the second-stage message, resets the counter, sends a node
     * built from 2, null and false, and schedules the first poll one second later.
     */
    private void startShineCheck() {
        hideLoading();
        showProgress(getString(R.string.checkNetThree));
        retryCount = 0;
        SndPkgNode node = new SndPkgNode(2, null, false);
        AaceManager.getInstance().send(node);
        ThreadUtils.postDelayed(checkShineRunnable, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checknet);
        initBack();
        initViews();
    }


}
