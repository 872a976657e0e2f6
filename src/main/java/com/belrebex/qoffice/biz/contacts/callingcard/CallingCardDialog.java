/*
 * A dialog with a title, an optional description, a close icon, a confirm button and a looping
 * Lottie animation. Close, outside-tap and confirm clicks are routed to NewFunctionDialog
 * listeners. onCreate sets the soft-input mode and then calls initViews, which inflates the layout
 * and reads the title, description and confirm text once. Those must therefore be set before the
 * dialog is created, while listeners are read at click time. dismiss closes the dialog, then stops
 * and hides the animation.
 */
package com.belrebex.qoffice.biz.contacts.callingcard;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.dialog.NewFunctionDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class CallingCardDialog extends Dialog implements View.OnClickListener {

    protected View background;
    /**
     * 关闭按钮
     */
    protected FontIcon closeIcon;
    /**
     * 确定按钮
     */
    protected CustomizedButton confirmButton;
    /**
     * 标题
     */
    protected TextView titleView;
    /**
     * 描述文字
     */
    protected TextView descView;
    /**
     * 动画图标
     */
    protected LottieAnimationView animationView;

    private NewFunctionDialog.CancelListener cancelListener;

    private NewFunctionDialog.ConfirmListener confirmListener;

    private String title;
    private String desc;

    private LinearLayout container;

    private int width;
    private boolean hideClose;

    /**
     * 确定按钮文字
     */
    private String confirmText = null;
    /**
     * 确定按钮点击后是否继续保持
     */
    private boolean keepOpenOnConfirm = false;
    private boolean adjustResize = true;

    public CallingCardDialog(Context context) {
        super(context, R.style.AppBaseTheme_Dialog);
    }

    /**
     * Runs once from onCreate. Every view field stays null until it has run, which is why dismiss
     * checks animationView.
     */
    protected void initViews() {
        setContentView(R.layout.new_calling_dialog);

        background = findViewById(R.id.dialog_bg);
        background.setOnClickListener(this);

        closeIcon = findViewById(R.id.fi_close);
        closeIcon.setOnClickListener(this);
        confirmButton = findViewById(R.id.dialog_confirm);
        confirmButton.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.dialog_title);
        descView = (TextView) findViewById(R.id.dialog_desc);
        animationView = (LottieAnimationView) findViewById(R.id.animation_view);
        container = (LinearLayout) findViewById(R.id.dialogContainer);
        // The container gets this listener too, but its id matches no branch in onClick, so taps
        // on it do nothing.
        container.setOnClickListener(this);


        // Zero keeps the layout's own size. Any other width replaces the params with width by
        // WRAP_CONTENT, centred, which assumes the container's parent is a RelativeLayout.
        if (width != 0) {
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            container.setLayoutParams(layoutParams);
        }
        if (hideClose) {
            closeIcon.setVisibility(View.GONE);
        }
        // null keeps the layout's button text. An empty string blanks the text and disables the
        // button, so confirm can never be clicked.
        if (confirmText != null) {
            confirmButton.setText(confirmText);
            if (TextUtils.isEmpty(confirmText)) {
                confirmButton.setEnabled(false);
            }
        }

        // A null or empty title hides the title view, while the description view is made visible
        // and filled only when desc is non-empty.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(desc)) {
            descView.setVisibility(View.VISIBLE);
            descView.setText(desc);
        }

        // Loads the animation JSON and its images from the named assets and loops it until dismiss
        // clears it.
        animationView.setImageAssetsFolder("calling_card_images");
        animationView.setAnimation("calling_card_tips.json");
        animationView.setRepeatCount(ValueAnimator.INFINITE);
        animationView.playAnimation();
    }



    public void setCancelListener(NewFunctionDialog.CancelListener listener) {
        this.cancelListener = listener;
    }

    public void setConfirmListener(NewFunctionDialog.ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setConfirmText(String text) {
        this.confirmText = text;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // dismiss may run before onCreate, when animationView is still null.
        if (animationView != null){
            animationView.clearAnimation();
            animationView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The close icon and the background tap behave the same: the cancel listener runs first,
        // then the dialog dismisses.
        if (v.getId() == R.id.fi_close) { // X
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        } else if (v.getId() == R.id.dialog_bg) { // 点外面
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        } else if (v.getId() == R.id.dialog_confirm) { // 确定
            // By default the listener runs and then the dialog dismisses. With keepOpenOnConfirm
            // true, only the listener runs and the dialog stays open.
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

    /**
     * Empty arguments are ignored rather than clearing a field, so setTitleAndDesc("A", "") after
     * setTitleAndDesc("A", "B") keeps desc as B.
     */
    public void setTitleAndDesc(String title, String desc){
        if (!TextUtils.isEmpty(title)){
            this.title = title;
        }
        if (!TextUtils.isEmpty(desc)){
            this.desc = desc;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both branches apply ADJUST_RESIZE, so the window resizes for the keyboard. With
        // adjustResize true, the keyboard is also kept hidden when the dialog opens.
        if (adjustResize)
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        else
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        initViews();
    }

}
