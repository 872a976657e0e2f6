/*
 * Scroll container that lets embedded WebViews keep receiving touches while still scrolling
 * vertically. WebViews are found once, after inflation; a touch starting on a visible one is fed
 * to this view's own onTouchEvent once the ScrollView would intercept, but it is not taken away
 * from the WebView. A MailWebView that is on screen gets special handling on its first focus
 * request only.
 */
package com.belrebex.mail.other;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 有毒ScrollView,主要用于 阻止上下滑动过程中,因左右scroll 导致的上下滚动不灵活等问题
 */

public class NonLockingScrollView extends ScrollView {
    /**
     * True between the moment the ScrollView chose to intercept a WebView touch and the following
     * ACTION_UP.
     */
    private boolean intercepting = false;
    /**
     * Filled only in onFinishInflate, so WebViews added later are not tracked.
     */
    private final List<View> webViews = new ArrayList<>();
    private boolean focusEnabled = true;

    public NonLockingScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public NonLockingScrollView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    private static boolean isViewVisible(View view) {
        // A view that is animating counts as visible even when its visibility flag is not VISIBLE.
        return (view.getVisibility() == View.VISIBLE) || (view.getAnimation() != null);
    }

    private void collectWebViews(View view) {
        if (view instanceof WebView) {
            webViews.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;
            final int count = group.getChildCount();
            for (int i = 0; i < count; ++i) {
                collectWebViews(group.getChildAt(i));
            }
        }
    }

    private int getActionMasked(MotionEvent event) {
        // Removes the pointer index bits so that multi-touch actions compare against the plain
        // action constants.
        return event.getAction() & MotionEvent.ACTION_MASK;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        collectWebViews(this);
    }

    /**
     * Reused for every hit test to avoid allocating a Rect on each touch event.
     */
    private final Rect hitRect = new Rect();
    private boolean hitsAnyView(MotionEvent event, List<View> views) {
        final int index = event.getActionIndex();
        // Adds the scroll offset so the touch point is in content coordinates, matching the hit
        // rectangles of the scrolled children.
        final float x = event.getX(index) + getScrollX();
        final float y = event.getY(index) + getScrollY();
        for (View view : views) {
            if (!isViewVisible(view)) {
                continue;
            }

            view.getHitRect(hitRect);
            if (hitRect.contains((int)x, (int)y)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final boolean isLast = getActionMasked(event) == MotionEvent.ACTION_UP;
        // On the final ACTION_UP of a drag this view had been scrolling, it handles the event
        // itself and intercepts, ending the gesture for the child.
        if (isLast && intercepting) {
            // end now
            intercepting = false;
            onTouchEvent(event);
            return true;
        }

        if (intercepting || hitsAnyView(event, webViews)) {
            // The ScrollView scrolls through the direct onTouchEvent call, while returning false
            // keeps events flowing to the WebView.
            if ((intercepting = super.onInterceptTouchEvent(event))) {
                onTouchEvent(event);
            }
            return false;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public void requestChildFocus(View focused, View child) {
        // Only the first focus request from an on-screen MailWebView is redirected: focused is
        // passed as both arguments and the parent is then notified. focusEnabled is never set
        // back, so later requests take the normal path.
        if (focusEnabled && (child instanceof MailWebView)) {
            Rect rect = new Rect();
            if (child.getGlobalVisibleRect(rect)) {
                focusEnabled = false;
                super.requestChildFocus(focused, focused);

                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestChildFocus(this, child);
                }
            } else {
                super.requestChildFocus(focused, child);
            }
        } else {
            super.requestChildFocus(focused, child);
        }
    }

}
