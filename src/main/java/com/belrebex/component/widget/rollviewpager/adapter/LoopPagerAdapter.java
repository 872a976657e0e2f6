/*
 * Each page is a new view from createItemView, added to the container and used as its own key, so
 * isViewFromObject is an identity check and destroyItem removes the view. getItemPosition answers
 * POSITION_NONE for every page, so when refresh calls notifyDataSetChanged the ViewPager rebuilds
 * all pages. refresh then resizes the dots to getCount.
 */
package com.belrebex.component.widget.rollviewpager.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrebex.component.widget.rollviewpager.OnPageSelectedListener;
import com.belrebex.component.widget.rollviewpager.RollPagerView;

/**
 * Pages of a RollPagerView, each made by createItemView. refresh() rebuilds the pages and the
 * page dots after the data changed; a subclass that implements OnPageSelectedListener is told of
 * each page that becomes current.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {
    private final RollPagerView pager;

    public LoopPagerAdapter(RollPagerView pager) {
        this.pager = pager;
        // The listener goes on the same ViewPager as RollPagerView's dot listener, so both receive
        // each selection.
        if (this instanceof OnPageSelectedListener) {
            pager.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    ((OnPageSelectedListener) LoopPagerAdapter.this).onPageSelected(position);
                }
            });
        }
    }

    public abstract View createItemView(ViewGroup container, int position);

    public void refresh() {
        notifyDataSetChanged();
        // Uses the full page count, so a subclass whose getCount exceeds its real items gets one
        // dot per page unless it calls initHint itself.
        pager.initHint(getCount());
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = createItemView(container, position);
        // ViewPager shows only the views its adapter adds to the container.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every existing page as gone, which forces recreation after any data change.
        return POSITION_NONE;
    }
}
