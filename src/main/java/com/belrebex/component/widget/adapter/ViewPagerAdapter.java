/*
 * Shows each view of a caller-owned list as one page. instantiateItem attaches the view at a
 * position and destroyItem detaches it again. A null list becomes an empty one. updateViews swaps
 * the list and makes the pager rebind, and getItemPosition tells the pager which shown pages still
 * exist and where.
 */
package com.belrebex.component.widget.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A PagerAdapter over a list of ready-made views, one page each.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views == null ? new ArrayList<>() : views;
    }

    public List<View> getViews() {
        return views;
    }

    /**
     * This alone does not notify the pager, which keeps its old pages; updateViews adds the
     * notify.
     */
    public void setViews(List<View> views) {
        this.views = views == null ? new ArrayList<>() : views;
    }

    /** Replaces the pages and redraws them. */
    public void updateViews(List<View> views) {
        setViews(views);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have only one parent, so one still attached elsewhere is detached first;
        // addView would otherwise throw IllegalStateException.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** Pages no longer in the list are dropped, so removals show. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = views.indexOf(object);
        // A view still in the list keeps or moves to its new index.
        return index < 0 ? POSITION_NONE : index;
    }
}
