/*
 * Screen that receives a phone number, a password and a checked flag from its launcher. On submit,
 * it requests a check code for that number and then hands the same three values to
 * GuardDevicesCheckCodeActivity. It is registered with the default EventBus for its whole
 * lifetime, so a posted EventLogout closes it.
 */
package com.belrebex.qoffice.biz.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.WifiUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.eventbus.EventLogout;
import com.belrebex.qoffice.biz.login.session.LoginGateway;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

public class AttentionGuardDevicesActivity extends SwipeBackActivity implements View.OnClickListener {

    private static String CHECKED_EXTRA = "isChecked";
    private String phoneNum;
    private String passWd;
    private boolean isChecked;
    private LoginGateway accountService;
    private TextView closeText;
    private Button submitButton;

    /**
     * Writes the extras under the same keys onCreate reads back; it is started for a result with
     * request code 111, the same code CheckPasswordActivity.start uses.
     */
    public static void start(Activity activity, String phoneNumToGetCode, String passWdToGetCode,
                             boolean requestChecked) {
        Intent intent = new Intent(activity, AttentionGuardDevicesActivity.class);
        intent.putExtra("phoneNumToGetCode", phoneNumToGetCode);
        intent.putExtra("passWdToGetCode", passWdToGetCode);
        intent.putExtra(CHECKED_EXTRA, requestChecked);

        activity.startActivityForResult(intent, 111);

    }

    public void initViews() {
        accountService = AppDataManager.getInstance().getLoginSource();

        closeText = (TextView) findViewById(R.id.close_on_top);
        closeText.setOnClickListener(this);
        submitButton = (Button) findViewById(R.id.ib_submit);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.close_on_top: finish();

        break;

        case R.id.ib_submit:
            if (WifiUtils.isNetworkConnected(this)) {
                // Sends the raw phone number with a type argument of 0; only a successful reply
                // moves on, and errors go unchanged to DataCallback2's default handling.
                accountService.fetchCheckCode(phoneNum, 0, new DataCallback2<String>(this) {
                    @Override
                    public void onException(int errCode, String errorMsg) {
                        super.onException(errCode, errorMsg);
                    }

                    @Override
                    public void onDataSuccess(String s) {
                        // Passes along the values read in onCreate, not fresh input, so the next
                        // screen sees exactly what the launcher supplied.
                        GuardDevicesCheckCodeActivity.start(AttentionGuardDevicesActivity.this, phoneNum, passWd, isChecked);
                    }
                });
            } else {
                showToast(getString(R.string.no_network));
            }
        break;

        default: break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_attention_commonly_devices);
        // Extra keys must match those written in start; a missing checked flag defaults to false.
        phoneNum = getIntent().getStringExtra("phoneNumToGetCode");
        passWd = getIntent().getStringExtra("passWdToGetCode");
        isChecked = getIntent().getBooleanExtra(CHECKED_EXTRA, false);

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Invoked by EventBus on the main thread for a logout; depends on the register in onCreate and
     * stops after the unregister in onDestroy.
     */
    public void onEventMainThread(EventLogout eventLogout) {
        finish();
    }
}
