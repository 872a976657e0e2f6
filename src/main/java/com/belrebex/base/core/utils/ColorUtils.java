/*
 * Produces ARGB color ints with a chosen alpha, blends two colors channel by channel, and builds
 * pressed/idle StateListDrawables. The resource-based helpers read the color through the
 * application context and pass it through the alpha helpers, so AppContext must already hold the
 * application when they are called.
 */
package com.belrebex.base.core.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.belrebex.component.AppContext;

public class ColorUtils {
	

	public static int getResourceColorWithAlpha(float alpha,int colorRes){
		if(alpha<0||alpha>1){
			throw new IllegalArgumentException("alpha need 0-1");
		}
		return applyAlpha(AppContext.getApplication().getResources().getColor(colorRes), alpha);
	}
	
	public static int applyAlpha(int color,float alpha){
		// Keeps the low 24 RGB bits and puts the truncated alpha*255 in the top byte. For example,
		// 0.5 gives 127, so 0xFF336699 becomes 0x7F336699. Alpha outside 0..1 is not checked in
		// this method.
		return (color& 0x00ffffff)|((int)(alpha*255)<<24);
	}

	public static int getPercentAlphaColor(int alpha,int color) {
		if(alpha<0||alpha>100){
			throw new IllegalArgumentException("alpha need 0-100");
		}
		// Scales the percent to 0..255 with truncation, so 50 gives 127 ("7f") and 10 gives 25
		// ("19"). A single hex digit gets a leading zero, so the parsed string is always in
		// #AARRGGBB form.
		String hexStr = Integer.toHexString((int)(alpha * 2.55f));
		if(hexStr.length() == 1){
			hexStr = '0' + hexStr;
		}
		int hex = color & 0x00ffffff;
		String colorStr = String.format("#%s%06X", hexStr, hex);
		return Color.parseColor(colorStr);
	}
	
    /**
     * 按比例在两种颜色之间渐变，比例限制在 0-1 之间
     */
    public static int blendColors(int color1, int color2, float ratio) {
        // Each channel moves from color1 toward color2 by the clamped ratio, and the int cast
        // truncates toward zero. For example, alpha going from 0 to 255 at ratio 0.5 ends up as
        // 127.
        final float clampedRatio = Math.max(Math.min(ratio, 1f), 0f);
        int alpha = Color.alpha(color1);
        int a = (int) ((Color.alpha(color2) - alpha) * clampedRatio) + alpha;
        int red = Color.red(color1);
        int r = (int) ((Color.red(color2) - red) * clampedRatio) + red;
        int green = Color.green(color1);
        int g = (int) ((Color.green(color2) - green) * clampedRatio) + green;
        int blue = Color.blue(color1);
        int b = (int) ((Color.blue(color2) - blue) * clampedRatio) + blue;
        return Color.argb(a, r, g, b);
    }

	public static Drawable createSelectorDrawableFromRes(float idleAlpha,float pressedAlpha,int colorRes) {
		return createSelectorDrawable(getResourceColorWithAlpha(idleAlpha, colorRes), getResourceColorWithAlpha(pressedAlpha, colorRes));
	}

	/**
     * 创建一个Drawable 选择器
     * @param idle 默认颜色
     * @param pressed 点击颜色
     */
    public static Drawable createSelectorDrawable(int idle, int pressed) {
        StateListDrawable drawable = new StateListDrawable();  
        ColorDrawable idleColor = new ColorDrawable(idle);
        ColorDrawable pressedColor = new ColorDrawable(pressed);
        // StateListDrawable uses the first entry that matches. The empty state set matches
        // everything, so it must be added last, or it would hide the pressed and focused entries.
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressedColor);
        drawable.addState(new int[]{android.R.attr.state_focused}, pressedColor);
        drawable.addState(new int[]{}, idleColor);
        return drawable;
    }
}
