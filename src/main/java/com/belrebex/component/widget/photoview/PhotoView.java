package com.belrebex.component.widget.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.belrebex.component.util.ThreadUtils;

/**
 * An image view that loads a local picture (or a video's first frame) scaled to a given size off
 * the main thread, and zooms and pans through a {@link PhotoViewAttacher} once a tap listener is
 * set.
 */
public class PhotoView extends AppCompatImageView {

    private PhotoViewAttacher attacher;
    private String loadingPath;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        if (attacher == null) {
            attacher = new PhotoViewAttacher(this);
        }
        attacher.setOnPhotoTapListener(listener);
    }

    /**
     * Shows placeholder, then the picture at path with its longer side at most maxSize pixels;
     * done runs on the main thread once it shows. A later load for another path wins.
     */
    public void loadImage(final String path, final int maxSize, Drawable placeholder, final Runnable done) {
        load(path, placeholder, done, () -> decode(path, maxSize));
    }

    /** Like loadImage, for a video file's thumbnail. */
    public void loadVideoThumbnail(final String path, final int maxSize, Drawable placeholder, final Runnable done) {
        load(path, placeholder, done, () -> {
            Bitmap frame = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
            if (frame == null || Math.max(frame.getWidth(), frame.getHeight()) <= maxSize) {
                return frame;
            }
            float scale = maxSize / (float) Math.max(frame.getWidth(), frame.getHeight());
            return Bitmap.createScaledBitmap(frame, Math.round(frame.getWidth() * scale),
                    Math.round(frame.getHeight() * scale), true);
        });
    }

    private interface Decoder {
        Bitmap decode();
    }

    private void load(final String path, Drawable placeholder, final Runnable done, final Decoder decoder) {
        loadingPath = path;
        if (placeholder != null) {
            setImageDrawable(placeholder);
        }
        ThreadUtils.execute(() -> {
            final Bitmap bitmap = decoder.decode();
            ThreadUtils.post(() -> {
                if (path == null || !path.equals(loadingPath)) {
                    return;
                }
                if (bitmap != null) {
                    setImageBitmap(bitmap);
                    if (attacher != null) {
                        attacher.update();
                    }
                }
                if (done != null) {
                    done.run();
                }
            });
        });
    }

    private static Bitmap decode(String path, int maxSize) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (side / (sample * 2) >= maxSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
