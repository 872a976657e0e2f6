package com.belrebex.base.core.widget.task;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws a horizontal track split into sections, filled up to the current fraction.
 */
public class SectionTrack {

    private final Paint paint;

    // the minimum width for each section, we use float value for fraction calculation
    private int sectionWidth;
    private float sectionRemainder;

    // left offset to draw the backgroundTrack
    private int startX;
    // gap size between sections
    private int sectionGap;

    // thickness for the backgroundTrack
    private int trackHeight;

    // height offset for the backgroundTrack center
    private int centerY;

    // total track width to draw
    private int trackWidth;

    // width of all sections together, without the gaps
    private int availableWidth;

    // FRACTION of current progress
    private float fraction;

    // x where the fill ends, gaps not counted
    private int fillLimit;

    // number of sections
    private int sectionCount;
    // x where the fill ends, including the gaps passed while drawing
    private int filledEnd;

    /**
     * The sixth argument is stored as centerY. indiHalfWid insets both ends. Example: width 300,
     * inset 0, gap 2, 5 sections gives availableWidth 292 and 58.4 per section, so sectionWidth 58
     * and remainder 0.4.
     */
    public SectionTrack(int color, int width, int gap, int tickness, int section, int strokeWidth, float fraction, int indiHalfWid) {
        this.trackWidth = width - indiHalfWid * 2;
        this.startX = indiHalfWid;
        this.sectionGap = gap;
        this.trackHeight = tickness;
        this.sectionCount = section;
        this.centerY = strokeWidth;
        // section must be at least 1; the per-section width divides by it.
        this.availableWidth = trackWidth - (section - 1) * sectionGap;
        float avail = (float) availableWidth / (float) sectionCount;
        this.sectionWidth = (int) avail;
        this.sectionRemainder = avail - sectionWidth;
        setFraction(fraction);

        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
    }

    /**
     * Draws the sections up to the current fill.
     * @param canvas Canvas to draw to.
     */
    void drawSections(Canvas canvas) {
        // half of the track thickness
        int strokeHalf = (int)(0.5 * trackHeight);
        // top edge of the backgroundTrack
        int stackStartY = centerY - strokeHalf;
        // bottom edge of the backgroundTrack
        int stackEndY= centerY + strokeHalf;
        // start drawing sections with left startX offset
        int startX = this.startX;
        // our filling ends at the indicator pos
        filledEnd = fillLimit;
        for (int i = 0; i < sectionCount; i++) {
            int endX = startX + sectionWidth;
            // A section is drawn whole only if it ends before the fill end. Otherwise it is cut at
            // filledEnd and no later section is drawn.
            if (endX < filledEnd) {
                canvas.drawRect(startX,stackStartY,endX,stackEndY,paint);
                if (i != sectionCount - 1) {
                    startX = endX + sectionGap + (int)(sectionRemainder * (i + 1)) - (int)(sectionRemainder * i);
                    // fillLimit ignores gaps, so each gap fully passed pushes the fill end right
                    // by one gap. This keeps fill and thumb at the same share of section width.
                    filledEnd += sectionGap;
                }
            } else {
                // stop drawing more sections as the progress endX achieved
                canvas.drawRect(startX,stackStartY,filledEnd,stackEndY,paint);
                break;
            }
        }
    }

    public int getFilledEnd() {
        return filledEnd;
    }

    /**
     * No clamping here. Example: startX 0, availableWidth 292, fraction 0.5 gives fillLimit 146.
     */
    public void setFraction(float fraction) {
        this.fraction = fraction;
        // x where the fill ends, gaps not counted
        this.fillLimit = startX + (int)(availableWidth * fraction);
    }

}
