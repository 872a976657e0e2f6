/*
 * Lazily builds and holds the shared image-loading stack: a file cache, a started request queue
 * over it, an in-memory bitmap cache and an ImageLoader that combines the queue with the memory
 * cache. getRequestQueue creates all of these on its first call and needs AppContext's Application
 * to be set beforehand. The main-looper Handler is created together with the singleton. release
 * stops the queue and drops the singleton, so the next getInstance builds a fresh one.
 */
package com.belrebex.component;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.belrebex.component.util.FileUtils;
import com.belrebex.component.volley.RequestQueue;
import com.belrebex.component.volley.image.FileImageCache;
import com.belrebex.component.volley.image.ImageLoader;
import com.belrebex.component.widget.magicimage.cache.MemoryBitmapCache;

public class VolleyManager {
    private static VolleyManager instance;
    private RequestQueue queue;
    private Handler handler;
    private ImageLoader requestQueue;
    private MemoryBitmapCache imageCache;
    private FileImageCache requestCache;

    private VolleyManager() {
        // Bound to the main looper, so work posted through it runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Creates the instance on the first call and again after release has cleared it.
     */
    public static VolleyManager getInstance() {
        if (instance == null) {
            instance = new VolleyManager();
        }
        return instance;
    }

    /**
     * Goes through getInstance, so the queue uses the singleton's file cache, which is created if
     * absent; the queue is started before it is returned.
     */
    private static RequestQueue createQueue() {
        RequestQueue requestQueue = new RequestQueue(VolleyManager.getInstance().getRequestCache());
        requestQueue.start();
        return requestQueue;
    }

    public Handler getHandler() {
        return this.handler;
    }

    /**
     * Returns null until getRequestQueue has run once.
     */
    public MemoryBitmapCache getImageCache() {
        return this.imageCache;
    }

    public FileImageCache getRequestCache() {
        if (this.requestCache == null) {
            this.requestCache = new FileImageCache();
        }
        return this.requestCache;
    }

    /**
     * Builds the loader only once; a memory cache that already exists is reused, and the started
     * queue is kept in queue so release can stop it.
     */
    public com.belrebex.component.volley.image.ImageLoader getRequestQueue() {
        if (this.requestQueue == null) {
            Application application = AppContext.getApplication();
            RequestQueue q = VolleyManager.createQueue();
            if (this.imageCache == null) {
                this.imageCache = MemoryBitmapCache.getInstanceNamed(application, FileUtils.getImageCachePath(application));
            }
            this.requestQueue = new com.belrebex.component.volley.image.ImageLoader(q, this.imageCache);
            this.queue = q;
            this.requestQueue.setBatchDelayMs(0);
        }
        return this.requestQueue;
    }

    /**
     * Only the queue is stopped; the loader and caches are dropped together with the instance.
     */
    public void release() {
        if (this.queue != null) {
            this.queue.stop();
            this.queue = null;
        }
        instance = null;
    }
}
