/*
 * Draws a stored array of voice levels as a number of bars that depends on the clip duration.
 * setLevels sizes the view width from the duration, derives barCount from it and stores the
 * levels. When no levels are given, it stores a flat row of level-1 bars. drawBars maps each bar
 * to a level by proportion. setProgress switches to playback, where bars up to the progress
 * percentage get the active color over an inactive row, and stopPlaying returns to an all-active
 * row. Nothing draws until setLevels has supplied levels and barCount.
 */
package com.belrebex.core.widget.inputbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.sdcy.R;

public class VoiceWaveView extends View {

    private int[]				levels;	// 纵坐标集合
    private Paint				paint;
    private int					barWidth;
    private int					barSpacing;
    private int					activeColor;
    private int					inactiveColor;
    private int					maxHeight;
    private int					barCount;
    /**
     * Playback percentage from 0 to 100, kept as a float so onDraw's division by 100 is not
     * truncated.
     */
    private float				progress	= -1;

    private boolean				playing;

    public VoiceWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.VoiceView);
        applyAttributes(attributes);
        attributes.recycle();

        initPaint();
    }

    private void applyAttributes(TypedArray attributes) {
        maxHeight = attributes.getDimensionPixelSize(2, 0);
        inactiveColor = attributes.getColor(0, this.getResources().getColor(R.color.switch_bg));
        activeColor = attributes.getColor(3, this.getResources().getColor(R.color.c_brand));
        barWidth = barSpacing = attributes.getDimensionPixelSize(1,
                this.getResources().getDimensionPixelSize(R.dimen.voice_line_width));
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(inactiveColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(barWidth);
    }

    private void drawBars(Canvas canvas, int fromIndex, int toIndex, int color) {
        paint.setColor(color);
        for (int i = fromIndex; i < toIndex; i++) {

            int x = (barWidth * (i) + barSpacing * (i));
            // Maps bar i proportionally onto the levels: with 10 bars and 50 levels, bar 3 reads
            // levels[15]. Since i stays below barCount, the index stays below levels.length.
            int index = (int) (((float) i / barCount) * levels.length);
            int ph = (getHeight() - (levels[index]) * maxHeight / 10) / 2;
            canvas.drawLine(x, ph, x, ph + (levels[index]) * maxHeight / 10, paint);
        }
    }

    public void stopPlaying() {
        playing = false;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        playing = true;
        invalidate();
    }

    /**
     * The new colors only appear on the next redraw, because nothing here invalidates.
     */
    public void setColors(int activeColor, int inactiveColor) {
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
    }

    public void setLevels(int[] levels, int duration) {
        // Width grows with duration (30 plus 2 per unit, through CommonUtils conversions) and is
        // capped at the converted 130.
        int maxWidth = CommonUtils.dipToPxTyped(getContext(), 30) + CommonUtils.dipToPxTyped(getContext(), 2 * duration);
        int totalWidth = CommonUtils.dipToPx(getContext(), 130.0F);
        if (maxWidth > totalWidth) {
            maxWidth = totalWidth;
        }

        // Each bar takes its width plus one spacing, so the count is the width divided by that
        // sum, rounded down.
        barCount = maxWidth / (barSpacing + barWidth);

        // Requires the view to already have layout params, because their width is written
        // directly.
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = maxWidth;
        setLayoutParams(lp);

        if (levels == null || levels.length == 0) {
            // With no levels, duration*10 entries of 1 give a flat wave at the lowest height.
            int size = duration * 10;
            levels = new int[size];
            for (int i = 0; i < size; i++) {
                levels[i] = 1;
            }
        }

        this.levels = levels;
        playing = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (levels == null || levels.length == 0) {
            return;
        }

        if (maxHeight == 0) {
            maxHeight = getHeight();
        }

        if (playing) {
            // For example, progress 40 over 20 bars makes (int)(20*0.4) = 8 bars active, indexes 0
            // to 7.
            float ratio = progress / 100;

            drawBars(canvas, 0, barCount, inactiveColor);
            drawBars(canvas, 0, (int) (barCount * ratio), activeColor);
        } else {
            drawBars(canvas, 0, barCount, activeColor);
        }
    }
}
