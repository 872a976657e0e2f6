/*
 * A vertical LinearLayout whose first child acts as a collapsible header. The layout's own scroll
 * runs from 0 to the header's measured height, and beyond that range vertical motion is left to
 * the scrollable child reported through ScrollHelper. dispatchTouchEvent settles the drag
 * direction, scrolls the layout by hand while dragging vertically, and starts a Scroller fling on
 * release. computeScroll then drives that fling frame by frame and hands leftover upward momentum
 * to the child once the header is hidden. Every movement ends in scrollTo, which clamps the
 * offset, records currentScrollY and notifies the OnScrollListener.
 */
package com.belrebex.component.widget.viewpagerheader;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

/**
 * 自定义滚动控件
 */
public class ScrollableLayout extends LinearLayout {
    private Scroller scroller;
    /**
     * Extra pixels below the header within which a touch still counts as near the top; 0 unless
     * setClickHeadExpand is called.
     */
    private int clickHeadExpand;
    /**
     * Reset to the header height on every measure; minScrollY stays 0, so the scroll range is [0,
     * header height].
     */
    private int maxScrollY = 0;
    private int minScrollY = 0;
    private int lastScrollY;//上一次滚动的y偏移量
    private int touchSlop;//触发滚动的最小距离
    private int minFlingVelocity;//触发快速滚动的最小速度
    private int maxFlingVelocity;//快速滚动的最大速度
    /**
     * Copy of the clamped offset last passed to scrollTo; isFullyScrolled compares it with
     * maxScrollY.
     */
    private int currentScrollY;//当前已滚动的y轴距离
    private int headerHeight;//当前header的高度
    private float downY;//手指第一次触摸屏幕的y轴坐标
    private float downX;//手指第一次触摸屏幕的x轴坐标
    private float lastY;//手指上一次触摸屏幕的y轴坐标
    private boolean isVerticalDrag;//当前是否垂直拖动
    private boolean isDirectionUndecided;//当前手势是否未确认
    private boolean ignoreTouch;
    /**
     * Both edge flags are computed once per ACTION_DOWN from where the finger landed, and are read
     * later in the gesture and by computeScroll.
     */
    private boolean isAtTopEdge;
    private boolean isNearTop;
    private DIRECTION scrollDirection;//快速滚动的方向
    private OnScrollListener onScrollListener;
    private VelocityTracker velocityTracker;//检测滑动速度
    private View headerView;//顶部的header控件
    private ViewPager viewPager;

    private ScrollHelper scrollHelper;//子控件滚动工具类

    // 滚动方向枚举
    enum DIRECTION {
        UP,
        DOWN
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @TargetApi(11)
    public ScrollableLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void updateAtTopEdge(int rawY, int headerHeight, int scrollY) {
        // Converts the touch y into content coordinates. Example: header 300, scrolled 100, touch
        // at y 150 gives 250 <= 300, so the touch began on the still visible header.
        isAtTopEdge = rawY + scrollY <= headerHeight;
    }

    private void updateNearTop(int rawY, int headerHeight, int scrollY) {
        if (clickHeadExpand <= 0) {
            isNearTop = false;
        }
        // Same test widened by clickHeadExpand. With header 300, expand 50 and scroll 0, touches
        // down to y 350 count as near the top.
        isNearTop = (rawY + scrollY) <= headerHeight + clickHeadExpand;
    }


    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private int getFlingVelocity(int dy, int duration) {
        if (scroller == null) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // On API 14+ the speed comes straight from the running Scroller. Otherwise it is an
            // integer division of remaining pixels by remaining milliseconds.
            return (int) scroller.getCurrVelocity();
        } else {
            return (int) (dy / duration);
        }
    }

    private void init(Context context) {
        // The helper exists from construction, so getHelper never returns null, but child checks
        // only work after a provider is set on it.
        scrollHelper = new ScrollHelper();
        scroller = new Scroller(context);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // Slop and fling limits come from ViewConfiguration, already scaled for screen density.
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    // 获取速度追踪器
    private void resetVelocityTracker() {
        // Runs on each ACTION_DOWN so a gesture starts with no velocity samples from the previous
        // one.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    // 确保速度追踪器存在
    private void ensureVelocityTracker() {
        // Covers a move that arrives before any down has obtained a tracker.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {//判断Scroller是否执行完毕：
            int currY = scroller.getCurrY();
            // Upward fling: the layout follows the scroller until the header is fully hidden. Then
            // the remaining distance and time become a fling of the child, and this scroller
            // stops.
            if (scrollDirection == DIRECTION.UP) {
                if (isFullyScrolled()) {
                    // Example: final Y 900, current Y 450, duration 600 ms with 200 ms passed
                    // gives the child dy 450 over 400 ms.
                    int dy = scroller.getFinalY() - currY;
                    int duration = difference(scroller.getDuration(), scroller.timePassed());
                    scrollHelper.fling2(getFlingVelocity(dy, duration), dy, duration);
                    scroller.forceFinished(true);
                    return;
                } else {
                    scrollTo(0, currY);
                }
            } else {
                // Downward fling: the layout only moves back while the child is at its top or the
                // touch began near the top. It moves by the scroller's change since the last frame
                // (lastScrollY), not to currY, and stops once the header is fully shown.
                if (scrollHelper.isChildAtTop() || isNearTop) {
                    int dy = currY - lastScrollY;
                    scrollTo(0, getScrollY() + dy);
                    if (currentScrollY <= minScrollY) {
                        scroller.forceFinished(true);
                        return;
                    }
                }
                // Invalidating keeps computeScroll running each frame even while the child is not
                // yet at its top, so the layout can take over the fling when it gets there.
                invalidate();
            }
            // Stored every frame so the next downward step only applies the new delta.
            lastScrollY = currY;
        }
    }

    //触发子View滚动
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final float currentX = event.getX();//当前手指在组件上的x坐标
        final float currentY = event.getY();//当前手指在组件上的y坐标
        // dx and dy measure distance from the ACTION_DOWN point, not from the previous event.
        int dx = (int) Math.abs(currentX - downX);
        int dy = (int) Math.abs(currentY - downY);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts undecided but treated as vertical, and any running fling is
                // stopped so the finger takes over.
                ignoreTouch = false;
                isDirectionUndecided = true;
                isVerticalDrag = true;
                downX = currentX;
                downY = currentY;
                lastY = downY;
                updateAtTopEdge((int) downY, headerHeight, getScrollY());
                updateNearTop((int) downY, headerHeight, getScrollY());
                resetVelocityTracker();
                velocityTracker.addMovement(event);
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!ignoreTouch) {
                    ensureVelocityTracker();
                    velocityTracker.addMovement(event);
                    // Positive when the finger moves up, which scrolls the layout toward hiding
                    // the header.
                    float deltaY = lastY - currentY;
                    if (isDirectionUndecided) {
                        // Whichever axis first passes touchSlop and is larger than the other fixes
                        // the direction for the rest of the gesture. A horizontal result stops
                        // this layout from scrolling.
                        if (dx > touchSlop && dx > dy) {
                            isDirectionUndecided = false;
                            isVerticalDrag = false;
                        } else {
                            if (dy > touchSlop && dy > dx) {
                                isDirectionUndecided = false;
                                isVerticalDrag = true;
                            }
                        }
                    }

                    if (isVerticalDrag) {
                        //当滚动的时候拦截touch事件，不让子控件处理
                        if (dy > touchSlop && dy > dx
                                && (!isFullyScrolled() || scrollHelper.isChildAtTop() || isNearTop)) {
                            if (viewPager != null) {
                                //不让ViewPager拦截事件
                                viewPager.requestDisallowInterceptTouchEvent(true);
                            }
                            // Adding 0.5 before the int cast rounds positive deltas; scrollBy then
                            // clamps the result to the header range.
                            scrollBy(0, (int) (deltaY + 0.5));
                        }
                    }
                    lastY = currentY;
                }
                break;
            case MotionEvent.ACTION_UP:
                boolean isCancel = false;
                if (isVerticalDrag && dy > dx && dy > touchSlop) {
                    // Gives pixels per second, capped at maxFlingVelocity; the sign is flipped
                    // next so that up is positive.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float yVelocity = -velocityTracker.getYVelocity();//速度取反，向上为正
                    if (Math.abs(yVelocity) > minFlingVelocity) {//y轴产生滚动
                        scrollDirection = yVelocity > 0 ? DIRECTION.UP : DIRECTION.DOWN;
                        // No fling starts when flinging up with the header already hidden, or
                        // flinging down with the header fully shown at offset 0.
                        if (((scrollDirection == DIRECTION.UP) && isFullyScrolled())
                                || (!isFullyScrolled() && getScrollY() == 0 && scrollDirection == DIRECTION.DOWN)) {
                            isCancel = true;//拦截
                        } else {
                            //通过Scroller类来实现View的平滑滚动
                            //fling()方法的参数：
                            //startX：滚动开始时View的X方向上的坐标，startY：滚动开始时View的Y方向上的坐标。
                            //velocityX：开始时的X方向上的速度，velocityY：开始时的Y方向上的速度。
                            //minX：X方向最小值，maxX：X方向最大值。minY：Y方向最小值。
                            //maxY：Y方向最大值。
                            scroller.fling(0, getScrollY(), 0, (int) yVelocity, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                            scroller.computeScrollOffset();
                            // Seeds lastScrollY with the current offset so the first downward
                            // delta in computeScroll is measured from here.
                            lastScrollY = getScrollY();
                            invalidate();
                        }

                    }
                    // When the drag began on the header or the header is still partly visible,
                    // children receive the UP as ACTION_CANCEL so the drag does not end as a
                    // click. The real action is put back on the shared event afterwards.
                    if (!isCancel && (isAtTopEdge || !isFullyScrolled())) {
                        int oldAction = event.getAction();
                        event.setAction(MotionEvent.ACTION_CANCEL);
                        boolean handled = super.dispatchTouchEvent(event);
                        event.setAction(oldAction);
                        return handled;
                    }
                }
                break;
        }
        // Other events are dispatched normally but reported as consumed, so this layout keeps
        // receiving the gesture even when no child handles it.
        super.dispatchTouchEvent(event);
        return true;
    }

    //滚动回调，currentY介于0到maxY之间
    public interface OnScrollListener {
        void onScrolled(int currentY, int maxY);
    }

    public ScrollHelper getHelper() {
        return scrollHelper;
    }

    public int getMaxY() {
        return maxScrollY;
    }

    //判断当前是否已经粘性滚动的最大值
    public boolean isFullyScrolled() {
        // Exact equality is enough because scrollTo clamps every offset to maxScrollY.
        return currentScrollY == maxScrollY;
    }

    @Override
    protected void onFinishInflate() {
        if (headerView != null && !headerView.isClickable()) {
            headerView.setClickable(true);
        }
        int count = getChildCount();
        View children = null;
        // The last ViewPager among the direct children is kept, and it is told not to intercept
        // while this layout drags vertically.
        for (int i = 0; i < count; i++) {
            children = getChildAt(i);
            if (children != null && children instanceof ViewPager) {
                viewPager = (ViewPager) children;
            }
        }
        super.onFinishInflate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        headerView = getChildAt(0);
        // The header is measured on its own first so its height is known before the layout's own
        // height is set.
        measureChildWithMargins(headerView, widthMeasureSpec, 0, 0, 0);
        maxScrollY = headerView.getMeasuredHeight();
        headerHeight = headerView.getMeasuredHeight();
        // Makes the layout exactly header-height taller than it was offered, e.g. 1920 with a 400
        // header measures 2320, so scrolling the header away reveals that much more content.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxScrollY, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void scrollBy(int x, int y) {
        int oldY = getScrollY();//获取当前的Y轴滚动值
        int newY = oldY + y;
        // The delta is recomputed from the clamped target so it never overshoots. E.g. offset 380,
        // max 400, y 50 moves by 20.
        if (newY >= maxScrollY) {
            newY = maxScrollY;
        } else if (newY <= minScrollY) {
            newY = minScrollY;
        }
        y = newY - oldY;
        super.scrollBy(x, y);
    }

    @Override
    public void scrollTo(int x, int y) {
        if (y >= maxScrollY) {
            y = maxScrollY;
        } else if (y <= minScrollY) {
            y = minScrollY;
        }
        // The listener fires on every call, including repeated calls with the same clamped value.
        currentScrollY = y;
        if (null != onScrollListener) {
            onScrollListener.onScrolled(currentScrollY, maxScrollY);
        }
        super.scrollTo(x, y);
    }

    public void setClickHeadExpand(int clickHeadExpand) {
        this.clickHeadExpand = clickHeadExpand;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    private int difference(int a, int b) {
        return a - b;
    }

}
