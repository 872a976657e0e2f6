/*
 * Wraps an activity's content so a drag from the left screen edge slides it right and finishes the
 * activity once it leaves the screen. A ViewDragHelper drives the drag: the inner callback
 * captures and clamps the content, tracks slideOffset and, on release, settles it off-screen or
 * back. computeScroll turns slideOffset into scrimAlpha and keeps settling frames coming, and
 * drawChild paints an edge shadow and a darkening scrim left of the content while the helper is
 * active.
 */
package com.belrebex.base.core.widget.swipeback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.FragmentActivity;

import com.belrebex.base.R;

public class SwipeBackLayout extends FrameLayout {
    private ViewDragHelper dragHelper;
    private View contentView;
    private FragmentActivity activity;
    private float slideOffset;
    private Drawable shadowDrawable;
    private Rect tempRect = new Rect();
    private float scrimAlpha;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragHelper();
    }

    private void drawScrim(Canvas canvas, View child) {
        // Black at up to 0x99 alpha scaled by scrimAlpha: halfway across, 0x99 * 0.5 truncates to
        // 76, giving 0x4C000000; the clip keeps it to the strip the content has uncovered.
        final int baseAlpha = (int) (0x99 * scrimAlpha);
        final int color = baseAlpha << 24;
        canvas.clipRect(0, 0, child.getLeft(), getHeight());
        canvas.drawColor(color);
    }

    private void drawShadow(Canvas canvas, View child) {
        final Rect childRect = tempRect;
        child.getHitRect(childRect);
        // The shadow takes its intrinsic width just left of the content's left edge and fades out
        // with scrimAlpha.
        shadowDrawable.setBounds(childRect.left - shadowDrawable.getIntrinsicWidth(), childRect.top, childRect.left, childRect.bottom);
        shadowDrawable.setAlpha((int) (0xff * scrimAlpha));
        shadowDrawable.draw(canvas);
    }

    private void initDragHelper() {
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        shadowDrawable = getResources().getDrawable(R.drawable.shadow_left);
    }

    public void setContentView(ViewGroup contentView) {
        this.contentView = contentView;
    }

    /**
     * Moves the activity's content into this layout and puts the layout in its place, so that
     * dragging from the left edge slides the whole screen away.
     */
    public void attachToActivity(FragmentActivity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        setContentView(decorChild);
        decor.addView(this);
    }

    @Override
    public void computeScroll() {
        scrimAlpha = 1 - slideOffset;
        // Keeps posting animation frames while the helper is still settling the released content.
        if (scrimAlpha >= 0 && dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean drawContent = child == contentView;
        boolean ret = super.drawChild(canvas, child, drawingTime);
        // Only the content child is decorated, and only while the helper is dragging or settling.
        if (drawContent && scrimAlpha > 0 && dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            drawShadow(canvas, child);
            drawScrim(canvas, child);
        }
        return ret;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Always claims the event so the helper keeps receiving the rest of the gesture.
        return true;
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return isEnabled() && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range, given only once an activity is attached, tells the helper the
            // content can be dragged horizontally.
            return activity != null ? 1 : 0;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            slideOffset = Math.abs((float) left / getWidth());
            invalidate();
            // activity is dereferenced here, so attachToActivity must run before a drag; the
            // isFinishing check stops a second finish on later position changes at full width.
            if (slideOffset >= 1 && !activity.isFinishing()) {
                if (activity instanceof SwipeBackActivity) {
                    ((SwipeBackActivity<?>) activity).onSwipeBackFinish();
                }
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the content between its rest position and one full width to the right.
            return Math.min(child.getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // A rightward fling always finishes, and a release without velocity finishes only past
            // 40%: on a 1000 px layout, left 500 gives offset 0.5 and settles at 1000; any
            // leftward velocity returns to 0.
            int finalLeft = xvel > 0 || xvel == 0 && slideOffset > 0.4f ? getWidth() : 0;
            dragHelper.settleCapturedViewAt(finalLeft, 0);
            invalidate();
        }
    }
}
