/*
 * Clamps a float into a range; for example, 1.3 clamped to 0..1 gives 1.
 */
package com.belrebex.base.core.widget.designtablayout;

class MathUtils {
    static float clamp(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }
}
