/*
 * Shows nine dots in a square centred in the view and turns a touch gesture into an ordered list
 * of distinct cells. Each step is reported to an OnPatternListener with a copy of that list.
 * Geometry is recomputed from the current size on every call, so hit testing and drawing agree
 * after a resize. The display mode only picks the colour of joined dots and lines. patternToString
 * and stringToPattern convert between a cell list and a string of the digits row * 3 + column.
 */
package com.belrebex.qoffice.biz.setting.handlock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of dots on which the user draws a gesture by joining dots with a finger. The drawn
 * pattern goes to the listener; a pattern is stored as a string of cell indexes (0-8).
 */
public class LockPatternView extends View {

    /**
     * Wrong draws red; Correct and Animate both draw the same blue.
     */
    public enum DisplayMode {
        Correct, Animate, Wrong
    }

    /** A dot of the grid. */
    public static final class Cell {
        public final int row;
        public final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            return new Cell(row, column);
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Cell && ((Cell) o).row == row && ((Cell) o).column == column;
        }

        @Override
        public int hashCode() {
            // Equals the cell index 0-8, so the nine distinct cells get distinct hashes,
            // consistent with equals.
            return row * 3 + column;
        }

        @Override
        public String toString() {
            return "(" + row + "," + column + ")";
        }
    }

    /** What happens while a pattern is drawn; the screens listen to the steps that they need. */
    public interface OnPatternListener {
        /**
         * All callbacks default to empty bodies; on ACTION_DOWN the order is onPatternCleared,
         * then onPatternCellAdded and onPatternProgress if a dot was hit, then both onPatternStart
         * overloads.
         */
        default void onPatternStart() {
        }

        default void onPatternStart(List<Cell> pattern) {
        }

        default void onPatternCleared() {
        }

        default void onPatternProgress() {
        }

        default void onPatternCellAdded(List<Cell> pattern) {
        }

        default void onPatternComplete(List<Cell> pattern) {
        }

        default void onPatternDetected(List<Cell> pattern) {
        }
    }

    /**
     * Ordered as touched and free of duplicates, so it never holds more than nine cells.
     */
    private final List<Cell> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;
    private DisplayMode displayMode = DisplayMode.Correct;
    private boolean inputEnabled = true;
    /**
     * True from ACTION_DOWN to ACTION_UP or ACTION_CANCEL; only then is the line to the finger
     * drawn.
     */
    private boolean drawing;
    private float touchX;
    private float touchY;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The pattern as the string of its cells' indexes, row * 3 + column. */
    public static String patternToString(List<Cell> pattern) {
        // A null pattern gives the empty string.
        if (pattern == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Cell cell : pattern) {
            // Example: cells (0,0), (1,1), (2,2) give "048".
            sb.append(cell.row * 3 + cell.column);
        }
        return sb.toString();
    }

    public static List<Cell> stringToPattern(String string) {
        List<Cell> result = new ArrayList<>();
        if (string != null) {
            for (int i = 0; i < string.length(); i++) {
                // Each character is read as one digit, so the string must hold only 0-8; "048"
                // gives (0,0), (1,1), (2,2).
                int index = string.charAt(i) - '0';
                result.add(Cell.of(index / 3, index % 3));
            }
        }
        return result;
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    /**
     * Also resets the display mode, so a Wrong state ends at the next touch.
     */
    public void clearPattern() {
        pattern.clear();
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    public void enableInput() {
        inputEnabled = true;
    }

    public void disableInput() {
        inputEnabled = false;
    }

    private float cellSize() {
        // Example: a 900x1200 view has cells of 300, the grid starts 150 from the top, and dot
        // centres are at x 150, 450, 750 and y 300, 600, 900.
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int column) {
        return (getWidth() - cellSize() * 3) / 2 + cellSize() * (column + 0.5f);
    }

    private float centerY(int row) {
        return (getHeight() - cellSize() * 3) / 2 + cellSize() * (row + 0.5f);
    }

    /** The cell under the point, within a third of a cell from its centre, or null. */
    private Cell cellAt(float x, float y) {
        // With cells of 300 a touch counts within 100 of a dot centre; the first match in row
        // order wins.
        float radius = cellSize() / 3;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                if (Math.hypot(x - centerX(column), y - centerY(row)) <= radius) {
                    return Cell.of(row, column);
                }
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN means the view gets no further events of that gesture.
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every new touch starts a fresh pattern and drops the previous one.
                clearPattern();
                if (listener != null) {
                    listener.onPatternCleared();
                }
                drawing = true;
                // cellAt returns null between dots; addCell ignores it.
                addCell(cellAt(touchX, touchY));
                if (listener != null) {
                    listener.onPatternStart();
                    listener.onPatternStart(new ArrayList<>(pattern));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Cells are added as sampled positions reach them; a dot lying between two samples
                // is added only if a sample falls within its radius.
                addCell(cellAt(touchX, touchY));
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                // A gesture that touched no dot reports nothing on release.
                if (!pattern.isEmpty() && listener != null) {
                    listener.onPatternComplete(new ArrayList<>(pattern));
                    listener.onPatternDetected(new ArrayList<>(pattern));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                clearPattern();
                if (listener != null) {
                    listener.onPatternCleared();
                }
                break;
            default:
                break;
        }
        // Redraws after every event so the line to the finger follows it.
        invalidate();
        return true;
    }

    private void addCell(Cell cell) {
        // Revisiting a dot is ignored, so each cell appears at most once.
        if (cell == null || pattern.contains(cell)) {
            return;
        }
        pattern.add(cell);
        if (listener != null) {
            // Copies let listeners keep the list without seeing later changes.
            listener.onPatternCellAdded(new ArrayList<>(pattern));
            listener.onPatternProgress();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = displayMode == DisplayMode.Wrong ? Color.rgb(229, 57, 53) : Color.rgb(30, 136, 229);
        // Dots are an eighth of a cell across in radius and lines half that wide, e.g. 37.5 and
        // 18.75 for cells of 300.
        float radius = cellSize() / 8;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(pattern.contains(Cell.of(row, column)) ? color : Color.GRAY);
                canvas.drawCircle(centerX(column), centerY(row), radius, paint);
            }
        }
        paint.setColor(color);
        paint.setStrokeWidth(radius / 2);
        for (int i = 1; i < pattern.size(); i++) {
            Cell a = pattern.get(i - 1);
            Cell b = pattern.get(i);
            canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), paint);
        }
        // A line from the last joined dot to the finger while drawing.
        if (drawing && !pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.column), centerY(last.row), touchX, touchY, paint);
        }
    }
}
