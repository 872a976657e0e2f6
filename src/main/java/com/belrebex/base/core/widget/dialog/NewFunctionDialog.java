/*
 * Announcement-style dialog with an image, title, description and confirm/cancel buttons. Setters
 * only store values. The first show() runs onCreate, which sets the soft-input mode and calls
 * initViews to copy those values into the views once. All taps go through onClick: cancel and
 * background both call the cancel listener and dismiss. Confirm calls the confirm listener and,
 * with the default keepOpenOnConfirm of false, then dismisses.
 */
package com.belrebex.base.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.base.R;

public class NewFunctionDialog extends Dialog implements View.OnClickListener {
    protected View bgView;
    protected TextView cancelButton;
    protected TextView confirmButton;
    protected ImageView imageView;
    protected TextView titleView;
    protected TextView descView;

    private LinearLayout dialogContainer;
    private int width;
    private String title;
    private String desc;
    private ConfirmListener confirmListener;
    /**
     * null keeps the layout's label; an empty string blanks the label and disables the button.
     */
    private String confirmText = null;
    private CancelListener cancelListener;
    private boolean keepOpenOnConfirm = false;
    private boolean hideCancel;
    private boolean adjustSoftInput = true;
    private String cancelText;
    /**
     * 0 (the default) or any non-positive value keeps the image set in the layout.
     */
    private int imageRes;

    public interface CancelListener {
        void onCancel();
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public NewFunctionDialog(Context context) {
        super(context, R.style.AppBaseTheme_Dialog);
    }

    /**
     * Called from onCreate after the window exists; it reads each stored field once, so later
     * setter calls do not refresh the views.
     */
    protected void initViews() {
        this.setContentView(R.layout.new_function_dialog);
        bgView = findViewById(R.id.dialog_bg);

        cancelButton = (TextView) findViewById(R.id.dialog_cancel);
        confirmButton = (TextView) findViewById(R.id.dialog_confirm);

        bgView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.dialog_title);
        descView = (TextView) findViewById(R.id.dialog_desc);
        imageView = (ImageView) findViewById(R.id.image);
        dialogContainer = (LinearLayout) findViewById(R.id.dialogContainer);
        // Container taps reach onClick but match no branch there, so they neither cancel nor
        // dismiss.
        dialogContainer.setOnClickListener(this);
        // A non-zero width becomes an exact pixel width centered in the parent; 0 keeps the
        // layout's size.
        if (width != 0) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogContainer.setLayoutParams(layoutParams);
        }
        if (hideCancel) {
            cancelButton.setVisibility(View.GONE);
        }

        if (confirmText != null) {
            confirmButton.setText(confirmText);
            if (TextUtils.isEmpty(confirmText)) {
                confirmButton.setEnabled(false);
            }
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }

        // A missing title hides its view; a missing description leaves the layout's initial
        // visibility untouched.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(desc)) {
            descView.setVisibility(View.VISIBLE);
            descView.setText(desc);
        }
        if (imageRes > 0) {
            imageView.setImageResource(imageRes);
        }
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setConfirmText(String text) {
        this.confirmText = text;
    }


    public void hideCancelButton() {
        hideCancel = true;
    }


    /**
     * An empty title or description is ignored and keeps the earlier value, while imageRes is
     * always stored. Example: ("", "Hi", 0) keeps the old title, sets the description and leaves
     * the layout image.
     */
    public void setTitleAndDesc(String title, String desc, int imageRes) {
        if (!TextUtils.isEmpty(title)) {
            this.title = title;
        }
        if (!TextUtils.isEmpty(desc)) {
            this.desc = desc;
        }
        this.imageRes = imageRes;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_cancel) {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        } else if (v.getId() == R.id.dialog_bg) {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        } else if (v.getId() == R.id.dialog_confirm) {
            if (!keepOpenOnConfirm) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            } else {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resize is always requested; the default adjustSoftInput also starts with the keyboard
        // hidden.
        if (adjustSoftInput) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        initViews();
    }
}
