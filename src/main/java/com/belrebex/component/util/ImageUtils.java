/*
 * Turns images from uris or file paths into downscaled, upright JPEG files. compressUri puts a
 * cache copy in place; compressLocalImage then reads its EXIF rotation, decodes it with
 * decodeSampledBitmap, deletes the copy, rotates it, picks a quality with computeJpegQuality and
 * saves a UUID-named JPEG through BitmapUtils.saveJpeg. compressToFileSized runs the same chain on
 * a caller's file, keeps that file and writes to saveTo. The box (maxPixels by quality) sets both
 * the sample size, via computeSampleSize and computePowerOfTwoSampleSize, and the kB limit for the
 * JPEG quality.
 */
package com.belrebex.component.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class ImageUtils {
    /**
     * Every uri, file uris included, is first copied into the image cache. Returns null for a null uri.
     */
    public static File compressUri(Context context, Uri uri, int maxPixels, int quality) {
        // File uris are copied directly; other uris go through resolveFilePath, which copies them
        // too, so compressLocalImage always gets a cache copy it may delete.
        String resolveFilePath = uri != null && "file".equals(uri.getScheme()) ? copyUriToCache(context, uri) : resolveFilePath(context, uri);
        if (resolveFilePath == null) {
            return null;
        }
        return compressLocalImage(context, resolveFilePath, maxPixels, quality);
    }

    private static File compressLocalImage(Context context, String filePath, int maxPixels, int quality) {
        // The rotation must be read here, because the file is deleted right after decoding.
        int exifRotation = getExifRotation(context, filePath, null);
        Bitmap decodeFile = decodeSampledBitmap(filePath, maxPixels, quality);
        File file = new File(filePath);
        // The source is a temporary cache copy, so it is removed even when decoding failed.
        if (file.exists()) {
            file.delete();
        }
        if (decodeFile == null) {
            return null;
        }
        Bitmap rotateBitmap = rotateBitmap(decodeFile, exifRotation);
        if (rotateBitmap == null) {
            return null;
        }
        String fileName = UUID.randomUUID().toString() + ".jpg";
        String imageCachePath = FileUtils.getImageCachePath(context);
        // Quality is measured before any recycle: at 0 degrees rotateBitmap returns this same
        // instance, and that instance is recycled below.
        int computeJpegQuality = computeJpegQuality(decodeFile, maxPixels);
        if (BitmapUtils.saveJpeg(imageCachePath + File.separator + fileName, rotateBitmap, computeJpegQuality)) {
            rotateBitmap.recycle();
            return new File(imageCachePath, fileName);
        }
        rotateBitmap.recycle();
        return null;
    }

    public static File compressToFile(Context context, String filePath, String saveTo) {
        // The 1800 by 1800 box gives a budget of 3,240,000 pixels and the 300 kB quality limit.
        return compressToFileSized(context, filePath, saveTo, 1800, 1800);
    }

    /**
     * Returns null when decoding, rotation or saving fails.
     */
    public static File compressToFileSized(Context context, String filePath, String saveTo, int maxPixels, int quality) {
        int exifRotation = getExifRotation(context, filePath, null);
        Bitmap decodeSampledBitmap = decodeSampledBitmap(filePath, maxPixels, quality);
        if (decodeSampledBitmap == null) {
            return null;
        }
        Bitmap rotateBitmap = rotateBitmap(decodeSampledBitmap, exifRotation);
        if (rotateBitmap == null) {
            return null;
        }
        int computeJpegQuality = computeJpegQuality(decodeSampledBitmap, maxPixels);
        if (BitmapUtils.saveJpeg(saveTo, rotateBitmap, computeJpegQuality)) {
            rotateBitmap.recycle();
            return new File(saveTo);
        }
        rotateBitmap.recycle();
        return null;
    }

    /**
     * Decodes in two passes, first the bounds and then the pixels, at a sample size that fits the
     * box. It returns null for an empty path, a missing file, unreadable bounds, or when every
     * retry fails.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int maxPixels, int quality) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            FileDescriptor fd = fileInputStream.getFD();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            options.inJustDecodeBounds = true;
            try {
                BitmapFactory.decodeFileDescriptor(fd, null, options);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    fileInputStream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
                return null;
            } catch (Throwable th) {
                th.printStackTrace();
                try {
                    fileInputStream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
                return null;
            }
            // An outWidth or outHeight of -1 means the header could not be read, as with an empty
            // or partial cache copy.
            if (options.mCancel || options.outWidth == -1 || options.outHeight == -1) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }
            // With an 1800 box, a 4000 by 3000 photo gets lowerBound ceil(sqrt(12,000,000 /
            // 3,240,000)) = 2 and upperBound min(2, 1) = 1, so the sample size is 2.
            int minSide = Math.min(maxPixels, quality);
            int maxNumOfPixels = maxPixels * quality;
            // Tall images get a budget tied to their own size. A 1000 by 5000 image gets 5,000,000
            // / 2 = 2,500,000 pixels, so sample size 2. Below 800 wide, the budget is the full
            // pixel count.
            if (isTallImage(options)) {
                int outWidth = options.outWidth;
                maxNumOfPixels = outWidth != 0 ? (outWidth * options.outHeight) / (outWidth >= 800 ? outWidth / 400 : 1) : maxNumOfPixels * 4;
            }
            int sampleSize = computePowerOfTwoSampleSize(options, minSide, maxNumOfPixels);
            // Retries double the sample size up to at least 40: starting from 1, the sizes tried
            // are 1, 2, 4, 8, 16 and 32, and a start above 40 gets a single attempt.
            int maxSampleSize = Math.max(sampleSize, 40);
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // 解码失败时逐步增大采样率重试
            while (sampleSize <= maxSampleSize) {
                try {
                    options.inSampleSize = sampleSize;
                    Bitmap decodeFileDescriptor = BitmapFactory.decodeFileDescriptor(fd, null, options);
                    if (decodeFileDescriptor != null) {
                        try {
                            fileInputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return decodeFileDescriptor;
                    }
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                sampleSize *= 2;
            }
            try {
                fileInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Finds the factor that meets both limits, with -1 turning a limit off. lowerBound keeps
     * width*height/factor² within maxNumOfPixels, and upperBound is how often minSideLength fits
     * into the shorter side. If upperBound is below lowerBound, lowerBound wins; with both limits
     * off the result is 1. Example: 8000 by 6000 against 1800 and 3,240,000 gives lowerBound 4 and
     * upperBound 3, so 4.
     */
    private static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double width = (double) options.outWidth;
        double height = (double) options.outHeight;
        int lowerBound = maxNumOfPixels == -1 ? 1 : (int) Math.ceil(Math.sqrt((width * height) / ((double) maxNumOfPixels)));
        int upperBound = minSideLength == -1 ? 128 : (int) Math.min(Math.floor(width / ((double) minSideLength)), Math.floor(height / ((double) minSideLength)));
        return upperBound < lowerBound ? lowerBound : (maxNumOfPixels != -1 || minSideLength != -1) ? minSideLength == -1 ? lowerBound : upperBound : 1;
    }

    /**
     * Rounds up to a power of two up to 8 (3 becomes 4, 5 becomes 8), and above that to a multiple
     * of 8 (9 becomes 16).
     */
    public static int computePowerOfTwoSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int computeSampleSize = computeSampleSize(options, minSideLength, maxNumOfPixels);
        int roundedSize = 1;
        if (computeSampleSize <= 8) {
            while (roundedSize < computeSampleSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = ((computeSampleSize + 7) / 8) * 8;
        }
        return roundedSize;
    }

    public static String localUrlFor(String filePath) {
        return buildLocalUrl(filePath, 1800);
    }

    /**
     * Example with an 1800 box: a 2000 by 1500 ARGB_8888 bitmap has 12,000,000 bytes, and
     * 12,000,000 / 1024 / 8 = 1464, which is above 3 × 300, so quality starts at 60.
     */
    public static int computeJpegQuality(Bitmap bitmap, int maxPixels) {
        long size = getBitmapSize(bitmap);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        long sizeKb = size > 0 ? (size / 1024) / 8 : (long) ((width * height) / 1024 / 8);
        // Boxes larger than 1800 get 600, others 300. Images at least three whole widths tall
        // double the limit.
        int limitKb = maxPixels > 1800 ? 600 : 300;
        if (bitmap.getHeight() / bitmap.getWidth() >= 3) {
            limitKb *= 2;
        }
        int quality;
        // With a limit of 300 the steps are: above 900 gives 60, above 750 gives 65, above 600
        // gives 70, from 450 gives 75, from 360 gives 80, and anything less gives 85.
        if (sizeKb > limitKb * 3) {
            quality = 60;
        } else if ((double) sizeKb > 2.5 * limitKb) {
            quality = 65;
        } else if (sizeKb > limitKb * 2) {
            quality = 70;
        } else if ((double) sizeKb >= 1.5 * limitKb) {
            quality = 75;
        } else if ((double) sizeKb >= limitKb * 1.2) {
            quality = 80;
        } else {
            quality = 85;
        }
        // After the +10, only the 60 step (now 70) enters the loop below.
        if (maxPixels > 1800) {
            quality += 10;
        }
        // 质量较低时逐步降低压缩质量，直到压缩后的大小不超过上限
        if (quality < 75) {
            int lastQuality = quality;
            // Each pass encodes the whole bitmap. After 10 comes 0, which drops below 10, so 10 is
            // kept as the floor. An encoding failure also returns 10.
            while (true) {
                if (quality < 10) {
                    quality = lastQuality;
                    break;
                }
                int compressedKb;
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                    compressedKb = byteArrayOutputStream.toByteArray().length / 1024;
                } catch (Throwable th) {
                    return 10;
                }
                if ((long) compressedKb <= limitKb) {
                    break;
                }
                lastQuality = quality;
                quality -= 10;
            }
        }
        return quality;
    }

    @SuppressLint({"NewApi"})
    public static long getBitmapSize(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            return (long) bitmap.getByteCount();
        }
        return (long) (bitmap.getRowBytes() * bitmap.getHeight());
    }

    /**
     * A non-empty path always wins. Only the 90, 180 and 270 EXIF rotations are reported; mirrored
     * or unknown values and read errors give 0. Without a path, the uri query must return exactly
     * one row.
     */
    public static int getExifRotation(Context context, String filePath, Uri uri) {
        Cursor cursor = null;
        if (!TextUtils.isEmpty(filePath)) {
            try {
                switch (new ExifInterface(filePath).getAttributeInt("Orientation", 0)) {
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return 0;
            }
        } else if (context == null || uri == null) {
            return 0;
        } else {
            try {
                cursor = context.getContentResolver().query(uri, new String[]{"orientation"}, null, null, null);
                if (cursor == null || cursor.getCount() != 1) {
                    return 0;
                }
                cursor.moveToFirst();
                return cursor.getInt(0);
            } catch (Throwable th) {
                th.printStackTrace();
                return 0;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * File uris return their path without a copy; any other scheme returns a new cache copy.
     */
    public static String resolveFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = uri.getPath();
        if (!"file".equals(uri.getScheme())) {
            path = copyUriToCache(context, uri);
        }
        return path;
    }

    /**
     * For example, "/sdcard/a.jpg" with 1800 gives "local:/sdcard/a.jpg_1800".
     */
    public static String buildLocalUrl(String filePath, int maxPixels) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("local:").append(filePath).append("_").append(maxPixels);
        return stringBuilder.toString();
    }

    public static Bitmap videoThumbnail(String filePath) {
        return videoThumbnailWithKind(filePath, 2);
    }

    public static Bitmap videoThumbnailWithKind(String filePath, int kind) {
        return ThumbnailUtils.createVideoThumbnail(filePath, kind);
    }

    /**
     * Integer division means 1000 by 2999 is not tall; sizes of 0 or less return false and also
     * guard the division.
     */
    public static boolean isTallImage(BitmapFactory.Options options) {
        if (options.outHeight <= 0 || options.outWidth <= 0 || options.outHeight / options.outWidth < 3) {
            return false;
        }
        return true;
    }

    /**
     * Returns the input itself for 0 degrees, for null or when rotation fails. Otherwise it
     * returns a new bitmap in which 90 and 270 swap width and height.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (degrees == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate((float) degrees, (float) (bitmap.getWidth() / 2), (float) (bitmap.getHeight() / 2));
        try {
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
            return bitmap;
        } catch (Throwable th) {
            th.printStackTrace();
            return bitmap;
        }
    }

    /**
     * Copies the uri's content in 1 KB chunks and flushes every 5 chunks. On failure it closes
     * both streams and still returns the path, so the file may be empty or partial;
     * decodeSampledBitmap then returns null at its bounds check.
     */
    public static String copyUriToCache(Context context, Uri srcImageUri) {
        File tempFile = FileUtils.newImageCacheFile(context);
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        try {
            fileOutputStream = new FileOutputStream(tempFile);
            inputStream = context.getContentResolver().openInputStream(srcImageUri);
            byte[] buffer = new byte[1024];
            int i = 0;
            while (true) {
                int bytesRead = inputStream.read(buffer);
                if (bytesRead == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, bytesRead);
                i++;
                if (i % 5 == 0) {
                    fileOutputStream.flush();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception closeError) {
                    closeError.printStackTrace();
                }
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception closeError) {
                    closeError.printStackTrace();
                }
            }
        }
        return tempFile.getAbsolutePath();
    }
}
