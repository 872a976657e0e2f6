/*
 * A horizontal seek bar: touch x becomes a fraction of the view width from 0 to 1, held in
 * percent, which positions a thumb over a sectioned gradient track and picks one of five thumb
 * images. On release, and in the programmatic setters, the fraction is rounded to tenths when
 * rounding is enabled. The listener receives it as an int from 0 to 100. SectionTrackRenderer and
 * IndicatorRenderer do the drawing; onSizeChanged creates them on the first non-zero width, and
 * onDraw relies on them existing, so the view must be laid out before it draws.
 */
package com.belrebex.pedometer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.AppContext;

public class PedometerSectionSeekBar extends View {

    // 分段间隔线宽度
    public static final int STROKE_WIDTH = CommonUtils.dipToPxTyped(AppContext.getApplication(), 1);

    // 进度条高度
    public static final int PADDING = CommonUtils.dipToPxTyped(AppContext.getApplication(), 10);

    /**
     * Serves as the thumb radius, as the track's left and right inset, and as the minimum thumb x.
     */
    public static final int INDICATOR_RADIUS = CommonUtils.dipToPxTyped(AppContext.getApplication(), 16);

    private SectionTrackRenderer barDrawer;
    private IndicatorRenderer indicatorDrawer;


    // 宽度
    private int defaultWidth = 500;

    // 高度
    private int defaultHeight = 100;

    // 加载完成
    private boolean sizeInitialized = false;


    // 当前进度 (0~1)
    private float percent;

    // 区间 sectionCount 等分
    private int sectionCount;
    private int sectionIndex;

    // 是否取整
    private boolean roundingEnabled;

    // 触摸对应位置 -> 整数percent
    private OnPercentChangeListener listener;

    public interface OnPercentChangeListener {
        void onPercentChanged(int percent);

        void onTouchReleased(int percent);
    }

    public PedometerSectionSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PedometerSectionSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.PedometerSectionSeekBar);
        // Defaults are 5 sections and rounding on; sectionCount only sets the track dividers, not
        // the thumb-level thresholds.
        sectionCount = t.getInt(R.styleable.PedometerSectionSeekBar_pssb_section_count, 5);
        roundingEnabled = t.getBoolean(R.styleable.PedometerSectionSeekBar_pssb_is_rounding, true);
        t.recycle();
    }


    /**
     * 首次获得尺寸时创建绘制器
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first non-zero width builds the renderers, so later size changes keep the first
        // size's geometry. Both renderers are centered vertically at h/2, and the thumb starts at
        // x = INDICATOR_RADIUS.
        if (w > 0 && !sizeInitialized) {
            sizeInitialized = true;
            barDrawer = new SectionTrackRenderer(getResources().getColor(R.color.c_gray2), w, STROKE_WIDTH, PADDING, sectionCount, (int) (h * 0.5), INDICATOR_RADIUS, getContext());
            indicatorDrawer = new IndicatorRenderer(INDICATOR_RADIUS, INDICATOR_RADIUS, getResources().getColor(R.color.c_white), getResources().getColor(R.color.c_black_30), (int) (h * 0.5), 1, getResources());
        }
    }


    /**
     * 滚动条屏幕触摸响应
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                onTouchDown(event.getX());
                // Returning true on DOWN is what makes the view receive the following MOVE and UP
                // events.
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lets the parent intercept again. CANCEL is treated like UP, so an interrupted
                // gesture still commits a rounded value and reports onTouchReleased.
                getParent().requestDisallowInterceptTouchEvent(false);
                onTouchUp(event.getX());
                return true;

            case MotionEvent.ACTION_MOVE:
                onTouchMove(event.getX());
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
        }

        return false;
    }


    private float xToPercent(float x) {
        // On a 500-pixel-wide view, x = 250 gives 0.5; drags past the edges clamp, so x = -20
        // gives 0 and x = 600 gives 1.
        float percent = x / getWidth();
        if (percent < 0) {
            percent = 0;
        }
        if (percent > 1f) {
            percent = 1f;
        }
        return percent;
    }


    private void onTouchDown(float x) {
        updatePercent(xToPercent(x));
    }


    private void onTouchMove(float x) {
        updatePercent(xToPercent(x));
    }


    private void onTouchUp(float x) {
        // Rounding happens only on release, so the thumb follows the finger freely and snaps on
        // lift. The listener gets onPercentChanged first, then onTouchReleased with the same
        // value.
        float percent = applyRounding(xToPercent(x));
        updatePercent(percent);
        if (listener != null) {
            // The int cast truncates, e.g. 0.456 reports 45.
            listener.onTouchReleased((int) (percent * 100));
        }
    }


    private float applyRounding(float percent) {
        if (roundingEnabled) {
            // Snaps to the nearest tenth: 0.46 → round(4.6) = 5 → 0.5, and 0.44 → 0.4. The step
            // stays at tenths whatever sectionCount is.
            percent = (float) (Math.round(percent * 10) * 0.1);
        }
        return percent;
    }


    private void updatePercent(float percent) {
        // Also runs on every DOWN and MOVE, so onPercentChanged fires throughout a drag with
        // unrounded values.
        this.percent = percent;
        updateSectionIndex();
        invalidate();
        if (listener != null) {
            listener.onPercentChanged((int) (percent * 100));
        }
    }

    private int getIndicatorPosition() {
        // Clamped to [R, width - R - 10] with R = INDICATOR_RADIUS. For width 500 and R 40:
        // percent 0.02 gives 10 → 40, 0.5 gives 250, and 1 gives 500 → 450.
        int indicatorPositionX = (int) (getWidth() * percent);
        if (indicatorPositionX < INDICATOR_RADIUS) {
            indicatorPositionX = INDICATOR_RADIUS;
        } else if (indicatorPositionX > (getWidth() - INDICATOR_RADIUS - 10)) {
            indicatorPositionX = getWidth() - INDICATOR_RADIUS - 10;
        }
        return indicatorPositionX;
    }

    private void updateSectionIndex() {
        // Thresholds sit halfway between the quarter marks 0, 0.25, 0.5, 0.75 and 1, so the index
        // is the nearest quarter: 0.3 → 1, 0.9 → 4. It stays within the five thumb images.
        if (percent < 0.125) {
            sectionIndex = 0;
        } else if (percent < 0.375) {
            sectionIndex = 1;
        } else if (percent < 0.625) {
            sectionIndex = 2;
        } else if (percent < 0.875) {
            sectionIndex = 3;
        } else {
            sectionIndex = 4;
        }
    }

    /**
     * Unlike setPercent it does not call invalidate, so the new position appears on the next
     * redraw; passing notify false updates the state silently.
     */
    public void setPercentWithNotify(float percent, boolean notify) {
        this.percent = applyRounding(percent);
        updateSectionIndex();
        if (listener != null && notify) {
            listener.onPercentChanged((int) (this.percent * 100));
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        barDrawer.drawTrack(canvas);
        // setLevel must come before drawIndicator, because the renderer's bitmap is only decoded
        // there.
        indicatorDrawer.setLevel(sectionIndex);
        indicatorDrawer.setPositionX(getIndicatorPosition());
        indicatorDrawer.drawIndicator(canvas);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Width takes the offered size for AT_MOST or EXACTLY and 500 for UNSPECIFIED. Height
        // takes the offered size for EXACTLY, 100 capped by the offer for AT_MOST (80 offered
        // gives 80), and 100 for UNSPECIFIED.
        int result = defaultWidth;
        int height = defaultHeight;
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
            result = widthSize;
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(defaultHeight, heightSize);
        } else if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        setMeasuredDimension(result, height);
    }


    public void setListener(OnPercentChangeListener listener) {
        this.listener = listener;
    }

    public void setPercent(float percent) {
        // Rounds as a release would, then redraws and notifies the listener whenever one is set.
        this.percent = applyRounding(percent);
        updateSectionIndex();
        invalidate();
        if (listener != null) {
            listener.onPercentChanged((int) (this.percent * 100));
        }
    }
}
