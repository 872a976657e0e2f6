/*
 * Shows a data-migration confirmation screen whose tips text and two phone numbers come from the
 * launching Intent. A link span in the notice text dials the service number from resources.
 * Tapping save calls migrateMobile with the stored old and new phone. On success the session is
 * cleared, the phone is removed from the remembered-accounts map and an EventLogout is posted. On
 * failure a toast shows the message that ErrorHandler extracts.
 */
package com.belrebex.qoffice.biz.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.widget.TextLinkHelper;
import com.belrebex.core.eventbus.EventLogout;
import com.belrebex.core.widget.LinkSpan;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.avatar.AppUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

public class DataTranslateActivity extends SwipeBackActivity {

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.input_phone_text3)
    TextView inputPhoneText3;
    /**
     * Both phone fields are filled from Intent extras in onCreate and are only read when the save
     * button calls migrateMobile.
     */
    private String newPhone;
    private String oldPhone;

    /**
     * The extra keys "tips", "oldPhone" and "newPhone" must match the reads in onCreate. A null
     * passed here reaches migrateMobile unchanged.
     */
    public static final void start(Context context, String tips, String oldPhone, String newPhone) {
        Intent starter = new Intent(context, DataTranslateActivity.class);
        starter.putExtra("tips", tips);
        starter.putExtra("oldPhone", oldPhone);
        starter.putExtra("newPhone", newPhone);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBackButton();
        // The notice view is made visible here, so the layout may keep it hidden for other
        // screens.
        inputPhoneText3.setVisibility(View.VISIBLE);
        // A TextView only sends taps to a clickable span such as LinkSpan when it has a suitable
        // movement method, so the dial link needs this line.
        inputPhoneText3.setMovementMethod(TextLinkHelper.getMovementMethod());
        final String phone = getString(R.string.phone_num);
        // The span range below counts characters in this exact string, so any edit to the tip text
        // must also change the 54 offset.
        SpannableString spanString = new SpannableString(
                "温馨提示:\n" +
                        "1.修改成功后，新手机号码将会和旧手机号码账号进行关联\n" +
                        "2.如果旧手机号码不再使用，请联系客服：" + phone);
        // the phone number starts right after the 54-character tip text
        spanString.setSpan(new LinkSpan() {
            @Override
            public void onClick(View widget) {
                AppUtils.callPhone(DataTranslateActivity.this, phone);
            }
        }, 54, 54 + phone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        inputPhoneText3.setText(spanString);

        String tips = getIntent().getStringExtra("tips");
        oldPhone = getIntent().getStringExtra("oldPhone");
        newPhone = getIntent().getStringExtra("newPhone");
        // A missing "tips" extra gives null here, and the TextView then shows empty text.
        content.setText(tips);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_translate;
    }


    @OnClick(R.id.save_btn)
    public void onViewClicked() {
        // The loading dialog is closed only in onError and onNext.
        showLoadingDialog();
        DisposableObserver<Object> observer = new DisposableObserver<Object>() {
            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                ErrorHandler.dispatchError(e, (integer, s) -> ToastUtils
                        .showTextToast(DataTranslateActivity.this, s));
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(Object o) {
                // The dialog is closed before the toast and logout, so it is gone before this
                // activity's session is torn down.
                dismissLoadingDialog();
                ToastUtils.showTextToast(DataTranslateActivity.this, "数据迁移成功，请重新登录");
                logoutAndClearAccount();
            }
        };
        // The observer is added to the inherited disposables container, so the subscription can be
        // disposed together with the activity's other subscriptions.
        AppDataManager.getInstance().getLoginSource().migrateMobile(oldPhone, newPhone, "").subscribeWith(observer);
        disposables.add(observer);
    }

    /**
     * Clears the session, then removes the old session phone from the remembered-accounts map and
     * broadcasts EventLogout without setting isFinish.
     */
    private void logoutAndClearAccount() {

        // The phone is read before clearAndLogout, so the removal below still targets the account
        // that is being logged out.
        String phone = AccountManager.getInstance().getPhone();
        AccountManager.getInstance().clearAndLogout(true);

        PrefsHelper.getCache().getStringWithDefault("lastestLoginAccount", "");

        PrefsHelper.getCache().getStringWithDefault("lastestLoginAccountNew", "");
        HashMap<String, String> accountHistory = CommonUtils.getRememberedAccounts();
        // The map is written back only when it exists and actually holds the phone, so no save
        // happens when nothing changed.
        if (accountHistory != null) {
            if (accountHistory.get(phone) != null) {
                accountHistory.remove(phone);
                CommonUtils.saveRememberedAccounts(accountHistory);
            }
        }
        EventLogout logout = new EventLogout();
        EventBus.getDefault().post(logout);

    }
}
