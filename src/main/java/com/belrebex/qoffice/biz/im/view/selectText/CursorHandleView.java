package com.belrebex.qoffice.biz.im.view.selectText;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * One selection handle: a round knob under the selection edge, with its corner at the edge (the
 * top-right corner for the start handle, the top-left one for the end handle).
 */
@SuppressLint("ViewConstructor")
public class CursorHandleView extends View {

    public interface CursorTouchListener {
        boolean onHandleTouch(boolean isLeft, View view, MotionEvent event);
    }

    private final boolean isLeft;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CursorTouchListener listener;

    public CursorHandleView(Context context, boolean isLeft) {
        super(context);
        this.isLeft = isLeft;
        paint.setColor(0xFF1E88E5);
        int size = getFixWidth();
        setLayoutParams(new ViewGroup.LayoutParams(size, size));
    }

    /**
     * Width (and height) of a handle in px.
     */
    public static int getFixWidth() {
        return SelectTextUtil.dp(22);
    }

    public void setOnCursorTouchListener(CursorTouchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getFixWidth(), getFixWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = getWidth() / 2f;
        canvas.drawCircle(half, half, half, paint);
        if (isLeft) {
            canvas.drawRect(half, 0, getWidth(), half, paint);
        } else {
            canvas.drawRect(0, 0, half, half, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener != null) {
            return listener.onHandleTouch(isLeft, this, event);
        }
        return super.onTouchEvent(event);
    }
}
