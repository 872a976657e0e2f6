/*
 * Configurable alert dialog whose setters only store values in fields. The first show() triggers
 * onCreate, which sets the window flags and then lets initViews read every field once to build the
 * layout, so setters called after that have no visible effect. Every button and the background
 * route to the single onClick, which runs the matching listener and then dismisses. Confirm can
 * instead stay open, and background taps can be turned off. Cancel and background taps share
 * CancelListener, and a separate background listener takes precedence when one is set.
 */
package com.belrebex.base.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.base.R;

public class CommonDialog extends Dialog implements View.OnClickListener {
    protected View bgView;
    protected TextView cancelButton;
    protected TextView noHintButton;
    protected TextView confirmButton;
    protected TextView confirmButton2;
    protected TextView titleView;
    protected TextView descView;

    private boolean boldTitle = false;
    private Runnable noHintAction;
    private LinearLayout dialogContainer;
    private int width;
    private String title;
    private String desc;
    private ConfirmCallback confirmListener;
    private ConfirmListener secondConfirmListener;
    /**
     * null keeps the layout's own confirm label; an empty string blanks the label and disables the
     * button (see initViews).
     */
    private String confirmText = null;
    private String secondConfirmText = null;
    private CancelListener cancelListener;
    /**
     * When set, background taps call this instead of cancelListener; the cancel button never calls
     * it.
     */
    private CancelListener bgCancelListener;
    private boolean keepOpenOnConfirm = false;
    private boolean hideCancel;
    /**
     * When false, background taps are ignored entirely: no listener runs and the dialog stays
     * open.
     */
    private boolean cancelOnBgTap = true;
    private boolean adjustSoftInput = true;
    private ViewGroup contentContainer;
    private View customView;
    /**
     * -1 means no custom margin; any other value, including 0, becomes the left and right margin
     * of the content container.
     */
    private int contentMargin = -1;
    private String cancelText;
    private String noHintText;

    public void setCancelOnBgTap(boolean cancelOnBgTap) {
        this.cancelOnBgTap = cancelOnBgTap;
    }

    public void setBgCancelListener(CancelListener bgCancelListener) {
        this.bgCancelListener = bgCancelListener;
    }

    /**
     * Set cancel listener to execute
     * after cancel button or background clicked
     */
    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Null or empty text is ignored, so the earlier value or the layout default remains;
     * setDescText and setTitleText follow the same rule.
     */
    public void setCancelText(String cancelText) {
        if (!TextUtils.isEmpty(cancelText)) {
            this.cancelText = cancelText;
        }
    }

    public interface CancelListener {
        void onCancel();
    }

    public void setSecondConfirmListener(ConfirmListener secondConfirmListener) {
        this.secondConfirmListener = secondConfirmListener;
    }

    public void setSecondConfirmText(String secondConfirmText) {
        this.secondConfirmText = secondConfirmText;
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface ConfirmCallback {
        void onConfirm();
    }

    public CommonDialog(Context context, ConfirmCallback confirmListener) {
        super(context, R.style.AppBaseTheme_Dialog);
        this.confirmListener = confirmListener;
    }

    public void setConfirmListener(ConfirmCallback confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setConfirmText(String text) {
        this.confirmText = text;
    }

    public void setDescText(String desc) {
        if (!TextUtils.isEmpty(desc)) {
            this.desc = desc;
        }
    }

    public void setKeepOpenOnConfirm(boolean keepOpen) {
        this.keepOpenOnConfirm = keepOpen;
    }

    public CommonDialog(Context context) {
        super(context, R.style.AppBaseTheme_Dialog);
    }

    public CommonDialog(Context context, boolean adjustSoftInput) {
        super(context, R.style.share_dialog_2);
    }

    public void hideCancelButton() {
        hideCancel = true;
    }

    public void setAdjustSoftInput(boolean adjustSoftInput) {
        this.adjustSoftInput = adjustSoftInput;
    }

    public void setTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            this.title = title;
        }
    }

    /**
     * Because both setters ignore empty input, a title of "" leaves title null, and initViews then
     * hides the title view.
     */
    public void setTitleAndDesc(String title, String desc) {
        setTitleText(title);
        setDescText(desc);
    }

    /**
     * Inflates the layout, binds each button and the background to onClick, then sets text and
     * visibility from the stored fields; it runs from onCreate, so it sees only values set before
     * the first show.
     */
    protected void initViews() {
        this.setContentView(R.layout.common_dialog);
        bgView = findViewById(R.id.dialog_bg);

        cancelButton = (TextView) findViewById(R.id.dialog_cancel);
        noHintButton = (TextView) findViewById(R.id.dialog_no_hint);
        confirmButton = (TextView) findViewById(R.id.dialog_confirm);
        confirmButton2 = (TextView) findViewById(R.id.dialog_confirm2);

        bgView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        noHintButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        confirmButton2.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.dialog_title);
        descView = (TextView) findViewById(R.id.dialog_desc);
        dialogContainer = (LinearLayout) findViewById(R.id.dialogContainer);
        // Container taps reach onClick but match no id branch there, so they neither cancel nor
        // dismiss.
        dialogContainer.setOnClickListener(this);
        // width 0 (the default) keeps the layout's own sizing; any other value becomes an exact
        // pixel width with wrap-content height, centered in the parent.
        if (width != 0) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogContainer.setLayoutParams(layoutParams);
        }
        if (hideCancel) {
            cancelButton.setVisibility(View.GONE);
        }

        if (boldTitle) {
            titleView.getPaint().setFakeBoldText(true);
        }

        // Example: "OK" sets the label; "" sets an empty label and disables the button, so the
        // confirm callback cannot fire; null skips this block and keeps the layout text.
        if (confirmText != null) {
            confirmButton.setText(confirmText);
            if (TextUtils.isEmpty(confirmText)) {
                confirmButton.setEnabled(false);
            }
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        // The no-hint and second-confirm buttons are shown only when their text is non-empty, and
        // are otherwise removed with GONE.
        if (!TextUtils.isEmpty(noHintText)) {
            noHintButton.setVisibility(View.VISIBLE);
            noHintButton.setText(noHintText);
        } else {
            noHintButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(secondConfirmText)) {
            confirmButton2.setVisibility(View.VISIBLE);
            confirmButton2.setText(secondConfirmText);
        } else {
            confirmButton2.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        // Description is only ever made visible here; with no description, the layout's initial
        // visibility is kept.
        if (!TextUtils.isEmpty(desc)) {
            descView.setVisibility(View.VISIBLE);
            descView.setText(desc);
        }
        contentContainer = (ViewGroup) findViewById(R.id.dialog_content);
        // The custom view is appended to the content container; the margin is applied first, and
        // only when contentMargin is not -1. The cast requires the container to sit inside a
        // LinearLayout.
        if (customView != null) {
            if (contentMargin != -1) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentContainer.getLayoutParams();
                layoutParams.leftMargin = contentMargin;
                layoutParams.rightMargin = contentMargin;
                contentContainer.setLayoutParams(layoutParams);
            }
            contentContainer.addView(customView);
        }
    }

    /**
     * Dispatches on view id; in each branch the listener runs before dismiss(), so callbacks run
     * while the dialog is still showing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_cancel) {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        } else if (v.getId() == R.id.dialog_bg) {
            // With cancelOnBgTap false the tap is swallowed. Otherwise bgCancelListener wins over
            // cancelListener, so at most one of them runs, and then the dialog dismisses.
            if (!cancelOnBgTap)
                return;
            if (bgCancelListener != null) {
                bgCancelListener.onCancel();
            } else if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        } else if (v.getId() == R.id.dialog_confirm) {
            // The confirm callback runs in both branches; keepOpenOnConfirm only decides whether
            // dismiss() follows it.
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
        } else if (v.getId() == R.id.dialog_no_hint) {
            if (noHintAction != null) {
                noHintAction.run();
            }
            dismiss();
        } else if (v.getId() == R.id.dialog_confirm2) {
            if (secondConfirmListener != null) {
                secondConfirmListener.onConfirm();
            }
            dismiss();
        }
    }

    /**
     * On API 21 and later, the layout flags let content extend under the status bar, which is
     * painted transparent. Older versions fall back to the translucent-status flag.
     */
    private void makeStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        makeStatusBarTransparent();
        // Resize is always requested; adjustSoftInput additionally starts with the keyboard
        // hidden.
        if (adjustSoftInput) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        initViews();
    }


    public void setCustomView(View customView) {
        this.customView = customView;
    }

    /**
     * The margin is in pixels because it is written straight into LayoutParams; passing -1 leaves
     * the container's margins unchanged.
     */
    public void setCustomViewWithMargin(View customView, int horizontalMargin) {
        this.customView = customView;
        this.contentMargin = horizontalMargin;
    }

    /**
     * Pixels; 0 restores the layout's default sizing.
     */
    public void setWidth(int width) {
        this.width = width;
    }
}
