package com.belrebex.qoffice.biz.camera;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages of local photos, one per path. Subclasses make each page; the pages on screen are kept by
 * position in viewMap until the pager drops them.
 */
public abstract class PhotoPagerAdapter extends PagerAdapter {

    protected final List<String> photoPaths;
    protected final Map<Integer, View> viewMap = new HashMap<>();
    protected final Activity activity;

    @SuppressWarnings("unchecked")
    public PhotoPagerAdapter(List list, Activity activity) {
        this.photoPaths = list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return photoPaths == null ? 0 : photoPaths.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        viewMap.remove(position);
    }

    /** Pages are rebuilt when the list changes. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
