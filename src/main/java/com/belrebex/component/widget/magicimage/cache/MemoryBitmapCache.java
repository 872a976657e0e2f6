/*
 * In-memory bitmap cache for ImageLoader, kept as one process-wide instance. Its LRU budget is
 * counted in bitmap bytes, and its keys are MD5 hashes of request URLs. When the config is
 * disabled, no cache is created, put stores nothing and lookups return null.
 */
package com.belrebex.component.widget.magicimage.cache;

import android.content.Context;
import android.graphics.Bitmap;

import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.volley.image.ImageLoader;

import androidx.collection.LruCache;

public class MemoryBitmapCache implements ImageLoader.ImageCache {

    private static MemoryBitmapCache instance;
    /**
     * One twelfth of the maximum heap in bytes; for example, a 512 MB heap gives about 42.7 MB.
     */
    private static final int maxSize = (int) (Runtime.getRuntime().maxMemory()/12);
    private static final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private LruCache<String, Bitmap> cache;

    public MemoryBitmapCache(Context context, CacheConfig options) {
        initCache(context, options);
    }

    /**
     * Only the first caller's options are used; later calls return the same instance whatever
     * options they pass.
     */
    public static synchronized MemoryBitmapCache getInstance(Context context, CacheConfig options){

        if(instance == null){
            instance = new MemoryBitmapCache(context, options);
        }
        return instance;
    }

    public static MemoryBitmapCache getInstanceNamed(Context context, String imageDir) {
        return MemoryBitmapCache.getInstance(context, new CacheConfig(imageDir));
    }



    private void initCache(Context context, CacheConfig options) {
        if (!options.enabled) {
            return ;
        }

        cache = new LruCache<String, Bitmap>(options.size) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Counts the bytes in the pixel buffer. For example, a 1080×1920 ARGB_8888 bitmap
                // has 4320 row bytes and costs 8,294,400.
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    @Override
    public void put(String url, Bitmap bitmap) {
        String key = Md5Utils.stringMd5(url) ;
        if (key != null && bitmap != null) {
            // An entry already stored under the same key is kept, and the new bitmap is discarded.
            if (cache != null && cache.get(key) == null) {
                cache.put(key, bitmap) ;
            }
        }
    }

    @Override
    public Bitmap get(String url) {
        String key = Md5Utils.stringMd5(url) ;
        Bitmap bmp = getFromCache(key) ;
        if (bmp != null) {
            return bmp ;
        }
        return null;
    }

    public void clear(){
        cache.evictAll();
    }

    /**
     * Expects a key that is already hashed, unlike get, which hashes the url first.
     */
    public Bitmap getFromCache(String key) {
        if (cache != null) {
            Bitmap bitmap = cache.get(key) ;
            if (bitmap != null) {
                return bitmap ;
            }
        }
        return null ;
    }


    public static class CacheConfig {
        public int size = maxSize;
        public boolean enabled = true;
        public CacheConfig(String name){
            Bitmap.CompressFormat format = compressFormat;
        }

    }

}
