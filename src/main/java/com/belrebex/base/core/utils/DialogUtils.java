/*
 * Builds ready-to-show variants of CommonDialog. Most methods inflate a single TextView layout for
 * the message, set it as the dialog's custom view, and wrap the caller's Runnable so that a null
 * callback is skipped rather than run. The edit variants inflate an EditText layout instead and
 * ask the dialog to stay open on confirm. showEditTextDialog then checks the input itself before
 * it dismisses, while showMultiLineEditDialog leaves dismissing to its listener. Each call builds
 * and shows a new dialog, and nothing is kept between calls.
 */
package com.belrebex.base.core.utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.annimon.stream.function.Consumer;
import com.belrebex.base.R;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.util.ToastUtils;

import common.base.util.function.Validator;

public class DialogUtils {

    /**
     * Gets the dialog along with the trimmed multi-line text, so the listener decides whether to
     * dismiss it once the input has been handled.
     */
    public interface InputConfirmListener {
        void onConfirm(CommonDialog dialog, String content);
    }

    /**
     * Confirm-only message box: no callback is attached and the cancel button is hidden.
     */
    public static void showMessage(Context context, CharSequence message) {
        TextView view = (TextView) View.inflate(context, R.layout.dialog_text_view, null);
        view.setText(message);
        CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.hideCancelButton();
        commonDialog.setCustomView(view);
        commonDialog.show();
    }

    /**
     * Same layout as showMessage, but the callback runs on confirm and the cancel button is left
     * as the dialog shows it by default.
     */
    public static void showMessageWithCallback(Context context, CharSequence message, Runnable runnable) {
        TextView view = (TextView) View.inflate(context, R.layout.dialog_text_view, null);
        view.setText(message);
        CommonDialog commonDialog = new CommonDialog(context, () -> {
            if (runnable != null) {
                runnable.run();
            }
        });
        commonDialog.setCustomView(view);
        commonDialog.show();
    }

    /**
     * When hasCancel is false the cancel button is hidden; title and buttonText go to the dialog
     * as given, and the callback runs only on confirm.
     */
    public static void showConfirmDialog(Context context, String title, CharSequence message, String buttonText, boolean hasCancel, Runnable runnable) {
        TextView view = (TextView) View.inflate(context, R.layout.dialog_text_view, null);
        view.setText(message);
        CommonDialog commonDialog = new CommonDialog(context, () -> {
            if (runnable != null) {
                runnable.run();
            }
        });

        commonDialog.setCustomView(view);

        commonDialog.setTitleText(title);

        if (!hasCancel) {
            commonDialog.hideCancelButton();
        }

        commonDialog.setConfirmText(buttonText);
        commonDialog.show();
    }

    /**
     * Uses the dialog's own title and description slots instead of an inflated TextView.
     */
    public static void showTitleDialog(Context context, String title, String desc, Runnable runnable) {
        CommonDialog commonDialog = new CommonDialog(context, () -> {
            if (runnable != null) {
                runnable.run();
            }
        });
        commonDialog.setTitleAndDesc(title, desc);
        commonDialog.show();
    }

    /**
     * Sets a custom confirm label while keeping the cancel button; only confirm runs the callback.
     */
    public static void showMessageWithButton(Context context, CharSequence message, String buttonText,
                                             Runnable runnable) {
        TextView view = (TextView) View.inflate(context, R.layout.dialog_text_view, null);
        view.setText(message);
        CommonDialog commonDialog = new CommonDialog(context, () -> {
            if (runnable != null) {
                runnable.run();
            }
        });
        commonDialog.setConfirmText(buttonText);
        commonDialog.setCustomView(view);
        commonDialog.show();
    }

    /**
     * The cancel button is hidden when btnVisible is true and stays when it is false; the callback
     * is tied to confirm in both cases.
     */
    public static void showMessageWithOptionalButton(Context context, CharSequence message, String buttonText,
                                                     Runnable runnable, boolean btnVisible) {
        TextView view = (TextView) View.inflate(context, R.layout.dialog_text_view, null);
        view.setText(message);
        CommonDialog commonDialog = new CommonDialog(context, () -> {
            if (runnable != null) {
                runnable.run();
            }
        });
        commonDialog.setConfirmText(buttonText);
        if (btnVisible) {
            commonDialog.hideCancelButton();
        }
        commonDialog.setCustomView(view);
        commonDialog.show();
    }

    /**
     * Each button gets its own callback, and either may be null, in which case pressing that
     * button runs nothing from here.
     */
    public static void showDualButtonDialog(Context context, CharSequence message, String positiveButtonText, final String negativeButtonText,
                                            Runnable yesCallback, Runnable cancelCallback) {
        TextView view = (TextView) View.inflate(context, R.layout.dialog_text_view, null);
        view.setText(message);
        CommonDialog commonDialog = new CommonDialog(context, () -> {
            if (yesCallback != null) {
                yesCallback.run();
            }
        });
        commonDialog.setCancelListener(() -> {
            if (cancelCallback != null) {
                cancelCallback.run();
            }
        });
        commonDialog.setCustomView(view);
        commonDialog.setConfirmText(positiveButtonText);
        commonDialog.setCancelText(negativeButtonText);
        commonDialog.show();
    }

    /**
     * Delegates with empty starting content, the placeholder used both as hint and as the
     * empty-input toast, no validator, a fixed confirm label, empty description text and normal
     * input.
     */
    public static void showEditDialog(Context context, String title, String placeHolder, int maxLen, Consumer<String> yesCallback) {
        DialogUtils.showEditTextDialog(context, title, "", placeHolder, placeHolder, maxLen, null, yesCallback, "确定", "", false);
    }

    /**
     * Like showEditDialog, but placeHolder becomes the starting text, and the hint and the
     * empty-input toast are passed separately.
     */
    public static void showEditDialogWithHint(Context context, String title, String placeHolder, String hint, String empty, int maxLen, Consumer<String> yesCallback) {
        DialogUtils.showEditTextDialog(context, title, placeHolder, hint, empty, maxLen, null, yesCallback, "确定", "", false);
    }

    /**
     * @param maxLen          0 would be ignored
     * @param validator       return false for invalid
     * @param passwordVisible 为 true 时按密码类型输入
     */
    public static void showEditTextDialog(Context context, String title, String content, final String hintText,
                                          final String alertText, final int maxLen, final Validator<String> validator,
                                          Consumer<String> yesCallback, String positiveText, final String negativeText,
                                          boolean passwordVisible) {
        LinearLayout view = (LinearLayout) View.inflate(context, R.layout.dialog_edittext_layout, null);
        final EditText editText = (EditText) view.findViewById(R.id.editText);
        if (passwordVisible) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        final CommonDialog commonDialog = new CommonDialog(context);
        // On confirm, whitespace-only text with a non-empty alertText shows that toast and keeps
        // the dialog open. Otherwise, text that differs from the starting content must pass the
        // validator, and a rejected value keeps the dialog open with no message. Unchanged content
        // skips validation. Only then is the untrimmed text handed to the callback, the keyboard
        // hidden and the dialog dismissed. With alertText empty, blank input is accepted as typed.
        commonDialog.setConfirmListener(() -> {
            String text = editText.getText().toString();
            if (TextUtils.isEmpty(text.trim()) && !TextUtils.isEmpty(alertText)) {
                ToastUtils.showTextToast(context, alertText);
                return;
            } else if (!text.equals(content) && validator != null && !validator.validate(text)) {
                return;
            }
            if (yesCallback != null) {
                yesCallback.accept(text);
            }
            CommonUtils.hideKeyboard(context, editText);
            commonDialog.dismiss();
        });
        // Cancel only hides the keyboard here; closing is left to the dialog.
        commonDialog.setCancelListener(() -> {
            CommonUtils.hideKeyboard(context, editText);
        });
        // Background taps and confirm must not close the dialog on their own, because the confirm
        // listener above dismisses it only after the input passes its checks.
        commonDialog.setCancelOnBgTap(false);
        commonDialog.setKeepOpenOnConfirm(true);
        commonDialog.setTitleText(title);
        // negativeText fills the description slot, not a cancel button label.
        commonDialog.setDescText(negativeText);
        commonDialog.setAdjustSoftInput(false);
        // An empty positiveText keeps the dialog's default confirm label.
        if (!TextUtils.isEmpty(positiveText)) {
            commonDialog.setConfirmText(positiveText);
        }
        editText.setHint(hintText);
        // The cursor goes after the prefilled text so that typing appends.
        if (!TextUtils.isEmpty(content)) {
            editText.setText(content);
            editText.setSelection(content.length());
        }
        // Length is capped by truncating after each change. For example, with maxLen 5, a paste
        // that makes 8 characters leaves the first 5 with the cursor at the end. Setting the text
        // fires afterTextChanged again, which now sees exactly maxLen characters and stops. A
        // maxLen of 0 or less adds no limit.
        if (maxLen > 0) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().length() > maxLen) {
                        String sub = s.subSequence(0, maxLen).toString();
                        editText.setText(sub);
                        editText.setSelection(sub.length());
                    }
                }
            });
        }
        commonDialog.setCustomView(view);
        commonDialog.show();
        // The keyboard is requested only after show, once the field belongs to the displayed
        // dialog.
        CommonUtils.showKeyboard(context, editText);
    }

    /**
     * Unlike showEditTextDialog, content fills the description rather than the field, maxLen is
     * enforced with a LengthFilter, and no empty or validator check runs. listener is called
     * without a null check on confirm and must dismiss the dialog itself.
     */
    public static void showMultiLineEditDialog(Context context, String title, String content, final String hintText,
                                               int maxLen, String positiveText, final String negativeText, final InputConfirmListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_mutil_line_edit_text, null);
        final EditText editText = (EditText) view.findViewById(R.id.editText);
        editText.setHint(hintText);
        if (maxLen > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLen)});
        }
        final CommonDialog commonDialog = new CommonDialog(context);

        commonDialog.setConfirmListener(() -> listener.onConfirm(commonDialog, editText.getText().toString().trim()));
        commonDialog.setTitleAndDesc(title, content);
        commonDialog.setConfirmText(positiveText);
        commonDialog.setCancelText(negativeText);
        commonDialog.setCustomView(view);
        commonDialog.setKeepOpenOnConfirm(true);
        commonDialog.show();
    }

    /**
     * Back-press, background taps and the cancel button are all turned off, leaving confirm, which
     * runs runnable, as the remaining button.
     */
    public static void showNonCancelableMessage(Context context, CharSequence message, Runnable runnable) {
        TextView view = (TextView) View.inflate(context, R.layout.dialog_text_view, null);
        view.setText(message);
        CommonDialog commonDialog = new CommonDialog(context, () -> {
            if (runnable != null) {
                runnable.run();
            }
        });
        commonDialog.setCustomView(view);
        commonDialog.setCancelable(false);
        commonDialog.hideCancelButton();
        commonDialog.setCancelOnBgTap(false);
        commonDialog.show();
    }
}
