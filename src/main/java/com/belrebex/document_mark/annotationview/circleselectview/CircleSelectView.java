/*
 * Custom view that draws a filled circle inside a ring of borderWidth, with a rounded square
 * highlight behind it when selected. Sizes and colors come from styleable attributes with dp
 * defaults, and the centre is recomputed on every size change.
 */
package com.belrebex.document_mark.annotationview.circleselectview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.sdcy.R;

public class CircleSelectView extends View {

    private Paint paint;
    private int radius;
    private int borderWidth;
    private int borderColor;
    private int innerColor;
    private int centerX;
    private int centerY;
    private boolean selected;
    private int selectedSize = CommonUtils.dpToPxDefault(17);
    private int selectedColor;
    private int cornerRadius = CommonUtils.dpToPxDefault(6);

    public CircleSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selected = false;
        // Attributes are read by styleable index: 0 inner color, 1 radius, 2 selected, 3 border
        // color, 4 border width, 5 selected color.
        TypedArray attributes = context.obtainStyledAttributes(attrs, com.belrebex.base.R.styleable.CircleSelectView);
        radius = attributes.getDimensionPixelSize(1, CommonUtils.dpToPxDefault(8));
        borderWidth = attributes.getDimensionPixelSize(4, CommonUtils.dpToPxDefault(2));
        innerColor = attributes.getColor(0, getResources().getColor(R.color.c_black));
        borderColor = attributes.getColor(3, getResources().getColor(R.color.c_white));
        selectedColor = attributes.getColor(5, getResources().getColor(R.color.c_white_20));
        selected = attributes.getBoolean(2, false);
        attributes.recycle();
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The highlight square is 2 * selectedSize wide, 34 dp by default, and is drawn only when
        // the view is wider than that.
        if (selected && getWidth() > selectedSize * 2) {
            paint.setColor(selectedColor);

            // drawRoundRect with float bounds needs API 21, so older devices get a square with
            // sharp corners.
            if (CommonUtils.isLollipopOrLater()) {
                canvas.drawRoundRect(centerX - selectedSize, centerY - selectedSize, centerX + selectedSize, centerY + selectedSize, cornerRadius, cornerRadius, paint);
            } else {
                canvas.drawRect(centerX - selectedSize, centerY - selectedSize, centerX + selectedSize, centerY + selectedSize, paint);
            }
        }

        // The border is a larger filled circle that the inner circle then covers, leaving a ring
        // borderWidth wide: radius 8 dp with border 2 dp gives a 10 dp outer circle.
        paint.setColor(borderColor);
        canvas.drawCircle(centerX, centerY, radius + borderWidth, paint);

        paint.setColor(innerColor);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Integer halves, so a view 45 px wide gets centreX 22.
        centerX = w / 2;
        centerY = h / 2;
    }

    /**
     * postInvalidate may be called from any thread; setThisSelected skips it when the state does
     * not change.
     */
    public void setInnerColor(int innerColor) {
        this.innerColor = innerColor;
        postInvalidate();
    }

    public void setThisSelected(boolean selected) {
        if (selected != this.selected) {
            this.selected = selected;

            postInvalidate();
        }
    }
}
