/*
 * Lets the user highlight part of the text and copy it, with a lazily made popup window for the
 * handles and the operation bar. A long press runs selectAll; handle drags come back through
 * onHandleTouch, bar clicks through onOperationClick, and outside touches through onRootTouch.
 * Each path ends in setSelection followed by updateCursor, or in clearSelection. updateCursor does
 * nothing until setSelection has set the selecting flag.
 */
package com.belrebex.qoffice.biz.im.view.selectText;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text can be selected: a long press selects all of it and shows two handles
 * and a bar (copy, select all, cancel); dragging a handle moves that end of the selection.
 */
public class SelectableTextView extends AppCompatTextView implements CursorPopupWindow.SelectionCallback,
        OperationView.OperationClickListener {

    /**
     * One span instance is reused, so removeSpan always clears the single highlight wherever it
     * was placed.
     */
    private final BackgroundColorSpan highlight = new BackgroundColorSpan(0xFFAFE1F4);
    private final TextSelectionState selection = new TextSelectionState();
    private CursorPopupWindow popupWindow;
    private boolean selecting;

    public SelectableTextView(Context context) {
        this(context, null);
    }

    public SelectableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                selectAll();
                return true;
            }
        });
    }

    /**
     * Every text, even a plain string, becomes a SpannableString so the Spannable cast in
     * setSelection holds; null stays null.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        // Kept spannable so the selection can be highlighted.
        super.setText(text == null ? null : new SpannableString(text), BufferType.SPANNABLE);
    }

    /**
     * Scrolls the enclosing scroll view (or this view) to the end of the text.
     */
    public void scrollToEnd() {
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof ScrollView)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            ((ScrollView) parent).fullScroll(View.FOCUS_DOWN);
        } else if (getLayout() != null) {
            // Example: layout height 500, paddings 10 and 10, and view height 300 give 220. Text
            // shorter than the view gives a negative value, which is clamped to 0.
            int bottom = getLayout().getHeight() + getTotalPaddingTop() + getTotalPaddingBottom() - getHeight();
            scrollTo(0, Math.max(bottom, 0));
        }
    }

    private void selectAll() {
        // Without text there is nothing to highlight, and without a layout no handle position can
        // be computed.
        if (length() == 0 || getLayout() == null) {
            return;
        }
        // Must run first: it sets selecting, without which updateCursor returns early.
        setSelection(0, length());
        ensurePopup().showOperation();
        updateCursor();
    }

    private CursorPopupWindow ensurePopup() {
        // Created once and reused; this view is handed to the popup twice, through
        // setOperationItem and setOperationListener.
        if (popupWindow == null) {
            popupWindow = new CursorPopupWindow(getContext());
            popupWindow.setOperationItem(this);
            popupWindow.setOperationListener(this);
        }
        return popupWindow;
    }

    private void setSelection(int start, int end) {
        // Ends are ordered with min and max, so callers may pass them reversed: (8, 3) selects 3
        // to 8.
        selection.startOffset = Math.min(start, end);
        selection.endOffset = Math.max(start, end);
        selection.text = (Spannable) getText();
        selection.text.removeSpan(highlight);
        selection.text.setSpan(highlight, selection.startOffset, selection.endOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        selecting = true;
    }

    private void clearSelection() {
        selecting = false;
        if (getText() instanceof Spannable) {
            ((Spannable) getText()).removeSpan(highlight);
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Places the handles under both ends of the selection, in screen coordinates.
     */
    private void updateCursor() {
        Layout layout = getLayout();
        if (layout == null || !selecting) {
            return;
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        // This is the screen position of the text origin: the view corner plus padding minus
        // scroll. For example, a view at x 100 with left padding 16 and no scroll gives 116.
        int left = location[0] + getTotalPaddingLeft() - getScrollX();
        int top = location[1] + getTotalPaddingTop() - getScrollY();
        selection.startLine = layout.getLineForOffset(selection.startOffset);
        selection.endLine = layout.getLineForOffset(selection.endOffset);
        selection.startPosition[0] = left + (int) layout.getPrimaryHorizontal(selection.startOffset);
        selection.startPosition[1] = top + layout.getLineBottom(selection.startLine);
        selection.endPosition[0] = left + (int) layout.getPrimaryHorizontal(selection.endOffset);
        selection.endPosition[1] = top + layout.getLineBottom(selection.endLine);
        Point start = new Point(selection.startPosition[0], selection.startPosition[1]);
        Point end = new Point(selection.endPosition[0], selection.endPosition[1]);
        // bounds covers the full layout width from the top of the first selected line to the
        // bottom of the last. It goes to the popup with the start and end points.
        Rect bounds = new Rect(left, top + layout.getLineTop(selection.startLine),
                left + layout.getWidth(), selection.endPosition[1]);
        ensurePopup().updateCursor(this, start, end, top + layout.getLineTop(selection.startLine), bounds);
    }

    @Override
    public boolean onHandleTouch(boolean isLeft, View view, MotionEvent event) {
        Layout layout = getLayout();
        if (layout == null) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The bar is hidden during a drag and shown again on release or cancel.
                popupWindow.hideOperation();
                break;
            case MotionEvent.ACTION_MOVE: {
                int[] location = new int[2];
                getLocationOnScreen(location);
                // The finger holds the knob below the line, so the point above the handle is used.
                float x = event.getRawX() - location[0];
                float y = event.getRawY() - location[1] - view.getHeight();
                int offset = getOffsetForPosition(x, y);
                if (isLeft) {
                    // The start stays at least one character before the end, so the selection
                    // never empties: with end 10, a drag to offset 12 gives start 9.
                    setSelection(Math.min(offset, selection.endOffset - 1), selection.endOffset);
                } else {
                    // Likewise, the end stays at least one past the start: with start 4, a drag to
                    // offset 2 gives end 5.
                    setSelection(selection.startOffset, Math.max(offset, selection.startOffset + 1));
                }
                updateCursor();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                popupWindow.showOperation();
                updateCursor();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onRootTouch(View view, MotionEvent event) {
        // A touch away from the handles and the bar ends the selection.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            clearSelection();
        }
        return true;
    }

    @Override
    public void onDismissed() {
        // Resets the same state as clearSelection but leaves the window alone.
        selecting = false;
        if (getText() instanceof Spannable) {
            ((Spannable) getText()).removeSpan(highlight);
        }
    }

    @Override
    public void onOperationClick(OperationItem item) {
        switch (item.action) {
            case 1: {
                // Action 1 copies the selected range as unlabelled plain text, then ends the
                // selection.
                CharSequence selected = getText().subSequence(selection.startOffset, selection.endOffset);
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, selected.toString()));
                }
                clearSelection();
                break;
            }
            case 2:
                // Action 2 reselects the whole text and moves the handles; any other action ends
                // the selection.
                setSelection(0, length());
                updateCursor();
                break;
            default:
                clearSelection();
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dismisses a still-showing popup so it does not stay up for a detached view.
        clearSelection();
        super.onDetachedFromWindow();
    }
}
