package com.belrebex.component.widget.textview;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Paints the spanned text with a left-to-right gradient between two colours.
 */
public class GradientTextSpan extends CharacterStyle implements UpdateAppearance {

    private final int startColor;
    private final int endColor;

    public GradientTextSpan(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // The span doesn't know its own width here: the gradient spans about four characters, the
        // length of a short label.
        float width = paint.getTextSize() * 4;
        paint.setShader(new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.CLAMP));
    }
}
