/*
 * Receives a map screenshot, crops the middle part of it and saves it as a PNG in the activity's
 * external cache directory. It reads the activity's location and writes the saved path into the
 * activity's messageVo.positionVo, then runs the optional callback. hideLoading is called in a
 * finally block around the save, so the activity should start its loading state before asking for
 * the screenshot.
 */
package com.belrebex.qoffice.biz.navigation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.amap.api.maps.AMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class ScreenShotListener implements AMap.OnMapScreenShotListener {

    /**
     * Provides the cache directory, location, messageVo and hideLoading. The callback may be null.
     */
    final PositionLookActivity activity;
    final Runnable callback;

    ScreenShotListener(PositionLookActivity activity, Runnable callback) {
        this.activity = activity;
        this.callback = callback;
    }


    @Override
    public void onMapScreenShot(Bitmap bitmap) {
        // Keeps a window two thirds as wide and one third as tall as the screenshot. For a
        // 1080x1920 shot this makes a 720x640 bitmap drawn at (-180,-640), which keeps source x
        // 180 to 899 and y 640 to 1279.
        int height = bitmap.getHeight() / 3;
        int width = bitmap.getWidth() * 2 / 3;
        Bitmap newbBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newbBitmap);
        cv.drawBitmap(bitmap, -(bitmap.getWidth() / 6), -(bitmap.getHeight() / 3), null);

        // These options are used when the cropped bitmap, encoded to PNG in memory, is decoded
        // again below. That decoded bitmap replaces newbBitmap and is the one written to disk.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ALPHA_8;
        options.inJustDecodeBounds = false;
        options.outHeight = height;
        options.outWidth = width;

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        newbBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        newbBitmap = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.toByteArray().length, options);

        String path = null;
        FileOutputStream outStream;
        try {
            // The file name joins latitude and longitude with nothing between them. For example,
            // 31.2 and 121.5 give "31.2121.5.png", so a second screenshot at the same spot
            // overwrites the first.
            path = activity.getExternalCacheDir() + File.separator + activity.location.latitude + activity.location.longitude + ".png";
            outStream = new FileOutputStream(path);
            newbBitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);// 把位图的压缩信息写入到流中

            try {
                outStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                outStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The path is recorded only after the file has been written and closed, and only then
            // does the callback run, so it can read the finished file through positionVo.
            activity.messageVo.positionVo.setPath(path);
            if (callback != null) {
                callback.run();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether the save succeeded or threw.
            activity.hideLoading();
        }
    }

    /**
     * This overload that also takes a status code does nothing, so only the one-argument version
     * saves a file.
     */
    @Override
    public void onMapScreenShot(Bitmap bitmap, int i) {

    }
}
