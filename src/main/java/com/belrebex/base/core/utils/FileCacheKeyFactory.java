/*
 * Builds image pipeline cache keys from only the file name of a source URI, so URIs that differ
 * only outside the name share one cached entry. A single lazily created instance is handed out
 * through a synchronized getter.
 */
package com.belrebex.base.core.utils;

import android.net.Uri;

import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.belrebex.component.util.FileUtils;

public class FileCacheKeyFactory extends DefaultCacheKeyFactory {

    private static FileCacheKeyFactory instance = null;
    
    /**
     * 以文件名作为缓存键的来源 Uri
     */
    @Override
    public Uri getCacheKeySourceUri(Uri sourceUri) {
        String strUri = FileUtils.getFileName(sourceUri);
        Uri newuri = Uri.parse(strUri);
        return newuri;
    }
    
    public static synchronized FileCacheKeyFactory getInstance() {
        if(instance == null) {
            instance = new FileCacheKeyFactory();
        }
        return instance;
    }
    
    protected FileCacheKeyFactory() {
        
    }
}
