/*
 * Text view that paints a 1-pixel gray line along its bottom edge and its right edge after the
 * normal text drawing. The color is read once, when the view is created.
 */
package com.belrebex.qoffice.biz.reportform.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belrebex.sdcy.R;

public class BorderTextView extends AppCompatTextView {
    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);;

    public BorderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the XML-inflation constructors exist, so the border paint is always set up here.
     */
    public BorderTextView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);

        int borderColor = getResources().getColor(R.color.c_gray2);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text is drawn first so the border lines sit on top of it. Each line is drawn at size
        // minus one so it falls inside the last pixel row or column.
        super.onDraw(canvas);
        // 绘制下边框
        canvas.drawLine(0, getHeight() -1, getWidth(), getHeight() -1, borderPaint);
        // 绘制右边框
        canvas.drawLine(getWidth() -1, getHeight(), getWidth() -1, 0, borderPaint);
    }
}
