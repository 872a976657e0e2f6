package com.belrebex.component.volley.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belrebex.component.AppContext;
import com.belrebex.component.util.Md5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Images kept as files in the application's cache folder, one file per key (named by the key's
 * MD5), so that they outlive the memory cache and the process.
 */
public class FileImageCache {
    private static final String DIR_NAME = "volley";
    private File dir;

    private synchronized File fileFor(String key) {
        if (dir == null) {
            dir = new File(AppContext.getApplication().getCacheDir(), DIR_NAME);
        }
        return new File(dir, Md5Utils.stringMd5(key));
    }

    /** The image stored under key, or null. */
    public Bitmap get(String key) {
        File file = fileFor(key);
        return file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    public void put(String key, Bitmap bitmap) {
        File file = fileFor(key);
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            file.delete();
        }
    }
}
