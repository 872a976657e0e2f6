/*
 * Horizontal bar chart with six vertical grid lines and one bar per FormData. setFormData uses
 * AxisScale to derive a value range, a chart type and six tick values. onMeasure sizes the height
 * to the bar count. onDraw draws the axis first: drawAxis and drawAxisLabel record zeroX, leftX,
 * rightX, minValue and maxValue as side effects, and drawBars then scales and places every bar
 * from them. In CHART_TYPE_ALL_POSITIVE mode bar names are not drawn but handed to the listener
 * with their vertical positions.
 */
package com.belrebex.qoffice.biz.reportform.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.util.Pair;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.reportform.util.AxisScale;
import com.belrebex.qoffice.biz.reportform.model.ChartName;
import com.belrebex.qoffice.biz.reportform.model.FormData;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class ReportChart extends View {
    /**
     * Converted from dp to pixels once, when the class loads.
     */
    private static final int barHeight = CommonUtils.dpToPxDefault(24);
    private static final int barGap = CommonUtils.dpToPxDefault(12);
    private static final int topPadding = CommonUtils.dpToPxDefault(15);
    private static final int bottomPadding = CommonUtils.dpToPxDefault(42);
    private static final int lineMargin = CommonUtils.dpToPxDefault(22);
    private static final int strokeWidth = CommonUtils.dpToPxDefault(1);
    private static final int axisOffsetWide = CommonUtils.dpToPxDefault(72);
    private static final int axisOffset = CommonUtils.dpToPxDefault(35);
    private static final int axisEndMargin = CommonUtils.dpToPxDefault(42);
    private static final int valueTextSize = CommonUtils.dpToPxDefault(12);
    private static final int labelTextSize = CommonUtils.dpToPxDefault(12);
    private static final int labelGap = CommonUtils.dpToPxDefault(8);
    private static final int labelBaselineOffset = CommonUtils.dpToPxDefault(16);
    private static final int valueOffset = CommonUtils.dpToPxDefault(15);
    private static final int valueGap = CommonUtils.dpToPxDefault(2);

    private Paint gridPaint;
    private Paint barPaint;
    private int positiveColor;
    private int negativeColor;
    private Paint axisTextPaint;
    private Paint namePaint;
    private Paint barValuePaint;
    private Path linePath;
    /**
     * Filled from ticks 0 and 5 while the axis labels are drawn; drawBars divides by them to scale
     * bars.
     */
    private Double maxValue;
    private Double minValue;
    /**
     * X of the grid line whose tick value is 0. If no tick is 0, it keeps its last value,
     * initially 0.
     */
    private float zeroX;
    private PathEffect dashEffect;
    private Paint dashedGridPaint;
    /**
     * X of the first and last grid lines, recorded in drawAxis and used as the bar span limits.
     */
    private float leftX;
    private float rightX;
    private List<FormData> formDataList;

    // axis state
    private Pair<Double, Double> range;
    private List<Double> values;
    /**
     * Replaced by AxisScale.axisDirection on each setFormData; compared against the two constants
     * below.
     */
    private int chartType = CHART_TYPE_NORMAL;

    private static final int CHART_TYPE_NORMAL = 1;
    private static final int CHART_TYPE_ALL_POSITIVE = 2;

    private ChartNameListener listener;
    private String unit;

    public ReportChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setLayerType(LAYER_TYPE_NONE, null);

        initPaints();
    }

    /**
     * With overlap set, only ticks 0 and 5, zero-valued ticks and tick 2 in all-positive mode get
     * a label. That filter never skips index 0, index 5 or a zero tick, so the values recorded at
     * the end are still set.
     */
    private void drawAxisLabel(Canvas canvas, int index, float lineX, float lineY,
                               boolean overlap) {
        if (CollectionUtils.isEmptyCollection(values))
            return;
        if (index < 0 || index >= values.size())
            return;

        double value = values.get(index);

        if (overlap) {
            // 刻度文字放不下时只绘制部分刻度
            if (value != 0 && index != 0 && index != 5) {
                if (chartType != CHART_TYPE_ALL_POSITIVE || index != 2) {
                    return;
                }
            }
        }

        // Uses Double's string form, so 100 shows as "100.0".
        String label = "" + value;

        // Values at or beyond plus or minus 999999999 get a trailing "+".
        if (value >= 999999999 || value <= -999999999){
            label = label + "+";
        }

        // Centers the label horizontally on its grid line.
        float x = lineX - (axisTextPaint.measureText(label) / 2);

        canvas.drawText(label, x, lineY, axisTextPaint);

        if (value == 0) {
            zeroX = lineX;
        }

        if (index == 0) {
            minValue = value;
        }
        if (index == 5) {
            maxValue = value;
        }
    }

    /**
     * Draws with gridPaint, which carries the dash effect, so every grid line drawn here is
     * dashed.
     */
    private void drawLine(float sx, float sy, float ex, float ey, Canvas canvas) {
        linePath.reset();
        linePath.moveTo(sx, sy);
        linePath.lineTo(ex, ey);
        canvas.drawPath(linePath, gridPaint);
    }

    /**
     * bx is the pixel span from zero to the last grid line and sx the span from the first grid
     * line to zero. Bars stack down from topPadding, each barHeight tall and barGap apart.
     */
    private void drawBars(Canvas canvas) {
        List<ChartName> chartNames = new ArrayList<>();

        float bx = rightX - zeroX;
        float sx = zeroX - leftX;
        float sy = topPadding;
        float ey = sy + barHeight;
        for (FormData formData : formDataList) {
            double value = formData.getValue();
            float rectX;
            RectF rect;
            float nameWidth = namePaint.measureText(formData.getName());
            // Measured with namePaint; barValuePaint is a copy with the same text size, so the
            // width matches what is drawn.
            float valueWidth = namePaint.measureText("" + formData.getValue());

            if (chartType == CHART_TYPE_ALL_POSITIVE) {
                // Length is the value's share of the top tick. For example, value 50, maxValue 100
                // and bx 400 give a 200-pixel bar starting at zeroX.
                float total = (float) (bx * (value / maxValue));
                rectX = zeroX - nameWidth - labelGap;
                rect = new RectF(zeroX, sy, zeroX + total, ey);
            } else if (value >= 0) {
                float total = (float) (bx * (value / maxValue));
                rectX = zeroX - nameWidth - labelGap;
                rect = new RectF(zeroX, sy, zeroX + total, ey);
            } else {
                // Both value and minValue are negative, so the ratio is positive. For example,
                // value -25, minValue -100 and sx 120 give a bar from zeroX-30 to zeroX.
                float total = (float) (sx * (value / minValue));
                // Negative bars grow leftward, so their name sits to the right of the zero line;
                // positive names sit to its left.
                rectX = zeroX + labelGap;
                rect = new RectF(zeroX - total, sy, zeroX, ey);
            }

            if (value >= 0) {
                barPaint.setColor(positiveColor);
                barValuePaint.setColor(positiveColor);
            } else {
                barPaint.setColor(negativeColor);
                barValuePaint.setColor(negativeColor);
            }

            canvas.drawRect(rect, barPaint);

            // Taken before sy advances, so both the name and the value text line up with the
            // current bar.
            float baseline = sy + labelBaselineOffset;

            // Names are passed out, not drawn, in this mode.
            if (chartType == CHART_TYPE_ALL_POSITIVE) {
                chartNames.add(new ChartName(sy, formData.getName()));
            } else {
                canvas.drawText(formData.getName(), rectX, baseline, namePaint);
            }

            sy += barHeight + barGap;
            ey = sy + barHeight;

            float x;

            // If the value text fits inside the bar it is centered there in white. Otherwise it
            // goes just past the bar's outer end in the bar's own color.
            if (rect.right - rect.left > valueWidth) {
                x = rect.left + ((rect.right - rect.left - valueWidth) / 2);
                barValuePaint.setColor(getResources().getColor(R.color.c_white));
            } else {
                if (chartType == CHART_TYPE_ALL_POSITIVE) {
                    x = rect.right + valueGap;
                } else if (formData.getValue() < 0) {
                    x = rect.left - valueWidth - valueGap;
                } else {
                    x = rect.right + valueGap;
                }
            }

            canvas.drawText("" + formData.getValue(), x, baseline, barValuePaint);

        }
        // Called on every draw, so the listener can receive the same names many times.
        if (listener != null) {
            listener.onChartNamesReady(chartNames, unit);
        }

    }

    /**
     * The bottom horizontal line uses dashedGridPaint, which draws solid; the vertical lines go
     * through drawLine and are dashed.
     */
    private void drawAxis(Canvas canvas) {
        //左轴
        float bottom = getHeight() - bottomPadding;

        //底部横线
        canvas.drawLine(lineMargin, bottom, getWidth() - lineMargin, bottom, dashedGridPaint);

        // All-positive mode starts the first grid line further right.
        float axisX = chartType == CHART_TYPE_ALL_POSITIVE ? axisOffsetWide : axisOffset;
        float axisTop = 0;
        // Axis line from the bottom up to the top edge.
        drawLine(axisX, bottom, axisX, axisTop, canvas);

        //各数据轴
        float step = (getWidth() - axisX - axisEndMargin) / 5.0f;

        // step is the gap between grid lines: five gaps for six lines. For example, a width of
        // 1000 px with axisX 100 and axisEndMargin 126 gives a step of 154.8.
        boolean overlap = labelsOverlap(step);

        for (int i = 0; i < 6; i++) {
            float lineX = axisX + i * step;

            drawLine(lineX, bottom, lineX, axisTop, canvas);
            // Labels sit valueOffset below the bottom line.
            drawAxisLabel(canvas, i, lineX, bottom + valueOffset, overlap);

            if (i == 0) {
                leftX = lineX;
            }
            if (i == 5) {
                rightX = lineX;
            }
        }
    }

    private void initPaints() {
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        int gridColor = getResources().getColor(R.color.c_gray2);
        gridPaint.setColor(gridColor);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(strokeWidth);

        dashEffect = new DashPathEffect(new float[]{10, 10}, 0);
        // Copied before the dash effect is set, so this paint stays solid while gridPaint becomes
        // dashed.
        dashedGridPaint = new Paint(gridPaint);
        gridPaint.setPathEffect(dashEffect);

        axisTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int textColor = getResources().getColor(R.color.c_dark);
        axisTextPaint.setColor(textColor);
        axisTextPaint.setTextSize(valueTextSize);

        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        positiveColor = getResources().getColor(R.color.c_a_yellow);
        negativeColor = getResources().getColor(R.color.c_a_blue);

        namePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        namePaint.setTextSize(labelTextSize);

        int labelColor = getResources().getColor(R.color.c_gray4);
        namePaint.setColor(labelColor);
        // Copies namePaint's text size; its color is reset per bar in drawBars.
        barValuePaint = new Paint(namePaint);
        barValuePaint.setColor(getResources().getColor(R.color.c_white));

        linePath = new Path();
    }

    /**
     * Receives the grid step and compares it with the width of the wider of the two range labels.
     * This needs range, so setFormData must run before the first draw.
     */
    private boolean labelsOverlap(float labelHalfWidth) {
        float max = axisTextPaint.measureText("" + String.valueOf(range.first));
        float min = axisTextPaint.measureText("" + String.valueOf(range.second));

        if (max > min) {
            return max > labelHalfWidth;
        } else {
            return min > labelHalfWidth;
        }
    }

    /**
     * Order matters: the direction is read from the range, and the ticks need both.
     */
    private void computeData() {
        range = AxisScale.valueRange(formDataList);
        chartType = AxisScale.axisDirection(range);
        values = AxisScale.buildAxisTicks(range, chartType);
    }

    /**
     * The unit is only passed through to the listener.
     */
    public void setChartNameListener(ChartNameListener listener, String unit) {
        this.listener = listener;
        this.unit = unit;
    }

    /**
     * Axis before bars, because drawBars reads the positions and limits that drawAxis records.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        drawAxis(canvas);
        drawBars(canvas);
    }

    /**
     * Keeps the measured width and fixes the height. For example, 3 bars give 2×15+42 plus
     * 3×24+2×12 = 168 dp.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //上下padding
        int height = topPadding * 2 + bottomPadding;

        if (!CollectionUtils.isEmptyCollection(formDataList)) {
            int count = formDataList.size();
            height += (barHeight * count) + ((count - 1) * barGap);
        }
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    /**
     * requestLayout is needed because the height depends on the bar count; postInvalidate then
     * asks for a redraw and can be called off the UI thread.
     */
    public void setFormData(List<FormData> formDataList) {
        this.formDataList = formDataList;
        computeData();
        requestLayout();
        postInvalidate();
    }
}
