/*
 * Edits the IP dialing prefix setting, which is an on/off switch plus up to three custom prefix
 * numbers, each in its own row that stays hidden until used. refreshSettingState fills the rows
 * from the stored IpNumOne, IpNumTwo and IpNumThree values and sets the switch from IpState;
 * saveSettingState writes them back through settingManager. Each tap of the add option reveals one
 * row, in the order one, two, three, while each delete button hides its row and clears its stored
 * value at once. Whenever the switch is off, the prefix area is dimmed and disabled.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.qoffice.biz.setting.BasicSettingActivity;
import com.belrebex.sdcy.R;

public class IPSettingActivity extends BasicSettingActivity {

    @BindView(R.id.btn_delete_custom_one)
    ImageView deletePrefixOne;

    @BindView(R.id.btn_delete_custom_two)
    ImageView deletePrefixTwo;

    @BindView(R.id.btn_delete_custom_three)
    ImageView deletePrefixThree;

    @BindView(R.id.switch_btn_ip)
    SwitchButton btnIpSwitch;

    @BindView(R.id.etCustomIp_one)
    EditText etCustomIpOne;

    @BindView(R.id.etCustomIp_two)
    EditText etCustomIpTwo;

    @BindView(R.id.etCustomIp_three)
    EditText etCustomIpThree;

    @BindView(R.id.setting_ip_add_custom_one)
    RelativeLayout addedOptionOne;

    @BindView(R.id.setting_ip_add_custom_two)
    RelativeLayout addedOptionTwo;

    @BindView(R.id.setting_ip_add_custom_three)
    RelativeLayout addedOptionThree;

    @BindView(R.id.add_ip_call_option)
    RelativeLayout addIpPrefixOption;

    @BindView(R.id.ip_choice_container)
    LinearLayout ipPrefixContainer;

    /**
     * This divider is shown only together with the third row.
     */
    @BindView(R.id.add_split_line_top)
    View addSplitLineTop;

    /**
     * Filled in restoreCustomIps with the stored numbers, holding an empty string for each slot
     * that has none.
     */
    private String[] customIpNumbers;

    @Override
    protected void refreshSettingState() {
        restoreCustomIps();
        // The stored flag is applied both to the switch and, by a direct call, to the prefix area.
        // This way the area's enabled look matches the flag without depending on the switch's
        // change listener.
        btnIpSwitch.setChecked(settingManager.getBoolean("IpState"));
        setPrefixEnabled(settingManager.getBoolean("IpState"));
    }

    @Override
    protected void saveSettingState() {
        // A number is saved only when its field is visible and non-empty. A field that is visible
        // but emptied leaves the previously stored number unchanged, because stored values are
        // cleared only in the delete handlers.
        hideKeyboard();
        if (etCustomIpOne.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(etCustomIpOne.getText().toString())) {
            settingManager.putString2("IpNumOne", etCustomIpOne.getText().toString());
        }
        if (etCustomIpTwo.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(etCustomIpTwo.getText().toString())) {
            settingManager.putString2("IpNumTwo", etCustomIpTwo.getText().toString());
        }
        if (etCustomIpThree.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(etCustomIpThree.getText().toString())) {
            settingManager.putString2("IpNumThree", etCustomIpThree.getText().toString());
        }
        settingManager.putBoolean2("IpState", btnIpSwitch.isChecked());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ip_setting);
        ButterKnife.bind(this);
        initBack();

        // Keeps the prefix area's enabled state in step with the switch while the screen is open.
        // The value reaches storage only in saveSettingState.
        btnIpSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setPrefixEnabled(true);
                } else {
                    setPrefixEnabled(false);
                }
            }
        });
    }

    @OnClick(R.id.add_ip_call_option)
    void addIpCallOption() {
        // While the switch is off, taps on the add option do nothing.
        if (!btnIpSwitch.isChecked()) {
            return;
        }
        // The checks run from the third row back to the first so that one tap reveals only one
        // row. With all rows hidden, only the last check matches and row one appears. Had row one
        // been tested first, the next check would see it visible and show row two in the same tap.
        if (addedOptionOne.getVisibility() == View.VISIBLE && addedOptionTwo.getVisibility() == View.VISIBLE) {
            addSplitLineTop.setVisibility(View.VISIBLE);
            addedOptionThree.setVisibility(View.VISIBLE);
            // restoreCustomIps makes restored fields unfocusable, so focus in touch mode is
            // allowed again before focus is requested and the keyboard opened.
            etCustomIpThree.setFocusableInTouchMode(true);
            etCustomIpThree.requestFocus();
            CommonUtils.showKeyboard(this, etCustomIpThree);
        }
        if (addedOptionTwo.getVisibility() == View.GONE && addedOptionOne.getVisibility() == View.VISIBLE) {
            addedOptionTwo.setVisibility(View.VISIBLE);
            etCustomIpTwo.setFocusableInTouchMode(true);
            etCustomIpTwo.requestFocus();
            CommonUtils.showKeyboard(this, etCustomIpTwo);
        }
        if (addedOptionOne.getVisibility() == View.GONE) {
            addedOptionOne.setVisibility(View.VISIBLE);
            etCustomIpOne.setFocusableInTouchMode(true);
            etCustomIpOne.requestFocus();
            CommonUtils.showKeyboard(this, etCustomIpOne);
        }
    }

    @OnClick(R.id.btn_delete_custom_one)
    void delete_one() {
        // Deleting clears both the field and the stored value immediately, without waiting for
        // saveSettingState.
        addedOptionOne.setVisibility(View.GONE);
        etCustomIpOne.setText("");
        settingManager.putString2("IpNumOne", "");
    }

    @OnClick(R.id.btn_delete_custom_two)
    void delete_two() {
        addedOptionTwo.setVisibility(View.GONE);
        etCustomIpTwo.setText("");
        etCustomIpTwo.requestFocus();
        settingManager.putString2("IpNumTwo", "");
    }

    @OnClick(R.id.btn_delete_custom_three)
    void delete_three() {
        // The divider is hidden along with the third row, and focus moves to the second field.
        addSplitLineTop.setVisibility(View.GONE);
        addedOptionThree.setVisibility(View.GONE);
        etCustomIpThree.setText("");
        etCustomIpTwo.requestFocus();
        settingManager.putString2("IpNumThree", "");
    }

    /**
     * An empty stored value leaves its row with whatever visibility it already has. A non-empty
     * value shows the row with its text and makes the field unfocusable, so the field displays the
     * number without taking input focus.
     */
    private void restoreCustomIps() {
        String ipOne = settingManager.getString("IpNumOne");
        String ipTwo = settingManager.getString("IpNumTwo");
        String ipThree = settingManager.getString("IpNumThree");
        customIpNumbers = new String[]{
                "",
                "",
                "",
        };
        if (!TextUtils.isEmpty(ipOne)) {
            addedOptionOne.setVisibility(View.VISIBLE);
            etCustomIpOne.setText(ipOne);
            etCustomIpOne.setFocusable(false);
            customIpNumbers[0] = ipOne;
        }
        if (!TextUtils.isEmpty(ipTwo)) {
            addedOptionTwo.setVisibility(View.VISIBLE);
            etCustomIpTwo.setText(ipTwo);
            etCustomIpTwo.setFocusable(false);
            customIpNumbers[1] = ipTwo;
        }
        if (!TextUtils.isEmpty(ipThree)) {
            addedOptionThree.setVisibility(View.VISIBLE);
            etCustomIpThree.setText(ipThree);
            etCustomIpThree.setFocusable(false);
            customIpNumbers[2] = ipThree;
        }

        // The divider appears only when all three rows are visible, for example after three stored
        // numbers have been restored.
        if (addedOptionOne.getVisibility() == View.VISIBLE
                && addedOptionTwo.getVisibility() == View.VISIBLE
                && addedOptionThree.getVisibility() == View.VISIBLE) {
            addSplitLineTop.setVisibility(View.VISIBLE);
        }
    }

    private void setPrefixEnabled(boolean enabled) {
        // When off, the prefix area drops to half opacity; when on, it returns to full opacity.
        float alpha = 1.0f;
        if (!enabled) {
            alpha = 0.5f;
        }

        ipPrefixContainer.setAlpha(alpha);
        addIpPrefixOption.setAlpha(alpha);

        deletePrefixOne.setEnabled(enabled);
        deletePrefixTwo.setEnabled(enabled);
        deletePrefixThree.setEnabled(enabled);

        // Every control in the area is disabled, so the delete buttons, the add option and the
        // fields ignore input while the switch is off.
        ipPrefixContainer.setEnabled(enabled);
        addIpPrefixOption.setEnabled(enabled);
        etCustomIpOne.setEnabled(enabled);
        etCustomIpTwo.setEnabled(enabled);
        etCustomIpThree.setEnabled(enabled);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, IPSettingActivity.class);
        activity.startActivity(intent);
    }
}
