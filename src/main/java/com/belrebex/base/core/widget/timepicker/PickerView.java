/*
 * Draws a looping wheel of strings and turns vertical drags into changes of selection. Drag
 * distance builds up in offset. Each time it passes half a row, the selected index steps by one,
 * wrapping at both ends, and offset is pulled back by a row, so during a drag it stays within half
 * a row of zero. onDraw lays out rows around selectedIndex, shifted by offset, and scales their
 * size and alpha by their distance from the centre. On release, settle eases offset back to zero
 * and the listener hears the selection; the setData and select methods set the index directly.
 */
package com.belrebex.base.core.widget.timepicker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Looping wheel of strings. The centred row is the selection; dragging moves it row by row, and
 * the listener hears the new selection when the finger lifts. Scrolling past the last item wraps
 * to the first, which isScrollingForward tells apart from a backward move.
 */
public class PickerView extends View {
    /**
     * Each row is getHeight() / 5, e.g. 60 px in a 300 px view.
     */
    private static final int VISIBLE_ROWS = 5;

    private final List<String> data = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Kept in range at every change, through wrap or a bounds check, while data is non-empty.
     */
    private int selectedIndex;
    /** Drag offset of the wheel in pixels; positive when the rows have moved down. */
    private float offset;
    private float lastY;
    private boolean scrollingForward = true;
    /**
     * Text size as a fraction of row height, for the centred row and for far rows; onDraw blends
     * between the two.
     */
    private float selectedTextSizeFactor = 0.55f;
    private float unSelectedTextSizeFactor = 0.4f;
    private ValueAnimator settleAnimator;
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void onSelect(PickerView view, int position, String text);
    }

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /** Replaces the items and centres the first one, without telling the listener. */
    public void setData(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        selectedIndex = 0;
        offset = 0;
        invalidate();
    }

    /** Replaces the items, centres the given one (or the first) and reports it. */
    public void setData(List<String> list, String selected) {
        setData(list);
        // An absent or null selected leaves the first item centred, and that first item is still
        // reported.
        if (data.contains(selected)) {
            selectedIndex = data.indexOf(selected);
        }
        notifySelected();
    }

    /** Replaces the items and reports the first one as selected. */
    public void setDataAndSelect(List<String> list) {
        setData(list);
        notifySelected();
    }

    /**
     * Out-of-range indexes are ignored, and this never calls the listener.
     */
    public void setSelected(int index) {
        if (index >= 0 && index < data.size()) {
            selectedIndex = index;
            offset = 0;
            invalidate();
        }
    }

    public void setSelected(String text) {
        selectItem(text, false);
    }

    /** Centres the item with the given text, if present, and reports it when notify is set. */
    public void selectItem(String text, boolean notify) {
        int index = data.indexOf(text);
        if (index < 0) {
            return;
        }
        setSelected(index);
        if (notify) {
            notifySelected();
        }
    }

    /** True when the last drag moved towards later items. */
    public boolean isScrollingForward() {
        return scrollingForward;
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setSelectedTextSizeFactor(float factor) {
        this.selectedTextSizeFactor = factor;
        invalidate();
    }

    public void setUnSelectedTextSizeFactor(float factor) {
        this.unSelectedTextSizeFactor = factor;
        invalidate();
    }

    private void notifySelected() {
        // Nothing is reported for an empty list, since there is no item to pass.
        if (onSelectListener != null && !data.isEmpty()) {
            onSelectListener.onSelect(this, selectedIndex, data.get(selectedIndex));
        }
    }

    private float rowHeight() {
        return getHeight() / (float) VISIBLE_ROWS;
    }

    /**
     * Floor modulo, so negative steps wrap to the end; e.g. with size 10, -1 gives 9 and 10 gives
     * 0. Callers reach it only with non-empty data, since size 0 would divide by zero.
     */
    private int wrap(int index) {
        int size = data.size();
        return ((index % size) + size) % size;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 36 dp per row; used when the parent doesn't impose an exact height.
        int defaultHeight = (int) (VISIBLE_ROWS * 36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centreY = getHeight() / 2f;
        float x = getWidth() / 2f;
        if (!data.isEmpty()) {
            // One row past each visible edge (i from -3 to 3) is drawn, so rows sliding in during
            // a drag are already painted.
            int half = VISIBLE_ROWS / 2 + 1;
            for (int i = -half; i <= half; i++) {
                float y = centreY + i * row + offset;
                // 1 at the centre row, falling to 0 two and a half rows away
                float closeness = Math.max(0f, 1f - Math.abs(y - centreY) / (row * 2.5f));
                float factor = unSelectedTextSizeFactor
                        + (selectedTextSizeFactor - unSelectedTextSizeFactor) * closeness;
                textPaint.setTextSize(row * factor);
                textPaint.setColor(closeness > 0.8f ? 0xff333333 : 0xff999999);
                // Alpha runs from 80 far away to 255 at the centre. setColor resets alpha, so it
                // has to be set afterwards.
                textPaint.setAlpha((int) (80 + 175 * closeness));
                Paint.FontMetrics fm = textPaint.getFontMetrics();
                // Moves the baseline so that the text's vertical middle, not its baseline, sits on
                // y.
                float baseline = y - (fm.ascent + fm.descent) / 2f;
                // Row i shows the item i steps after the selection, wrapped, which makes the wheel
                // loop.
                canvas.drawText(data.get(wrap(selectedIndex + i)), x, baseline, textPaint);
            }
        }
        // The two lines frame the centre row, half a row above and half a row below the middle.
        canvas.drawLine(0, centreY - row / 2f, getWidth(), centreY - row / 2f, linePaint);
        canvas.drawLine(0, centreY + row / 2f, getWidth(), centreY + row / 2f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            // With nothing to pick, touches get the default View handling.
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any settle in progress, and offset stays where the animation
                // left it.
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                lastY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // The row > 0 test keeps the loops below from spinning forever before layout, when
                // the height is still 0.
                float row = rowHeight();
                // finger moving up brings later items to the centre
                while (row > 0 && offset < -row / 2f) {
                    // For example, with a 60 px row an offset of -70 becomes -10 and the next item
                    // is selected; a sudden -200 goes round three times.
                    offset += row;
                    selectedIndex = wrap(selectedIndex + 1);
                    scrollingForward = true;
                }
                while (row > 0 && offset > row / 2f) {
                    // For example, an offset of 40 with a 60 px row becomes -20 and the previous
                    // item is selected.
                    offset -= row;
                    selectedIndex = wrap(selectedIndex - 1);
                    scrollingForward = false;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The index already points at the centred row, so the listener is told at once
                // while the offset eases back.
                settle();
                notifySelected();
                return true;
            default:
                return true;
        }
    }

    private void settle() {
        // Starts from the current offset, at most half a row from zero, and reaches 0 after 150
        // ms.
        settleAnimator = ValueAnimator.ofFloat(offset, 0f);
        settleAnimator.setDuration(150);
        settleAnimator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            invalidate();
        });
        settleAnimator.start();
    }
}
