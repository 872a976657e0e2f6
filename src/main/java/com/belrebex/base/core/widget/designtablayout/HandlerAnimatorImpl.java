/*
 * Runs an animation on the main thread without ValueAnimator, by posting a frame Runnable every 10
 * ms through a static main-looper Handler. start records the start time and posts the first frame.
 * Each onFrame derives the elapsed fraction, applies the interpolator and notifies update
 * listeners, then either reposts itself or ends. The running flag stops reposting and is what
 * cancel clears.
 */
package com.belrebex.base.core.widget.designtablayout;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;

class HandlerAnimatorImpl extends AnimatorCompat.AnimatorImpl {
    /**
     * One Handler on the main looper, so all frames and listener callbacks run on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private Interpolator interpolator;
    private ArrayList<InnerListener> listeners;
    private ArrayList<InnerUpdateListener> updateListeners;

    private final int[] intValues = new int[2];
    private final float[] floatValues = new float[2];

    /**
     * Default length in milliseconds when setDuration is never called.
     */
    private long duration = 200L;
    private long startTime;
    private float fraction;
    private boolean running;

    private void dispatchStart() {
        if (listeners != null) {
            for (int i = 0, count = listeners.size(); i < count; ++i) {
                listeners.get(i).onAnimationStart();
            }
        }
    }

    private void dispatchEnd() {
        if (listeners != null) {
            for (int i = 0, count = listeners.size(); i < count; ++i) {
                listeners.get(i).onAnimationEnd();
            }
        }
    }

    private void dispatchCancel() {
        if (listeners != null) {
            for (int i = 0, count = listeners.size(); i < count; ++i) {
                listeners.get(i).onAnimationCancel();
            }
        }
    }

    private void dispatchUpdate() {
        if (updateListeners != null) {
            for (int i = 0, count = updateListeners.size(); i < count; ++i) {
                updateListeners.get(i).onAnimationUpdate();
            }
        }
    }

    /**
     * Sends an update at fraction 0 before the start callback, then schedules the first frame 1000
     * / 100 = 10 ms later.
     */
    final void startAnimation() {
        startTime = SystemClock.uptimeMillis();
        dispatchUpdate();
        dispatchStart();
        HANDLER.postDelayed(frameRunnable, 1000 / 100L);
    }

    final void onFrame() {
        if (running) {
            // Elapsed time over duration, clamped to 0..1. With duration 200 and 50 ms elapsed,
            // input is 0.25.
            final float input =
                    MathUtils.clamp((SystemClock.uptimeMillis() - startTime) / (float) duration, 0.f, 1.f);
            fraction = interpolator != null ? interpolator.getInterpolation(input) : input;
            dispatchUpdate();
            // Once the duration has passed, the flag is cleared before dispatchEnd. The check
            // below then stops reposting, and isRunning reads false inside end callbacks.
            if (SystemClock.uptimeMillis() >= (startTime + duration)) {
                running = false;
                dispatchEnd();
            }
        }
        // Reposting happens only while running, so cancel or completion breaks the frame chain.
        if (running) {
            HANDLER.postDelayed(frameRunnable, 1000 / 100L);
        }
    }

    @Override
    public void start() {
        // Ignores start while already running, so a second call neither restarts the clock nor
        // sends a second start callback.
        if (running) {
            return;
        }
        // A null interpolator is replaced here, so frames use the accelerate-decelerate curve
        // unless one was set.
        if (interpolator == null) {
            interpolator = new AccelerateDecelerateInterpolator();
        }
        running = true;
        fraction = 0.f;
        startAnimation();
    }

    @Override
    public void cancel() {
        // Clearing the flag and removing the pending frame stops the chain. Listeners then get
        // onAnimationCancel followed by onAnimationEnd, even if the animation was not running.
        running = false;
        HANDLER.removeCallbacks(frameRunnable);
        dispatchCancel();
        dispatchEnd();
    }

    @Override
    public void setFloatValues(float from, float to) {
        floatValues[0] = from;
        floatValues[1] = to;
    }

    @Override
    public void setIntValues(int from, int to) {
        intValues[0] = from;
        intValues[1] = to;
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public void addUpdateListener(InnerUpdateListener listener) {
        if (updateListeners == null) {
            updateListeners = new ArrayList<>();
        }
        updateListeners.add(listener);
    }

    @Override
    public void addListener(InnerListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public int getAnimatedIntValue() {
        // Uses the interpolated fraction, so with values 0 and 100 and fraction 0.5 the result is
        // 50.
        return AnimationUtils2.lerp(intValues[0], intValues[1], getAnimatedFraction());
    }

    @Override
    public float getAnimatedFraction() {
        return fraction;
    }

    /**
     * Field initializer, assigned at construction before any method can post it.
     */
    private final Runnable frameRunnable = new Runnable() {
        @Override
        public void run() {
            onFrame();
        }
    };
}
