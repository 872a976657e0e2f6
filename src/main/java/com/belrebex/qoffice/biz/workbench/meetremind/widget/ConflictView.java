/*
 * Draws a half-hour time grid with a selected time range over it, and lets a tap move one end of
 * that range. Rows of TimeSlot are filled by state. Only the last row gives the column times used
 * for the vertical lines, the hour labels and the pixel edges of startTime and endTime, which
 * onDraw stores in regionStartX and regionEndX. A tap is mapped back to a time through the first
 * row, moves the nearer end of the range and reports the new range to the listener.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.component.util.CollectionUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class ConflictView extends View {
    private OnNewRegionListener regionCallback;

    /**
     * A column of the grid: startMillis is where its 30-minute span begins, and state chooses its
     * fill, with 1 and 2 coloured and 0 left as background.
     */
    public static class TimeSlot {
        private long startMillis;
        private int state;

        public TimeSlot(long startMillis, int state) {
            setState(state);
            setStartMillis(startMillis);
        }

        public void setStartMillis(long startMillis) {
            this.startMillis = startMillis;
        }

        public void setState(int state) {

            this.state = state;
        }
    }

    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    private Calendar calendar = Calendar.getInstance();

    /**
     * Pixel width of one 30-minute column; onMeasure also makes each row 1.25 times this value
     * tall.
     */
    private float itemWidth;
    private float titleHeight;

    private List<List<TimeSlot>> gridData;
    private float circleRadius;
    private long startTime;
    private long endTime;
    /**
     * The one Paint is restyled by a use* helper before each drawing step, because style, colour
     * and stroke width carry over from the previous step.
     */
    private Paint paint;
    private GestureDetector gestureDetector;
    private float strokeWidth;
    /**
     * Pixel x of startTime and endTime, recomputed on every draw; either value stays 0 when no
     * bottom-row slot contains its time.
     */
    private float regionStartX;
    private float regionEndX;

    public ConflictView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void useGridPaint() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(0x11000000);
    }

    /**
     * States 1 and 2 get translucent fills; any other value, including 0, gives opaque white, the
     * same as the background.
     */
    private void useStatePaint(int state) {
        paint.setStyle(Paint.Style.FILL);
        if (state == 1) {
            paint.setColor(0x883581F3);
        } else if (state == 2) {
            paint.setColor(0x19000000);
        } else
            paint.setColor(0xffffffff);
    }

    private void useSelectionStrokePaint() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth * 2);
        paint.setColor(0XFF23C172);
    }
    private void useRegionFillPaint(boolean screenRegion) {
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        if (screenRegion)
            paint.setColor(0XFF7AE4AF);
        else
            paint.setColor(0X1900C9A7);
    }
    private void useLabelPaint(boolean selected) {
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        if (selected)
            paint.setColor(0XFF23C172);
        else
            paint.setColor(0XFF959BA3);
    }
    /**
     * Every event goes to the gesture detector and is consumed, so onTouchEvent and any
     * OnTouchListener are never called.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public long getEndTime() {
        return endTime;
    }

    public float getRegionEndX() {
        return regionEndX;
    }

    public float getRegionStartX() {
        return regionStartX;
    }

    public long getStartTime() {
        return startTime;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long time = System.currentTimeMillis();
        final int height = getHeight();
        final int width = getWidth();

        useStatePaint(0);
        canvas.drawRect(0, 0, width, height, paint);

        // Rows split the height below the label strip evenly; e.g. 792 px with a 72 px strip and 8
        // rows gives 90 px rows.
        final float gridHeight = height - titleHeight;
        final int rows = gridData == null ? 0 : gridData.size();
        final float itemHeight = gridHeight / rows;
        canvas.translate(0, titleHeight);
        regionStartX = 0;
        regionEndX = 0;
        for (int i = 0; i < rows; i++) {
            final List<TimeSlot> timeSlots = gridData.get(i);
            final int cols = CollectionUtils.isNotEmptyCollection(timeSlots) ? timeSlots.size() : 0;
            for (int j = 0; j < cols; j++) {
                TimeSlot timeSlot = timeSlots.get(j);
                final float left = j * itemWidth;
                final float right = (j + 1) * itemWidth;
                final int state = timeSlot.state;
                if (state != 0) {
                    useStatePaint(state);
                    canvas.drawRect(left, 0, right, itemHeight, paint);
                }
                // Column times, lines, labels and the range come from the last row only; by then
                // the canvas has moved rows - 1 rows down, so lineTop lifts the line back to the
                // grid top.
                if (i == rows - 1) {
                    useGridPaint();
                    float lineTop = -itemHeight * (rows - 1);
                    float lineBottom = gridHeight;
                    canvas.drawLine(left, lineTop, left, lineBottom, paint);
                    //计算选择区域
                    calendar.setTimeInMillis(timeSlot.startMillis);
                    boolean active = false;
                    // A slot covers [start, start + 30 min); e.g. a 9:00 slot in column 3 of 72 px
                    // columns with startTime 9:15 gives 216 + 72 × 0.5 = 252 px.
                    if (startTime >= timeSlot.startMillis && startTime < timeSlot.startMillis + 30 * 60 * 1000) {
                        regionStartX = left + itemWidth * ((startTime - timeSlot.startMillis) / 1f / ((float) 30 * 60 * 1000));
                        active = true;
                    }
                    // An endTime exactly on a slot boundary belongs to the following column, so it
                    // lands on that column's left edge.
                    if (endTime >= timeSlot.startMillis && endTime < timeSlot.startMillis + 30 * 60 * 1000) {
                        regionEndX = left + itemWidth * ((endTime - timeSlot.startMillis) / 1f / ((float) 30 * 60 * 1000));
                        active = true;
                    }
                    if (timeSlot.startMillis >= startTime && timeSlot.startMillis <= endTime) {
                        active = true;
                    }
                    // Only whole hours get a label, centred on the line by half its measured width
                    // and placed half-way up the label strip, above two dots on the grid top.
                    if (calendar.get(Calendar.MINUTE) == 0 && calendar.get(Calendar.SECOND) == 0) {
                        useLabelPaint(active);
                        String time1 = timeFormat.format(calendar.getTime());
                        canvas.drawText(time1, left - paint.measureText(time1) / 2, lineTop - titleHeight / 2, paint);
                        paint.setColor(0xFFE9ECF0);
                        canvas.drawCircle(left, lineTop, circleRadius / 2, paint);
                        paint.setColor(0XFFCBCFD6);
                        canvas.drawCircle(left, lineTop, circleRadius / 4, paint);
                    }
                }
            }
            useGridPaint();
            float startX = 0;
            float endX = width;
            canvas.drawLine(startX, 0, endX, 0, paint);
            canvas.translate(0, itemHeight);
        }
        // Undoes the per-row moves, so y 0 is the grid top again.
        canvas.translate(0, -itemHeight * rows);
        useRegionFillPaint(false);
        float viewStartX = 0;
        float viewTopY = 0 - titleHeight;
        float viewBottomY = height - titleHeight;
        canvas.drawRect(regionStartX, viewTopY, regionEndX, viewBottomY + titleHeight, paint);
        useSelectionStrokePaint();
        // viewStartX is used as a y value here: the edges run from the grid top to the view
        // bottom, and the handles sit on the grid top.
        canvas.drawLine(regionStartX, viewStartX, regionStartX, viewBottomY, paint);
        canvas.drawLine(regionEndX, viewStartX, regionEndX, viewBottomY, paint);
        useRegionFillPaint(true);
        canvas.drawCircle(regionStartX, viewStartX, circleRadius, paint);
        canvas.drawCircle(regionEndX, viewStartX, circleRadius, paint);
        useSelectionStrokePaint();
        canvas.drawCircle(regionStartX, viewStartX, circleRadius, paint);
        canvas.drawCircle(regionEndX, viewStartX, circleRadius, paint);
        LogUtils.logTrace("XXXXX", "----------cost--------" + (System.currentTimeMillis() - time));
    }

    /**
     * The measure specs are ignored; e.g. 72 px columns, 15 columns in the first row and 8 rows
     * give 1080 × (72 + 8 × 90) = 1080 × 792 px.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int rows = gridData == null ? 0 : gridData.size();
        final int cols = rows > 0 ? gridData.get(0).size() : 0;
        setMeasuredDimension((int) (itemWidth * cols), (int) (titleHeight + itemWidth * 1.25f * rows));
        LogUtils.logTrace("XXXXX", "onMeasure");
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * The measured size depends on the row and column counts, so a new grid needs both a layout
     * pass and a redraw.
     */
    public void setGridData(List<List<TimeSlot>> gridData) {
        this.gridData = gridData;
        requestLayout();
        invalidate();
    }

    public void setItemWidth(float itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setOnNewRegionCallback(OnNewRegionListener onNewRegionCallback) {

        this.regionCallback = onNewRegionCallback;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTitleHeight(float titleHeight) {
        this.titleHeight = titleHeight;
    }

    public ConflictView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Sizes come from the display: a 24 dp strip, square 24 dp columns, handles of a sixth of
     * that, 0.5 dp grid lines and 10 sp text.
     */
    public ConflictView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        super(context, attrs, defStyleAttr, defStyleRes);

        // The layout preview gets 8 rows of 15 half-hour slots from 7:30 today, one random state
        // per row, and a range of 1 to 5 slots.
        if (isInEditMode()) {
            gridData = new ArrayList<>();
            Random random = new Random();
            Calendar now = Calendar.getInstance();
            now.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 7, 30, 0);
            for (int i = 0; i < 8; i++) {
                int state = random.nextInt(3);
                List<TimeSlot> timeSlots = new ArrayList<>();
                for (int j = 0; j < 15; j++) {
                    timeSlots.add(new TimeSlot(now.getTimeInMillis() + j * 30 * 60 * 1000, state));
                }
                gridData.add(timeSlots);
            }
            startTime = now.getTimeInMillis() + (random.nextInt(5) + 1) * 30 * 60 * 1000;
            endTime = startTime + (random.nextInt(5) + 1) * 30 * 60 * 1000;
        }

        titleHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
        itemWidth = titleHeight;
        circleRadius = titleHeight / 6;
        paint = new Paint();
        paint.setAntiAlias(true);
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, context.getResources().getDisplayMetrics());
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, context.getResources().getDisplayMetrics()));
        GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (regionCallback != null) {
                    float viewX = e.getX();
                    if (CollectionUtils.isNotEmptyCollection(gridData)) {
                        final List<TimeSlot> timeSlots = gridData.get(0);
                        if (CollectionUtils.isNotEmptyCollection(timeSlots)) {
                            // Column and fraction are read against the first row's times; e.g. x
                            // 252 with 72 px columns gives column 3 and 0.5, which is 15 minutes
                            // into that slot.
                            int index = (int) (viewX / itemWidth);
                            float stepX = (viewX - index * itemWidth) / itemWidth;
                            if (timeSlots.size() > index) {
                                TimeSlot slot = timeSlots.get(index);
                                long point = slot.startMillis + (long) (((float) 30 * 60 * 1000) * stepX);
                                long tempStart = startTime;
                                long tempEnd = endTime;
                                // a tap after the start moves the end when it lies past the end or nearer to it
                                if (point >= startTime && (point > endTime || point - startTime >= endTime - point)) {
                                    // e.g. with a range of 10:00 to 11:00, a tap at 10:40 or 10:30
                                    // moves the end, while a tap at 10:20 or 9:30 moves the start.
                                    tempEnd = point;
                                } else {
                                    tempStart = point;
                                }
                                // The fields change before invalidate so the redraw uses the new
                                // range, and the listener hears of it afterwards.
                                startTime = tempStart;
                                endTime = tempEnd;
                                invalidate();
                                regionCallback.onNewRegion(tempStart, tempEnd);
                            }
                        }
                    }
                }
                return super.onSingleTapConfirmed(e);
            }
        };
        gestureDetector = new GestureDetector(context, listener);
        gestureDetector.setOnDoubleTapListener(listener);
    }

    public interface OnNewRegionListener {
        void onNewRegion(long start, long end);
    }
}
