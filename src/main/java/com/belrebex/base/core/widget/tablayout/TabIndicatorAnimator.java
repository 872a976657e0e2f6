/*
 * Presents an animator through a small API: callers set duration, values, interpolator and
 * listeners, then start or cancel it. Each call goes to an AnimatorBase subclass supplied at
 * construction. The listener setters adapt this class's listener types into AnimatorBase
 * callbacks.
 */
package com.belrebex.base.core.widget.tablayout;

import android.view.animation.Interpolator;

/**
 * Thin wrapper that forwards every call to the AnimatorBase that it is built with.
 */
public class TabIndicatorAnimator {
    private AnimatorBase animator;

    /**
     * Package-private, so only classes in this package can build one around a concrete
     * AnimatorBase.
     */
    TabIndicatorAnimator(AnimatorBase animator) {
        this.animator = animator;
    }

    interface AnimationStartListener {
    }

    static class AnimationListenerAdapter implements AnimationStartListener {
    }

    interface AnimationEndListener {
    }

    public void setUpdateListener(final AnimationStartListener listener) {
        // A non-null listener is wrapped in a fresh callback object, while null is passed straight
        // through to the underlying animator.
        if (listener != null) {
            animator.setUpdateListener(new AnimatorBase.UpdateCallback() {
            });
        } else {
            animator.setUpdateListener(null);
        }
    }

    public void setEndListener(final AnimationEndListener listener) {
        if (listener != null) {
            animator.setEndListener(new AnimatorBase.EndCallback() {
            });
        } else {
            animator.setEndListener(null);
        }
    }

    public void cancel() {
        animator.cancel();
    }

    public float getAnimatedFraction() {
        return animator.getAnimatedFraction();
    }

    public long getDuration() {
        return animator.getDuration();
    }

    public boolean isRunning() {
        return animator.isRunning();
    }

    public void setDuration(long duration) {
        animator.setDuration(duration);
    }

    public void setFloatValues(float start, float end) {
        animator.setFloatValues(start, end);
    }

    public void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    public void start() {
        animator.start();
    }

    /**
     * Contract a concrete animator must meet; each public method of the wrapper maps onto exactly
     * one of these abstract methods.
     */
    abstract static class AnimatorBase {
        interface EndCallback {
        }

        interface UpdateCallback{
        }

        abstract void setUpdateListener(UpdateCallback updateListener);
        abstract void setEndListener(EndCallback endListener);

        abstract void cancel();
        abstract float getAnimatedFraction();
        abstract long getDuration();
        abstract boolean isRunning();

        abstract void setDuration(long duration);
        abstract void setFloatValues(float from, float to);
        abstract void setInterpolator(Interpolator interpolator);
        abstract void start();
    }
}
