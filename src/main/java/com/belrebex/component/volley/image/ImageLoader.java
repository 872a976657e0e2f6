/*
 * Turns an image key into a Bitmap on the request queue's workers and hands it back on the main
 * thread, with the memory ImageCache in front and, for video frames only, the queue's
 * FileImageCache behind it. Only the first container for a key submits a load, and its Future goes
 * into loads. Every later container for that key joins the key's list in inFlight. A worker posts
 * its result to the main handler after batchDelayMs, and deliver then clears both maps for the
 * key, fills the memory cache and notifies each waiting container. cancelRequest removes one
 * container and cancels the Future once its key has no waiters left.
 */
package com.belrebex.component.volley.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.belrebex.component.AppContext;
import com.belrebex.component.volley.RequestQueue;
import com.belrebex.component.volley.VolleyError;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * Loads images by key on the request queue and hands them to listeners on the main thread.
 * Keys are "local:" + uri + "_" + width for an image file or content uri, and "video:" + uri for
 * a video's first frame. A key found in the memory cache is answered at once; otherwise the
 * listener first gets an empty container, and all requests for one key share one load.
 * Call get and cancelRequest on the main thread.
 */
public class ImageLoader {
    private static final String LOCAL = "local:";
    private static final String VIDEO = "video:";

    public interface ImageCache {
        Bitmap get(String url);

        void put(String url, Bitmap bitmap);
    }

    public interface ImageListener {
        void onErrorResponse(VolleyError error);

        void onResponse(ImageContainer response, boolean isImmediate);
    }

    private final RequestQueue queue;
    private final ImageCache cache;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Containers waiting per key; a key is present only while its load is pending, and the list
     * object itself identifies that load. It is only touched on the main thread, hence a plain
     * HashMap.
     */
    private final Map<String, List<ImageContainer>> inFlight = new HashMap<>();
    /**
     * The Future of each pending key's load, kept only so cancelRequest can interrupt it.
     */
    private final Map<String, Future<?>> loads = new HashMap<>();
    private int batchDelayMs = 100;

    public ImageLoader(RequestQueue queue, ImageCache cache) {
        this.queue = queue;
        this.cache = cache;
    }

    /** How long a finished load waits on the main thread before its listeners are told. */
    public void setBatchDelayMs(int batchDelayMs) {
        this.batchDelayMs = batchDelayMs;
    }

    public ImageContainer get(final String requestUrl, ImageListener listener, final int maxWidth, final int maxHeight) {
        // With a null cache every request goes to a load, and deliver stores nothing.
        Bitmap cached = cache == null ? null : cache.get(requestUrl);
        if (cached != null) {
            // A container answered from the cache has no listener and never enters inFlight, so
            // deliver and cancelRequest never act on it.
            ImageContainer container = new ImageContainer(cached, requestUrl, null);
            listener.onResponse(container, true);
            return container;
        }
        ImageContainer container = new ImageContainer(null, requestUrl, listener);
        // The listener sees the empty container at once with isImmediate true, so it can show a
        // placeholder before the load ends.
        listener.onResponse(container, true);

        List<ImageContainer> waiting = inFlight.get(requestUrl);
        // A second request for a key that is already loading only joins the list; the same deliver
        // call answers it, and no second load is started.
        if (waiting != null) {
            waiting.add(container);
            return container;
        }
        waiting = new ArrayList<>();
        waiting.add(container);
        inFlight.put(requestUrl, waiting);
        final List<ImageContainer> batch = waiting;
        Future<?> load = queue.add(() -> {
            Bitmap bitmap = null;
            VolleyError error = null;
            try {
                bitmap = load(requestUrl, maxWidth, maxHeight);
            } catch (Exception e) {
                error = new VolleyError("Cannot load " + requestUrl, e);
            }
            final Bitmap result = bitmap;
            final VolleyError failure = error;
            // Posting is needed because listeners and both maps belong to the main thread.
            handler.postDelayed(() -> {
                List<ImageContainer> current = inFlight.get(requestUrl);
                // When every waiter has cancelled, current is null and deliver still puts the
                // bitmap in the memory cache. When a newer get has started its own load for the
                // key, current is that newer list, and this result is dropped so it neither
                // answers nor clears the newer batch.
                if (current == null || current == batch) {
                    deliver(requestUrl, result, failure);
                }
            }, batchDelayMs);
        });
        // queue.add returns null while the queue is stopped; the error then reaches each listener
        // inside get, after its immediate empty response.
        if (load == null) {
            deliver(requestUrl, null, new VolleyError("The request queue is stopped", null));
        } else {
            loads.put(requestUrl, load);
        }
        return container;
    }

    private void deliver(String requestUrl, Bitmap bitmap, VolleyError error) {
        // Both maps are cleared and the cache is filled before any listener runs, so a get for
        // this key made from a callback is answered from the cache.
        loads.remove(requestUrl);
        List<ImageContainer> waiting = inFlight.remove(requestUrl);
        // A failed load stores nothing, so the next get for the key loads again.
        if (bitmap != null && cache != null) {
            cache.put(requestUrl, bitmap);
        }
        if (waiting == null) {
            return;
        }
        for (ImageContainer container : waiting) {
            // Every waiter receives the same Bitmap object.
            if (bitmap != null) {
                container.bitmap = bitmap;
                container.listener.onResponse(container, false);
            } else {
                container.listener.onErrorResponse(error);
            }
        }
    }

    private Bitmap load(String key, int maxWidth, int maxHeight) throws IOException {
        if (key.startsWith(LOCAL)) {
            String uri = key.substring(LOCAL.length());
            // Example: "/sdcard/a.jpg_720" splits at its last underscore into the source
            // "/sdcard/a.jpg"; the decode size comes from maxWidth and maxHeight, not from the
            // suffix.
            int widthMark = uri.lastIndexOf('_');
            return decodeImage(widthMark > 0 ? uri.substring(0, widthMark) : uri, maxWidth, maxHeight);
        }
        if (key.startsWith(VIDEO)) {
            // extracting a frame is slow, so frames are kept on disk as well
            FileImageCache files = queue.getCache();
            Bitmap frame = files == null ? null : files.get(key);
            if (frame == null) {
                // The frame is saved after scaling, and its file is named by the key alone, so a
                // later request for the same key reads back this size whatever bounds it asks for.
                frame = videoFrame(key.substring(VIDEO.length()), maxWidth, maxHeight);
                if (files != null) {
                    files.put(key, frame);
                }
            }
            return frame;
        }
        // An unknown prefix surfaces as a VolleyError through the catch in get.
        throw new IOException("Unknown image key " + key);
    }

    private static boolean isUri(String source) {
        return source.contains("://");
    }

    private static InputStream open(String source) throws IOException {
        if (isUri(source)) {
            InputStream in = AppContext.getApplication().getContentResolver().openInputStream(Uri.parse(source));
            if (in == null) {
                throw new IOException("Cannot open " + source);
            }
            return in;
        }
        return new FileInputStream(source);
    }

    /** Decodes at the largest power-of-two reduction that still covers maxWidth by maxHeight. */
    private static Bitmap decodeImage(String source, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight without allocating pixels. It consumes
        // the stream, so the second pass opens the source again.
        options.inJustDecodeBounds = true;
        try (InputStream in = open(source)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        if (maxWidth > 0 && maxHeight > 0) {
            // Example: a 4000x3000 image with bounds 1000x1000 passes at sample 1 (2000 and 1500)
            // but stops at sample 2 (1000 and 750), so it decodes at sample 2, about 2000x1500.
            // Bounds of zero or less keep the full size.
            while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        try (InputStream in = open(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            // decodeStream returns null for data it cannot decode, and that null becomes an error
            // here.
            if (bitmap == null) {
                throw new IOException("Not an image: " + source);
            }
            return bitmap;
        }
    }

    private static Bitmap videoFrame(String source, int maxWidth, int maxHeight) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            Context context = AppContext.getApplication();
            if (isUri(source)) {
                retriever.setDataSource(context, Uri.parse(source));
            } else {
                retriever.setDataSource(source);
            }
            Bitmap frame = retriever.getFrameAtTime();
            if (frame == null) {
                throw new IOException("No frame in " + source);
            }
            // Scaling keeps the aspect ratio inside the box. Example: a 1920x1080 frame with
            // bounds 640x640 gets scale min(0.333, 0.593) and becomes 640x360. Math.max keeps a
            // very thin side at least one pixel.
            if (maxWidth > 0 && maxHeight > 0 && (frame.getWidth() > maxWidth || frame.getHeight() > maxHeight)) {
                float scale = Math.min(maxWidth / (float) frame.getWidth(), maxHeight / (float) frame.getHeight());
                frame = Bitmap.createScaledBitmap(frame, Math.max(1, Math.round(frame.getWidth() * scale)),
                        Math.max(1, Math.round(frame.getHeight() * scale)), true);
            }
            return frame;
        } catch (RuntimeException e) {
            throw new IOException("Cannot read video " + source, e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** One request's view of a load: empty until the image arrives. */
    public class ImageContainer {
        /**
         * Not final, because deliver fills it in when the load succeeds.
         */
        private Bitmap bitmap;
        private final String requestUrl;
        private final ImageListener listener;

        ImageContainer(Bitmap bitmap, String requestUrl, ImageListener listener) {
            this.bitmap = bitmap;
            this.requestUrl = requestUrl;
            this.listener = listener;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public String getRequestUrl() {
            return requestUrl;
        }

        /** Stops telling this container's listener; the load stops when nobody waits for it. */
        public void cancelRequest() {
            // Returns early when no load is pending for the key, when this container is not
            // waiting (already answered or served from the cache), or when other containers still
            // wait.
            List<ImageContainer> waiting = inFlight.get(requestUrl);
            if (waiting == null || !waiting.remove(this) || !waiting.isEmpty()) {
                return;
            }
            inFlight.remove(requestUrl);
            Future<?> load = loads.remove(requestUrl);
            if (load != null) {
                // cancel(true) interrupts a running worker. A worker that has already finished
                // still posts its result, which then finds no list in inFlight and only fills the
                // cache.
                load.cancel(true);
            }
        }
    }
}
