/*
 * A FontIcon that paints a filled shape behind its glyph on every draw: a rounded rectangle, a
 * circle with an optional white 1dp ring, or a rectangle drawn through the same rounded-rect call.
 * FontIcon's own draw then renders the glyph on top. Colour, radius, shape and border come from
 * attributes, and later setters change the colour and shape.
 */
package com.belrebex.base.core.widget.fonticon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;

public class FontIconWidget extends FontIcon {

    public FontIconWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private Paint fillPaint;
    private int   backColor;
    private RectF rect;


    //圆角的半径
    private float radius                 = -1;
    //icon的形状，0:圆角矩形（默认），1：圆形，2：矩形
    private int   shape                  = -1;
    //是否显示边框
    private boolean border               = false;
    private Paint   borderPaint;
    //边框的宽度
    private int     borderWidth          = 0;

    public FontIconWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontIconWidget);

        backColor = typedArray.getColor(R.styleable.FontIconWidget_fiw_iconBackgroundColor, getResources().getColor(R.color.c_brand));
        // A radius of -1 means none was given, and onDraw then derives the radius lazily from the
        // width.
        radius = typedArray.getDimension(R.styleable.FontIconWidget_fiw_radius, -1);
        shape = typedArray.getInt(R.styleable.FontIconWidget_fiw_shape, 0);

        border = typedArray.getBoolean(R.styleable.FontIconWidget_fiw_is_border, false);
        typedArray.recycle();

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        rect = new RectF();

        // The border paint exists only when border is true, and the circle branch, the only place
        // that uses it, checks border first.
        if (border) {
            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderWidth = CommonUtils.dpToPxDefault(1);
            borderPaint.setStrokeWidth(borderWidth);
        }
    }

    public void setBackColorAndText(int colorId, int textId) {
        // colorId is a colour resource and textId a string resource; unlike setColor, there is no
        // explicit invalidate call here.
        backColor = getResources().getColor(colorId);
        setText(getContext().getString(textId));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        fillPaint.setColor(backColor);
        rect.set(0, 0, getWidth(), getHeight());
        //draw rect
        if (shape != -1) {
            if (shape == 0) {
                if (radius == -1) {
                    // The derived radius is stored back into the field, so a 100px-wide view gets
                    // 10px, and that value stays after a resize because the field is no longer -1.
                    radius = getWidth() * 0.1f;
                }
                canvas.drawRoundRect(rect, radius, radius, fillPaint);
            } else if (shape == 1) {
                // The radius is half the width minus borderWidth, and the height is ignored: a
                // 48px-wide view with a 3px border gets radius 21. Without a border, borderWidth
                // is 0 and the fill reaches the edge.
                canvas.drawCircle(getWidth() * 0.5f, getHeight() * 0.5f, getWidth() * 0.5f - borderWidth, fillPaint);
                if (border) {
                    canvas.drawCircle(getWidth() * 0.5f, getHeight() * 0.5f, getWidth() * 0.5f - borderWidth, borderPaint);
                }
            } else {
                canvas.drawRoundRect(rect, radius, radius, fillPaint);
            }
        } else {
            // This local radius shadows the field and is not stored.
            float radius = getWidth() * 0.1f;
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
        }

        super.onDraw(canvas);
    }

    public void setBackColor(int backgroundColor) {
        // Nothing is redrawn here; the new colour shows on the next draw, whereas setColor
        // invalidates right away.
        this.backColor = backgroundColor;
    }

    public void setColor(int backgroundColor) {
        this.backColor = backgroundColor;
        invalidate();
    }

    /**
     * 设置形状
     *
     * @param shape 0:圆角矩形（默认），1：圆形，2：矩形
     */
    public void setShape(int shape) {
        // Only 0, 1 or 2 are accepted, and the change takes effect on the next draw because
        // nothing is invalidated here.
        if (shape > 2 || shape < 0) {
            throw new IllegalArgumentException("invalid shape");
        }
        this.shape = shape;
    }
}
