/*
 * Shows a fixed list of views as ViewPager pages: each page's key is the view itself, added to and
 * removed from the container by position and matched by identity.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ListPagerAdapter extends PagerAdapter {

    private List<View> pages;

    public ListPagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
