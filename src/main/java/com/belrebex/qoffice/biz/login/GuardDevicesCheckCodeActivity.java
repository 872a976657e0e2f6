/*
 * Verifies a trusted-device code on top of CodeBaseActivity. The text typed into the hidden
 * mCodeView is mirrored one character per cell into six TextViews. When six characters are
 * present, or next is tapped, the code is sent to verifyLoginCheckCode together with a GuardDevice
 * built for this device. On success, doLogin runs 500 ms later with the phone, the password from
 * the Intent and the remember flag. The activity subscribes to EventBus for its lifetime and
 * finishes on any EventLogout.
 */
package com.belrebex.qoffice.biz.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.component.VolleyManager;
import com.belrebex.core.eventbus.EventLogout;
import com.belrebex.protocol.imlogin.GuardDevice;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.avatar.AppUtils;

import java.util.ArrayList;

/**
 * 常用设备验证码输入界面
 */
public class GuardDevicesCheckCodeActivity extends CodeBaseActivity implements View.OnClickListener {
    /**
     * The order of these ids is the display order: character i of the input goes to the cell at
     * index i.
     */
    private int[] codeViewIds = new int[]{
            R.id.tvOne, R.id.tvTwo, R.id.tvThree, R.id.tvFour, R.id.tvFive, R.id.tvSix};
    private ArrayList<TextView> codeViews = new ArrayList<>();
    /**
     * This flag is read from the "isChecked" extra and passed unchanged to doLogin.
     */
    private boolean isChecked;//记住密码
    private String password;
    @BindView(R.id.next_step)
    Button mNextStep;

    private void initCodeViews() {
        // codeWatcher is a field initializer, so it is already set when this runs from onCreate
        // even though it is declared further down.
        mCodeView.addTextChangedListener(codeWatcher);
        for (int i = 0; i < codeViewIds.length; i++) {
            TextView tv = findViewById(codeViewIds[i]);
            codeViews.add(tv);
        }
    }

    private TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, int start, int before, int count) {
            // Every cell is first emptied and then refilled from s, which also handles deletions.
            // Input "123" shows 1, 2 and 3 in the first three cells and leaves three blanks.
            // Characters past the sixth are not shown.
            int i = 0;
            for (i = 0; i < codeViews.size(); i++) {
                codeViews.get(i).setText("");
            }
            for (i = 0; i < s.length() && i < codeViews.size(); i++) {
                TextView tv = codeViews.get(i);
                tv.setText(s.charAt(i) + "");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected void onCodeInputChanged() {
        //是否可以输入下一步
        String code = mCodeView.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(code)) {        //验证码为空
            mNextStep.setEnabled(false);
            mNextStep.setTextColor(Color.parseColor("#f6f6f6"));
        } else {
            mNextStep.setEnabled(true);
        }

        // Exactly six characters submit without a tap. Shorter input waits for the button.
        if (code.length() == 6) {
            next();
        }
    }

    @OnClick(R.id.next_step)
    void next() {
        // The keyboard is hidden before submitting, whether next comes from auto-submit or from
        // the button.
        CommonUtils.hideKeyboard(this, mCodeView);
        submitCode();
    }

    @OnClick(R.id.tvLinear)
    void touchCode() {
        // The hidden input is made focusable first, because requestFocus has no effect on a view
        // that cannot take focus.
        mCodeView.setFocusable(true);
        mCodeView.setFocusableInTouchMode(true);
        mCodeView.requestFocus();

        InputMethodManager imm =
                (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);

        // 调用这个方法时，输入法会自动判断状态 （开启到关闭，关闭到开启）
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * The "phone" extra is not read in this class's onCreate; submitCode uses the inherited phone
     * field. The request code 111 is returned to the caller's onActivityResult.
     */
    public static void start(Activity activity, String phone, String password, boolean isCheeck) {
        Intent intent = new Intent(activity, GuardDevicesCheckCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("password", password);
        intent.putExtra("isChecked", isCheeck);
        activity.startActivityForResult(intent, 111);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so onEventMainThread only
        // receives events while the activity exists.
        EventBus.getDefault().register(this);
        password = getIntent().getStringExtra("password");
        isChecked = getIntent().getBooleanExtra("isChecked", false);
        rememberedAccounts = CommonUtils.getRememberedAccounts();
        initBackButton();
        // setupViews runs before initCodeViews because initCodeViews attaches the watcher to
        // mCodeView.
        setupViews();
        initCodeViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 提交验证码
     */
    private void submitCode() {
        String mFirstCode = mCodeView.getText().toString().replace(" ", "");
        // This repeats the empty check because the button can call next on its own.
        if (TextUtils.isEmpty(mFirstCode)) {
            showToastMessage(getString(R.string.please_write_right_code));
            return;
        }

        showLoadingDialog();
        GuardDevice guardDevice = AppUtils.buildGuardDevice(this);
        loginService.verifyLoginCheckCode(phone, mFirstCode, guardDevice, new DataCallback2<Void>(this) {
            @Override
            public void onDataSuccess(Void aVoid) {
                // The success callback does not close the loading dialog here. doLogin is posted
                // on the VolleyManager handler 500 ms later with the captured phone, password and
                // isChecked.
                VolleyManager.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doLogin(phone, password, isChecked, true);
                    }
                }, 500);
            }

            @Override
            public void onException(int i, String s) {
                // The superclass callback handles the error first, then the dialog is closed so
                // the user can retry.
                super.onException(i, s);
                dismissLoadingDialog();
            }
        });

    }

    /**
     * With greenrobot EventBus, a method named onEventMainThread is called on the main thread for
     * every posted event of its parameter type.
     */
    public void onEventMainThread(EventLogout eventLogout) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_code_commonly_devices;
    }
}
