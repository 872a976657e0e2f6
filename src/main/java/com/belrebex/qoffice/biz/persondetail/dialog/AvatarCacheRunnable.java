/*
 * Looks up the fetched avatar's bytes in Fresco's disk caches and hashes them with MD5. It then
 * asks the file transfer source whether the image at that URL has changed, handing the answer to
 * an AvatarCacheCallback built on this runnable. Any exception ends the check silently.
 */
package com.belrebex.qoffice.biz.persondetail.dialog;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.qoffice.common.AppDataManager;

/**
 * Fresco 框架下的头像缓存
 */
class AvatarCacheRunnable implements Runnable {

    final AvatarBitmapSubscriber subscriber;

    AvatarCacheRunnable(AvatarBitmapSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        CacheKey cacheKey = new SimpleCacheKey(subscriber.imageUrl);
        BinaryResource resource;
        try {
            // The small-image cache is tried first, then the main cache; if neither holds the
            // file, no check is made.
            resource = Fresco.getImagePipelineFactory().getSmallImageFileCache().getResource(cacheKey);
            if (resource == null) {
                resource = Fresco.getImagePipelineFactory().getMainFileCache().getResource(cacheKey);
                if (resource == null) {
                    return;
                }
            }

            byte[] imageByte = resource.read();
            if (imageByte == null) {
                return;
            }
            // 图片内容的 MD5
            String md5 = Md5Utils.bytesMd5(imageByte) != null ? Md5Utils.bytesMd5(imageByte) : "";
            AppDataManager.getInstance().getFileTransferSource().checkImageChanged(subscriber.imageUrl, md5, new AvatarCacheCallback(this));
        } catch (Exception e) {
            //ignore
        }
    }
}
