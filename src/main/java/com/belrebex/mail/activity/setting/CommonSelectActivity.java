/*
 * Shows one single-choice list whose meaning comes from the "type" extra. The index of the chosen
 * row is stored as the setting value, so the string array order and the stored values must stay in
 * step. Type 2 uses the static update-frequency setting and resets the sync alarm when it changes;
 * types 1 and 3 build MailSettings from the Account extra. A tap marks the row and saves at once,
 * with no confirm step.
 */
package com.belrebex.mail.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.R2;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.activity.setting.adapter.SelectAdapter;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.manager.MailSettings;
import com.belrebex.mail.manager.MailSyncManager;

import java.util.Arrays;

/**
 * 列表选择
 */

public class CommonSelectActivity extends MailBaseActivity implements AdapterView.OnItemClickListener {


    @BindView(R2.id.select_list)
    ListView select_list;
    @BindView(R2.id.title)
    TextView title;

    @BindView(R2.id.bottom_tip)
    TextView bottomTip;

    private MailSettings accountSettings;
    private Account account;
    private SelectAdapter optionAdapter;
    String[] options = null;
    private int type;//1图片加载设置,2更新设置,3邮件接收设置
    /**
     * -1 means nothing is selected; onCreate replaces it with the stored setting.
     */
    private int selectedIndex = -1;
    public static void start(Activity activity, Account account, int type) {
        Intent intent = new Intent(activity, CommonSelectActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("Account", account);
        activity.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updata_setting);
        ButterKnife.bind(this);
        initBack();
        MailManager.getInstance();
        account = (Account) getIntent().getSerializableExtra("Account");
        // Falls back to -1 when the extra is absent. Every type other than 2 takes the per-account
        // branch, where only cases 1 and 3 set a title and options.
        type = getIntent().getIntExtra("type", -1);
        if (type == 2){
            title.setText(R.string.mail_updata_setting);
            options = getResources().getStringArray(R.array.updata_time_select);
            // The stored frequency is used as a list position; for example, a stored 0 highlights
            // the first entry of updata_time_select.
            selectedIndex = MailSettings.getUpdateFrequency();
            optionAdapter = new SelectAdapter(CommonSelectActivity.this, Arrays.asList(options));
            optionAdapter.setSelectedPosition(selectedIndex);
            select_list.setAdapter(optionAdapter);
        }else {
            accountSettings = new MailSettings(account);
            switch (type) {
                case 1:
                    title.setText(R.string.mail_receive_load_img);
                    options = getResources().getStringArray(R.array.load_mail_select);
                    selectedIndex = accountSettings.getImgLoadMode();
                    // Shows the tip for the stored mode when the screen opens, so it matches the
                    // highlighted row before any tap.
                    showLoadImgTip(selectedIndex);
                    break;
                case 3:
                    title.setText(R.string.mail_receive_content);
                    options = getResources().getStringArray(R.array.mail_receive_mode);
                    selectedIndex = accountSettings.getLoadMode();
                    break;
            }
            optionAdapter = new SelectAdapter(CommonSelectActivity.this, Arrays.asList(options));
            optionAdapter.setSelectedPosition(selectedIndex);
            select_list.setAdapter(optionAdapter);
        }
        select_list.setOnItemClickListener(this);

    }

    /**
     * Maps modes 0, 1 and 2 to the tips for all networks, Wi-Fi only and not loading. The tip view
     * is made visible whatever the mode.
     */
    private void showLoadImgTip(int loadType){
        int tip = 0;
        switch (loadType) {
            case 0:
                tip = R.string.load_img_type_for_all_net;
                break;
            case 1:
                tip = R.string.load_img_type_for_wifi;
                break;
            case 2:
                tip = R.string.load_img_type_for_not_load;
                break;
        }
        bottomTip.setVisibility(View.VISIBLE);
        bottomTip.setText(tip);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selection moves before the switch, so the highlighted row follows the tap even for a
        // type that has no case.
        optionAdapter.setSelectedPosition(position);
        switch (type) {
            case 3:
                accountSettings.setLoadMode(position);
                break;
            case 2:
                // resetAlarm is called only after the new frequency is saved.
                MailSettings.setUpdateFrequency(position);
                MailSyncManager.getInstance().resetAlarm();
                break;
            case 1:
                // The tip is updated from the tapped position, then that same position is saved as
                // the image-loading mode.
                showLoadImgTip(position);
                accountSettings.setImgLoadMode(position);
                break;
        }
    }
}
