/*
 * Draws a horizontal seek bar split into equal sections and lets the user drag its fill by touch.
 * onSizeChanged builds a grey background track, a coloured progress track and a round thumb once a
 * positive width is known. onDraw paints the tracks and, when enabled, puts the thumb where the
 * progress track's drawing ended. Touch positions become fractions of the view width, are
 * optionally rounded to tenths on release, and reach the Listener as whole percentages from 0 to
 * 100.
 */
package com.belrebex.base.core.widget.task;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.AppContext;

public class SectionSeekBar extends View {

    /**
     * Null until the first onSizeChanged with a positive width; onDraw and touch handling rely on
     * them having been built.
     */
    private SectionTrack progressTrack;
    private SectionTrack backgroundTrack;
    private SeekThumb thumb;
    private static final int DEFAULT_SECTION_COUNT = 5;

    // initialized color
    private int progressColor;

    // thickness of the tracks
    public static final int TRACK_THICKNESS = CommonUtils.dipToPxTyped(AppContext.getApplication(),4);
    private int sectionCount;
    public static final int SECTION_GAP = CommonUtils.dipToPxTyped(AppContext.getApplication(),2);

    // variables left for measure and layout
    private int defaultWidth = 500;
    private int defaultHeight = 100;
    public static final int THUMB_SIZE = CommonUtils.dipToPxTyped(AppContext.getApplication(),7);
    private float progress;
    /**
     * Guards onSizeChanged so the tracks are built only once; later size changes keep the first
     * width.
     */
    private boolean sizeReady = false;
    private Listener listener;
    private boolean rounding; // to round the result progress or not
    private boolean fullIndicator; // made backgroundTrack width wrap the indicator or not



    /**
     * Maps a touch x to a fraction of the full view width, clamped to 0..1: with a width of 400, x
     * = 100 gives 0.25, x = -20 gives 0 and x = 500 gives 1.
     */
    private float toFraction(float x) {
        float r = x / (float) getWidth();
        if (r < 0) return 0;
        return r > 1 ? 1 : r;
    }

    private void onTouchDown(float x) {
        applyProgress(toFraction(x));
    }

    private void onTouchMove(float x) {
        applyProgress(toFraction(x));
    }

    /**
     * Only the release is rounded, so dragging moves freely and the fill snaps on lift; the
     * stopped callback gets the rounded percentage.
     */
    private void onTouchUp(float x) {
        float fraction = roundValue(toFraction(x));
        applyProgress(fraction);
        if (listener != null) {
            listener.onProgressStopped((int)(fraction * 100));
        }
    }

    /**
     * With rounding on, snaps to the nearest tenth: 0.46 gives Math.round(4.6) = 5, times 0.1 is
     * 0.5, reported to the listener as 50.
     */
    private float roundValue(float fraction) {
        return rounding ? (float)(Math.round(fraction * 10) * 0.1) : fraction;
    }

    private void applyProgress(float fraction) {
        progressTrack.setFraction(fraction);
        invalidate();
        if (listener != null) {
            listener.onProgressChanged((int)(fraction * 100));
        }
    }

    /**
     * isEvent decides whether the listener hears about the change; the track is updated only once
     * it exists, otherwise the stored progress seeds it when onSizeChanged builds it.
     */
    public void setProgress(float progress,boolean isEvent){
        this.progress = roundValue(progress);
        if(listener!= null && isEvent){
            listener.onProgressChanged((int)(this.progress * 100));
        }
        if(progressTrack != null){
            progressTrack.setFraction(progress);
            invalidate();
        }
    }


    public interface Listener {
        void onProgressStopped(int progress);
        void onProgressChanged(int progress);
    }

    public SectionSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SectionSeekBar);
        progressColor = a.getColor(R.styleable.SectionSeekBar_ssb_foreground, getResources().getColor(R.color.c_brand));
        sectionCount = a.getInt(R.styleable.SectionSeekBar_ssb_section_count, DEFAULT_SECTION_COUNT);
        rounding = a.getBoolean(R.styleable.SectionSeekBar_ssb_is_rounding, true);
        fullIndicator = a.getBoolean(R.styleable.SectionSeekBar_ssb_full_indicator, false);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background goes first so the progress sections paint over it, and progress drawing
        // must come before getFilledEnd because drawSections is what computes that end, gaps
        // included.
        backgroundTrack.drawSections(canvas);
        progressTrack.drawSections(canvas);
        if(isEnabled()){
            int fillEnd = progressTrack.getFilledEnd();
            thumb.setCenterX(fillEnd);
            thumb.draw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // An UNSPECIFIED width falls back to 500 px; an AT_MOST height of 300 is capped to the 100
        // px default, while an EXACTLY height is kept as given.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                break;
            default:
                width = defaultWidth;
        }
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.AT_MOST:
                height = Math.min(defaultHeight, height);
                break;
            default:
                height = defaultHeight;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && !sizeReady) {
            sizeReady = true;
            // For h = 100 the tracks and the thumb centre sit at y = 50; with fullIndicator the
            // track is inset by THUMB_SIZE at both ends, shortening it by twice that.
            int trackY = (int)(0.5 * h);
            // the left & right offset for the backgroundTrack
            int trackX = fullIndicator ? THUMB_SIZE : 0;
            backgroundTrack = new SectionTrack(getResources().getColor(R.color.c_gray2), w, SECTION_GAP, TRACK_THICKNESS,
                    sectionCount,trackY,1,trackX);
            progressTrack = new SectionTrack(progressColor, w, SECTION_GAP, TRACK_THICKNESS,
                    sectionCount,trackY,progress,trackX);
            thumb = new SeekThumb(THUMB_SIZE,THUMB_SIZE,
                    getResources().getColor(R.color.c_white),getResources().getColor(R.color.c_black_30),trackY,1,getResources());

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!isEnabled()){
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event.getX());
                // While dragging, the parent is told not to intercept so a scrolling container
                // does not take over the gesture; release and cancel hand control back.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                onTouchUp(event.getX());
                return true;
            default:
                return false;
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Stores the rounded value and notifies the listener but leaves an existing track and the
     * drawing unchanged; the value is used when onSizeChanged builds the tracks.
     */
    public void setPercent(float percent) {
        this.progress = roundValue(percent);
        if(listener!= null){
            listener.onProgressChanged((int)(this.progress * 100));
        }
    }

}
