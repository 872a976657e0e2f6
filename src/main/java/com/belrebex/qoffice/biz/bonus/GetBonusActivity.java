/*
 * Screen that shows a received bonus: avatar, organisation name, remark, an amount with an MB or
 * GB unit, a date line, and a rule text that opens a web page. start writes the BonusDetailVo into
 * the intent under the key "bonus", and onCreate reads it back under that same key. initViews must
 * run before bindData because bindData writes into the views that initViews looks up.
 */
package com.belrebex.qoffice.biz.bonus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.DateUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.biz.bonus.model.BonusDetailVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import java.text.DecimalFormat;

public class GetBonusActivity extends SwipeBackActivity {
    private AvatarImageView avatarView;
    private TextView companyName;
    private TextView remarkText;
    private TextView amountText;
    private TextView unitText;
    private TextView bottomText;
    private TextView ruleText;

    private void bindData(BonusDetailVo detailVo) {
        // The organisation name is set only when AccountManager returns a non-empty one; otherwise
        // the layout's own text stays.
        avatarView.setAvatarByUser(detailVo.userName, detailVo.uid);
        String orgName = AccountManager.getInstance().getOrgName(detailVo.orgId);
        if (!TextUtils.isEmpty(orgName)) {
            companyName.setText(orgName);
        }
        remarkText.setText(detailVo.content);
        String value;
        int count = detailVo.count;
        // amounts above 1024 MB are shown in GB
        if (count > 1024) {
            DecimalFormat df = new DecimalFormat("0.0");
            // The float cast keeps the fraction that integer division would drop. DecimalFormat
            // then rounds half-even to one place, so 1536 gives "1.5" GB and 1100 gives "1.1".
            // Exactly 1024 stays "1024" MB because the test is strict.
            value = df.format((float) detailVo.count / 1024);
            unitText.setText("GB");
        } else {
            value = String.valueOf(count);
            unitText.setText("MB");
        }
        amountText.setText(value);
        bottomText.setText(getString(R.string.bonus_buttom, DateUtils.formatDate(detailVo.date)));
    }

    private void initViews() {
        avatarView = (AvatarImageView) findViewById(R.id.img_avatar);
        companyName = (TextView) findViewById(R.id.bonus_company);
        remarkText = (TextView) findViewById(R.id.bonus_beizhu);
        amountText = (TextView) findViewById(R.id.bonus_number);
        unitText = (TextView) findViewById(R.id.bonus_ex);
        bottomText = (TextView) findViewById(R.id.bonus_buttomtext);

        ruleText = (TextView) findViewById(R.id.bonus_rule);
        ruleText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CommonWebViewActivity.startWithCookie(GetBonusActivity.this, UrlConfig.extraUrl5, true, false);
            }
        });
    }

    public static void start(Context context, BonusDetailVo bonus) {
        Intent intent = new Intent(context, GetBonusActivity.class);
        intent.putExtra("bonus", bonus);
        context.startActivity(intent);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.redpacket_bg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getbonus);
        BonusDetailVo bonus = (BonusDetailVo) getIntent().getSerializableExtra("bonus");
        // A missing extra closes the screen before any view is looked up, so bindData never
        // receives null.
        if (bonus == null) {
            finish();
            return;
        }
        initBack();
        initViews();
        bindData(bonus);
    }

}
