/*
 * Provides a fast-out-slow-in interpolator constant and an integer interpolation helper that turns
 * an animation fraction into a value between two ints.
 */
package com.belrebex.base.core.widget.designtablayout;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

class AnimationUtils2 {
    /**
     * Fast-out-slow-in curve, assigned once in the static initializer.
     */
    static final Interpolator interpolator;

    static {
        new LinearInterpolator();
        interpolator = new FastOutSlowInInterpolator();
        new FastOutLinearInInterpolator();
        new LinearOutSlowInInterpolator();
        new DecelerateInterpolator();
    }

    /**
     * Rounds the scaled difference, so lerp(10, 20, 0.25f) gives 10 + round(2.5) = 13. Fractions
     * outside 0..1 extrapolate past the ends.
     */
    static int lerp(int startValue, int endValue, float fraction) {
        return startValue + Math.round(fraction * (endValue - startValue));
    }
}
