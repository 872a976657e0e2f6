/*
 * Backend that forwards every call to one platform ValueAnimator and adapts inner listeners to the
 * platform listener types. Timing, interpolation and value computation are all left to
 * ValueAnimator.
 */
package com.belrebex.base.core.widget.designtablayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

class ValueAnimatorImpl extends AnimatorCompat.AnimatorImpl {
    /**
     * One platform animator per instance, created eagerly and reused across start calls.
     */
    private final ValueAnimator animator = new ValueAnimator();

    @Override
    public void start() {
        animator.start();
    }

    @Override
    public void cancel() {
        animator.cancel();
    }

    @Override
    public void setFloatValues(float from, float to) {
        animator.setFloatValues(from, to);
    }

    @Override
    public void setIntValues(int from, int to) {
        animator.setIntValues(from, to);
    }

    @Override
    public void setDuration(long duration) {
        animator.setDuration(duration);
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    @Override
    public void addUpdateListener(final InnerUpdateListener listener) {
        // Adds a new platform listener per call. The ValueAnimator argument is ignored because the
        // wrapper supplies itself.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                listener.onAnimationUpdate();
            }
        });
    }

    @Override
    public void addListener(final InnerListener listener) {
        // AnimatorListenerAdapter supplies an empty onAnimationRepeat, so only start, end and
        // cancel are relayed.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel();
            }
        });
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public long getDuration() {
        return animator.getDuration();
    }

    @Override
    public int getAnimatedIntValue() {
        // The animated value is an Integer only when the animator was given setIntValues. After
        // setFloatValues it is a Float, and this cast throws ClassCastException.
        return (Integer) animator.getAnimatedValue();
    }

    @Override
    public float getAnimatedFraction() {
        return animator.getAnimatedFraction();
    }
}
