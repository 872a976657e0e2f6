/*
 * Shows a local image file, choosing by extension between two views from one layout: GIFs go to a
 * Fresco drawee that plays the animation, and all other files go to a subsampling zoomable view.
 * newInstance stores the path in the arguments, the base onCreate reads it back, and onCreateView
 * inflates the layout, looks up both views and loads the image at once, so filePath must be set
 * before the view is created.
 */
package com.belrebex.qoffice.biz.office;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.component.util.FileUtils;
import com.belrebex.sdcy.R;

import java.io.File;

/**
 * 图片预览
 */
public class ImageReaderFragment extends FileReaderFragment {

    private SubsamplingScaleImageView photoView;
    private SimpleDraweeView gifView;


    /**
     * The "filePath" key must match the key the base class reads.
     */
    public static ImageReaderFragment newInstance(String filePath) {
        ImageReaderFragment fragment = new ImageReaderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_reader, container, false);
        photoView = (SubsamplingScaleImageView) view.findViewById(R.id.photo_view);
        gifView = (SimpleDraweeView) view.findViewById(R.id.gif_view);
        loadImage();
        return view;
    }

    private void loadImage() {
        File file = new File(filePath);
        String extensionName = FileUtils.getExtensionName(file.getName());
        // The comparison ignores case, so photo.GIF also takes the animated path; an empty
        // extension falls through to the static viewer.
        if (!TextUtils.isEmpty(extensionName) && extensionName.toLowerCase().equals("gif")) {
            // Fresco takes a Uri, so the path is wrapped with the file scheme; autoplay starts the
            // animation as soon as it is decoded.
            Uri uri = new Uri.Builder().scheme("file").path(filePath).build();
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build();


            gifView.setController(controller);
        } else {
            // Only one of the two views receives an image.
            photoView.setImage(ImageSource.uri(Uri.fromFile(file)));
        }


    }
}
