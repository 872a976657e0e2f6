/*
 * Shows a privacy consent screen that is opened for a result. Both the cancel and agree buttons
 * store the AgreePermision flag as true in the cache preferences and finish with RESULT_OK. The
 * underlined agreement link opens the full privacy text without closing this screen. The caller
 * can tell the two outcomes apart only by the boolean extra "cancel", which is set on the cancel
 * path; agree returns no data Intent at all. onCreate uses the bound views right after
 * super.onCreate, so they must already be bound by the time it returns.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.sdcy.R;

public class PrivacyNewActivity extends AppBaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.agree)
    CustomizedButton agree;
    @BindView(R.id.personal_agreement)
    TextView personalAgreement;
    @BindView(R.id.privacy_layout)
    LinearLayout privacyLayout;
    @BindView(R.id.desc2)
    TextView desc2;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.store_tv)
    TextView storeTv;


    /**
     * Starts this screen so that its outcome reaches activity.onActivityResult with requestCode;
     * the result is reported only through setResult.
     */
    public static void launchForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PrivacyNewActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        personalAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        // setFlags above replaced every paint flag, which cleared anti-aliasing, so anti-aliasing
        // is turned back on here.
        personalAgreement.getPaint().setAntiAlias(true);
        personalAgreement.setText(R.string.personal_agreement);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_new;
    }


    @OnClick({R.id.cancel, R.id.agree, R.id.personal_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                // Cancel records the same flag as agree, so a caller that checks only RESULT_OK
                // treats both buttons alike; the difference is carried only by the cancel extra.
                PrefsHelper.getCache().putBoolean("AgreePermision", true);
                Intent intent = new Intent();
                intent.putExtra("cancel", true);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.agree:
                PrefsHelper.getCache().putBoolean("AgreePermision", true);
                // No data Intent is sent here, so the caller receives null data and must read a
                // missing cancel extra as agreement.
                setResult(Activity.RESULT_OK);
                finish();
                break;

            case R.id.personal_agreement:
                // Opens the full text on top without finishing, so the user comes back here to
                // make the choice.
                PrivacyFullActivity.start(this);
                break;


            default:
                break;
        }
    }

}
