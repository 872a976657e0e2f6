/*
 * Lays out word bitmaps in rows inside a bounds rect that the owning view also holds and moves.
 * Words are appended to the last row, and newLine starts another. draw places the rows LINE_STEP
 * apart, with WORD_PADDING inside the bounds and WORD_SPACING after each word. cursorBounds finds
 * where the cursor sits after the last word. createWords turns the rows into a WritingItem sized
 * to the widest row.
 */
package com.belrebex.document_mark.annotationview.writing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.document_mark.annotationview.GeometryUtils;

import java.util.ArrayList;
import java.util.List;

public class WordLayout {
    /**
     * The last row is always the current one that new words go into.
     */
    private List<List<Bitmap>> lines = new ArrayList<>();
    /**
     * The same RectF the caller passed, not a copy, so the caller's moves to its top show here and
     * createWords changes the caller's rect.
     */
    private RectF bounds;
    private Paint paint;

    public WordLayout(Context context, RectF bounds) {
        this.bounds = bounds;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * When there are no rows, this creates and adds the first one, so even a read such as
     * currentLineWidth can raise lineCount from 0 to 1.
     */
    private List<Bitmap> currentLine() {
        if (CollectionUtils.isEmptyCollection(lines)) {
            List<Bitmap> list = new ArrayList<>();
            lines.add(list);
            return list;
        }
        return lines.get(lines.size() - 1);
    }

    public void newLine() {
        List<Bitmap> newLine = new ArrayList<>();
        lines.add(newLine);
    }

    public void addBitmap(Bitmap bitmap) {
        List<Bitmap> currentLine = currentLine();
        currentLine.add(bitmap);
    }

    public void draw(Canvas canvas) {
        float left = bounds.left + WritingView.WORD_PADDING;
        float top = bounds.top + WritingView.WORD_PADDING;
        for (int i = 0; i < lines.size(); i++) {
            for (Bitmap word : lines.get(i)) {
                canvas.drawBitmap(word, left, top, paint);
                left += word.getWidth() + WritingView.WORD_SPACING;
            }
            left = bounds.left + WritingView.WORD_PADDING;
            top += WritingView.LINE_STEP;
        }
    }

    /**
     * An empty row counts as 0, not as padding. Otherwise the width is padding on both sides plus
     * each word with spacing after it, the last word included. Example with padding 10 and spacing
     * 4: words 30 and 40 wide give 20 + 34 + 44 = 98.
     */
    public int currentLineWidth() {
        List<Bitmap> currentLine = currentLine();
        if (currentLine.size() == 0) {
            return 0;
        }
        int total = WritingView.WORD_PADDING * 2;
        for (Bitmap word : currentLine) {
            total += word.getWidth() + WritingView.WORD_SPACING;
        }
        return total;
    }

    /**
     * With no rows the cursor sits at the padded top-left corner. Otherwise it sits after the last
     * row's words and trailing spacing, one LINE_STEP down for each row above.
     */
    public RectF cursorBounds() {
        float left = bounds.left + WritingView.WORD_PADDING;
        float top = bounds.top + WritingView.WORD_PADDING;
        if (!CollectionUtils.isEmptyCollection(lines)) {
            List<Bitmap> currentLine = currentLine();
            for (Bitmap word : currentLine) {
                left += word.getWidth() + WritingView.WORD_SPACING;
            }
            top += WritingView.LINE_STEP * (lines.size() - 1);
        }
        float right = left + WritingView.CURSOR_WIDTH;
        float bottom = top + WritingView.LINE_HEIGHT;
        return new RectF(left, top, right, bottom);
    }


    public List<List<Bitmap>> getLines() {
        return lines;
    }

    public void setLines(List<List<Bitmap>> lines) {
        this.lines = lines;
    }

    public int lineCount() {
        return lines.size();
    }

    /**
     * Each row is measured as in currentLineWidth, but an empty row counts as the bare padding. It
     * returns null when GeometryUtils.maxRowSize reports 0. Otherwise it shrinks bounds.right to
     * fit the widest row and, for a single row, lifts bounds.bottom by one LINE_STEP. The same
     * lines list and bounds are handed to the item.
     */
    public WritingItem createWords() {
        int maxWidth = 2 * WritingView.WORD_PADDING;
        int currentWidth = 2 * WritingView.WORD_PADDING;
        for (List<Bitmap> line : lines) {
            for (Bitmap word : line) {
                currentWidth += word.getWidth() + WritingView.WORD_SPACING;
            }
            if (currentWidth > maxWidth) {
                maxWidth = currentWidth;
            }
            currentWidth = 2 * WritingView.WORD_PADDING;
        }
        if (GeometryUtils.maxRowSize(lines) == 0) {
            return null;
        }
        bounds.right = bounds.left + maxWidth;
        if (lines.size() == 1) {
            bounds.bottom -= WritingView.LINE_STEP;
        }
        return new WritingItem(lines, bounds, WritingView.LINE_STEP, 1);
    }

    /**
     * If the last row is empty it removes that row and returns true; otherwise it drops that row's
     * last word and returns false. On a layout with no rows, currentLine first adds an empty row,
     * which is then removed, so the call returns true.
     */
    public boolean removeLastBitmap() {
        List<Bitmap> currentLine = currentLine();
        if (currentLine.size() == 0) {
            lines.remove(lines.size() - 1);
            return true;
        } else {
            currentLine.remove(currentLine.size() - 1);
        }
        return false;
    }
}
