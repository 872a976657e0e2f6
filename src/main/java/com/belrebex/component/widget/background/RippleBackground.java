/*
 * Builds three full-size circle views when the layout is constructed, together with one
 * AnimatorSet. For each ring the set grows it from a fifth of its size to full while fading it
 * from opaque to clear. The rings stay invisible until startRippleAnimation shows them and starts
 * the set. stopRippleAnimation ends the set and hides them again. The running flag makes repeated
 * start or stop calls do nothing.
 */
package com.belrebex.component.widget.background;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout behind which rings spread out from the centre and fade while a call is ringing.
 */
public class RippleBackground extends RelativeLayout {
    private static final int RIPPLE_COUNT = 3;
    private static final long DURATION_MS = 3000;

    private final List<View> rings = new ArrayList<>();
    private AnimatorSet animatorSet;
    private boolean running;

    public RippleBackground(Context context) {
        this(context, null);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(80, 0x1E, 0x88, 0xE5));
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            View ring = new View(context) {
                @Override
                protected void onDraw(Canvas canvas) {
                    // Half the shorter side keeps the circle inside a view that is not square.
                    float r = Math.min(getWidth(), getHeight()) / 2f;
                    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
                }
            };
            ring.setVisibility(INVISIBLE);
            // Index 0 puts each ring beneath the children already present; children added after
            // construction, such as those inflated from XML, land above all the rings.
            addView(ring, 0, params);
            rings.add(ring);
            // Staggered starts: with 3 rings over 3000 ms the delays are 0, 1000 and 2000 ms, so a
            // new ring begins every second. Multiplying before dividing keeps the integer result
            // from rounding to 0.
            long delay = i * DURATION_MS / RIPPLE_COUNT;
            animators.add(repeat(ObjectAnimator.ofFloat(ring, "scaleX", 0.2f, 1f), delay));
            animators.add(repeat(ObjectAnimator.ofFloat(ring, "scaleY", 0.2f, 1f), delay));
            animators.add(repeat(ObjectAnimator.ofFloat(ring, "alpha", 1f, 0f), delay));
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
    }

    private static Animator repeat(ObjectAnimator animator, long delay) {
        // Infinite repeats mean the set never ends by itself; only stopRippleAnimation ends it.
        // The start delay applies only before the first cycle, so the offsets between rings
        // persist.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(delay);
        animator.setDuration(DURATION_MS);
        return animator;
    }

    public void startRippleAnimation() {
        if (!running) {
            for (View ring : rings) {
                ring.setVisibility(VISIBLE);
            }
            animatorSet.start();
            running = true;
        }
    }

    public void stopRippleAnimation() {
        if (running) {
            // end() jumps the animators to their final values, full size and fully clear, before
            // the rings are hidden.
            animatorSet.end();
            for (View ring : rings) {
                ring.setVisibility(INVISIBLE);
            }
            running = false;
        }
    }
}
