/*
 * Draws voice amplitude levels from 1 to 10 as vertical bars, in a recording phase and a playback
 * phase. While recording, addLevel appends to levels and every level is drawn, with the newest
 * nearest the start edge. For playback, sample must run once after recording to shrink levels into
 * samples that fit the width. setProgress then draws every sample bar in the inactive color and
 * repaints bars up to progressIndex in the active color. stopPlaying and clear return to the
 * recording view, and mode picks whether bars are placed from the left or the right edge.
 */
package com.belrebex.core.widget.inputbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class VoiceView extends View {

    /**
     * Raw levels in recording order; addLevel keeps each value within 1 to 10, and only clear
     * empties the list.
     */
    private List<Integer>		levels		= new ArrayList<>();	// 纵坐标集合
    private Paint				paint;
    private int					barWidth;
    private int					barSpacing;
    private int					activeColor;
    private int					inactiveColor;
    private int					maxHeight;
    private boolean				playing;
    private int[]				samples;
    private int					mode		= 2;					// 1:从右侧开始绘制， 2:从左侧开始绘制
    /**
     * Last sample drawn in the active color; -1 means none, so the active loop in onDraw draws
     * nothing.
     */
    private int					progressIndex	= -1;

    public VoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, com.belrebex.base.R.styleable.VoiceView);
        applyAttributes(attributes);
        attributes.recycle();

        initPaint();
    }

    /**
     * Attribute indices follow the VoiceView styleable. Bar spacing is always equal to bar width,
     * and a max height of 0 makes onDraw fall back to the view height.
     */
    private void applyAttributes(TypedArray attributes) {
        maxHeight = attributes.getDimensionPixelSize(2, 0);
        inactiveColor = attributes.getColor(0, this.getResources().getColor(R.color.c_gray4));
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

    public void addLevel(int amp) {
        // Out-of-range levels are rejected rather than clamped, since onDraw scales bar heights by
        // level/10.
        if (amp > 10 || amp < 1) {
            throw new IllegalArgumentException("The level of voice must between the maxLevel, cur is " + 10 + " and " + 1);
        }

        synchronized (this) {
            this.levels.add(amp);
            invalidate();
        }
    }

    public void clear() {
        this.levels.clear();
        playing = false;
    }

    public void sample() {
        final int dataSize = this.levels.size();
        if (dataSize == 0) {
            return;
        }

        // Resetting progress here means a fresh playback starts with no active bars.
        this.progressIndex = -1;
        playing = true;

        // Each bar needs its width plus one spacing; for example, 100 levels with 4px bars and 4px
        // gaps need 800px.
        final int totalWidth = barWidth * dataSize + barSpacing * dataSize;
        int voiceSize;

        if (totalWidth > this.getWidth()) {
            // With 800px of bars in a 400px view, pointSpacing is 2.0, so maxSize is 50 and sample
            // i takes levels[floor(2i)], keeping every second level.
            final float pointSpacing = (totalWidth * 1.0f / this.getWidth());

            int maxSize = (int) Math.floor(dataSize * 1.0d / pointSpacing);
            this.samples = new int[maxSize];

            for (int index = 0; index < maxSize; index++) {
                final int tempIndex = (int) Math.floor(index * pointSpacing);
                if (tempIndex >= 0 && tempIndex < dataSize) {
                    this.samples[index] = this.levels.get(tempIndex);
                }
            }

        } else {
            this.samples = new int[dataSize];
            voiceSize = dataSize;
            for (int index = 0; index < voiceSize; index++) {
                this.samples[index] = this.levels.get(index);
            }

        }

    }

    public void stopPlaying() {
        playing = false;
        invalidate();

    }

    /**
     * Maps a 0–100 percentage onto the sample indices; with 51 samples, progress 50 gives
     * 50*50/100 = 25. If sample has not run yet, progressIndex is left unchanged and onDraw draws
     * nothing while playing.
     */
    public void setProgress(int progress) {
        playing = true;
        if (this.samples != null) {
            // 进度的百分比
            this.progressIndex = progress * (this.samples.length - 1) / 100;
        }
        invalidate();
    }

    // 每4个数据取一个
    public int[] getVoiceArray() {
        // Integer division drops leftover levels: 10 levels give 2 entries, taken from indexes 0
        // and 4.
        int[] voiceArray = new int[this.levels.size() / 4];
        for (int index = 0; index < voiceArray.length; index++) {
            int removeIndex = index * 4;
            if (removeIndex >= this.levels.size()) {
                removeIndex = this.levels.size() - 1;
            }
            voiceArray[index] = this.levels.get(removeIndex);
        }
        return voiceArray;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int dataSize = this.levels.size();
        final int maxDrawVoiceSize = dataSize;

        if (maxDrawVoiceSize == 0) {
            return;
        }

        if (maxHeight == 0) {
            maxHeight = getHeight();
        }

        if (playing) {
            if (this.samples == null) {
                return;
            }

            int vsize = this.samples.length;

            for (int i = 0; i < vsize; i++) {

                int x = this.mode == 2 ? (barWidth * (i) + barSpacing * (i)) : ((getWidth() - (barWidth * (i) + barSpacing * (i))));
                // Bar height is level*maxHeight/10, centered vertically: height 100, maxHeight 100
                // and level 4 give a 40px line from y 30 to 70. Mode 2 places bar i at
                // i*(width+spacing) from the left, and mode 1 places it the same distance from the
                // right edge.
                int ph = (getHeight() - (this.samples[i]) * maxHeight / 10) / 2;
                paint.setColor(inactiveColor);
                canvas.drawLine(x, ph, x, ph + (this.samples[i]) * maxHeight / 10, paint);
            }
            // Active bars are drawn over the inactive ones already painted, so only indexes 0 to
            // progressIndex change color.
            for (int k = 0; k <= this.progressIndex; k++) {
                int x = this.mode == 2 ? (barWidth * (k) + barSpacing * (k)) : ((getWidth() - (barWidth * (k) + barSpacing * (k))));
                int ph = (getHeight() - (this.samples[k]) * maxHeight / 10) / 2;
                paint.setColor(activeColor);
                canvas.drawLine(x, ph, x, ph + (this.samples[k]) * maxHeight / 10, paint);
            }

        } else {

            // 有多少个柱状条
            paint.setColor(inactiveColor);

            // Walks from the newest level down. The position uses dataSize - i, so the newest
            // level sits one step from the start edge and the oldest sits dataSize steps away.
            for (int i = dataSize - 1; i >= 0; i--) {

                int x = this.mode == 2 ? (barWidth * (dataSize - i) + barSpacing * (dataSize - i)) : ((getWidth() - (barWidth * (dataSize - i) + barSpacing * (dataSize - i))));

                int ph = (getHeight() - this.levels.get(i) * maxHeight / 10) / 2;
                canvas.drawLine(x, ph, x, ph + (this.levels.get(i)) * maxHeight / 10, paint);
            }
        }
    }

    /**
     * Values other than 1 and 2 are ignored, and the previous mode is kept.
     */
    public void setMode(int mode) {
        if (mode == 1 || mode == 2) {
            this.mode = mode;
        }
    }
}
