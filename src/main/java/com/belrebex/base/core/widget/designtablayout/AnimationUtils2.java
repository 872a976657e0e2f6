package com.belrebex.base.core.widget.designtablayout;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

class AnimationUtils2 {
    static final Interpolator interpolator;

    static {
        new LinearInterpolator();
        interpolator = new d.f.a.a.b();
        new d.f.a.a.a();
        new d.f.a.a.c_2();
        new DecelerateInterpolator();
    }

    /**
     * Rounds the scaled delta, not the sum. For example, lerp(10, 20, 0.25f) is 10 + round(2.5) =
     * 13. A fraction outside 0..1 overshoots the ends.
     */
    static int lerp(int startValue, int endValue, float fraction) {
        return startValue + Math.round(fraction * (endValue - startValue));
    }
}
