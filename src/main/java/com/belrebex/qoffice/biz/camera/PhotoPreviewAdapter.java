/*
 * Fills the photo pager with zoomable views. Each page loads its photo from the path at its
 * position and is recorded in viewMap, so the base adapter's destroyItem can drop it.
 */
package com.belrebex.qoffice.biz.camera;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.belrebex.component.widget.photoview.PhotoView;

import java.util.List;

/**
 * Pages of the photos just taken, each a zoomable picture loaded from its path.
 */
public class PhotoPreviewAdapter extends PhotoPagerAdapter {

    /**
     * Handed to loadImage as the size limit for each decoded photo.
     */
    private static final int MAX_SIZE = 1800;

    public PhotoPreviewAdapter(List list, Activity activity) {
        super(list, activity);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(activity);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoView.loadImage(photoPaths.get(position), MAX_SIZE, null, null);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Keyed by position so destroyItem in the base adapter removes the same entry when the
        // page leaves.
        viewMap.put(position, photoView);
        return photoView;
    }
}
