/*
 * Draws one day cell of a large month grid: a header band with the day number and lunar text, an
 * optional corner badge, divider lines, then up to three event rows and a count line for the rest.
 * setDayData supplies the day and picks its events from a map keyed by DateUtils.toDayKey.
 * setCellHeight fixes the height that onMeasure reports. onDraw shifts the canvas below the header
 * and then down one row per event, so later y positions are relative to the rows already drawn.
 */
package com.belrebex.core.widget.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TreeMap;

public class CalendarMonthLargeCellView extends View {

    private Paint paint;
    private Calendar date;
    private String lunarText;
    private boolean selected;
    private boolean highlighted;
    private String badgeText; // 右上角角标

    private float textSize;

    private int cellHeight;

    private float dp1;

    private boolean drawBottomDivider;

    /**
     * Never null: it starts as an empty list, and setDayData substitutes an empty list when the
     * map has no entry for the day.
     */
    private ArrayList<WorkbenchDetailVo> events;

    public CalendarMonthLargeCellView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarMonthLargeCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);

    }

    public CalendarMonthLargeCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        lunarText = "";
        selected = false;
        badgeText = "";
        if (events == null) {
            events = new ArrayList<>();
        }

        // Sample values so the layout editor can draw a cell without real data.
        if (isInEditMode()) {
            selected = true;
            date = Calendar.getInstance();
            lunarText = "十四";
            badgeText = "休";

            cellHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, context.getResources().getDisplayMetrics());

        }

        initPaint(context);
    }

    private void initPaint(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        dp1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, context.getResources().getDisplayMetrics());

    }

    public void setDayData(Calendar date, String lunarText, boolean selected, boolean highlighted,
                           String badgeText, TreeMap<Long, ArrayList<WorkbenchDetailVo>> eventsMap) {

        this.date = date;
        this.lunarText = lunarText;
        this.selected = selected;
        this.highlighted = highlighted;
        this.badgeText = badgeText;
        // A null map keeps the events from the previous call, so a reused cell needs a map each
        // time to drop its old events.
        if (eventsMap != null) {
            // date must be non-null, here and later in onDraw.
            events = eventsMap.get(DateUtils.toDayKey(date.getTimeInMillis()));
            if (events == null) {
                events = new ArrayList<>();
            }
        }
        invalidate();

    }

    /**
     * The caller owns the height; it drives both measuring and all drawing positions.
     */
    public void setCellHeight(int height) {
        this.cellHeight = height;
        requestLayout();
        invalidate();
    }

    public int getCellHeight() {
        return this.cellHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the spec size whatever the mode, and height is always cellHeight, so a cell
        // whose height was never set measures 0 high.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), cellHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();


        // The header band scales with the width; for example, w 130 px gives 24*130/52 = 60 px.
        int eventStartHeight = (int) (24 * w / 52f);

        float textPadding = 2 * dp1;

        // Selection adds a faint overlay over the whole cell and a brand-colored rounded block
        // inside the header band, inset by dp1 at the sides and 2 dp top and bottom, with 2 dp
        // corners.
        if (selected) {
            paint.setColor(0x05000000);
            canvas.drawRect(0, 0, w, h, paint);

            //绘制日期背景
            paint.setColor(getContext().getResources().getColor(R.color.c_brand));
            float leftPadding = dp1;
            float topPadding = dp1 * 2;
            canvas.drawRoundRect(leftPadding, topPadding, w - leftPadding, (eventStartHeight - 2 * dp1), textPadding,
                    textPadding, paint);
        }
        paint.setStyle(Paint.Style.FILL);

        drawDayLabel(canvas, w, eventStartHeight, 2 * dp1, String.valueOf(date.get(Calendar.DAY_OF_MONTH)), lunarText);
        // The badge is a white ring around a filled circle of radius 6 dp at the top-right corner;
        // the text is 80% size, and the baseline is lowered by size/3.5 to sit near the center.
        if (badgeText != null && badgeText.length() > 0) {
            float radius = 6 * dp1;
            float cx = w - radius;
            float cy = radius;

            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(cx, cy, radius, paint);

            paint.setColor(0xFF23C172);
            canvas.drawCircle(cx, cy, radius - dp1, paint);

            paint.setTextSize(8 * textSize / 10);
            paint.setColor(0xFFFFFFFF);
            canvas.drawText(badgeText, cx - paint.measureText(badgeText) / 2, cy + paint.getTextSize() / 3.5F, paint);
        }

        // Dividers are half-dp lines inset by their width; the right edge is always drawn, and the
        // bottom only when setDrawBottomDivider enabled it.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        paint.setColor(0xFFE9ECF0);
        paint.setStrokeWidth(dp1 / 2);

        if (drawBottomDivider) {
            canvas.drawLine(0, h - paint.getStrokeWidth(), w, h - paint.getStrokeWidth(), paint);
        }

        canvas.drawLine(w - paint.getStrokeWidth(), 0, w - paint.getStrokeWidth(), h, paint);

        // From here on, y is measured from the bottom of the header band.
        canvas.translate(0, eventStartHeight);
        // 日程数量
        int availableHeight = h - eventStartHeight;
        int eventCellHeight = (int) (20 * dp1);
        // Rows are 20 dp, one row's height is held back, and at most three rows are drawn; for
        // example, dp1 3 gives 60 px rows, and 240 px of space gives min(3, 4 - 1) = 3.
        int eventCount = Math.min(3, availableHeight / eventCellHeight - 1);
        // When events overflow, one more row is dropped if less than three quarters of a row would
        // remain for the count line.
        if (events.size() - eventCount > 0) {
            if (availableHeight - eventCellHeight * eventCount < eventCellHeight / 4f * 3) {
                eventCount--;
            }
        }
        if (eventCount > 0) {
            drawEvents(canvas, eventCellHeight, 0, eventCount);
        }
        // The count line is centered in the height left below the drawn rows; drawEvents has
        // already moved the canvas past them. With 5 events and 3 shown, the text carries 2.
        availableHeight -= eventCellHeight * eventCount;
        if (events.size() > eventCount) {
            String more = String.format(Locale.getDefault(), "还有%d项", events.size() - eventCount);
            paint.setColor(0xFF959BA3);
            paint.setTextSize(9 * textSize / 10);
            canvas.drawText(more, (w - (int) paint.measureText(more)) >> 1, (availableHeight >> 1) + paint.getTextSize() / 2, paint);
        }


    }

    /**
     * Recursively draws events from start through count-1, one per row, moving the canvas down a
     * row each time; it stops early when the list runs out.
     */
    private void drawEvents(Canvas canvas, int eventCellHeight, int start, int count) {
        if (start >= events.size()) {
            return;
        }
        WorkbenchDetailVo item = events.get(start);
        paint.setColor(getEventColor(item));

        // Each row has a dot in the type color at 5 dp and the title from 10 dp, both centered on
        // the row's midline.
        float eventCellVerticalCenter = eventCellHeight >> 1;
        canvas.drawCircle(5 * dp1, eventCellVerticalCenter, 2 * dp1, paint);

        String title = item.getTitle();
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(0xFF262A30);
        paint.setTextSize(textSize);
        int maxWidth = (int) (getWidth() - 12 * dp1);
        // Shortens the title one character at a time, keeping one trailing ellipsis, until it is
        // narrower than w - 12 dp; for example, n characters become the first n-1 plus "...", then
        // n-2, stopping if the text empties.
        while ((int) paint.measureText(title) >= maxWidth) {
            title = title.replace("...", "");
            if (title.length() > 0) {
                title = title.substring(0, title.length() - 1) + "...";
            } else {
                break;
            }
        }
        canvas.drawText(title, 10 * dp1, eventCellVerticalCenter + paint.getTextSize() / 3, paint);

        canvas.translate(0, eventCellHeight);

        if (start + 1 < count) {
            drawEvents(canvas, eventCellHeight, start + 1, count);
        }
    }

    /**
     * Centers the day number (1.1x text size) and the lunar text side by side, with leftPadding
     * between them, vertically within the header band.
     */
    private void drawDayLabel(Canvas canvas, int width, int heightThreshold, float leftPadding, String label, String lunarLabel) {
        // 阳历和阴历并排居中


        // 阳历 + 间距 + 阴历 如果无法居中放置，则阴历减少一个字，直至可居中


        paint.setTextSize(textSize * 11 / 10);
        float labelWidth = paint.measureText(label);

        paint.setTextSize(textSize);
        float lunarWidth = paint.measureText(lunarLabel);

        // 阳历 + 间距 + 阴历
        float lineWidth = 0;
        lineWidth += labelWidth;
        lineWidth += leftPadding;
        lineWidth += lunarWidth;

        // The combined line must fit in the width less 3 dp on each side.
        if (lineWidth < width - 3 * dp1 * 2) {

            paint.setTextSize(textSize * 11 / 10);
            // The day number is white when selected, dark when highlighted and gray otherwise; the
            // lunar text is translucent white when selected.
            paint.setColor(selected ? Color.WHITE : (highlighted ? 0xFF262A30 : 0xFF959BA3));
            // 阳历位置
            float labelLeft = (width - lineWidth) / 2;
            canvas.drawText(label, labelLeft, (heightThreshold >> 1) + paint.getTextSize() / 2, paint);

            paint.setTextSize(textSize);
            paint.setColor(selected ? 0xA0ffffff : 0xFF959BA3);
            // 阴历位置
            float lunarLeft = labelLeft + labelWidth + leftPadding;
            canvas.drawText(lunarLabel, lunarLeft, (heightThreshold >> 1) + paint.getTextSize() / 2, paint);

        } else {
            // Too wide: drop one lunar character, append "...", and retry recursively while more
            // than one character remains.
            String trimmedLunar = lunarLabel.replace("...", "");
            if (trimmedLunar.length() > 1) {
                lunarLabel = lunarLabel.substring(0, trimmedLunar.length() - 1) + "...";
                drawDayLabel(canvas, width, heightThreshold, leftPadding, label, lunarLabel);
            }
        }


    }

    /**
     * Does not invalidate; the change appears at the next draw.
     */
    public void setDrawBottomDivider(boolean drawBottomDivider) {
        this.drawBottomDivider = drawBottomDivider;
    }

    /**
     * Maps the workbench type code to a color: 1, 5 and 8 give green, 2 gives yellow, 10 and 999
     * give red, and 3, 4, 7 and any unlisted code give blue.
     */
    private int getEventColor(WorkbenchDetailVo vo) {
        Resources res = getResources();
        int color = res.getColor(R.color.c_a_blue);
        switch (vo.getWorkbenchType()) { // 工作台日程类型
            case 3:
                color = res.getColor(R.color.c_a_blue);
                break;
            case 4:
                color = res.getColor(R.color.c_a_blue);
                break;
            case 999:
                color = res.getColor(R.color.c_a_red);
                break;
            case 10:
                color = res.getColor(R.color.c_a_red);
                break;
            case 2:
                color = res.getColor(R.color.c_a_yellow);
                break;
            case 1:
            case 5:
                color = res.getColor(R.color.c_a_green);
                break;
            case 7:
                color = res.getColor(R.color.c_a_blue);
                break;
            case 8:
                color = res.getColor(R.color.c_a_green);
                break;
        }
        return color;
    }
}
