/*
 * Public static drawing defaults that any code can read or change: color black and mode 1.
 */
package com.belrebex.document_mark.annotationview.stroke.model;

import android.graphics.Color;

public class DrawDefaults {
    public static int defaultColor = Color.BLACK;
    public static int defaultMode = 1;

    private static final String DEFAULT_COLOR_HEX = "#0c53ab";

    static {
        Color.parseColor(DEFAULT_COLOR_HEX);
    }
}
