package com.belrebex.component.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * The app's file locations and plain file operations. Folders are under the external cache or
 * files folder, falling back to internal storage, and are created when asked for. Operations
 * report failure by their result (false, null or 0), never by an exception.
 */
public class FileUtils {

    private static File cacheRoot(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    private static File filesRoot(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    private static File ensureDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static String getCachePath(Context context) {
        return ensureDir(cacheRoot(context)).getAbsolutePath();
    }

    public static File getFilesPath(Context context) {
        return ensureDir(filesRoot(context));
    }

    public static String getImageCachePath(Context context) {
        return ensureDir(new File(cacheRoot(context), "image")).getAbsolutePath();
    }

    /**
     * A new, not yet existing jpg in the image cache folder.
     */
    public static File newImageCacheFile(Context context) {
        return new File(getImageCachePath(context), System.currentTimeMillis() + "_" + System.nanoTime() % 1000000 + ".jpg");
    }

    /**
     * The folder of cached voice recordings.
     */
    public static File getRecordPath(Context context) {
        return ensureDir(new File(cacheRoot(context), "record"));
    }

    /**
     * The cache file of one recording, named by the MD5 of its url.
     */
    public static String getRecordPath(Context context, String url) {
        return new File(getRecordPath(context), Md5Utils.stringMd5(url)).getAbsolutePath();
    }

    /**
     * The folder of one search index; entryName already names its account.
     */
    public static String getEntryPath(Context context, String entryName) {
        return ensureDir(new File(new File(context.getFilesDir(), "entry"), entryName)).getAbsolutePath();
    }

    /**
     * Where earlier versions kept the index folder, read only to migrate it.
     */
    public static String getOldEntryPath(Context context, String entryName) {
        return new File(new File(cacheRoot(context), "entry"), entryName).getAbsolutePath();
    }

    public static String getPDFPath(Context context) {
        return ensureDir(new File(filesRoot(context), "PDF")).getAbsolutePath();
    }

    public static String getAppPDFPath(Context context) {
        return ensureDir(new File(cacheRoot(context), "APP_PDF")).getAbsolutePath();
    }

    public static String getAppPDFPath_Picture(Context context) {
        return ensureDir(new File(cacheRoot(context), "APP_PDF_Picture")).getAbsolutePath();
    }

    public static boolean findIsPdfExist(Context context, String fileName) {
        return new File(getPDFPath(context), fileName).exists();
    }

    public static boolean findIsAPPPdfExist(Context context, String fileName) {
        return new File(getAppPDFPath(context), fileName).exists();
    }

    public static String getCropperPath(Context context) {
        return ensureDir(new File(filesRoot(context), "Cropper")).getAbsolutePath();
    }

    public static String getAppCropperPath(Context context) {
        return ensureDir(new File(cacheRoot(context), "APP_Cropper")).getAbsolutePath();
    }

    public static String getSDcardDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Deletes a file, or a folder with all it holds.
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        return deleteRecursively(new File(path));
    }

    private static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    /**
     * The text after the last dot of the name, without the dot; "" when there is none.
     */
    public static String getExtensionName(String fileName) {
        if (fileName == null) {
            return "";
        }
        String name = getFileName(fileName);
        int dot = name.lastIndexOf('.');
        return dot >= 0 && dot < name.length() - 1 ? name.substring(dot + 1) : "";
    }

    /**
     * The last path segment of a path or url.
     */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        int slash = path.lastIndexOf('/');
        return slash >= 0 ? path.substring(slash + 1) : path;
    }

    public static String getFileName(Uri uri) {
        return uri == null ? null : getFileName(uri.toString());
    }

    public static String getFileNameNoEx(String fileName) {
        if (fileName == null) {
            return null;
        }
        int dot = fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    /**
     * From the extension; "file/*" when it is unknown (the callers check for that value).
     */
    public static String getMimeType(String path) {
        String extension = getExtensionName(path).toLowerCase(Locale.ROOT);
        String type = extension.isEmpty() ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type == null ? "file/*" : type;
    }

    public static long getFileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0L;
    }

    /**
     * The size of a file, or of all files under a folder.
     */
    public static long getFileSizes(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSizes(child);
            }
        }
        return size;
    }

    /**
     * For example 512 gives "512B", 1536 gives "1.50KB" and 3 * 1024 * 1024 gives "3.00MB".
     */
    public static String convertFileSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024L) {
            return size + "B";
        } else if (size < 1024L * 1024L) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024L * 1024L) {
            return format.format(size / (1024.0 * 1024.0)) + "MB";
        }
        return format.format(size / (1024.0 * 1024.0 * 1024.0)) + "GB";
    }

    /**
     * True when size stays within limit units; unit is "B", "K", "M" or "G".
     */
    public static boolean checkFileSizeIsLimit(long size, int limit, String unit) {
        double value;
        switch (unit == null ? "" : unit.toUpperCase(Locale.ROOT)) {
            case "K":
                value = size / 1024.0;
                break;
            case "M":
                value = size / (1024.0 * 1024.0);
                break;
            case "G":
                value = size / (1024.0 * 1024.0 * 1024.0);
                break;
            default:
                value = size;
                break;
        }
        return value <= limit;
    }

    public static boolean copyFile(File source, File target) {
        if (source == null || target == null || !source.isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(source)) {
            return inputstreamtofile(in, target);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Moves a folder's files into another, replacing files of the same name, then deletes the
     * source folder when every file moved.
     */
    public static boolean moveDirectory(String sourcePath, String targetPath) {
        File source = new File(sourcePath);
        File target = ensureDir(new File(targetPath));
        File[] children = source.listFiles();
        if (children == null) {
            return false;
        }
        boolean ok = true;
        for (File child : children) {
            File dest = new File(target, child.getName());
            if (child.isDirectory()) {
                ok &= moveDirectory(child.getAbsolutePath(), dest.getAbsolutePath());
            } else {
                dest.delete();
                if (!child.renameTo(dest)) {
                    ok &= copyFile(child, dest) && child.delete();
                }
            }
        }
        if (ok) {
            deleteRecursively(source);
        }
        return ok;
    }

    public static byte[] getFileBytes(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return bytes;
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean writeFile(byte[] bytes, String dir, String fileName) {
        return writeFile(bytes, new File(ensureDir(new File(dir)), fileName));
    }

    public static boolean writeFile(byte[] bytes, File file) {
        if (bytes == null || file == null) {
            return false;
        }
        if (file.getParentFile() != null) {
            ensureDir(file.getParentFile());
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Copies the stream into the file; the caller closes the stream.
     */
    public static boolean inputstreamtofile(InputStream in, File file) {
        if (in == null || file == null) {
            return false;
        }
        if (file.getParentFile() != null) {
            ensureDir(file.getParentFile());
        }
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
