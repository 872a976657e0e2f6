/*
 * Pager over local photo files shown in zoomable views. Pages are inflated on demand and kept in
 * viewMap, and photoPaths supplies the file paths; both come from PhotoPagerAdapter. loadImage
 * attaches a Fresco controller that fits each image to its view.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter;

import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.image.ImageInfo;
import com.belrebex.base.core.widget.zoomimage.ZoomableDraweeView;
import com.belrebex.qoffice.biz.camera.PhotoPagerAdapter;
import com.belrebex.sdcy.R;

import java.util.List;

public class CropperPagerAdapter extends PhotoPagerAdapter {

    /**
     * Used for resources in the hierarchy builder and for inflating pages.
     */
    private Activity activity;

    public CropperPagerAdapter(List list, Activity ac) {
        super(list, ac);
        this.activity = ac;
    }

    /**
     * The hierarchy is built to fit the whole image inside the view, and the controller plays
     * animated images on its own. Every listener callback is empty, so load results and failures
     * are not acted on here.
     */
    @SuppressWarnings("unchecked")
    private void loadImage(final ZoomableDraweeView draweeView, Uri uri) {
        GenericDraweeHierarchyBuilder gdhBuilder = new GenericDraweeHierarchyBuilder(activity.getResources());
        gdhBuilder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        try {
            // Passing the current controller lets Fresco reuse it rather than build a fresh one
            // for the same view.
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setOldController(draweeView.getController())
                    .setAutoPlayAnimations(true);

            AbstractDraweeController controller = builder.setControllerListener(new
                    ControllerListener<ImageInfo>() {
                        public void onSubmit(String id, Object callerContext) {
                        }

                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                        }

                        @Override
                        public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {

                        }

                        @Override
                        public void onRelease(String id) {

                        }

                        @Override
                        public void onIntermediateImageFailed(String id, Throwable throwable) {

                        }
                    }).build();

            // When the view already shows a drawable, it becomes the center-cropped placeholder,
            // so the earlier picture stays visible until the new one loads.
            if (draweeView.getDrawable() != null) {
                gdhBuilder.setPlaceholderImage(draweeView.getDrawable());
                gdhBuilder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            }

            // The hierarchy is set before the controller, so the controller draws into the new
            // hierarchy. Any exception leaves the view unchanged.
            draweeView.setHierarchy(gdhBuilder.build());
            draweeView.setController(controller);
        } catch (Exception e) {
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The cache lookup uses the position modulo the photo count, so with 3 photos position 4
        // looks up key 1. A hit is returned as-is, without being added to the container again.
        if (viewMap.containsKey(position % photoPaths.size()) && viewMap.get(position %
                photoPaths.size()) != null) {
            return viewMap.get(position % photoPaths.size());
        }
        // Inflated without a parent; the page is attached by the addView call below.
        View rootView = LayoutInflater.from(activity).inflate(R.layout.adapter_cropper, null);
        ZoomableDraweeView draweeView = rootView.findViewById(R.id.im_camera_photo_item);
        String file = photoPaths.get(position);
        Uri uri = Uri.parse("file://" + file);
        loadImage(draweeView, uri);

        container.addView(rootView);
        // The new page is stored under the raw position.
        viewMap.put(position, rootView);
        return rootView;
    }
}
