/*
 * Draws a horizontal slider with six tick marks and a round thumb, and reports to a LevelListener
 * each tick index the thumb passes while dragged. A SectionTickPainter and a SectionThumb are
 * built on the first size change with a positive width. The tick painter clamps each touch x to
 * the track and notifies the listener, the view then moves the thumb and posts a redraw, and on
 * release the thumb snaps to the nearest tick.
 */
package com.belrebex.base.core.widget.sectionbar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.AppContext;

public class SectionSeekBar extends View {
    static {
        // 结果未被使用
        CommonUtils.dipToPxTyped(AppContext.getApplication(), 2);
    }

    /**
     * 结点大小
     */
    public static final int nodeSize = CommonUtils.dipToPxTyped(AppContext.getApplication(), 6);

    /**
     * 游标大小
     */
    public static final int radius = CommonUtils.dipToPxTyped(AppContext.getApplication(), 7);

    /**
     * Set on the first size change with a positive width, so the painters are built only once and
     * later size changes keep the first geometry.
     */
    private boolean isInit = false;

    /** 默认长度 **/
    private int defaultWidth = 500;

    /** 默认高度 **/
    private int defaultHeight = 100;

    private SectionTickPainter tickPainter;
    private SectionThumb thumbPainter;

    private LevelListener mLevelListener;

    public interface LevelListener {
        void onLevelChanged(int level);
    }

    public SectionSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources res = getResources();
        setBackgroundColor(res.getColor(R.color.c_white));
    }

    /**
     * 根据x坐标确定标尺
     */
    private int clampAndReportLevels(float x) {
        // Returns the x coordinate clamped to the track. The listener hears about every tick
        // crossed since the previous call.
        return tickPainter.selectLevel(x, mLevelListener);
    }

    /**
     * Used on release: moves the thumb to the nearest tick, then reports the move from the last
     * dragged x to that tick, so the listener ends on the tick the thumb rests on.
     */
    private void snapIndicator(int x) {
        int centerX = tickPainter.snapToTick(x);
        thumbPainter.setCenterX(centerX);
        tickPainter.selectLevel(centerX, mLevelListener);
        postInvalidate();
    }

    /**
     * Moves only the thumb and tells no listener, so callers pass an x that the tick painter has
     * already clamped.
     */
    private void setIndicatorX(int cx) {
        thumbPainter.setCenterX(cx);
        postInvalidate();
    }

    /**
     * 绘制控件
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Ticks are drawn before the thumb so the thumb covers the tick under it; the first
        // drawTicks call also records the tick positions that clamping and snapping rely on.
        tickPainter.drawTicks(canvas);
        thumbPainter.draw(canvas);
    }

    /**
     * Width takes the spec size unless unspecified (then 500 px); height is capped at 100 px under
     * AT_MOST, so an AT_MOST height of 300 measures as 100.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width, height, widthSpecMode, heightSpecMode;
        widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        if (widthSpecMode == MeasureSpec.AT_MOST || widthSpecMode == MeasureSpec.EXACTLY) {
            width = width;
        } else {
            // default width
            width = defaultWidth;
        }

        if (heightSpecMode == MeasureSpec.AT_MOST) {
            height = Math.min(defaultHeight, height);
        } else if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = height;
        } else {
            // default height
            height = defaultHeight;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && !isInit) {
            isInit = true;
            Resources res = getResources();
            // Six ticks on a line at mid-height, with the track padded by the thumb radius on both
            // sides; the thumb, starting at x = radius, therefore begins on the first tick.
            tickPainter = new SectionTickPainter(res.getColor(R.color.c_gray5), w, h, 6, h / 2, 1, radius, nodeSize, getResources());
            thumbPainter = new SectionThumb(radius, radius, h / 2, getResources());
        }
    }

    /**
     * 对父类方法的重写，使得seekbar的指示器能够根据触屏位置的不同即时改变
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        // On down the thumb jumps to the clamped touch x with no listener call, but the call still
        // records x as the point from which the drag's crossed ticks are counted.
        case MotionEvent.ACTION_DOWN:
            int x = tickPainter.selectLevel(event.getX(), null);
            setIndicatorX(x);
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // Lets the parent intercept again once the gesture ends; the move case blocks it so a
            // scrolling parent cannot take over the drag.
            getParent().requestDisallowInterceptTouchEvent(false);
            snapIndicator(clampAndReportLevels(event.getX()));
            break;
        case MotionEvent.ACTION_MOVE:
            setIndicatorX(clampAndReportLevels(event.getX()));
            getParent().requestDisallowInterceptTouchEvent(true);
            break;
        default:
            return false;
        }
        return true;
    }

    public void setLevelListener(LevelListener listener) {
        mLevelListener = listener;
    }
}
