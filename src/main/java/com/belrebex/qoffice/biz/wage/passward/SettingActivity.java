/*
 * Wage password settings screen with change and forgot-password entries. Its re_set_password case
 * opens InputPasswardActivity in type 4 (old password first) with request 1003 and typecode 0, and
 * its forget_password case opens ForgetPasswordActivity without a result. Callers start this
 * screen with request 1000. onActivityResult reacts only to request 1001: RESULT_OK shows a
 * success toast, reveals other_setting and sets RESULT_OK, and RESULT_CANCELED finishes the
 * screen.
 */
package com.belrebex.qoffice.biz.wage.passward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.sdcy.R;

public class SettingActivity extends SwipeBackActivity {

    @BindView(R.id.re_set_password)
    RelativeLayout reSetPassword;
    @BindView(R.id.forget_password)
    RelativeLayout forgetPassword;
    @BindView(R.id.other_setting)
    LinearLayout otherSetting;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        // 1000 is the request code the calling activity receives this screen's result under.
        activity.startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1001) {
            // On success the screen stays open; it only shows the toast, reveals other_setting and
            // sets RESULT_OK for later. Results other than OK and CANCELED are ignored.
            if (resultCode == RESULT_OK) {
                ToastUtils.showResToast(this, R.string.wage_set_pwd_success);
                otherSetting.setVisibility(View.VISIBLE);
                setResult(RESULT_OK);
            } else if (resultCode == RESULT_CANCELED) {
                finish();
            }
        }
    }

    @Override
    @OnClick({2131298878, R.id.forget_password, R.id.back, 2131299050})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.re_set_password:
                // Each entry reports its analytics event before starting the next screen.
                DotClickReporter.reportEvent(UsageEvents.salaryResetSecrectClick);
                // Type 4 is the old-password step, and typeCode 0 selects the resource-based
                // prompts rather than the literal ones.
                InputPasswardActivity.launch(this, 4, "", 1003, 0);
                break;
            case R.id.forget_password:
                DotClickReporter.reportEvent(UsageEvents.salaryForgetSecrectClick);
                ForgetPasswordActivity.launch(this);
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wage_setting);
        ButterKnife.bind(this);
    }
}
