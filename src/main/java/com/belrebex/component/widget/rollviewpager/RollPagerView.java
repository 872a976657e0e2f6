/*
 * Builds a ViewPager and a dot row in code, with the dots overlaid on the pager's bottom edge.
 * setAdapter and initHint size the dot row. A page listener moves the focused dot, taking the
 * position modulo the dot count, so a looping adapter with more pages than dots still maps onto
 * them. dispatchTouchEvent keeps a registered scrolling parent from taking swipes that start here.
 */
package com.belrebex.component.widget.rollviewpager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrebex.component.widget.rollviewpager.hintview.ShapeHintView;

/**
 * A banner: a ViewPager with a row of page dots along its bottom edge.
 */
public class RollPagerView extends RelativeLayout {

    private final ViewPager viewPager;
    private final ShapeHintView hintView;
    private View nestedParent;

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // A generated id gives the ViewPager one for saving and restoring its view state.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Anonymous subclass supplying the banner's own dot drawables.
        hintView = new ShapeHintView(context) {
            @Override
            public Drawable makeFocusDrawable() {
                return dot(Color.WHITE);
            }

            @Override
            public Drawable makeNormalDrawable() {
                // Translucent white, in ARGB, for pages that are not current.
                return dot(0x88FFFFFF);
            }
        };
        LayoutParams hintParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the dot row to the bottom, over the pager that fills the whole layout.
        hintParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(hintView, hintParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                PagerAdapter adapter = viewPager.getAdapter();
                int count = hintView.getChildCount();
                // With no adapter or no dots, there is nothing to mark.
                if (adapter != null && count > 0) {
                    // With 300 looping pages over 3 dots, page 7 lights dot 1.
                    hintView.setCurrent(position % count);
                }
            }
        });
    }

    private static Drawable dot(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        // Sets the intrinsic size in pixels that the wrap-content dot views take.
        d.setSize(12, 12);
        return d;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        // A null adapter leaves zero dots.
        initHint(adapter == null ? 0 : adapter.getCount());
    }

    /** Shows one dot per real page; a looping adapter passes its real count. */
    public void initHint(int count) {
        // Gravity 1 centres the row.
        hintView.initView(count, 1);
    }

    public void setHintPadding(int left, int top, int right, int bottom) {
        hintView.setPadding(left, top, right, bottom);
    }

    public void setHintViewVisibility(int visibility) {
        hintView.setVisibility(visibility);
    }

    /** A scrolling parent that must not steal the horizontal swipe from the banner. */
    public void setNestedParent(View parent) {
        this.nestedParent = parent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (nestedParent != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Sent only on the down event; the request travels up from the nested parent's own
            // parent and applies for the rest of that gesture.
            nestedParent.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
