/*
 * Builds GradientDrawable shapes with rounded corners, fill and stroke, and combines them into
 * ColorStateList and StateListDrawable selectors for normal, pressed and disabled states. The
 * lower-level builders take pixel sizes and ARGB colors. The Context-taking variants first convert
 * dp values through CommonUtils.dipToPxTyped and resolve color resource ids through
 * ContextCompat.getColor. In most of those variants -1 is a sentinel that skips conversion, and -1
 * passed on as a color is opaque white (0xFFFFFFFF).
 */
package com.belrebex.base.core.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.content.ContextCompat;

public class DrawableUtils {

    /**
     * @param normal 正常
     * @param press  点中
     * @param unable 禁用
     */
    public static ColorStateList createColorStateList(int normal, int press, int unable) {
        // ColorStateList uses the first state set that matches, so the empty set must stay last as
        // the catch-all. A disabled view gets unable, and a pressed enabled view gets press.
        int[] colors = new int[]{press, unable, normal};
        int[][] states = new int[3][];
        states[0] = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
        states[1] = new int[]{-android.R.attr.state_enabled};
        states[2] = new int[]{};

        return new ColorStateList(states, colors);
    }


    /**
     * Radii are in pixels. GradientDrawable expects eight values as x/y pairs clockwise from
     * top-left, so bottomRight comes before bottomLeft in the array even though the parameters
     * list bottomLeft first.
     */
    public static GradientDrawable createRoundedStrokeDrawable(float topLeft,
                                                               float topRight, float bottomLeft, float bottomRight,
                                                               int color, int strokeWidth, int strokeColor) {

        float[] radius = new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft};
        GradientDrawable drawable = new GradientDrawable();//创建drawable
        drawable.setCornerRadii(radius);
        drawable.setColor(color);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }


    /**
     * All four corners get the same radius, and no stroke is set.
     */
    public static GradientDrawable createSolidRoundedDrawable(float radius, int color) {
        float[] radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radii);
        drawable.setColor(color);
        return drawable;
    }


    /**
     * Applies topLeft to all four corners and passes every value through unchanged, so sizes are
     * pixels and colors are ARGB values.
     */
    public static GradientDrawable createDipRoundedDrawable(int topLeft, int color, int strokeWidth, int strokeColor) {
        return createRoundedStrokeDrawable(topLeft, topLeft, topLeft, topLeft, color, strokeWidth, strokeColor);
    }


    public static GradientDrawable createDrawableWithDp(Context context, int topLeft, int color, int strokeWidth, int strokeColor) {
        // -1 passes through unconverted; any other value is a dp size or a color resource id.
        // Example: passing -1 for color gives an opaque white fill.
        topLeft = topLeft == -1 ? topLeft : CommonUtils.dipToPxTyped(context, topLeft);
        strokeWidth = strokeWidth == -1 ? strokeWidth : CommonUtils.dipToPxTyped(context, strokeWidth);
        color = color == -1 ? color : ContextCompat.getColor(context, color);
        strokeColor = strokeColor == -1 ? strokeColor : ContextCompat.getColor(context, strokeColor);

        return createRoundedStrokeDrawable(topLeft, topLeft, topLeft, topLeft, color, strokeWidth, strokeColor);
    }


    public static GradientDrawable createDrawableWithResources(Context context,
                                                               int topLeft,
                                                               int topRight,
                                                               int bottomLeft,
                                                               int bottomRight,
                                                               int color,
                                                               int strokeWidth,
                                                               int strokeColor) {


        // Unlike createDrawableWithDp, the four radii and the stroke width are always converted
        // from dp, with no -1 check. Only the two colors honor the -1 sentinel.
        return createRoundedStrokeDrawable(CommonUtils.dipToPxTyped(context, topLeft),
                CommonUtils.dipToPxTyped(context, topRight),
                CommonUtils.dipToPxTyped(context, bottomLeft),
                CommonUtils.dipToPxTyped(context, bottomRight),
                color == -1 ? color : ContextCompat.getColor(context, color),
                CommonUtils.dipToPxTyped(context, strokeWidth),
                strokeColor == -1 ? -1 : ContextCompat.getColor(context, strokeColor));
    }

    public static StateListDrawable createStateListDrawable(int radius, int strokeWidth,
                                                            int noEnableColor,
                                                            int noEnableStrokeColor,
                                                            int normalColor,
                                                            int normalStrokeColor,
                                                            int pressColor,
                                                            int pressStrokeColor) {


        // All three states share the same radius and stroke width, which must already be pixels,
        // with colors already ARGB.
        GradientDrawable noEnableDrawable = createDipRoundedDrawable(radius, noEnableColor, strokeWidth, noEnableStrokeColor);


        GradientDrawable normalDrawable = createDipRoundedDrawable(radius, normalColor, strokeWidth, normalStrokeColor);


        GradientDrawable pressDrawable = createDipRoundedDrawable(radius, pressColor, strokeWidth, pressStrokeColor);


        return createStateListFromDrawables(noEnableDrawable, pressDrawable, normalDrawable);

    }


    public static StateListDrawable createStateListDrawableRes(Context context,
                                                               int radius,
                                                               int strokeWidth,
                                                               int noEnableColor,
                                                               int noEnableStrokeColor,
                                                               int normalColor,
                                                               int normalStrokeColor,
                                                               int pressColor,
                                                               int pressStrokeColor) {
        // Resolves dp sizes and color ids with the same -1 rule as createDrawableWithDp, then
        // delegates.
        radius = radius == -1 ? radius : CommonUtils.dipToPxTyped(context, radius);
        strokeWidth = strokeWidth == -1 ? strokeWidth : CommonUtils.dipToPxTyped(context, strokeWidth);


        noEnableColor = noEnableColor == -1 ? noEnableColor : ContextCompat.getColor(context, noEnableColor);
        noEnableStrokeColor = noEnableStrokeColor == -1 ? noEnableStrokeColor : ContextCompat.getColor(context, noEnableStrokeColor);
        normalColor = normalColor == -1 ? normalColor : ContextCompat.getColor(context, normalColor);
        normalStrokeColor = normalStrokeColor == -1 ? normalStrokeColor : ContextCompat.getColor(context, normalStrokeColor);
        pressColor = pressColor == -1 ? pressColor : ContextCompat.getColor(context, pressColor);
        pressStrokeColor = pressStrokeColor == -1 ? pressStrokeColor : ContextCompat.getColor(context, pressStrokeColor);

        return createStateListDrawable(radius, strokeWidth, noEnableColor, noEnableStrokeColor,
                normalColor, normalStrokeColor, pressColor, pressStrokeColor);

    }

    public static StateListDrawable createStateListFromDrawables(Drawable noEnableDrawable,
                                                                 Drawable pressDrawable,
                                                                 Drawable normalDrawable) {
        // StateListDrawable picks the first matching entry, so disabled is checked first and wins
        // even when pressed. Selected and pressed both show pressDrawable, and the empty state set
        // must stay last as the fallback.
        StateListDrawable stateListDrawable = new StateListDrawable();

        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, noEnableDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, pressDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);


        stateListDrawable.addState(new int[]{}, normalDrawable);
        return stateListDrawable;
    }

}
