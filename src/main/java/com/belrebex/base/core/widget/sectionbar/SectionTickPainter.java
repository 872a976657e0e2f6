/*
 * Lays out and paints the slider's track, tick marks and labels, and maps an x coordinate onto the
 * track and onto tick indices. Tick positions are computed during the first drawTicks call and
 * stored; until then snapToTick and selectLevel return x unclamped and report nothing. selectLevel
 * keeps lastValue and lastLevel between calls, so each call reports only the ticks crossed since
 * the one before.
 */
package com.belrebex.base.core.widget.sectionbar;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.belrebex.base.R;

public class SectionTickPainter {
    private int startX;
    private int endX;
    private int trackY;
    private int topY;
    private int bottomY;

    private int tickCount;
    private int trackLength;

    private boolean measured = false;
    private int[] tickPositions;
    private Paint tickPaint;
    private Paint textPaint;
    private Resources res;
    private int smallTextSize;
    private int standardTextSize;
    private int largeTextSize;
    private int lastLevel = -1;
    private int lastValue;

    public SectionTickPainter(int tickColor, int width, int height, int tickCount, int tickYPos, int spacing, int paddingLR, int nodeSize, Resources res) {
        trackLength = width - 2 * paddingLR;
        this.tickCount = tickCount;
        this.trackY = tickYPos;
        this.res = res;

        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setColor(tickColor);
        tickPaint.setStrokeWidth(2);
        textPaint = new Paint(tickPaint);
        smallTextSize = res.getDimensionPixelSize(R.dimen.font_size_small);
        standardTextSize = res.getDimensionPixelSize(R.dimen.font_size_standard);
        largeTextSize = res.getDimensionPixelSize(R.dimen.font_size_large);
        // The track runs from paddingLR to width - paddingLR, and each tick mark is nodeSize tall,
        // centred on trackY.
        startX = paddingLR;
        endX = trackLength + paddingLR;
        int span = nodeSize / 2;
        topY = trackY - span;
        bottomY = trackY + span;
        tickPositions = new int[tickCount];
    }

    /**
     * Returns the nearest tick, an exact midpoint going to the right-hand one: for ticks at 14 and
     * 108 the midpoint is 61, so x = 61 gives 108 and x = 60 gives 14. x past the last tick gives
     * the last tick; x before the first matches no interval and comes back unchanged.
     */
    public int snapToTick(int x) {
        if (measured) {
            int len = tickPositions.length;
            for (int i = 0; i < len; i++) {
                if (x >= tickPositions[i]) {
                    if (i == len - 1) {
                        return tickPositions[i];
                    } else if (x <= tickPositions[i + 1]) {
                        if ((tickPositions[i] + tickPositions[i + 1]) / 2 <= x) {
                            return tickPositions[i + 1];
                        } else {
                            return tickPositions[i];
                        }
                    }
                }
            }
        }
        return x;
    }

    /**
     * 控制描绘seekbar（即一条直线而已），以及用于确定seekbar上的刻度线
     */
    public void drawTicks(Canvas canvas) {
        canvas.drawLine(startX, trackY, endX, trackY, tickPaint);
        for (int i = 0; i < tickCount; i++) {
            int val;
            if (i == tickCount - 1) {
                val = endX;
            } else {
                // Integer step: width 500 and padding 14 give a 472 px track and a step of 472 / 5
                // = 94, so ticks fall at 14, 108, 202, 296, 390, and the last is set to endX = 486
                // so rounding never leaves it short.
                val = startX + (i * (trackLength / (tickCount - 1)));
            }
            canvas.drawLine(val, topY, val, bottomY, tickPaint);
            // Positions are stored only on the first draw; later draws repaint the same values
            // without touching the array.
            if (!measured) {
                tickPositions[i] = val;
            }
            if (i == 0 || i == 1 || i == tickCount - 1) {
                String text;
                if (i == 0) {
                    textPaint.setTextSize(smallTextSize);
                    textPaint.setColor(res.getColor(R.color.c_black));
                    text = "A";
                } else if (i == 1) {
                    textPaint.setTextSize(standardTextSize);
                    textPaint.setColor(res.getColor(R.color.c_gray5));
                    text = "标准";
                } else {
                    textPaint.setTextSize(largeTextSize);
                    textPaint.setColor(res.getColor(R.color.c_black));
                    text = "A";
                }
                // Centred on the tick by subtracting half the measured text width, with the
                // baseline 30 px above the top of the tick mark.
                canvas.drawText(text, (int) (val - textPaint.measureText(text) / 2), topY - 30, textPaint);
            }
        }
        measured = true;
    }

    /**
     * 根据x坐标确定标尺
     */
    public int selectLevel(float x, SectionSeekBar.LevelListener listener) {
        int cx = (int) x;
        if (measured) {
            if (cx < tickPositions[0]) {
                cx = tickPositions[0];
            } else if (cx > tickPositions[tickCount - 1]) {
                cx = tickPositions[tickCount - 1];
            }
            if (listener != null) {
                // Reports every tick lying between the previous and the current x, inclusive, in
                // the order the drag crosses them. The tick equal to lastLevel is skipped, so a drag from
                // tick 0 to tick 3 reports 1, 2, 3.
                for (int j = 0; j < tickPositions.length; j++) {
                    int i = cx < lastValue ? tickPositions.length - 1 - j : j;
                    if ((lastValue <= tickPositions[i] && tickPositions[i] <= cx)
                            || (lastValue >= tickPositions[i] && tickPositions[i] >= cx)) {// 刻度位于上次位置与当前位置之间
                        if (lastLevel != i) {
                            listener.onLevelChanged(i);
                            lastLevel = i;
                        }
                    }
                }
            }

            // Updated even when the listener is null, so a call without a listener moves the
            // starting point of the next report without announcing any tick.
            lastValue = cx;
        }
        return cx;
    }
}
