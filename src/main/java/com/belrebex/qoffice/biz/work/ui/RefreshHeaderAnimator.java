/*
 * Drives a pull-to-refresh header. While the user pulls, the container's height follows half the
 * pull distance. On release the header either collapses, or, if it has reached triggerHeight,
 * locks at that height with the image spinning. Every height change goes through setHeight, and
 * the end callback of animateHeightTo picks the next state: it hands control to the
 * PullFinishListener, or, after a collapse to zero, resets the image and the refreshing flag.
 * playScaleDownAnimation and playScaleUpAnimation form the closing sequence: shrink, swap the
 * image, grow, then collapse after a delay.
 */
package com.belrebex.qoffice.biz.work.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.widget.animator.AnimatorEndListener;
import com.belrebex.core.widget.pullrv.PullFinishListener;
import com.belrebex.core.widget.pullrv.PullListener;
import com.belrebex.sdcy.R;

/**
 * @packageName com.belrebex.qoffice.biz.work.ui
 */
public class RefreshHeaderAnimator implements PullListener {

    /**
     * Converted from 35 dp to pixels once, when the class loads.
     */
    protected static final int triggerHeight = CommonUtils.dpToPxDefault(35);

    /**
     * Set on a release past the threshold and cleared only when a collapse to height 0 finishes,
     * so pulling is ignored and further releases do nothing in between.
     */
    protected boolean refreshing = false;

    private Context context;
    private PullFinishListener refreshListener;
    private ImageView imageView;
    private RelativeLayout container;

    private ObjectAnimator rotateAnimator;

    public RefreshHeaderAnimator(Context context, ImageView imageView, RelativeLayout container) {
        this.context = context;
        this.imageView = imageView;
        this.container = container;
        initAnimator();
    }

    private void initAnimator() {
        // One turn from 0 to 359 degrees every 700 ms at constant speed, repeating until end() is
        // called.
        rotateAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0, 359);
        rotateAnimator.setDuration(700);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void onPullStart() {
    }

    @Override
    public void onPullRelease() {
        if (container.getHeight() >= triggerHeight) {
            // A release during a refresh leaves the header as it is.
            if (refreshing) {
                return;
            }
            refreshing = true;
            rotateAnimator.start();
            animateHeightTo(triggerHeight);
        } else {
            animateHeightTo(0);
        }
    }

    @Override
    public void onPulling(int distance) {
        if (!refreshing) {
            // A pull distance of 100 makes the header 50 px high, so a release triggers only after
            // pulling at least twice triggerHeight.
            setHeight(distance / 2);
        }
    }

    protected void animateHeightTo(final int targetHeight) {
        ValueAnimator heightAnimator = ValueAnimator
                .ofInt(container.getHeight(), targetHeight);
        heightAnimator.addUpdateListener(animation -> setHeight((Integer) animation.getAnimatedValue()));

        heightAnimator.setDuration(300);
        heightAnimator.setInterpolator(new LinearInterpolator());
        heightAnimator.start();


        // A 300 ms animation ends on a later frame, so the listener added after start() still
        // receives the end.
        heightAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (targetHeight == 0) {
                    rotateAnimator.end();
                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.work_loading_dot));
                    refreshing = false;
                } else {
                    // Without a listener the header collapses straight away; with one, the owner
                    // decides when to end the refresh, for example through playScaleDownAnimation.
                    if (refreshListener != null) {
                        refreshListener.onPullFinish();
                    } else {
                        animateHeightTo(0);
                    }
                }
            }
        });
    }

    /**
     * Does nothing unless a refresh is showing; otherwise it shrinks the image to 20% over 300 ms
     * and then continues in playScaleUpAnimation.
     */
    public void playScaleDownAnimation() {
        if (!refreshing) {
            return;
        }
        ObjectAnimator scaleDown1 = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0.2f);
        ObjectAnimator scaleDown2 = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 0.2f);

        AnimatorSet scaleDownSet = new AnimatorSet();
        scaleDownSet.play(scaleDown1).with(scaleDown2);
        scaleDownSet.setDuration(300);
        scaleDownSet.setInterpolator(new LinearInterpolator());
        scaleDownSet.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                playScaleUpAnimation();
            }
        });

        scaleDownSet.start();
    }

    private void playScaleUpAnimation() {
        // Stops the spin before swapping the image. The grow takes 200 ms, and the collapse starts
        // 300 ms after it ends; that collapse is what clears refreshing.
        rotateAnimator.end();
        imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_work_pressed));
        ObjectAnimator scaleUp1 = ObjectAnimator.ofFloat(imageView, "scaleX", 0.2f, 1f);
        ObjectAnimator scaleUp2 = ObjectAnimator.ofFloat(imageView, "scaleY", 0.2f, 1f);

        AnimatorSet scaleUpSet = new AnimatorSet();
        scaleUpSet.play(scaleUp1).with(scaleUp2);
        scaleUpSet.setDuration(200);
        scaleUpSet.setInterpolator(new LinearInterpolator());
        scaleUpSet.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ThreadUtils.runDelayed(() -> animateHeightTo(0), 300);
            }
        });

        scaleUpSet.start();
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        lp.height = height;
        container.setLayoutParams(lp);
        container.requestLayout();
    }

    public void setRefreshListener(PullFinishListener refreshListener) {
        this.refreshListener = refreshListener;
    }

}
