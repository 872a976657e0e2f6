/*
 * Picks the animation backend and returns it inside a fresh AnimatorCompat. The platform
 * ValueAnimator is used on API 12 (HONEYCOMB_MR1) and above, otherwise the Handler-driven
 * fallback.
 */
package com.belrebex.base.core.widget.designtablayout;

import android.os.Build;

class AnimatorCompatHelper {
    static final AnimatorCompat.AnimatorFactory FACTORY = new AnimatorCompat.AnimatorFactory() {
        @Override
        public AnimatorCompat create() {
            return new AnimatorCompat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1
                    ? new ValueAnimatorImpl() : new HandlerAnimatorImpl());
        }
    };

    /**
     * Each call builds a new animator; none are shared between callers.
     */
    static AnimatorCompat create() {
        return FACTORY.create();
    }
}
