/*
 * Wraps an AnimatorImpl backend and forwards each call to it unchanged, so callers keep one API
 * whichever backend AnimatorCompatHelper picks. Listener registration is the only place with
 * logic. Public listeners are wrapped in argument-free inner listeners that call back with this
 * wrapper, so callbacks receive the AnimatorCompat rather than the backend.
 */
package com.belrebex.base.core.widget.designtablayout;

import android.view.animation.Interpolator;

/**
 * Animator wrapper that carries out its animations through a delegate implementation.
 */
class AnimatorCompat {
    /**
     * Supplies empty start and cancel callbacks, so a subclass need only implement onAnimationEnd.
     */
    abstract static class EmptyAnimatorListener implements AnimatorListener {
        @Override
        public void onAnimationStart(AnimatorCompat animator) {
        }

        @Override
        public void onAnimationCancel(AnimatorCompat animator) {
        }
    }

    interface AnimatorListener {
        public void onAnimationStart(AnimatorCompat animator);

        public void onAnimationEnd(AnimatorCompat animator);

        public void onAnimationCancel(AnimatorCompat animator);
    }

    interface UpdateListener {
        public void onAnimationUpdate(AnimatorCompat animator);
    }

    /**
     * Backend contract. Its inner listeners take no arguments because the wrapper supplies itself
     * when relaying.
     */
    abstract static class AnimatorImpl {
        interface InnerListener {
            public void onAnimationStart();

            public void onAnimationEnd();

            public void onAnimationCancel();
        }

        interface InnerUpdateListener {
            public void onAnimationUpdate();
        }

        abstract void start();

        abstract void cancel();

        abstract void setFloatValues(float from, float to);

        abstract void setIntValues(int from, int to);

        abstract void setDuration(long duration);

        abstract void setInterpolator(Interpolator interpolator);

        abstract void addUpdateListener(InnerUpdateListener listener);

        abstract void addListener(InnerListener listener);

        abstract boolean isRunning();

        abstract long getDuration();

        abstract int getAnimatedIntValue();

        abstract float getAnimatedFraction();
    }

    /**
     * Yields a new wrapper whose backend has already been chosen.
     */
    interface AnimatorFactory {
        AnimatorCompat create();
    }

    /**
     * Backend fixed at construction; every public method delegates to it.
     */
    private final AnimatorImpl impl;

    AnimatorCompat(AnimatorImpl impl) {
        this.impl = impl;
    }

    public void start() {
        impl.start();
    }

    public void cancel() {
        impl.cancel();
    }

    public void setFloatValues(float from, float to) {
        impl.setFloatValues(from, to);
    }

    public void setIntValues(int from, int to) {
        impl.setIntValues(from, to);
    }

    public void setDuration(long duration) {
        impl.setDuration(duration);
    }

    public void setInterpolator(Interpolator interpolator) {
        impl.setInterpolator(interpolator);
    }

    public void addUpdateListener(final UpdateListener listener) {
        // A null listener is handed to the backend as null rather than wrapped.
        if (listener != null) {
            impl.addUpdateListener(new AnimatorImpl.InnerUpdateListener() {
                @Override
                public void onAnimationUpdate() {
                    // AnimatorCompat.this lets the callback receive the wrapper the caller holds,
                    // not the backend.
                    listener.onAnimationUpdate(AnimatorCompat.this);
                }
            });
        } else {
            impl.addUpdateListener(null);
        }
    }

    public void addListener(final AnimatorListener listener) {
        if (listener != null) {
            // Each call registers one more wrapper. Earlier listeners stay registered, since
            // nothing here removes them.
            impl.addListener(new AnimatorImpl.InnerListener() {
                @Override
                public void onAnimationStart() {
                    listener.onAnimationStart(AnimatorCompat.this);
                }

                @Override
                public void onAnimationEnd() {
                    listener.onAnimationEnd(AnimatorCompat.this);
                }

                @Override
                public void onAnimationCancel() {
                    listener.onAnimationCancel(AnimatorCompat.this);
                }
            });
        } else {
            impl.addListener(null);
        }
    }

    public boolean isRunning() {
        return impl.isRunning();
    }

    public long getDuration() {
        return impl.getDuration();
    }

    /**
     * The backend computes this from the int endpoints and its current fraction; see each backend
     * for how.
     */
    public int getAnimatedIntValue() {
        return impl.getAnimatedIntValue();
    }

    public float getAnimatedFraction() {
        return impl.getAnimatedFraction();
    }
}
