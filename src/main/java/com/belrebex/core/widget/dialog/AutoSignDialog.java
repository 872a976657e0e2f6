/*
 * Shows a tappable tip for a clock-in. onCreate builds a label from signType, appends the
 * formatted signTime and writes the result to mTvTips. Tapping the container opens url in the
 * in-app web page, or a fixed in-app route through AppUtils when url is empty. Tapping the root
 * only dismisses. The constructor sets every value onCreate reads, so none of them can change
 * after the first show.
 */
package com.belrebex.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.DateUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

public class AutoSignDialog extends Dialog {

    private int    signType;
    private long signTime;
    @BindView(R.id.tv_tips)
    TextView  mTvTips;
    @BindView(R.id.fi_icon)
    FontIcon  mFiIcon;
    private String url;

    public AutoSignDialog(@NonNull Context context, int signType, long signTime, String url) {
        super(context, R.style.dialog_transparent);
        this.signType = signType;
        this.signTime = signTime;
        this.url = url;
    }

    @OnClick(R.id.rl_root)
    void backClick() {
        this.dismiss();
    }

    @OnClick(R.id.ll_container)
    void goDetail() {
        // Null and empty url both take the fallback route, and either branch then dismisses.
        if (!TextUtils.isEmpty(url)) {
            CommonWebViewActivity.start(getContext(), url);
        } else {
            AppUtils.openAppInternal(getContext(), "4", "", "", 1, true, 0);
        }
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.dialog_auto_sign);
        // This must follow setContentView, since the views are looked up in the content it
        // installs.
        ButterKnife.bind(this);
        StringBuilder tips = new StringBuilder();
        String tag;
        // Types 3 and 4 each have their own label, and 4 also tints the icon orange. Any other
        // value gets the default label, and the time is appended the same way in every case.
        if (signType == 3) {
            tag = "下班快捷打卡 · ";
        } else if (signType == 4) {
            mFiIcon.setTextColor(getContext().getResources().getColor(R.color.c_a_orange));
            tag = "上班迟到打卡 · ";
        } else {
            tag = "上班快捷打卡 · ";
        }
        String time = DateUtils.formatClockTime(signTime);
        tips.append(tag).append(time);
        mTvTips.setText(tips.toString());
    }
}
