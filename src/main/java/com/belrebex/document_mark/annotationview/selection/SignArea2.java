/*
 * One rectangular signing area and how it is drawn. bounds holds the area in content coordinates.
 * layout, given a viewport, must run before either draw method because it builds rect, which is
 * bounds shifted by the viewport margins, and labelRect, the label tab. drawFill punches the rect
 * out of what lies beneath it. draw outlines the rect and paints a labelled tab, in the c_success
 * color when selected and in c_gray4 otherwise. The area also owns a list of stroke groups that
 * callers fill through getStrokes.
 */
package com.belrebex.document_mark.annotationview.selection;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.document_mark.annotationview.ZoomPanState;
import com.belrebex.document_mark.annotationview.stroke.model.StrokeGroup;
import com.belrebex.sdcy.R;

import java.util.LinkedList;

public class SignArea2 {
    /**
     * Label tab size in pixels, converted from dp once when the class loads.
     */
    private static final int LABEL_WIDTH = CommonUtils.dpToPxDefault(57);
    private static final int LABEL_HEIGHT = CommonUtils.dpToPxDefault(18);
    private static final int PADDING_X = CommonUtils.dpToPxDefault(4);
    private static final int PADDING_Y = CommonUtils.dpToPxDefault(4);
    private static final int STROKE_WIDTH = CommonUtils.dpToPxDefault(2);

    private boolean selected = false;

    // 1 when the area is fixed
    private int mode = 2;
    /**
     * Returned as the live list by getStrokes, so callers add and remove strokes directly in it.
     */
    private LinkedList<StrokeGroup> strokes = new LinkedList<>();
    /**
     * Null until layout runs; rebuilt from bounds on each layout call.
     */
    private RectF rect;
    /**
     * The same RectF the constructor received, kept uncopied; it stays in content coordinates and
     * is used for hit tests.
     */
    private RectF bounds;

    private Paint fillPaint;
    private Paint strokePaint;
    private Paint labelPaint;
    private RectF labelRect;
    private Paint textPaint;
    private Context context;

    /**
     * Leaves context, bounds and every paint null, so only the other constructor yields an area
     * that can be laid out and drawn.
     */
    public SignArea2() {

    }

    public void drawFill(Canvas canvas) {
        canvas.drawRect(rect, fillPaint);
    }

    public void draw(Canvas canvas) {
        // Colors are set on every draw, so a selection change shows on the next frame with no
        // other call.
        if (selected) {
            labelPaint.setColor(context.getResources().getColor(R.color.c_success));
            strokePaint.setColor(context.getResources().getColor(R.color.c_success));
        } else {
            labelPaint.setColor(context.getResources().getColor(R.color.c_gray4));
            strokePaint.setColor(context.getResources().getColor(R.color.c_gray4));
        }
        canvas.drawRect(rect, strokePaint);
        canvas.drawRect(labelRect, labelPaint);
        // The text baseline sits PADDING_Y above the tab's bottom and PADDING_X in from its left
        // edge.
        canvas.drawText("签批区域", labelRect.left + PADDING_X, labelRect.bottom - PADDING_Y, textPaint);
    }

    /**
     * Returns the margin-shifted rect used for drawing.
     */
    public RectF getRect() {
        return rect;
    }


    public LinkedList<StrokeGroup> getStrokes() {
        return strokes;
    }

    public RectF getBounds() {
        return bounds;
    }


    public boolean isFixed() {
        return mode == 1;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The label goes above the area when there is at least LABEL_HEIGHT of room above bounds.top.
     * Otherwise it goes inside the top edge if a label below would pass the content height, and
     * below the area in any other case. Example: with bounds.top less than the label height and
     * bounds.bottom plus the label height above contentHeight, the tab is drawn inside the area.
     */
    public void layout(ZoomPanState viewport) {
        // A fresh copy keeps bounds unchanged when offset adds the margins.
        rect = new RectF(bounds);
        rect.offset(viewport.getMarginX(), viewport.getMarginY());
        if (bounds.top >= LABEL_HEIGHT) {
            labelRect = new RectF(rect.left, rect.top - LABEL_HEIGHT, rect.left + LABEL_WIDTH, rect.top);
        } else if (bounds.bottom + LABEL_HEIGHT > viewport.getContentHeight()) {
            labelRect = new RectF(rect.left, rect.top, rect.left + LABEL_WIDTH, rect.top + LABEL_HEIGHT);
        } else {
            labelRect = new RectF(rect.left, rect.bottom, rect.left + LABEL_WIDTH, rect.bottom + LABEL_HEIGHT);
        }
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    /**
     * Paints are built once here, and context is kept so draw can resolve colors. fixed sets mode
     * to 1; otherwise mode stays 2.
     */
    public SignArea2(Context context, RectF rect, boolean fixed) {
        this.context = context;
        this.bounds = rect;

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        // DST_OUT clears the destination where the fill lands, and the default opaque paint color
        // makes that area fully transparent.
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(context.getResources().getColor(R.color.c_success));
        strokePaint.setStrokeWidth(STROKE_WIDTH);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        labelPaint.setStrokeWidth(STROKE_WIDTH);
        labelPaint.setColor(context.getResources().getColor(R.color.c_success));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(CommonUtils.dpToPxDefault(12));

        if (fixed) {
            mode = 1;
        }
    }
}
