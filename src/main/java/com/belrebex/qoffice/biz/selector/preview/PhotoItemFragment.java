/*
 * Pager page that shows one MultiItem in a zoomable PhotoView. The item is given to newInstance
 * and bound once onCreateView has found the views. Items with selected set, as MediaLoader sets
 * for videos, show a video mark and a thumbnail; other items load an image at two sizes. Taps on
 * the photo go to the click listener if one has been set.
 */
package com.belrebex.qoffice.biz.selector.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.component.widget.photoview.PhotoView;
import com.belrebex.qoffice.biz.selector.support.MultiItem;
import com.belrebex.sdcy.R;

public class PhotoItemFragment extends BaseFragment {
    private PhotoView photoView;
    private View videoMark;
    private MultiItem item;
    private View.OnClickListener clickListener;

    public static PhotoItemFragment newInstance(MultiItem item) {
        PhotoItemFragment fragment = new PhotoItemFragment();
        fragment.item = item;
        return fragment;
    }

    /**
     * Needs the views from onCreateView, so it must not run earlier. A null item leaves the views
     * untouched.
     */
    public void bindItem(MultiItem item) {
        if (item != null) {
            final String path = item.getTitle();

            if (item.selected == true) {
                videoMark.setVisibility(View.VISIBLE);
                photoView.loadVideoThumbnail(path, 300, null, null);
            } else {
                videoMark.setVisibility(View.GONE);
                // Loads at 300 first; the callback then loads at 1800 and passes along the
                // drawable already shown.
                photoView.loadImage(path, 300, null, () -> photoView.loadImage(path, 1800, photoView.getDrawable(), null));
            }
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.show_album_image_item, container, false);
        videoMark = rootView.findViewById(R.id.show_album_vedio);
        photoView = rootView.findViewById(R.id.show_album_image);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        bindItem(item);

        // The listener is read at tap time, so setClickListener works whether it is called before
        // or after the view is created.
        photoView.setOnPhotoTapListener((view, x, y) -> {
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        });
        return rootView;
    }
}
