/*
 * Dialog that collects a four-character sign code across four single-character boxes and reports
 * it through CodeCompleteListener once all four are filled. onCreate sets the content, binds views
 * with ButterKnife and then wires the listeners. Each box's text watcher trims it to one character
 * and moves focus forward, and each box's delete listener clears it or steps back to the previous
 * box. checkCodeInput runs after a box gets its character: it resets the hint and, once every box
 * has text, joins the first character of each. The back key is swallowed, so the dialog closes
 * through cancel, which dismisses it and notifies CancelListener.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.component.widget.textview.NestedEditText;
import com.belrebex.sdcy.R;

public class SignCodeDialog extends Dialog {
    public interface CodeCompleteListener {
        void onCodeComplete(String code);
    }

    public interface CancelListener {
        void onCancel();
    }

    /**
     * Either listener may be null, and each use checks for null first.
     */
    private CodeCompleteListener codeListener;
    private CancelListener cancelListener;
    @BindView(R.id.dialog_bg)
    View dialogBg;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.sign_code_hint_tv)
    TextView signCodeHintTv;
    @BindView(R.id.code_1_et)
    NestedEditText code1Et;
    @BindView(R.id.code_2_et)
    NestedEditText code2Et;
    @BindView(R.id.code_3_et)
    NestedEditText code3Et;
    @BindView(R.id.code_4_et)
    NestedEditText code4Et;
    @BindView(R.id.edit_layout)
    LinearLayout editLayout;
    @BindView(R.id.sign_later_tv)
    TextView signLaterTv;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;

    public SignCodeDialog(Context context, CodeCompleteListener codeListener,CancelListener cancelListener) {
        super(context, R.style.AppBaseTheme_Dialog);
        this.codeListener = codeListener;
        this.cancelListener = cancelListener;
    }

    private void bindListeners() {
        // Returns true for any back-key event, consuming it so the back key never closes the
        // dialog. The sign-later button calls cancel instead.
        setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

        code1Et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With one character, move focus to the next box and check whether the code is
                // complete.
                if (s.length() == 1) {
                    code2Et.requestFocus();
                    checkCodeInput();
                } else if (s.length() > 1) {
                    // With more than one character, keep only the second-to-last: "ab" becomes
                    // "a". setText fires this watcher again with length 1, which then advances
                    // focus and checks the code.
                    code1Et.setText(s.toString().substring(s.length() - 2, s.length() - 1));
                }
            }
        });

        // Same scheme as the first box, moving focus on to box three.
        code2Et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    code3Et.requestFocus();
                    checkCodeInput();
                } else if (s.length() > 1) {
                    code2Et.setText(s.toString().substring(s.length() - 2, s.length() - 1));
                }
            }
        });

        code3Et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    code4Et.requestFocus();
                    checkCodeInput();
                } else if (s.length() > 1) {
                    code3Et.setText(s.toString().substring(s.length() - 2, s.length() - 1));
                }
            }
        });

        code4Et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The last box has no next box, so a single character only triggers the
                // completeness check.
                if (s.length() == 1) {
                    checkCodeInput();//结束
                } else if (s.length() > 1) {
                    code4Et.setText(s.toString().substring(s.length() - 2, s.length() - 1));
                }
            }
        });

        // Delete on the first box just clears it, since there is no earlier box.
        code1Et.setKeyCodeDelListenner(() -> code1Et.setText(""));

        code2Et.setKeyCodeDelListenner(() -> {
            // If this box is already empty, delete clears the previous box and moves focus there.
            // Otherwise only this box is cleared.
            if (TextUtils.isEmpty(code2Et.getText().toString())) {
                code1Et.setText("");
                code1Et.requestFocus();
            } else
                code2Et.setText("");
        });

        code3Et.setKeyCodeDelListenner(() -> {
            if (TextUtils.isEmpty(code3Et.getText().toString())) {
                code2Et.setText("");
                code2Et.requestFocus();
            } else
                code3Et.setText("");
        });

        code4Et.setKeyCodeDelListenner(() -> {
            if (TextUtils.isEmpty(code4Et.getText().toString())) {
                code3Et.setText("");
                code3Et.requestFocus();
            } else
                code4Et.setText("");
        });
    }

    public void checkCodeInput() {
        // Any box holding text restores the default hint text and color, replacing whatever
        // showHint set.
        if (code1Et.getText().length() >= 1 || code2Et.getText().length() >= 1 || code3Et.getText().length() >= 1 || code4Et.getText().length() >= 1) {
            signCodeHintTv.setText(R.string.meet_sign_code_hint);
            signCodeHintTv.setTextColor(getContext().getResources().getColor(R.color.c_gray4));
        }
        if (code1Et.getText().length() >= 1 && code2Et.getText().length() >= 1 && code3Et.getText().length() >= 1 && code4Et.getText().length() >= 1) {
            //全部输入完成，执行相关逻辑
            if (codeListener != null) {
                // Only the first character of each box is used, so the code is always four
                // characters: boxes holding 1, 2, 3 and 4 give "1234". It is sent only when
                // codeListener is set.
                String sCode = code1Et.getText().toString().substring(0, 1);
                sCode += code2Et.getText().toString().substring(0, 1);
                sCode += code3Et.getText().toString().substring(0, 1);
                sCode += code4Et.getText().toString().substring(0, 1);
                codeListener.onCodeComplete(sCode);
            }

        }
    }

    /**
     * Empties all boxes and focuses the first. The watchers see length 0 and do nothing, so no
     * code is reported.
     */
    public void clearCode() {
        code1Et.setText("");
        code2Et.setText("");
        code3Et.setText("");
        code4Et.setText("");
        code1Et.requestFocus();
    }

    /**
     * Overrides Dialog.cancel and is also bound to the sign-later button, so both paths dismiss
     * first and then notify cancelListener.
     */
    @Override
    @OnClick(R.id.sign_later_tv)
    public void cancel() {
        dismiss();
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    /**
     * Replaces the hint text and color, and with shake it also plays the shake animation on the
     * hint. The next character entered resets the hint through checkCodeInput.
     */
    public void showHint(String tips, int textColor, boolean shake) {
        signCodeHintTv.setText(tips);
        signCodeHintTv.setTextColor(textColor);
        if (shake) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
            signCodeHintTv.startAnimation(animation);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the keyboard on open and resizes the window around it, skipped when there is no
        // window.
        if(getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        setContentView(R.layout.dialog_sign_code);
        // Must come after setContentView so the views exist, and before bindListeners, which uses
        // the bound fields.
        ButterKnife.bind(this);
        bindListeners();
    }

}
