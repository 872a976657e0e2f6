/*
 * Decides whether the user must pass a password check before seeing the safety settings. On create
 * it asks the salary-note source about first login (type 6). If the answer is true, it reveals the
 * other-settings section. If false, it finishes at once with RESULT_OK while a stored pass time is
 * still in the future, and otherwise opens the password input screen. Any RESULT_OK coming back
 * from the input or forgot-password screen may store a new pass expiry, then passes RESULT_OK up
 * to the caller.
 */
package com.belrebex.qoffice.biz.wage.passward.wisdomgrid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.wage.passward.ForgetPasswordActivity;
import com.belrebex.qoffice.biz.wage.passward.InputPasswardActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

public class SafeActivity extends SwipeBackActivity {


    @BindView(R.id.go_setting)
    TextView mGoSetting;
    @BindView(R.id.other_setting)
    LinearLayout mOtherSetting;

    /**
     * A duration in milliseconds added to the current time to build the pass expiry. 0, the
     * default when the extra is missing, means no expiry is recorded.
     */
    private long shareTime;

    /**
     * The caller receives RESULT_OK in its own onActivityResult once the check passes or is
     * skipped.
     */
    public static void launch(Activity activity, int requestCode, long time) {
        Intent intent = new Intent(activity, SafeActivity.class);
        intent.putExtra("time", time);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so RESULT_OK from either the input screen (3) or the
        // forgot-password screen (6) is handled the same way.
        if (resultCode == RESULT_OK) {
            // For example, with shareTime 300000 and now at T, the stored expiry is T + 300000.
            // checkPasswordState then skips the check for the next five minutes.
            if (0 != shareTime)
                PrefsHelper.getInstance().putLong2("ZHIHUIWAGE_pwd_is_share_time", shareTime + System.currentTimeMillis());
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe);
        shareTime = getIntent().getLongExtra("time", 0L);
        // Binding has to happen before the click listener is set on mGoSetting and before the
        // async callback touches mOtherSetting.
        ButterKnife.bind(this);
        checkPasswordState();

        mGoSetting.setOnClickListener(view -> {
            ForgetPasswordActivity.launchForResult(this, 6);
        });
    }


    private void checkPasswordState() {
        showLoadingDialog();
        AppDataManager.getInstance().getSalaryNoteSource().checkFirstLogin(6)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(aBoolean -> {
                    dismissLoadingDialog();
                    if (aBoolean) {
                        mOtherSetting.setVisibility(View.VISIBLE);
                    } else {
                        long time = PrefsHelper.getInstance().getLongWithDefault("ZHIHUIWAGE_pwd_is_share_time", 0L);
                        // A stored 0 means no expiry was ever saved. Any other value is an
                        // absolute time in milliseconds compared against now.
                        if (time != 0 && System.currentTimeMillis() < time) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // The result comes back through onActivityResult above.
                            InputPasswardActivity.launch(SafeActivity.this, 3, "", 0, 6);
                        }
                    }
                }, throwable -> dismissLoadingDialog());
    }
}
