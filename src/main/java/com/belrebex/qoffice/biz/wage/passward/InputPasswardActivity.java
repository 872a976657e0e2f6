/*
 * Six-digit PIN pad that sets, changes, confirms and verifies the wage password. The mode comes
 * from the "type" extra and a variant from "typecode", where 6 swaps several prompts for literal
 * text and adds tip2. A hidden EditText feeds textWatcher, which mirrors the input length in six
 * dot views and acts once exactly six characters are present. The set and change modes relaunch
 * this activity in a confirm mode and pass the first entry in "pwd". The confirm modes compare the
 * two entries and save, and the verify modes ask the server. Children are started with request
 * 1001, so a RESULT_OK finish cascades back through each screen.
 */
package com.belrebex.qoffice.biz.wage.passward;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.wage.wagedetail.WageDetailActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class InputPasswardActivity extends AppBaseActivity {

    @BindView(R.id.input_number)
    EditText inputPassword;
    @BindView(R.id.forget_password)
    TextView forgetPwd;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.tip2)
    TextView tip2;

    /**
     * The handled values are 1, 2, 3, 4, 6, 7, 8 and 9. It is -1 when the extra is absent, which
     * updateViews sends to default, and default finishes the activity.
     */
    public int type;
    /**
     * First entry from the previous screen. It is read only in confirm modes 2 and 8 and is null
     * when "pwd" was not supplied.
     */
    public String savedPassword;
    private long wageId;
    private long orgId;
    private String wageTitle;
    private int typeCode = 0;

    /**
     * Index i of this array and of digitViews shows the dot for the i-th typed character.
     */
    int[] digitViewIds = {
        R.id.txtOne,
        R.id.txtTwo,
        R.id.txtThree,
        R.id.txtFour,
        R.id.txt5,
        R.id.txt6
    };

    TextView[] digitViews = new TextView[6];


    /**
     * Sets the title and prompt for the current type. An unknown type calls finish(), but the
     * typeCode 6 block below still runs afterwards.
     */
    private void updateViews() {
        switch (type) {
            //设置新密码
            case 1:
                title.setText(R.string.wage_cancle);
                tip.setText(R.string.wage_set_password);
                break;
            // 再次输入密码
            case 2:
                title.setText(R.string.wage_previous);
                tip.setText(R.string.wage_input_repeat);
                break;
            // 修改密码，输入旧密码
            case 4:
                title.setText(R.string.wage_cancle);

                if (typeCode == 6) {
                    tip.setText("请输入旧的查询密码");
                } else {
                    tip.setText(R.string.wage_input_old_pwd);
                }
                break;
            // 修改密码，输入新密码
            case 7:
                title.setText(R.string.wage_previous);
                if (typeCode == 6) {
                    tip.setText("请输入6位数字密码");
                } else {
                    tip.setText(R.string.wage_input_new_pwd);
                }
                break;
            // 忘记密码，输入新密码
            case 9:
                title.setText(R.string.wage_cancle);
                if (typeCode == 6) {
                    tip.setText("请输入6位数字密码");
                } else {
                    tip.setText(R.string.wage_input_new_pwd);
                }
                break;
            // 忘记密码，再次输入新密码
            case 8:
                title.setText(R.string.wage_previous);
                tip.setText(R.string.wage_again_input_new_pwd);
                if (typeCode == 6) {
                    tip.setText("请再次输入");
                } else {
                    tip.setText(R.string.wage_again_input_new_pwd);
                }
                break;

            case 3:
                title.setText(R.string.wage_input);

                if (typeCode == 6) {
                    tip.setText("输入智慧网格密码");
                } else {
                    tip.setText(R.string.wage_input_password);
                }
                forgetPwd.setVisibility(View.VISIBLE);
                break;
            case 6:
                title.setText(R.string.wage_input);
                if (typeCode == 6) {
                    tip.setText("输入智慧网格密码");
                } else {
                    tip.setText(R.string.wage_input_password);
                }
                forgetPwd.setVisibility(View.VISIBLE);
                break;
            default:
                finish();
                break;
        }

        // The typeCode 6 overrides apply on top of the switch. Type 3 relabels forget_password and
        // turns tip2 into a second forget link. Type 8 hides tip2. Every other type shows a notice
        // in tip2 and replaces the title.
        if (typeCode == 6) {
            if (type == 3) {
                forgetPwd.setText("重置密码");
                tip2.setVisibility(View.VISIBLE);
                tip2.setText("忘记密码");
                tip2.setOnClickListener(view -> {
                    onForgetPassword();
                });
            } else if (type == 8) {
                tip2.setVisibility(View.GONE);
                title.setText("设置密码");
            } else {
                tip2.setText("密码属于敏感信息,请妥善保管");
                tip2.setVisibility(View.VISIBLE);
                title.setText("设置密码");
            }
        }
    }

    /**
     * Taken from the "needToDerail" extra and true only when started by launchWageVerify. It
     * decides whether a successful child result opens wage detail or just returns RESULT_OK.
     */
    private boolean needDerail = true;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            final String password = s.toString();
            // All six dots are cleared, then the first min(length, 6) are filled. For "123",
            // positions 0 to 2 show dots and 3 to 5 stay empty.
            for (int i = 0; i < 6; i++) {
                digitViews[i].setText("");
            }

            for (int i = 0; i < s.length() && i < 6; i++) {
                digitViews[i].setText(R.string.wage_password_dot);
            }

            // Action fires only at exactly six characters; shorter input only updates the dots.
            if (!TextUtils.isEmpty(password) && password.length() == 6) {
                if (type == 1) {
                    //第一次设置密码后，需要在输入一遍
                    launch(InputPasswardActivity.this, 2, password,
                        1001, typeCode);
                } else if (type == 9 || type
                    == 7) {
                    // Types 9 and 7 (new password after a forgot or change step) both go to
                    // confirm mode 8.
                    launch(InputPasswardActivity.this, 8, password,
                        1001, typeCode);
                } else if (type == 2
                    || type == 8) {
                    // Relies on savedPassword having been passed by launch; a match saves the
                    // password through setNewPassword.
                    if (savedPassword.equals(password)) {
                        setNewPassword(password);
                    } else {
                        //两次输入不匹配，重新输入
                        inputPassword.removeTextChangedListener(textWatcher);
                        inputPassword.setText("");
                        inputPassword.addTextChangedListener(textWatcher);
                        for (int i = 0; i < 6; i++) {
                            digitViews[i].setText("");
                        }
                        ToastUtils.showResToast(InputPasswardActivity.this,
                            R.string.wage_second_password_error);
                    }
                } else if (type == 4) {
                    // 修改密码输入旧密码验证
                    verifyPassword(password, result -> {
                        dismissLoadingDialog();
                        if (result) {
                            // A correct old password opens type 7 to enter the new one, under
                            // request 1001 so its success cascades back here.
                            launch(InputPasswardActivity.this, 7,
                                "", 1001, typeCode);
                        } else {
                            onPasswordError();
                        }
                    });
                } else if (type == 3) {
                    // 验证密码
                    verifyPassword(password, result -> {
                        dismissLoadingDialog();
                        if (result) {
                            // In type 3 a correct password is reported to the caller as RESULT_OK.
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            onPasswordError();
                        }
                    });
                } else if (type == 6) {
                    // 验证密码
                    verifyPassword(password, result -> {
                        dismissLoadingDialog();
                        if (result) {
                            // In type 6 a correct password opens wage detail with the ids from the
                            // intent and closes this screen.
                            WageDetailActivity.start(InputPasswardActivity.this, orgId, wageId,
                                wageTitle);
                            finish();
                        } else {
                            onPasswordError();
                        }
                    });
                }
            }
        }
    };


    /**
     * Performs the same reset as a confirm mismatch, with listener detach, clear, reattach and
     * dots cleared, but shows the wrong-password toast.
     */
    private void onPasswordError() {
        inputPassword.removeTextChangedListener(textWatcher);
        inputPassword.setText("");
        inputPassword.addTextChangedListener(textWatcher);
        for (int i = 0; i < 6; i++) {
            digitViews[i].setText("");
        }
        ToastUtils.showResToast(InputPasswardActivity.this, R.string.wage_password_error);
    }

    private void onForgetPassword() {
        // With typeCode 6 the forgot flow is started for a result, with request code 6, and
        // carries the variant. Otherwise it starts plainly, and its typecode defaults to 0.
        if (typeCode == 6) {
            ForgetPasswordActivity.launchForResult(this, typeCode);
        } else {
            ForgetPasswordActivity.launch(this);
        }
    }

    /**
     * Saves the password with the current typeCode. On success it toasts, sets RESULT_OK and
     * finishes, which triggers the parent's onActivityResult(1001, RESULT_OK). On error it only
     * shows the message and leaves the input in place.
     */
    private void setNewPassword(String password) {
        AppDataManager.getInstance().getSalaryNoteSource()
            .setPassword(password, typeCode)
            .compose(RxSchedulers.applyIoCompletable())
            .subscribe(new CompletableObserver() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onComplete() {
                    showToastRes(R.string.set_wage_pwd_success);
                    setResult(Activity.RESULT_OK);
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    ErrorHandler.dispatchError(e, (i, msg) -> showToastText(msg));
                }
            });
    }


    /**
     * REQUEST_CODE is the code the caller's onActivityResult receives. This file uses 1001 for its
     * own chain steps, and ForgetPasswordActivity uses 1003.
     */
    public static void launch(Activity activity, int type, String password, int REQUEST_CODE,
        int typeCode) {
        Intent intent = new Intent(activity, InputPasswardActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("pwd", password);
        intent.putExtra("typecode", typeCode);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Starts verify mode 6 without a result and with needToDerail set. "typecode" is not set, so
     * typeCode is 0 and the resource prompts are used.
     */
    public static void launchWageVerify(Context context, Long orgId, Long wageId) {
        Intent intent = new Intent(context, InputPasswardActivity.class);
        intent.putExtra("type", 6);
        intent.putExtra("wageId", wageId);
        intent.putExtra("orgId", orgId);
        intent.putExtra("needToDerail", true);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showKeyboard() {
        // The field is made focusable and focused before the soft keyboard is toggled, so the
        // keyboard attaches to it.
        inputPassword.setFocusable(true);
        inputPassword.setFocusableInTouchMode(true);
        inputPassword.requestFocus();
        //切换软键盘
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
            INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
            InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * The consumer receives the check result and must dismiss the loading dialog itself. On error
     * the loading indicator is hidden, the message is shown, the input is cleared and the
     * consumer is not called.
     */
    public void verifyPassword(String password, Consumer<Boolean> consumer) {
        showLoadingDialog();
        AppDataManager.getInstance().getSalaryNoteSource().verifyPassword(password, typeCode)
            .compose(RxSchedulers.applyIoMainObservable())
            .subscribe(consumer, throwable -> {
                ErrorHandler.dispatchError(throwable, (i, msg) -> {
                    hideLoading();
                    showToastText(msg);
                    // Unlike the other reset paths, the watcher stays attached here, so clearing
                    // the text also clears the dots through afterTextChanged.
                    inputPassword.setText("");
                });
            });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only request 1001. For example, a type 1 screen opens type 2, which saves and
        // finishes with OK; type 1 then receives 1001 with OK and returns OK to its own caller, or
        // opens wage detail if needDerail is set.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                if (needDerail) {
                    WageDetailActivity.start(this, orgId, wageId, wageTitle);
                } else {
                    setResult(RESULT_OK);
                }
                finish();
            } else {
                inputPassword.removeTextChangedListener(textWatcher);
                inputPassword.setText("");
                inputPassword.addTextChangedListener(textWatcher);
                for (int i = 0; i < 6; i++) {
                    digitViews[i].setText("");
                }
            }
        }
    }


    @Override
    @OnClick({R.id.forget_password, R.id.back, R.id.title, R.id.ll_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Clicks on the title are bound but do nothing.
            case R.id.title:
                break;
            case R.id.forget_password:
                onForgetPassword();
                break;
            // Tapping the container brings the keyboard back for the hidden input field.
            case R.id.ll_container:
                showKeyboard();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_wage_input_password);
        ButterKnife.bind(this);

        // All extras are read before updateViews, because it depends on type and typeCode.
        type = getIntent().getIntExtra("type", -1);
        savedPassword = getIntent().getStringExtra("pwd");
        wageId = getIntent().getLongExtra("wageId", 0);
        orgId = getIntent().getLongExtra("orgId", 0);
        typeCode = getIntent().getIntExtra("typecode", 0);
        wageTitle = getString(R.string.title_wage);
        needDerail = getIntent().getBooleanExtra("needToDerail", false);

        // digitViews must be filled before the watcher is attached, because afterTextChanged
        // indexes into all six.
        for (int i = 0; i < 6; i++) {
            digitViews[i] = (TextView) findViewById(digitViewIds[i]);
        }

        updateViews();

        inputPassword.addTextChangedListener(textWatcher);
    }
}
