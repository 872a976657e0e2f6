/*
 * Shows an account's receive settings: an auto-mode switch plus the current receive-content and
 * image-loading choices. Those two choices open CommonSelectActivity with type 3 or type 1 to
 * change them. Turning auto mode on saves it and hides the foot layout; turning it off shows that
 * layout again. The shown choices are re-read in onResume, so a value picked in
 * CommonSelectActivity appears on return.
 */
package com.belrebex.mail.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.R2;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.manager.MailSettings;

public class MailReceiveSetting extends MailBaseActivity {

    @BindView(R2.id.topBar)
    RelativeLayout topBar;

    @BindView(R2.id.back)
    View back;
    @BindView(R2.id.replying_swbt)
    SwitchButton replyingSwbt;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.receive_content_view)
    TextView receiveContenView;
    @BindView(R2.id.receive_img_view)
    TextView receiveImgView;

    @BindView(R2.id.footLayout)
    LinearLayout footLayout;
    @BindView(R2.id.auto_mode_setting_layout)
    LinearLayout autoModeSettingLayout;
    @BindView(R2.id.receive_conten_layout)
    LinearLayout receiveContenLayout;
    @BindView(R2.id.load_img_setting_layout)
    LinearLayout loadImgSettingLayout;

    private MailSettings accountSettings;
    private Account account;


    /**
     * Type 3 makes CommonSelectActivity list the mail receive content modes for this account.
     */
    @OnClick({R2.id.receive_conten_layout})
    void goContenSetting() {
        CommonSelectActivity.start(this, account, 3);
    }

    @OnClick({R2.id.load_img_setting_layout})
    void goLoadImgSetting() {
        CommonSelectActivity.start(this, account, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_setting);
        ButterKnife.bind(this);
        initBack();
        account = (Account) getIntent().getSerializableExtra("Account");
        accountSettings = new MailSettings(account);

        // Attached before the initial setChecked, so any change event from that call also passes
        // through this listener.
        replyingSwbt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                accountSettings.setAutoMode(isChecked);
                if (isChecked) {
                    footLayout.setVisibility(View.GONE);
                } else {
                    footLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        replyingSwbt.setChecked(accountSettings.isAutoMode());

    }

    @Override
    protected void onResume() {
        // -1 is treated as unset and leaves the text as laid out; any other mode indexes
        // load_mail_select, so mode 1 shows its second entry.
        int loadImgMode = accountSettings.getImgLoadMode();
        String[] loadImModes = null;
        if (loadImgMode != -1) {
            loadImModes = getResources().getStringArray(R.array.load_mail_select);
            receiveImgView.setText(loadImModes[loadImgMode]);
        }

        // Same rule for the receive mode: -1 leaves the text unchanged, and any other value
        // indexes mail_receive_mode.
        int receiveMode = accountSettings.getLoadMode();
        String[] receiveModes = null;
        if (receiveMode != -1) {
            receiveModes = getResources().getStringArray(R.array.mail_receive_mode);
            receiveContenView.setText(receiveModes[receiveMode]);
        }
        super.onResume();
    }
}
