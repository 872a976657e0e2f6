package com.belrebex.base.core.widget.swipeback;

import android.os.Bundle;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BasePresenter;

/**
 * Screen that the user can close by dragging it from the left edge to the right. Its content is
 * moved into a SwipeBackLayout once the screen has been created.
 */
public class SwipeBackActivity<P extends BasePresenter> extends AppBaseActivity<P> {
    private SwipeBackLayout swipeBackLayout;
    private boolean swipeBackEnabled = true;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackLayout = new SwipeBackLayout(this, null);
        swipeBackLayout.setEnabled(swipeBackEnabled);
        swipeBackLayout.attachToActivity(this);
    }

    /** Turns the edge drag on or off; it is on by default. */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnabled = enable;
        if (swipeBackLayout != null) {
            swipeBackLayout.setEnabled(enable);
        }
    }

    /** Called when a swipe has carried the screen away, just before it finishes. */
    public void onSwipeBackFinish() {
    }
}
