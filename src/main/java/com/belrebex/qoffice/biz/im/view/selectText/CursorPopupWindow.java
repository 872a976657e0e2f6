/*
 * Full-window, transparent PopupWindow that draws two selection handles and an operation view over
 * a parent view, and forwards touches to a SelectionCallback. The owner sets the callback and then
 * calls updateCursor with the handle positions. The first such call shows the window at the
 * parent's top-left, and later calls only move the views. showOperation and hideOperation set a
 * flag that updateCursor reads, and setHandleVisibility also only takes effect at the next
 * updateCursor. Dismissing the window notifies the callback and hides the operation view.
 */
package com.belrebex.qoffice.biz.im.view.selectText;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class CursorPopupWindow extends PopupWindow implements
        CursorHandleView.CursorTouchListener {

    private final String tag = CursorPopupWindow.class.getSimpleName();

    private Point startPoint = new Point();
    private Point endPoint = new Point();
    private CursorHandleView startHandle;
    private CursorHandleView endHandle;
    /**
     * Receives handle touches, touches on the window's empty area and dismissal; while it is null,
     * touches are still reported as handled and nothing is notified.
     */
    private SelectionCallback operationItem;
    /**
     * These flags are read by updateCursor on each call; changing them moves or hides nothing
     * until that call.
     */
    private boolean startVisible = true;
    private boolean endVisible = true;
    /**
     * Stays true across a dismiss; only hideOperation clears it.
     */
    private boolean operationShown = false;
    private OperationView operationView;

    /**
     * The window delegates to this callback, and its boolean results become the touch listeners'
     * results, so returning true keeps the event consumed.
     */
    public interface SelectionCallback {

        boolean onHandleTouch(boolean isLeft, View view, MotionEvent event);

        boolean onRootTouch(View view, MotionEvent event);

        void onDismissed();
    }

    public CursorPopupWindow(Context context) {
        super(context);
        startHandle = new CursorHandleView(context, true);
        endHandle = new CursorHandleView(context, false);
        // create content view
        FrameLayout contentView = new FrameLayout(context);
        contentView.addView(startHandle);
        contentView.addView(endHandle);
        operationView = new OperationView(context);
        operationView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        operationView.setVisibility(View.INVISIBLE);
        contentView.addView(this.operationView);
        // set content view
        setContentView(contentView);
        // window size
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Colour 0 is fully transparent, so only the handles and the operation view are seen over
        // the parent.
        setBackgroundDrawable(new ColorDrawable(0));
        // Lets the window and its children be placed past the screen edges instead of being
        // clamped to them.
        setClippingEnabled(false);
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                if (operationItem != null) {
                    operationItem.onDismissed();
                }
                // Only the view is hidden; operationShown keeps its value, so a later updateCursor
                // can make the view visible again.
                if (operationView != null) {
                    operationView.setVisibility(View.INVISIBLE);
                }
            }
        });

        startHandle.setOnCursorTouchListener(this);
        endHandle.setOnCursorTouchListener(this);
        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (operationItem != null) {
                    return operationItem.onRootTouch(v, event);
                }
                // Without a callback the touch is still reported as handled.
                return true;
            }
        });
    }

    /**
     * Called by both handle views; isLeft is whatever the touched handle reports, and it is passed
     * on unchanged.
     */
    @Override
    public boolean onHandleTouch(boolean isLeft, View v, MotionEvent event) {
        if (operationItem != null) {
            return operationItem.onHandleTouch(isLeft, v, event);
        }
        return true;
    }

    public void hideOperation() {
        this.operationShown = false;
        if (operationView != null) {
            operationView.setVisibility(View.INVISIBLE);
        }
    }

    public void setOperationItem(SelectionCallback operationItem) {
        this.operationItem = operationItem;
    }

    public void setHandleVisibility(boolean isLeft, boolean isShow) {
        if (isLeft) {
            this.startVisible = isShow;
        } else {
            this.endVisible = isShow;
        }
    }

    public void setOperationListener(OperationView.OperationClickListener listener) {
        if (operationView != null) {
            operationView.setOperationClickListener(listener);
        }
    }

    public void showOperation() {
        this.operationShown = true;
        if (operationView != null) {
            operationView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the window on first use. It places the start handle at start, shifted left by
     * CursorHandleView.getFixWidth(), and the end handle at end, each only if its flag is set;
     * otherwise it hides that handle. If the operation flag is set and selectedBounds is empty,
     * the operation view is hidden and not moved; otherwise it is moved to the stored points.
     */
    public void updateCursor(View parent, Point start, Point end, int lineHeight,
            Rect selectedBounds) {
        String message = "updateCursor:" + start + "  " + end + "  " + lineHeight;
        if (start.x <= 0) {
            start.x = getWidth() / 2;
        }
        if (!isShowing()) {
            // NO_GRAVITY at offset 0,0 anchors the window at the top-left of the parent's window.
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        }
        if (startVisible) {
            startHandle.setVisibility(View.VISIBLE);
            startHandle.setX(start.x - CursorHandleView.getFixWidth());
            startHandle.setY(start.y);
        } else {
            startHandle.setVisibility(View.INVISIBLE);
        }
        if (endVisible) {
            endHandle.setVisibility(View.VISIBLE);
            endHandle.setX(end.x);
            endHandle.setY(end.y);
        } else {
            endHandle.setVisibility(View.INVISIBLE);
        }

        // start is stored by reference, so setting its y to lineHeight here also changes the
        // caller's Point; the handle placement above has already used the original y.
        this.startPoint = start;
        this.startPoint.y = lineHeight;
        this.endPoint = end;
        // When the flag is false the view keeps its current visibility, but its position is still
        // updated below.
        if (operationShown) {
            if (selectedBounds.isEmpty()) {
                operationView.setVisibility(View.INVISIBLE);
                return;
            } else {
                operationView.setVisibility(View.VISIBLE);
            }
        }
        if (operationView != null) {
            operationView.updatePosition(this.startPoint, this.endPoint);
        }

    }
}
