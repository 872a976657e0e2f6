/*
 * Shows the signed-in account's phone number from AccountManager and, when the change button is
 * tapped, opens CheckPasswordActivity. start() launches it with no extras, onCreate binds the
 * views before filling the label, and the binding routes the button tap to onViewClicked.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.login.CheckPasswordActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

public class ChangePhoneActivity extends SwipeBackActivity {

    @BindView(R.id.current_phone_tv)
    TextView          currentPhoneTv;
    @BindView(R.id.change_btn)
    CustomizedButton  changeBtn;

    public static void start(Context context) {
        Intent i = new Intent(context, ChangePhoneActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        // Binding must come before the label is set, because currentPhoneTv stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        initBackButton();
        currentPhoneTv.setText("当前手机号：" + AccountManager.getInstance().getPhone());

    }


    @OnClick(R.id.change_btn)
    public void onViewClicked() {
        // The value 7 is handed to CheckPasswordActivity unchanged.
        CheckPasswordActivity.start(this, 7);
    }
}
