/*
 * Writes an Android Bitmap to a file by compressing it in a given format and quality. saveJpeg
 * only fixes the format to JPEG and delegates to saveBitmap. saveBitmap removes any existing file,
 * compresses straight into a FileOutputStream that is closed in a finally block, and returns true
 * only when compress reports success, logging a tag on each outcome.
 */
package app.avatar;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapSaver {
    /**
     * 保存成.jpeg文件
     *
     * @param filePath 要生存的文件路径
     * @param bitmap   要保存的位图
     * @param quality  要保存的图片质量
     * @return 是否保存成功
     */
    public static boolean saveJpeg(final String filePath, final Bitmap bitmap, int quality) {
        return saveBitmap(filePath, bitmap, Bitmap.CompressFormat.JPEG, quality);
    }

    /**
     * 保存成位图文件
     *
     * @param filePath 要生存的文件路径
     * @param bitmap   要保存的位图
     * @param format   要保存的图片格式
     * @param quality  要保存的图片质量
     * @return 是否保存成功
     */
    @SuppressWarnings("WeakerAccess")
    public static boolean saveBitmap(final String filePath, final Bitmap bitmap,
                                     final Bitmap.CompressFormat format, int quality) {
        FileOutputStream fos = null;
        // A null bitmap or an empty path fails at once, without touching the file system.
        if (bitmap == null || TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        // Any old file is deleted before writing; the result of delete is not checked.
        if (file.exists()) {
            file.delete();
        }
        try {
            fos = new FileOutputStream(file);
            if (bitmap.compress(format, quality, fos)) {
                LogUtils.setLogTag("@@@@ return true;");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.setLogTag("@@@@ Exception " + CommonUtils.getStackTraceString(e));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            LogUtils.setLogTag("@@@@ Throwable " + CommonUtils.getStackTraceString(throwable));
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignore) {
                }
            }
        }

        // Reached when compress returned false or when an exception was caught and logged.
        LogUtils.setLogTag("@@@@ return false;");
        return false;
    }
}
