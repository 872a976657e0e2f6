/*
 * Abstract base for calendar views: it builds shared colors, sizes and paints from resources once
 * per instance, then leaves drawing and hit testing to subclasses. onDraw stores the canvas in a
 * field and calls drawContent, so subclasses paint through that field during the pass. Touch
 * events become an index through hitTestIndex. A tap goes to onItemClick, and a hold of 500 ms
 * without release or movement goes to onItemLongPress. An OnCalendarClickListener can be stored
 * for subclasses to use.
 */
package com.belrebex.core.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.sdcy.R;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public abstract class CalendarBaseView extends View {

    /**
     * Static, so all instances share these; each new view rewrites them in initView from the
     * current resources.
     */
    protected static int colorBlack;
    protected static int colorDark;
    protected static int colorWhite;
    protected static int colorGray;
    protected static int colorBrand;
    protected static int colorGray3;

    protected float smallPadding; //小的边距
    protected float padding; //边距
    protected int cautionColor;
    protected int successColor;

    protected Paint textPaint;
    protected Paint lunarPaint;
    protected Paint circlePaint;
    protected Paint selectPaint;
    protected Paint grayPaint;
    protected Paint fillPaint;
    protected Paint strokePaint;
    protected Paint badgeTextPaint;

    protected Calendar calendar;
    protected Canvas canvas;
    protected float strokeWidth;

    protected float dotWidth;
    protected float dotMargin;

    protected OnCalendarClickListener listener;

    /**
     * Created empty in initView so it is never null once the view is constructed.
     */
    protected Set<Integer> markedDays;

    protected int leftPadding; // 日历左边距
    protected float marginTop; // 日历和周的顶部距离
    protected float cellWidth; // 农历字高的一半，子类量好后设置

    public CalendarBaseView(Context context) {
        super(context);

        initView();
    }

    public CalendarBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    /**
     * Runs from both constructors, so every paint and size below is ready before onDraw first
     * calls drawContent; resource dimensions arrive in pixels, and dp values go through
     * CommonUtils.
     */
    private void initView() {
        cautionColor = getResources().getColor(R.color.c_caution);
        successColor = getResources().getColor(R.color.c_success);

        markedDays = new HashSet<>();

        //日历左边距
        leftPadding = getResources().getDimensionPixelSize(R.dimen.calendar_left_padding);
        //日历和周的顶部距离
        marginTop = getResources().getDimension(R.dimen.calendar_marginTop);
        strokeWidth = getResources().getDimension(R.dimen.calendar_stroke_width);

        smallPadding = CommonUtils.dpToPxDefault(2);

        padding = CommonUtils.dpToPxDefault(6);

        dotWidth = getResources().getDimension(R.dimen.calendar_dot_width);
        dotMargin = getResources().getDimension(R.dimen.calendar_dot_margin);

        colorBlack = getResources().getColor(R.color.c_black);
        colorDark = getResources().getColor(R.color.c_dark);
        colorWhite = getResources().getColor(R.color.c_white);
        int chineseColor = getContext().getResources().getColor(R.color.c_brand);
        colorGray = Color.parseColor("#727272");
        colorBrand = getContext().getResources().getColor(R.color.c_brand);
        colorGray3 = getResources().getColor(R.color.c_gray3);

        //日期画笔
        textPaint = new Paint();
        textPaint.setColor(colorBlack);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.calendar_measure_text_size));

        //阴历画笔
        lunarPaint = new Paint();
        lunarPaint.setColor(colorDark);
        lunarPaint.setAntiAlias(true);
        lunarPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.calendar_lunar_text_size));
        lunarPaint.setTextAlign(Paint.Align.CENTER);

        //圆形画笔
        circlePaint = new Paint();
        circlePaint.setColor(Color.parseColor("#a8a8a8"));
        circlePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.calendar_circle_width));

        //蓝色填充画笔
        selectPaint = new Paint();
        selectPaint.setColor(Color.parseColor("#2789e4"));
        selectPaint.setAntiAlias(true);
        selectPaint.setStyle(Paint.Style.FILL);
        selectPaint.setStrokeWidth(strokeWidth);

        //圆点画笔
        grayPaint = new Paint();
        grayPaint.setColor(colorGray);
        grayPaint.setAntiAlias(true);
        grayPaint.setStyle(Paint.Style.FILL);
        grayPaint.setStrokeWidth(dotWidth);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(CommonUtils.dpToPxDefault(1));
        strokePaint.setColor(Color.WHITE);

        badgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        badgeTextPaint.setStyle(Paint.Style.FILL);
        badgeTextPaint.setTextSize(CommonUtils.dipToPx(getContext(), 7.5f));
        badgeTextPaint.setColor(Color.WHITE);
        badgeTextPaint.setTextAlign(Paint.Align.CENTER);

        // The field has no initializer, so during construction it is always null here and starts
        // at the current time.
        if (calendar == null) {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The canvas belongs to this draw pass only; drawContent must use it now, not after onDraw
        // returns.
        this.canvas = canvas;
        drawContent();
    }

    protected abstract void drawContent();

    /**
     * Per-gesture touch state: the index hit on down, the down position, and flags that the
     * long-press runnable reads when it fires.
     */
    private int pressedIndex;
    private float downX;
    private float downY;
    /**
     * Counts long-press runnables still pending; each down adds one and each run removes one, so
     * only the runnable from the latest down can act.
     */
    private int pressCount;
    private boolean released;
    private boolean moved;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                // Each down posts a new runnable without removing earlier ones; the counter lets
                // the older ones recognise they are stale.
                ++pressCount;
                released = false;
                moved = false;
                // The index is fixed at down; both the up handler and the long press report this
                // value.
                pressedIndex = hitTestIndex(x, y);
                postDelayed(longPressRunnable, 500);
                break;
            case MotionEvent.ACTION_MOVE:
                // More than 20 pixels on either axis from the down point marks a move, which
                // blocks the long press; returning to the start does not clear it.
                if (!moved && (Math.abs(downX - x) > 20 || Math.abs(downY - y) > 20)) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                released = true;
                final int index = hitTestIndex(x, y);
                // A tap needs only the same index at down and up; for example, down on 12 and up
                // on 12 calls onItemClick(12).
                if (index == pressedIndex) {
                    onItemClick(pressedIndex);
                }
                pressedIndex = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                pressedIndex = 0;
                break;
        }
        // Returning true for every action keeps the move, up and cancel events of the gesture
        // coming to this view.
        return true;
    }

    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: two quick downs raise the count to 2; the first runnable lowers it to 1 and
            // returns, and the second lowers it to 0 and checks the latest gesture's flags.
            --pressCount;
            if (pressCount > 0) {
                return;
            }
            // Fires only while the finger is still down and has not moved past the threshold.
            if (!released && !moved) {
                onItemLongPress(pressedIndex);
            }
        }
    };

    protected abstract void onItemLongPress(int pressedIndex);

    protected abstract void onItemClick(int pressedIndex);

    protected abstract int hitTestIndex(float x, float y);

    public interface OnCalendarClickListener {

        boolean isSelectable(Calendar selectedDate);

        void onDayClick(View view, Calendar selectedDate);

    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        this.listener = listener;
    }

}
