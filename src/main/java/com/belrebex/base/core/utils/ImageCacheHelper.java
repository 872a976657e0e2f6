/*
 * Configures Fresco's image pipeline and seeds its disk caches from local files. getPipelineConfig
 * builds the config once: a bitmap memory cache of a quarter of the heap, a main and a small-image
 * disk cache in two folders under the app cache path, FileCacheKeyFactory keys and downsampling.
 * copyIfNotInDiskCache asks the running pipeline whether a uri is on disk. If it is not,
 * copyFileToCache stores the file's bytes under that uri's key. The path getters return the same
 * two folders.
 */
package com.belrebex.base.core.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.WriterCallbacks;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.cache.disk.FileCache;
import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.CacheKeyFactory;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequest.CacheChoice;
import com.belrebex.component.AppContext;
import com.belrebex.component.thread.executor.ExecutorPool;
import com.belrebex.component.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageCacheHelper {

    private static final int maxMemory = ((int)Runtime.getRuntime().maxMemory());

    /**
     * A quarter of the heap limit, read once at class load. For example, a 256 MB heap gives 64
     * MB, which is used as both the bitmap cache size and its eviction-queue size.
     */
    public static final int memoryCacheSize = maxMemory / 4;

    /**
     * Built by the first getPipelineConfig call and reused afterwards, so later calls ignore the
     * context they pass.
     */
    private static ImagePipelineConfig pipelineConfig;

    /**
     * Returns at once, because the disk-cache lookup runs asynchronously; its result, and any
     * copy, are handled on the ExecutorPool.io executor.
     */
    public static void copyIfNotInDiskCache(final String uri, final String path,
                                            final CacheChoice choice) {
        if (TextUtils.isEmpty(uri) || TextUtils.isEmpty(path)) {
            return;
        }

        Fresco.getImagePipeline().isInDiskCache(Uri.parse(uri))
                .subscribe(new BaseDataSubscriber<Boolean>() {
                    @Override
                    protected void onNewResultImpl(DataSource<Boolean> dataSource) {
                        // Copies only when the finished lookup reports false, so an image that is
                        // already cached is not overwritten by the local file.
                        if (dataSource.isFinished() && !dataSource.getResult()) {
                            copyFileToCache(uri, path, choice);
                        }
                    }

                    // A failed lookup skips the copy.
                    @Override
                    protected void onFailureImpl(DataSource<Boolean> dataSource) {

                    }
                }, ExecutorPool.io.executor());
    }

    /**
     * MemoryCacheParams takes max cache bytes, max entries, max eviction-queue bytes, max
     * eviction-queue entries and max entry bytes, so only the two byte totals are limited. The
     * Supplier hands back this same object on every call.
     */
    private static ImagePipelineConfig buildPipelineConfig(Context context){

        /*
         * 为了避免系统杀掉应用，我们可以根据刚才我们得到的 maxMemory来设置给多大内存给Fresco使用
         * 如果最大内存为32M，则一般分配8M给Fresco内存缓存使用
         */
        final MemoryCacheParams memoryCacheParams = new MemoryCacheParams(memoryCacheSize,
                Integer.MAX_VALUE, memoryCacheSize, Integer.MAX_VALUE,
                Integer.MAX_VALUE);
        //已解码图片的内存缓存配置
        Supplier<MemoryCacheParams> mSupplierMemoryCacheParams = new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                return memoryCacheParams;
            }
        };

        //磁盘缓存的相关配置
        DiskCacheConfig diskSmallCacheConfig = DiskCacheConfig.newBuilder(AppContext.getApplication())
                .setBaseDirectoryPath(new File(FileUtils.getCachePath(context)))
                .setBaseDirectoryName("fresco_img_small")
                .setMaxCacheSize(50 * ByteConstants.MB)
                .setMaxCacheSizeOnLowDiskSpace(10 * ByteConstants.MB)
                .setMaxCacheSizeOnVeryLowDiskSpace(5 * ByteConstants.MB)
                .build();

        // Both caches allow 50 MB. Under low and very low disk space the main cache drops to 30
        // and 10 MB, and the small one to 10 and 5 MB.
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(AppContext.getApplication())
                .setBaseDirectoryPath(new File(FileUtils.getCachePath(context)))
                .setBaseDirectoryName("fresco_img")
                .setMaxCacheSize(50 * ByteConstants.MB)
                .setMaxCacheSizeOnLowDiskSpace(30 * ByteConstants.MB)
                .setMaxCacheSizeOnVeryLowDiskSpace(10 * ByteConstants.MB)
                .build();
        ImagePipelineConfig.Builder config = ImagePipelineConfig.newBuilder(context)
                .setBitmapMemoryCacheParamsSupplier(mSupplierMemoryCacheParams)
                .setMainDiskCacheConfig(diskCacheConfig)
                .setSmallImageDiskCacheConfig(diskSmallCacheConfig);

        // copyFileToCache takes its keys from the running pipeline's factory, so its entries line
        // up with pipeline lookups when Fresco was started with this config.
        FileCacheKeyFactory keyFactory = FileCacheKeyFactory.getInstance();
        config.setCacheKeyFactory(keyFactory);

        // Lets decoding downsample when a request asks for a resize.
        config.setDownsampleEnabled(true);

        return config.build();
    }

    /**
     * Creates the main cache folder with mkdir if it is absent and returns its absolute path; an
     * empty app cache path gives an empty string. getSmallFrescoCachePath does the same for the
     * small-image folder.
     */
    public static String getFrescoCachePath(Context context) {
        String cachePath = FileUtils.getCachePath(context);
        if (!TextUtils.isEmpty(cachePath)) {
            cachePath = cachePath + File.separator + "fresco_img";
            File file = new File(cachePath);
            if (!file.exists()) {
                file.mkdir();
            }
            return file.getAbsolutePath();
        }
        return "";
    }


    public static ImagePipelineConfig getPipelineConfig(Context context){
        if (pipelineConfig == null){
            pipelineConfig = buildPipelineConfig(context);
        }
        return pipelineConfig;
    }

    public static String getSmallFrescoCachePath(Context context) {
        String cachePath = FileUtils.getCachePath(context);
        if (!TextUtils.isEmpty(cachePath)) {
            cachePath = cachePath + File.separator + "fresco_img_small";
            File file = new File(cachePath);
            if (!file.exists()) {
                file.mkdir();
            }
            return file.getAbsolutePath();
        }
        return "";
    }

    private static void copyFileToCache(String uri, String path, final CacheChoice choice) {
        ImageRequest request = ImageRequest.fromUri(uri);
        CacheKeyFactory keyFactory = Fresco.getImagePipeline().getCacheKeyFactory();
        // The caller context is null, so the key depends only on the request built from the uri.
        final CacheKey cacheKey = keyFactory.getEncodedCacheKey(request, null);
        InputStream inputStream = null;
        try {
            File file = new File(path);
            // A missing file leaves the cache unchanged.
            if (file.exists()) {
                inputStream = new FileInputStream(file);
                FileCache fileCache;
                // Any choice other than SMALL, including null, goes to the main cache.
                if (CacheChoice.SMALL == choice) {
                    fileCache = Fresco.getImagePipelineFactory().getSmallImageFileCache();
                } else {
                    fileCache = Fresco.getImagePipelineFactory().getMainFileCache();
                }
                // insert writes the stream into the cache file before returning, so the stream can
                // be closed in finally afterwards.
                fileCache.insert(cacheKey, WriterCallbacks.from(inputStream));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
