/*
 * Stacks a hidden header TextView above a view that the subclass creates, and watches vertical
 * touches to start a refresh. A drag is tracked only if it begins while isReadyForPull says the
 * view is at its top. onInterceptTouchEvent takes the gesture once the finger has moved down
 * further than the header's minimum height, and onTouchEvent then marks the widget refreshing,
 * shows the header and calls the listener. The refreshing flag, read by both touch methods, blocks
 * new pulls until the owner clears it.
 */
package com.belrebex.base.core.widget.refreshlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A header above a refreshable view: pulling the view down from its top past the header's
 * height starts a refresh, which the owner ends with setRefreshing(false, ...).
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final TextView header;
    private final T refreshableView;
    private OnRefreshListener onRefreshListener;
    private boolean pullToRefreshEnabled = true;
    private boolean refreshing;
    private boolean disableScrollingWhileRefreshing = true;
    /**
     * Y of the DOWN that armed a pull, or -1 when no pull is armed; both touch methods read and
     * reset it.
     */
    private float downY = -1;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setText("…");
        // 48 dp in pixels. This minimum height is also the drag distance that triggers a refresh,
        // e.g. 144 px at density 3.
        header.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Called from this constructor, so a subclass's override runs before that subclass's own
        // field initialisers and constructor body.
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view shows its first row at its top edge. */
    protected abstract boolean isReadyForPull();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setPullToRefreshEnabled(boolean enabled) {
        pullToRefreshEnabled = enabled;
    }

    public void setDisableScrollingWhileRefreshing(boolean disable) {
        disableScrollingWhileRefreshing = disable;
    }

    public void setShowIndicator(boolean show) {
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public int getHeaderHeight() {
        return header.getVisibility() == VISIBLE ? header.getHeight() : 0;
    }

    /** Shows or hides the header; the listener is told only of refreshes that a pull starts. */
    public void setRefreshing(boolean refreshing, boolean smooth) {
        this.refreshing = refreshing;
        header.setVisibility(refreshing ? VISIBLE : GONE);
    }

    public void onRefreshComplete(boolean refreshing, boolean smooth) {
        setRefreshing(refreshing, smooth);
    }

    public void finishRefresh(boolean refreshing, boolean smooth) {
        setRefreshing(refreshing, smooth);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing, every touch is taken from the child so it can't scroll, unless
        // setDisableScrollingWhileRefreshing(false) was called.
        if (refreshing && disableScrollingWhileRefreshing) {
            return true;
        }
        if (!pullToRefreshEnabled || refreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A pull is armed only if the view is at its top when the finger goes down;
                // otherwise -1 leaves later moves to the child.
                downY = isReadyForPull() ? event.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // Intercepts only a downward drag longer than the header's min height, e.g. DOWN
                // at 100 and MOVE at 250 with a 144 px min height; upward or shorter drags stay
                // with the child.
                return downY >= 0 && event.getY() - downY > header.getMinHeight();
            default:
                downY = -1;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing || downY < 0) {
            // With no armed pull, the event is consumed only while refreshing with scrolling
            // disabled.
            return refreshing && disableScrollingWhileRefreshing;
        }
        // The distance is checked here too, because once this layout handles the gesture itself,
        // later moves come straight here without passing through onInterceptTouchEvent.
        if (event.getAction() == MotionEvent.ACTION_MOVE && event.getY() - downY > header.getMinHeight()) {
            // Disarming first means one drag starts at most one refresh.
            downY = -1;
            setRefreshing(true, true);
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            downY = -1;
        }
        return true;
    }
}
