/*
 * Edits a message signature: a switch turns it on or off and a text field holds custom text,
 * stored through settingManager as the "msg_sign" boolean and the "MsgSignCustom" string. The
 * field is enabled and fully opaque only while the switch is on, and tapping its container focuses
 * it and opens the keyboard only in that state. Values load in refreshSettingState and persist in
 * saveSettingState.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.qoffice.biz.setting.BasicSettingActivity;
import com.belrebex.sdcy.R;

public class MsgSignSettingActivity extends BasicSettingActivity {

    @BindView(R.id.switch_btn_msg_sign)
    SwitchButton             btnMsgSign;
    @BindView(R.id.etMsgSign)
    EditText                 etMsgSign;
    @BindView(R.id.setting_msg_group_virtual_advance)
    RelativeLayout           mySignContainer;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MsgSignSettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void refreshSettingState() {
        if (settingManager.getBoolean("msg_sign")) {
            btnMsgSign.setChecked(true);
            etMsgSign.setEnabled(true);
        } else {
            btnMsgSign.setChecked(false);
            etMsgSign.setEnabled(false);
            // Only the off branch sets alpha; the on branch leaves the field's current alpha as it
            // is.
            etMsgSign.setAlpha(0.5f);
        }
        // The stored text is shown whatever the switch state, so a disabled field still displays
        // it.
        etMsgSign.setText(settingManager.getString("MsgSignCustom"));
    }

    @Override
    protected void saveSettingState() {
        settingManager.putBoolean2("msg_sign", btnMsgSign.isChecked());
        // Leading and trailing whitespace is trimmed, so a signature of only spaces is saved as an
        // empty string.
        settingManager.putString2("MsgSignCustom", etMsgSign.getText().toString().trim());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_sign_setting);
        // Fills the @BindView fields from the layout set just above; those fields are null until
        // this runs.
        ButterKnife.bind(this);

        initBackButton();

        btnMsgSign.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                etMsgSign.setEnabled(isChecked);
                if (isChecked) {
                    etMsgSign.setAlpha(1.f);
                } else {
                    etMsgSign.setAlpha(0.5f);
                }
            }
        });
        mySignContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (btnMsgSign.isChecked()) {
                    etMsgSign.requestFocus();
                    CommonUtils.showKeyboard(MsgSignSettingActivity.this, etMsgSign);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides any keyboard opened by the container click when the screen is paused.
        hideSoftInput();
    }

}
