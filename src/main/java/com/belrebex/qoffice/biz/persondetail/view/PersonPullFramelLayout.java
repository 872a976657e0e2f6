/*
 * Lets the user drag this frame vertically between a top position and a lower limit, then snaps it
 * to whichever end is nearer when the finger lifts. Both touch callbacks feed handleTouch. On the
 * first down event it captures topY from the current Y, bottomY from minYView (unless setMinY(int)
 * already set it) and the height. Drags move the view through setTranslationY, and release
 * animations run through a Scroller stepped in computeScroll. The ProgressCallback receives the
 * position as a percentage, 0 at topY and 100 at bottomY, during drags and on every computeScroll.
 * If neither setMinY form was called before the first touch, the down handler throws on the null
 * minYView, which is caught and reported as not handled.
 */
package com.belrebex.qoffice.biz.persondetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.belrebex.qoffice.biz.persondetail.callback.ProgressCallback;

public class PersonPullFramelLayout extends FrameLayout {
    private ProgressCallback callback;
    private View minYView;
    /**
     * Raw screen coordinates of the down event, so the drag distance is not changed by this view's
     * own translation.
     */
    private int downRawX;
    private int downRawY;
    private int deltaX;
    private int deltaY;
    private Scroller scroller;
    /**
     * Zero or less means the height comes from the tallest child.
     */
    private int maxHeight = 0;
    // -1000 marks a position that has not been captured yet
    private float topY = -1000.0f;
    private float bottomY = -1000.0f;
    private float height = -1000.0f;
    /**
     * Y at the start of the current gesture; the dragged position is startY plus deltaY.
     */
    private float startY = -1000.0f;
    /**
     * True once the current gesture has translated the view; returned on release.
     */
    private boolean moved = false;

    public PersonPullFramelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    public PersonPullFramelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScroller(context);
    }

    private void initScroller(Context context) {
        this.scroller = new Scroller(context);
    }

    public void setCallback(ProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        notifyCallbackProgress();
        // Progress is reported on every frame, even with no scroll running. While the Scroller
        // runs, each step moves the view, snaps to the final Y once within 5 px of it, and
        // requests another frame.
        if (this.scroller.computeScrollOffset()) {
            setTranslationFromY(this.scroller.getCurrY());
            if (Math.abs(this.scroller.getCurrY() - this.scroller.getFinalY()) < 5) {
                setTranslationFromY(this.scroller.getFinalY());
            }
            postInvalidate();
        }
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return handleTouch(1, ev);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxChildHeight = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View view = getChildAt(index);
            // Mode 0 is MeasureSpec.UNSPECIFIED, so each child reports its full natural height.
            view.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, 0));
            int h = view.getMeasuredHeight();
            if (h > maxChildHeight) {
                maxChildHeight = h;
            }
        }
        // A positive maxHeight replaces the tallest child's height whether it is larger or
        // smaller: children of 300 and 200 with maxHeight 500 give 500.
        if (this.maxHeight > 0 && this.maxHeight != maxChildHeight) {
            maxChildHeight = this.maxHeight;
        }
        // MeasureSpec.EXACTLY makes this layout always exactly the chosen height.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(maxChildHeight, View.MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return handleTouch(2, event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sets the lower limit directly. It wins over setMinY(View) because the down handler derives
     * bottomY from minYView only while bottomY is still -1000.
     */
    public void setMinY(int minY) {
        this.bottomY = minY;
    }

    /**
     * The limit is read later, on the first down event, as the bottom edge of minYView (its Y plus
     * its height).
     */
    public void setMinY(View minYView) {
        this.minYView = minYView;
    }

    private void setTranslationFromY(float absY) {
        // Converts an absolute Y in parent coordinates into a translation from the laid-out top,
        // so getY() afterwards equals absY.
        setTranslationY(absY - getTop());
    }

    private void notifyCallbackProgress() {
        if (this.callback != null) {
            // Worked example: topY 400, bottomY 100 and getY 250 give (150 * 100) / 300 = 50.
            this.callback.onProgress(((this.topY - getY()) * 100.0f) / (this.topY - this.bottomY));
        }
    }

    private void smoothScrollTo(int dest) {
        this.scroller.setFinalX((int) getX());
        this.scroller.setFinalY(dest);
        this.scroller.setFriction(200.0f);
        // The Scroller works in absolute Y values, which computeScroll turns back into a
        // translation through setTranslationFromY.
        this.scroller.startScroll((int) getX(), (int) getY(), 0, (int) (dest - getY()));
        postInvalidate();
    }

    /**
     * Shared touch handling; eventType 1 comes from onInterceptTouchEvent, 2 from onTouchEvent.
     */
    private boolean handleTouch(int eventType, MotionEvent ev) throws Exception {
        int action = ev.getAction();
        switch (action) {
            // Action 0 is ACTION_DOWN. topY and height are captured only on the first down, so
            // later gestures keep the original top even after the view has moved.
            case 0:
                if (this.topY == -1000.0f) {
                    this.topY = getY();
                }
                if (this.bottomY == -1000.0f) {
                    this.bottomY = this.minYView.getY() + this.minYView.getHeight();
                }
                if (this.height == -1000.0f) {
                    this.height = getHeight();
                }
                // Taken on every down, so a new drag continues from wherever the last one ended.
                this.startY = getY();
                this.downRawX = (int) ev.getRawX();
                this.downRawY = (int) ev.getRawY();
                this.moved = false;
                // As interceptor, the down goes to the base so children still receive it. As the
                // touch handler, returning true keeps the rest of the gesture coming here.
                if (eventType == 1) {
                    return super.onInterceptTouchEvent(ev);
                }
                return true;
            // Action 1 is ACTION_UP and 3 is ACTION_CANCEL. Resting exactly at an end passes the
            // event to the base; otherwise the view snaps by the midpoint. With topY 400 and
            // bottomY 100 the midpoint is 250, so a release at 200 scrolls to 100 and a release at
            // 300 scrolls to 400.
            case 1:
            case 3:
                if (getY() == this.bottomY || getY() == this.topY) {
                    if (eventType == 1) {
                        super.onInterceptTouchEvent(ev);
                    } else {
                        super.onTouchEvent(ev);
                    }
                } else if (getY() < ((this.topY - this.bottomY) / 2.0f) + this.bottomY) {
                    smoothScrollTo((int) this.bottomY);
                } else {
                    smoothScrollTo((int) this.topY);
                }
                return this.moved;
            case 2:
                // Action 2 is ACTION_MOVE; the deltas are measured from the down position in raw
                // pixels.
                this.deltaX = (int) (ev.getRawX() - this.downRawX);
                this.deltaY = (int) (ev.getRawY() - this.downRawY);
                // Moves that are mostly horizontal, or shorter than 24 px, go to the base so
                // children can still scroll or click.
                if (Math.abs(this.deltaX) > Math.abs(this.deltaY) || Math.abs(this.deltaY) < 24) {
                    if (eventType == 1) {
                        return super.onInterceptTouchEvent(ev);
                    }
                    return super.onTouchEvent(ev);
                }
                // The view follows the finger only while the new Y stays strictly between bottomY
                // and topY. The interceptor then returns true and takes the gesture from the
                // children.
                if (Math.abs(this.deltaY) > 24 && Math.abs(this.deltaY) > Math.abs(this.deltaX) && this.startY + this.deltaY > this.bottomY && this.startY + this.deltaY < this.topY) {
                    setTranslationFromY(this.startY + this.deltaY);
                    this.moved = true;
                    notifyCallbackProgress();
                    return eventType == 1;
                }
                // Out-of-range drags leave the view at the last in-range position. moved is reset
                // to false except when the view sits exactly at an end and the drag pushes further
                // past it.
                if ((getY() != this.bottomY || this.deltaY >= -24) && (getY() != this.topY || this.deltaY <= 24)) {
                    if (Math.abs(this.deltaY) < 24) {
                        super.onTouchEvent(ev);
                    }
                    this.moved = false;
                    return false;
                }
                return false;
            default:
                // Any other action value goes straight to the base method that matches the caller.
                if (eventType == 1) {
                    return super.onInterceptTouchEvent(ev);
                }
                return super.onTouchEvent(ev);
        }
    }
}
