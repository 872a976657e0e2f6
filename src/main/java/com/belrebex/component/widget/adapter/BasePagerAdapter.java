package com.belrebex.component.widget.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * A pager over a list, each page made by {@link #createView}. With more than one item it loops:
 * the pages repeat without end, page n showing item n modulo the real count.
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {

    protected final List<T> items;

    public BasePagerAdapter(List<T> items) {
        this.items = items;
    }

    public abstract View createView(ViewGroup container, int position);

    /** The number of items. */
    public int getRealCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getCount() {
        return getRealCount() > 1 ? Integer.MAX_VALUE : getRealCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = createView(container, position);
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
}
