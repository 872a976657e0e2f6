/*
 * Draws a horizontal rounded track filled with a left-to-right gradient between two resource
 * colors, then sectionCount - 1 thin vertical dividers that split it into equal sections. The
 * constructor computes all the geometry once from the view width and the insets; drawTrack only
 * paints.
 */
package com.belrebex.pedometer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.belrebex.base.R;

/**
 * 分段进度条绘制
 */
public class SectionTrackRenderer {

    private int trackWidth;
    private int trackHeight;
    private int trackLeft;
    private int trackTop;
    private final Paint gradientPaint;
    private final Paint segmentPaint;
    private int segmentWidth;
    private int sectionCount;
    private int sectionSpacing;
    private Context context;

    /**
     * Stores stroke as the divider width, top as the track height, mark as the section count,
     * bottom as the track's vertical center and left as the inset on each side.
     */
    public SectionTrackRenderer(int backgroundColor, int width, int stroke, int top, int mark, int bottom, int left, Context context) {
        this.context = context;
        // Width 500 with left 40 gives a 420-pixel track; with 5 sections, sectionSpacing
        // truncates 420 / 5 to 84.
        this.trackWidth = width - 2 * left;
        this.trackLeft = left;
        this.segmentWidth = stroke;
        this.trackHeight = top;
        this.sectionCount = mark;
        this.trackTop = bottom;
        this.sectionSpacing = (int) (trackWidth / (float) sectionCount);

        gradientPaint = new Paint();
        // The gradient spans exactly the track's x range, and CLAMP extends the end colors beyond
        // it; with a shader set, the fill's colors come from the gradient.
        gradientPaint.setShader(new LinearGradient(trackLeft, 0, trackLeft + trackWidth, 0, context.getResources().getColor(R.color.c_a_yellow), context.getResources().getColor(R.color.c_a_orange), Shader.TileMode.CLAMP));
        gradientPaint.setAntiAlias(true);
        gradientPaint.setColor(backgroundColor);

        segmentPaint = new Paint();
        segmentPaint.setAntiAlias(true);
        segmentPaint.setColor(context.getResources().getColor(R.color.c_white));
    }

    void drawTrack(Canvas canvas) {

        int tmp = (int) (trackHeight * 0.5);
        // The track is centered on trackTop, extending half its height above and below, with
        // corner radii equal to the full height.
        canvas.drawRoundRect(new RectF(trackLeft, trackTop - tmp, trackLeft + trackWidth, trackTop + tmp), trackHeight, trackHeight, gradientPaint);

        int left = trackLeft;

        // Only inner boundaries get a divider. Five sections draw four lines, at x = 124, 208, 292
        // and 376 in the example above, each segmentWidth wide and painted over the gradient.
        for (int i = 0; i < sectionCount - 1; i++) {
            left += sectionSpacing;
            canvas.drawRect(left, trackTop - tmp, left + segmentWidth, trackTop + tmp, segmentPaint);
        }
    }
}
