package com.belrebex.component.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saving, decoding, scaling and Base64 of bitmaps, and loading them through Fresco.
 */
public class BitmapUtils {

    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    /**
     * Writes the bitmap as JPEG, creating the folder; false when it could not be written.
     */
    public static boolean saveJpeg(String path, Bitmap bitmap, int quality) {
        if (path == null || bitmap == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static Bitmap decodeFileIfExists(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Scales to the given width, keeping the aspect ratio.
     */
    public static Bitmap resizeToWidth(Bitmap bitmap, int width) {
        if (bitmap == null || bitmap.getWidth() == 0) {
            return bitmap;
        }
        int height = Math.max(1, Math.round(bitmap.getHeight() * (float) width / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Scales to exactly width by height.
     */
    public static Bitmap scaleToSize(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * PNG, Base64 without line breaks.
     */
    public static String encodeBitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Accepts plain Base64 or a data url ("data:image/png;base64,..."); null when it is no image.
     */
    public static Bitmap decodeBase64ToBitmap(String data) {
        if (data == null) {
            return null;
        }
        int comma = data.startsWith("data:") ? data.indexOf(',') : -1;
        try {
            byte[] bytes = Base64.decode(comma >= 0 ? data.substring(comma + 1) : data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Shows the url in the view, decoded at most size pixels square.
     */
    public static void displayFrescoImage(SimpleDraweeView view, String url, int size) {
        if (view == null || url == null) {
            return;
        }
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(size, size))
                .build();
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.getController())
                .build());
    }

    /**
     * Fetches and decodes the url through Fresco and hands a copy of the bitmap to the callback on
     * the main thread. Nothing is called when loading fails.
     */
    public static void loadBitmapAsync(String url, Context context, BitmapCallback callback) {
        if (url == null || callback == null) {
            return;
        }
        ImageRequest request = ImageRequest.fromUri(url);
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(request, context);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                if (bitmap != null) {
                    // Fresco recycles its bitmap when the data source closes.
                    callback.onBitmap(bitmap.copy(bitmap.getConfig(), true));
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }
}
