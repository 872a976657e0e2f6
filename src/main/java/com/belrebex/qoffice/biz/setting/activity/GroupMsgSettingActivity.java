/*
 * Lets the user choose between two group-message modes by showing a check mark next to the chosen
 * option, and persists the choice under the MsgGroup key through the base class's settingManager.
 * Which check mark is visible is the only selection state. refreshSettingState and
 * saveSettingState translate between that state and the stored string.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.qoffice.biz.setting.BasicSettingActivity;
import com.belrebex.sdcy.R;

public class GroupMsgSettingActivity extends BasicSettingActivity {

    @BindView(R.id.btn_check_long_num)
    TextView btnLongAdvance;

    @BindView(R.id.btn_check_short_num)
    TextView btnShortAdvance;

    @Override
    protected void refreshSettingState() {
        // The stored value is the text of a string resource. Only an exact match with the virtual
        // text selects the short-number option; any other value, including none, falls back to the
        // long-number option.
        if (getString(R.string.setting_msg_group_virtual_advance).equals(settingManager.getString("MsgGroup"))) {
            setShortNumAdvanced();
        } else {
            setLongNumAdvanced();
        }
    }

    @Override
    protected void saveSettingState() {
        // isShown is true only when the check mark and all its ancestors are visible and attached
        // to a window. In every other case the virtual value is written.
        if (btnLongAdvance.isShown()) {
            settingManager.putString2("MsgGroup", getString(R.string.setting_msg_group_phone_advance));
        } else {
            settingManager.putString2("MsgGroup", getString(R.string.setting_msg_group_virtual_advance));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_msg_setting);
        ButterKnife.bind(this);
        initBack();
    }

    @OnClick(R.id.setting_msg_group_phone_advance)
    void setLongNumAdvanced() {
        btnLongAdvance.setVisibility(View.VISIBLE);
        btnShortAdvance.setVisibility(View.GONE);
    }

    @OnClick(R.id.setting_msg_group_virtual_advance)
    void setShortNumAdvanced() {
        btnLongAdvance.setVisibility(View.GONE);
        btnShortAdvance.setVisibility(View.VISIBLE);
    }
}
