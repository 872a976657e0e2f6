/*
 * A handwriting input box: a white rounded rect holding word bitmaps laid out by a WordLayout that
 * shares the rect. onSizeChanged centers the rect vertically at ROW_HEIGHT. It grows upward by
 * LINE_STEP for each row past two as addBitmap wraps or newLine adds rows, and undo lowers it
 * again. After each change the first onDraw shows the cursor view and redraws it at once.
 * setWritingCursorView must be called before layout, since onSizeChanged and onDraw use it.
 */
package com.belrebex.document_mark.annotationview.writing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belrebex.base.core.utils.CommonUtils;

import java.util.List;

// Warning: this widget is associated with WritingCursorView
public class WritingView extends View {

    public static final int TOP_MARGIN = CommonUtils.dpToPxDefault(26);
    public static final int LEFT_MARGIN = CommonUtils.dpToPxDefault(20);
    public static final int WORD_PADDING = CommonUtils.dpToPxDefault(10);
    public static final int LINE_GAP = CommonUtils.dpToPxDefault(2);
    public static final int CORNER_RADIUS = CommonUtils.dpToPxDefault(2);

    public static final int LINE_HEIGHT = CommonUtils.dpToPxDefault(30);
    public static final int WORD_SPACING = CommonUtils.dpToPxDefault(4);
    public static final int CURSOR_WIDTH = CommonUtils.dpToPxDefault(1);

    /**
     * Room for two lines plus the gap and padding; at one pixel per dp that is 2 + 60 + 20 = 82.
     */
    public static final int ROW_HEIGHT = LINE_GAP + LINE_HEIGHT * 2 + 2 * WORD_PADDING;

    public static final int LINE_STEP = LINE_HEIGHT + LINE_GAP;

    private WordLayout layout;
    private RectF rect = null;
    private Paint paint;
    /**
     * False after any change, so the next onDraw resets the cursor.
     */
    private boolean drawn = false;
    private WritingCursorView cursorView;

    public WritingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The top rises only when at least two rows already exist, because the first two fit in the
     * initial ROW_HEIGHT.
     */
    public void newLine() {
        if (layout.lineCount() > 1) {
            rect.top = rect.top - LINE_HEIGHT - LINE_GAP;
        }
        layout.newLine();
        drawn = false;
        invalidate();
    }

    /**
     * Wraps when the word would pass the rect width, and wrapping moves the top up one step only
     * when a third or later line is added. The layout must already exist, from onSizeChanged or
     * setWords.
     */
    public void addBitmap(Bitmap bitmap) {
        // currentLineWidth already counts the padding and the trailing spacing, and is 0 for an
        // empty row. Example: a 300-wide rect with a row at 250 and a 60-wide word gives 310, so
        // the word wraps.
        if (layout.currentLineWidth() + bitmap.getWidth() <= rect.width()) {

        } else {
            if (layout.lineCount() > 1) {
                rect.top = rect.top - LINE_HEIGHT - LINE_GAP;
            }
            layout.newLine();
        }
        layout.addBitmap(bitmap);
        drawn = false;
        invalidate();
    }

    /**
     * Counts no rows, or a single empty row, as empty.
     */
    public boolean isEmpty() {
        if (layout.lineCount() == 0) {
            return true;
        } else {
            if (layout.lineCount() == 1 && layout.getLines().get(0).size() == 0) {
                return true;
            }
        }
        return false;
    }

    public void undo() {
        // When a row was removed and at most one row remains, it returns without moving the rect
        // or invalidating, matching newLine, which does not raise the top for the second row.
        // Otherwise the top drops by one step.
        boolean removeLine = layout.removeLastBitmap();
        if (removeLine) {
            if (layout.lineCount() <= 1) {    // 至少保证有一行
                return;
            }
            rect.top = rect.top + LINE_HEIGHT + LINE_GAP;
        }
        drawn = false;
        invalidate();
    }

    public RectF getRectF() {
        return this.rect;
    }

    public WritingItem getWritingWords() {
        WritingItem item = layout.createWords();
        return item;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(rect, (float) CORNER_RADIUS, (float) CORNER_RADIUS, paint);
        layout.draw(canvas);

        // Runs once per change: the cursor is forced visible, its blink is cancelled, and it is
        // redrawn, and that redraw restarts the blink.
        if (!drawn) {
            drawn = true;
            cursorView.setShow(true);
            cursorView.stop();
            cursorView.invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centers ROW_HEIGHT vertically within the new height.
        float top = (h * 1.0f) / 2 - (ROW_HEIGHT * 1.0f) / 2;
        float bottom = top + ROW_HEIGHT;
        if (rect == null) {
            rect = new RectF(LEFT_MARGIN, top, w - LEFT_MARGIN, bottom);
            layout = new WordLayout(getContext(), rect);
        } else {
            // On later resizes the rows beyond two keep their space: the top rises one LINE_STEP
            // for each of them while the bottom stays centered. Example: 4 rows raise the top by
            // two steps.
            int lines = layout.lineCount();
            if (lines > 2) {
                top -= (LINE_HEIGHT + LINE_GAP) * (lines - 2);
            }
            rect.set(LEFT_MARGIN, top, w - LEFT_MARGIN, bottom);
        }
        cursorView.setWordLayout(layout);
    }

    /**
     * Replaces the rect with an empty one and builds a new layout. The rect gets its size only on
     * the next onSizeChanged.
     */
    public void setWords(List<List<Bitmap>> bitmaps) {
        rect = new RectF();
        layout = new WordLayout(getContext(), rect);
        layout.setLines(bitmaps);
    }

    public void setWritingCursorView(WritingCursorView cursorView) {
        this.cursorView = cursorView;
    }

    public WritingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }
}
