/*
 * Holds three package-private float pen values: width, size and alpha.
 */
package com.belrebex.base.core.widget.graffitiview;

public class PenSettings {
    float width;
    float size;
    float alpha;
}
