/*
 * Static shortcuts that build a CommonDialog, fill it through its setters and show it at once.
 * Each call creates a new dialog and returns nothing, so the caller keeps no reference to it.
 */
package com.belrebex.base.core.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.R;

public class DialogUtils {
    /**
     * Wraps the message in an inflated TextView used as the custom view. The confirm wrapper skips
     * a null onConfirm. onCancel runs on both cancel and background taps, because no separate
     * background listener is set.
     */
    public static void showTextDialog(Context context, CharSequence message, Runnable onConfirm, Runnable onCancel) {
        TextView textView = (TextView) View.inflate(context, R.layout.dialog_text_view, null);
        textView.setText(message);

        CommonDialog dialog = new CommonDialog(context, () -> {
            if (onConfirm != null) {
                onConfirm.run();
            }
        });
        dialog.setCancelListener(onCancel::run);
        dialog.setCustomView(textView);
        dialog.show();
    }

    /**
     * The "" title leaves the title hidden. With no confirm listener and the cancel button hidden,
     * the only button just dismisses.
     */
    public static void showNotice(Context context, String message) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitleAndDesc("", message);
        dialog.hideCancelButton();
        dialog.show();
    }

    public static void showConfirm(Context context, String message, CommonDialog.ConfirmCallback callback) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitleAndDesc("", message);
        dialog.setConfirmListener(callback);
        dialog.show();
    }

    public static void showConfirmWithText(Context context, String message, String confirm, CommonDialog.ConfirmCallback callback) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitleAndDesc("", message);
        dialog.setConfirmText(confirm);
        dialog.setConfirmListener(callback);
        dialog.show();
    }

    public static void showTitledConfirmWithText(Context context, String title, String message, String confirm, CommonDialog.ConfirmCallback callback) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitleAndDesc(title, message);
        dialog.setConfirmText(confirm);
        dialog.setConfirmListener(callback);
        dialog.show();
    }

    public static void showTitledConfirm(Context context, String title, String message, CommonDialog.ConfirmCallback callback) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitleAndDesc(title, message);
        dialog.setConfirmListener(callback);
        dialog.show();
    }

    /**
     * Notice with a custom confirm label; no listener is set, so confirming only closes the
     * dialog.
     */
    public static void showTitledNotice(Context context, String title, String message, String confirm) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitleAndDesc(title, message);
        dialog.setConfirmText(confirm);
        dialog.hideCancelButton();
        dialog.show();
    }
}
