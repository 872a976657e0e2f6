/*
 * Compresses local images into the app image cache and returns a PictureVo with the cached path
 * and dimensions. Cache file names are the MD5 of ImageUtils.buildLocalUrl(path, limit), so the
 * same source and size limit reuse an existing file instead of decoding again. A cache miss
 * decodes a sampled bitmap within the limit, rotates it by its EXIF angle, saves it as JPEG at a
 * computed quality, and recycles the rotated bitmap. compressUri first copies non-file URIs into
 * the cache. compressGif copies small GIFs as they are and routes others through compressFile.
 * Every failure returns null.
 */
package app.avatar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.component.util.BitmapUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.qoffice.biz.im.model.PictureVo;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * 图片加载类，传入规定尺寸图片，返回压缩后的图片加载路径
 */

public class PictureLoader {

    /**
     * 压缩图片到缓存目录
     */
    public static PictureVo compressToCache(Context ctx, String path) {
        // Both sides are bounded by 1800, the same default compressFile uses, so both methods name
        // cache files for this limit the same way.
        int limit = 1800;    //最长边的限制
        int quality;     //jpg压缩质量

        PictureVo vo = new PictureVo();
        FileDescriptor fd;
        FileInputStream fis;
        try {
            fis = new FileInputStream(new File(path));
            fd = fis.getFD();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inSampleSize = 1; //取等比缩放比例
        option.inJustDecodeBounds = true;//只解析出它的尺寸和格式，不申请内存
        try {
            // This bounds-only decode records the source's size in the result; on a cache hit
            // below, the returned size is the source's, not the cached file's.
            BitmapFactory.decodeFileDescriptor(fd, null, option);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            try {
                fis.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            return null;
        }
        try {
            fis.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // Zero or negative bounds mean the decode could not read the image; the size is then left
        // unset and processing continues.
        if (option.outWidth > 0 && option.outHeight > 0) {
            vo.setWidth(option.outWidth);
            vo.setHeight(option.outHeight);
        }


        //目标缓存文件名
        String imageName = ImageUtils.buildLocalUrl(path, limit);
        imageName = Md5Utils.stringMd5(imageName);

        String cachePath = FileUtils.getImageCachePath(ctx);
        File imgFile = new File(cachePath, imageName);
        // A cache hit returns without decoding pixels.
        if (imgFile.exists()) {
            vo.setPath(imgFile.getAbsolutePath());
            return vo;
        }

        int angle = ImageUtils.getExifRotation(ctx, path, null);

        // Returns null if the sampled decode fails, before any cache file is written.
        Bitmap bitmap = ImageUtils.decodeSampledBitmap(path, limit, limit);
        if (bitmap == null) {
            return null;
        }
        // Rotate according to EXIF
        Bitmap result = ImageUtils.rotateBitmap(bitmap, angle);
        if (result != null) {
            // Quality is computed from the decoded bitmap before rotation.
            quality = ImageUtils.computeJpegQuality(bitmap, limit);

            // If the JPEG save fails the rotated bitmap is still recycled and null is returned.
            if (BitmapUtils.saveJpeg(imgFile.getAbsolutePath(), result, quality)) {
                vo.setPath(cachePath + File.separator + imageName);
                result.recycle();
                return vo;
            } else {
                result.recycle();
                return null;
            }
        } else {
            return null;
        }
    }


    public static PictureVo compressUri(Context ctx, Uri uri) {
        if (uri == null) {
            return null;
        }

        String path = uri.getPath();
        // Only "file" URIs use their path directly; other schemes are copied into the cache first,
        // and the copy is what gets compressed.
        if (!"file".equals(uri.getScheme())) {
            path = ImageUtils.copyUriToCache(ctx, uri);
        }
        return compressFile(ctx, path);
    }

    public static PictureVo compressFile(Context ctx, String path) {
        // Uses 1800 as the size limit, matching compressToCache.
        return compressFileToSize(ctx, path, 1800);
    }

    public static PictureVo compressFileToSize(Context ctx, String path, int maxWidthAndHeight) {
        //目标缓存文件名
        String imageName = ImageUtils.buildLocalUrl(path, maxWidthAndHeight);
        imageName = Md5Utils.stringMd5(imageName);

        String cachePath = FileUtils.getImageCachePath(ctx);
        File imgFile = new File(cachePath, imageName);
        // On a hit the size is read from the cached file itself. If its bounds decode gives no
        // positive size, control falls through and the file is regenerated over the same name.
        if (imgFile.exists()) {
            LogUtils.logTrace("----", "file.exists()");
            //没有必要占用资源
            FileDescriptor fd;
            FileInputStream fis;
            try {
                fis = new FileInputStream(imgFile);
                fd = fis.getFD();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inSampleSize = 1; //取等比缩放比例
            option.inJustDecodeBounds = true;//只解析出它的尺寸和格式，不申请内存
            try {
                BitmapFactory.decodeFileDescriptor(fd, null, option);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                try {
                    fis.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                return null;
            }
            try {
                fis.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            if (option.outWidth > 0 && option.outHeight > 0) {
                PictureVo vo = new PictureVo();
                vo.setWidth(option.outWidth);
                vo.setHeight(option.outHeight);
                vo.setPath(imgFile.getAbsolutePath());
                return vo;
            }
        }

        LogUtils.logTrace("----", "file not exists");
        int angle = ImageUtils.getExifRotation(ctx, path, null);
        // Both dimensions are capped at maxWidthAndHeight, so a 4000x3000 source with a limit of
        // 1800 is decoded down toward that bound.
        Bitmap bitmap = ImageUtils.decodeSampledBitmap(path, maxWidthAndHeight, maxWidthAndHeight);

        if (bitmap == null) {
            return null;
        }
        // Rotate according to EXIF
        Bitmap result = ImageUtils.rotateBitmap(bitmap, angle);
        if (result != null) {
            int quality = ImageUtils.computeJpegQuality(bitmap, maxWidthAndHeight);

            if (BitmapUtils.saveJpeg(imgFile.getAbsolutePath(), result, quality)) {
                PictureVo vo = new PictureVo();
                // Width and height come from the rotated bitmap, so a 90-degree EXIF angle swaps
                // them relative to the decoded image.
                vo.setWidth(result.getWidth());
                vo.setHeight(result.getHeight());
                vo.setPath(cachePath + File.separator + imageName);
                result.recycle();
                return vo;
            } else {
                result.recycle();
                return null;
            }
        } else {
            return null;
        }
    }


    // 小 gif 直接复制到缓存，否则按普通图片压缩
    public static PictureVo compressGif(Context ctx, String path) {
        try {
            File gifFile = new File(path);
            BitmapFactory.Options bitOptions = new BitmapFactory.Options();
            bitOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bitOptions);
            int width = bitOptions.outWidth;
            int height = bitOptions.outHeight;

            // A GIF is copied as is only when it is under 512000 bytes and at most 500 pixels on
            // each side. For example, a 300 KB 400x400 GIF is copied, while a 600x400 one is
            // compressed as a still JPEG.
            if (FileUtils.getFileSize(gifFile) < 512000L && width <= 500 && height <= 500) {
                // A random UUID name means every call writes a new copy; unlike compressFile,
                // there is no cache reuse.
                String cacheName = UUID.randomUUID().toString() + ".gif";
                String cachePath = FileUtils.getImageCachePath(ctx);
                File cacheFile = new File(cachePath, cacheName);
                FileUtils.copyFile(gifFile, cacheFile);

                PictureVo vo = new PictureVo();
                vo.setPath(cacheFile.getAbsolutePath());
                vo.setWidth(width);
                vo.setHeight(height);
                vo.setIsGif(true);
                return vo;
            }
            return compressFile(ctx, path);
        } catch (Exception e) {
            // Any exception, including a failed copy, yields null.
            return null;
        }
    }
}
