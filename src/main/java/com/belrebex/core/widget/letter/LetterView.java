/*
 * Draws a vertical column of section letters from a ContactIndexer and links it to a list. onDraw
 * centers the letters and records topOffset, which dispatchTouchEvent later uses to turn a touch's
 * y into a section index. Touches report letter changes to the change listener and signal the
 * finish listener when they end. When bound to a ListView, the view replaces the list's scroll
 * listener, forwards each scroll callback to the caller's listener, and highlights the section of
 * the first visible row once scrolling stops. setLetterIndex must be called before anything is
 * drawn or handled.
 */
package com.belrebex.core.widget.letter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;

import com.belrebex.sdcy.R;

import java.util.List;

public class LetterView extends View implements OnScrollListener {

    public interface OnTouchingLetterFinishListener {
        void onFinish();
    }

    public interface OnTouchingLetterChangedListener {
        void onLetterChanged(String key);
    }

    /**
     * First visible list row from the last onScroll, read when scrolling stops.
     */
    private int                                    firstVisible;

    private OnScrollListener scrollListener;

    // which letter
    private int currentIndex;

    // Paint
    private final Paint                            textPaint         = new Paint();
    private final Paint                            hintPaint       = new Paint();
    private final Paint                            selectedPaint = new Paint();

    /**
     * Width of one letter column; it also sets itemHeight and the radius of the highlight circle.
     */
    private float                                  columnWidth;

    /**
     * Y of the first letter's cell, recomputed on each draw so that the letters stay centered.
     */
    private float                                  topOffset;

    private float                                  itemHeight;

    private float                                  contentHeight;

    private ContactIndexer indexer;

    private OnTouchingLetterChangedListener changeListener;
    private OnTouchingLetterFinishListener  finishListener;

    private int                                    textColor;

    private int                                    selectedTextColor;

    public LetterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.currentIndex = 0; // default select first
    }

    /**
     * apply style
     */
    private void applyStyle() {
        // Style values come from a theme style wrapped around the view's context, not from layout
        // attributes; indices follow the indexBarTheme styleable.
        Context context = new ContextThemeWrapper(getContext(), R.style.mainListViewStyle);
        TypedArray attributes = context.obtainStyledAttributes(null, R.styleable.indexBarTheme, R.attr.indexBarStyle, 0);

        columnWidth = attributes.getDimension(9, 0);

        textPaint.setStrokeWidth(columnWidth);

        float textSize = attributes.getDimension(1, 0);
        textPaint.setTextSize(textSize);
        textColor = attributes.getColor(0, 0);

        selectedPaint.setColor(attributes.getColor(8,
                context.getResources().getColor(R.color.c_brand)));

        selectedTextColor = attributes.getColor(10, context.getResources()
                .getColor(R.color.c_white));

        float hintTextSize = attributes.getDimension(7, 0);
        hintPaint.setTextSize(hintTextSize);
        int hintTextColor = attributes.getColor(3, 0);
        float hintRadius = attributes.getFloat(2, 0);
        int hintBgColor = attributes.getColor(6, 0);
        float thumbSize = attributes.getDimension(5, 0);
        float hintOffset = attributes.getDimension(4, 0);

        attributes.recycle();

        // Each letter cell is twice the column width tall.
        itemHeight = (columnWidth * 2);

    }

    /**
     * The ListView's own scroll listener is replaced by this view, and the given listener still
     * receives every callback through onScroll and onScrollStateChanged.
     */
    public void bindListView(ListView listView, OnScrollListener onScrollListener) {
        listView.setOnScrollListener(this);
        this.scrollListener = onScrollListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (indexer == null) {
            return super.dispatchTouchEvent(event);
        }
        final int action = event.getAction();
        final float y = event.getY();

        List<String> sessions = indexer.getSessions();
        if (null == sessions || sessions.size() == 0) {
            return super.dispatchTouchEvent(event);
        }
        final int sessionSize = sessions.size();
        final int oldLetter = currentIndex;
        // Depends on topOffset and itemHeight from the last onDraw: with topOffset 100 and
        // itemHeight 40, y 190 maps to section 2. The int cast truncates toward zero, so a touch
        // less than one cell above the column also maps to 0.
        final int newLetter = (int) ((y - topOffset) / itemHeight);
        final OnTouchingLetterChangedListener listener = changeListener;
        final OnTouchingLetterFinishListener finishListener = this.finishListener;
        switch (action) {
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (finishListener != null) {
                finishListener.onFinish();
            }
            break;
        // Down and move behave alike. A change is applied only when a listener is set and the
        // index falls inside the sections, so without a listener a touch never moves the
        // highlight.
        case MotionEvent.ACTION_DOWN:
            if (oldLetter != newLetter) {
                if (listener != null && newLetter >= 0 && newLetter < sessionSize) {
                    listener.onLetterChanged(sessions.get(newLetter));
                    currentIndex = newLetter;
                    invalidate();
                }
            }
            break;
        case MotionEvent.ACTION_MOVE:
            if (oldLetter != newLetter) {
                if (listener != null && newLetter >= 0 && newLetter < sessionSize) {
                    listener.onLetterChanged(sessions.get(newLetter));
                    currentIndex = newLetter;
                    invalidate();
                }
            }
            break;
        }
        // Every event is consumed once sections exist, so the base touch handling does not run.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexer == null) {
            return;
        }

        List<String> sessions = indexer.getSessions();
        if (null == sessions || sessions.size() == 0) {
            return;
        }
        // The style is loaded lazily on the first draw that has sections, while textColor is still
        // 0.
        if (textColor == 0) {
            applyStyle();
        }
        contentHeight = sessions.size() * itemHeight;
        topOffset = (getHeight() - contentHeight) / 2;
        // The letter column starts two column widths in from the right edge.
        final float x = getWidth() - (columnWidth * 2);
        textPaint.setColor(textColor);
        textPaint.setAlpha(255);

        int sessionSize = indexer.getSessions().size();
        String letter;
        float baseLineY;
        float xoffset = 0;
        for (int i = 0; i < sessionSize; i++) {
            // Centers each letter within the column by half of the spare width.
            xoffset = (columnWidth - textPaint.measureText(sessions.get(i))) / 2;
            if (i == currentIndex) {
                textPaint.setColor(selectedTextColor);
                // The highlight circle of radius columnWidth is drawn before the letter, so the
                // letter appears on top in selectedTextColor.
                canvas.drawCircle(x + columnWidth - textPaint.measureText("A") / 2,
                        topOffset + (itemHeight * i) - (textPaint.ascent() - textPaint.descent()) / 2, columnWidth, selectedPaint);
            } else {
                textPaint.setColor(textColor);
            }
            letter = sessions.get(i);
            // ascent is negative, so subtracting it puts the top of the text at the top of the
            // cell.
            baseLineY = (topOffset + (itemHeight * i)) - textPaint.ascent();
            canvas.drawText(letter, x + xoffset, baseLineY, textPaint);

        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        firstVisible = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
        if (indexer == null) {
            return;
        }

        List<String> sessions = indexer.getSessions();
        if (null == sessions || sessions.size() == 0) {
            return;
        }
        boolean canIUseIt = false;

        // 0 is AbsListView's idle state, so the highlight is synced only when scrolling stops and
        // not during a fling.
        if (scrollState == 0) {
            canIUseIt = true;
        }

        if (!canIUseIt) {
            return;
        }
        // Row 0 selects the first section directly. Other rows use the section that contains them,
        // and a row out of range (index -1) leaves the highlight unchanged.
        if (firstVisible == 0) {
            currentIndex = 0;
        } else {
            int index = indexer.getSectionForPosition(firstVisible);
            if (index >= 0) {
                currentIndex = index;
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setLetterIndex(ContactIndexer indexer) {
        this.indexer = indexer;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.changeListener = onTouchingLetterChangedListener;
    }

    public void setOnTouchingLetterFinishListener(OnTouchingLetterFinishListener onTouchingLetterFinishListener) {
        this.finishListener = onTouchingLetterFinishListener;
    }
}
