/*
 * Dialog that shows a bonus offer from a GiveDetail: the user's avatar, organisation name, title
 * and content, plus three choice buttons. A close control dismisses it, and a bottom text opens a
 * web page at UrlConfig.extraUrl5. Callers must call setData and setClickListener before the
 * dialog is first shown. onCreate reads both once, building views in initViews and then filling
 * them in bindData. One listener is shared by all three buttons, and it receives the clicked
 * button to tell them apart.
 */
package com.belrebex.qoffice.biz.bonus;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.protocol.traffic.GiveDetail;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import java.util.Calendar;
import java.util.Locale;

public class BonusDialog extends Dialog {
    private GiveDetail giveDetail;
    private View.OnClickListener clickListener;
    private String userId;
    private String userName;

    private AvatarImageView avatarView;
    private TextView companyName;
    private TextView titleText;
    private TextView contentText;
    private Button nowButton;
    private Button nextMonthButton;
    private Button afterNextMonthButton;

    public BonusDialog(Context context) {
        super(context, R.style.AppBaseTheme_Dialog);
    }

    /**
     * The avatar is set before the null check, so it is drawn even when a missing GiveDetail
     * closes the dialog at once.
     */
    private void bindData() {
        avatarView.setAvatarByUser(userName, userId);

        if (giveDetail == null) {
            this.dismiss();
            return;
        }
        String orgName = AccountManager.getInstance().getOrgName(giveDetail.getOrgId());
        if (!TextUtils.isEmpty(orgName)) {
            companyName.setText(orgName);
        }
        // INVISIBLE rather than GONE keeps the buttons' layout space, so the dialog keeps its size
        // for expired offers.
        if (giveDetail.getIsExpired()) {
            nowButton.setVisibility(View.INVISIBLE);
            nextMonthButton.setVisibility(View.INVISIBLE);
            afterNextMonthButton.setVisibility(View.INVISIBLE);
        } else {
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            calendar.setTimeInMillis(AccountManager.getInstance().getServerTime());
            // Setting the day to 1 before adding a month avoids day overflow. From January 31,
            // adding a month would give February 31, which the lenient calendar rolls into March.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
            // MONTH is zero-based, hence the +1 for display. When the current month is December,
            // the increment rolls the calendar to January of the next year, so the button shows 1.
            nextMonthButton.setText(getContext().getResources().getString(R.string.get_bonus_month, calendar.get(Calendar.MONTH) + 1));
            // A second increment on the already-advanced calendar gives the month after next. For
            // example, server time in November shows 12 and then 1.
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
            afterNextMonthButton.setText(getContext().getResources().getString(R.string.get_bonus_month, calendar.get(Calendar.MONTH) + 1));
        }
        contentText.setText(giveDetail.getContent());
        titleText.setText(giveDetail.getTitle());
    }

    private void initViews() {
        View closeBtn = findViewById(R.id.close);
        closeBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                BonusDialog.this.dismiss();
            }
        });

        avatarView = (AvatarImageView) findViewById(R.id.img_avatar);

        companyName = (TextView) findViewById(R.id.company_name);
        contentText = (TextView) findViewById(R.id.bonus_content);
        titleText = (TextView) findViewById(R.id.bonus_notes);

        View bottomText = findViewById(R.id.bottom_text);
        bottomText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CommonWebViewActivity.startWithCookie(getContext(), UrlConfig.extraUrl5, true, false);
            }
        });

        nowButton = (Button) findViewById(R.id.button_now);
        // The listener is read here, once, so a setClickListener call after the dialog is created
        // never reaches these buttons.
        nowButton.setOnClickListener(clickListener);

        nextMonthButton = (Button) findViewById(R.id.button_nexmonth);
        nextMonthButton.setOnClickListener(clickListener);

        afterNextMonthButton = (Button) findViewById(R.id.button_after_nexmonth);
        afterNextMonthButton.setOnClickListener(clickListener);

    }


    public void setData(GiveDetail giveDetail, String userId, String userName) {
        this.giveDetail = giveDetail;
        this.userId = userId;
        this.userName = userName;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonusdialog);
        initViews();
        bindData();
    }
}
