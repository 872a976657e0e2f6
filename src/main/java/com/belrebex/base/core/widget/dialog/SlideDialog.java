/*
 * Bottom-anchored dialog whose content view slides up from below on show and slides back down on
 * dismiss. The real dismiss runs only when the slide-out animation ends. The window spans the
 * screen width measured at construction, and wraps its content height when height is 0, the only
 * value the constructor passes.
 */
package com.belrebex.base.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class SlideDialog extends Dialog {

    public int height;
    public int screenWidth;
    public Context context;
    public View contentView;
    public Animation showAnimation;
    public Animation hideAnimation;

    public SlideDialog(Context context, View view) {
        super(context);
        this.contentView = view;
        init(context, 0);
    }

    /**
     * Lets the animation listener reach Dialog.dismiss, bypassing the override that would start
     * another slide.
     */
    private void superDismiss() {
        super.dismiss();
    }

    private void slideIn() {
        if (showAnimation == null) {
            // Measured against its own height, the view starts one full height below its place and
            // ends at its place, over 200 ms.
            showAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            showAnimation.setDuration(200);
        }
        contentView.startAnimation(showAnimation);
    }

    private void slideOut() {
        if (hideAnimation == null) {
            // Moves from its place down by one full height; the listener below completes the
            // dismiss when it finishes.
            hideAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
            hideAnimation.setDuration(200);
            hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    superDismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // Both animations are built once and reused on later shows and dismisses.
        contentView.startAnimation(hideAnimation);
    }

    private void init(Context context, int height) {
        this.context = context;
        DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
        this.height = height;
        // Captured once at construction, so later display changes do not alter the window width.
        this.screenWidth = dm.widthPixels;
    }

    private void applyWindowParams() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = screenWidth;
        // 0 means wrap the content; any other value is a fixed pixel height.
        if (height == 0) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            lp.height = height;
        }
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // Starts the slide instead of closing at once, so the dialog stays showing for the 200 ms.
        slideOut();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since a window feature cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(contentView);
        // Applied after the content is set, so the width, height and bottom gravity override the
        // window defaults.
        applyWindowParams();
    }

    @Override
    public void show() {
        // Showing first runs onCreate, so contentView is attached before its animation starts.
        super.show();
        slideIn();
    }
}
