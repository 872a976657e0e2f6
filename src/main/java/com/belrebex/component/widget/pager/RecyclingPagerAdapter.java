package com.belrebex.component.widget.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * A PagerAdapter whose pages are plain views, built like a list adapter's rows: a page that leaves
 * the pager is kept and handed back as the convert view of the next page that is built. A
 * subclass builds its pages in getView or in instantiateItem(int, View, ViewGroup).
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final Deque<View> scrap = new ArrayDeque<>();

    public View getView(int position, View convertView, ViewGroup container) {
        return instantiateItem(position, convertView, container);
    }

    public View instantiateItem(int position, View convertView, ViewGroup container) {
        throw new UnsupportedOperationException("override getView or instantiateItem(int, View, ViewGroup)");
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(position, scrap.poll(), container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        scrap.push(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
