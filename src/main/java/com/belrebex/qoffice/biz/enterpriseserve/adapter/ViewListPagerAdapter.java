/*
 * Pager adapter over a list of views that are already built. Each page object is the view itself,
 * which is why isViewFromObject compares by identity.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.belrebex.component.util.CollectionUtils;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {

    private List<View> views;

    public ViewListPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view found by position rather than the object passed in; the two are the
        // same view here.
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages.
        if (CollectionUtils.isNotEmptyCollection(views)) {
            return views.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }
}
