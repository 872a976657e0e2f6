/*
 * Supports video capture and playback. It names a new timestamped video file, reads a video's
 * length in seconds, and picks the camera size closest to a target.
 */
package com.belrebex.base.core.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;

import com.belrebex.base.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class VideoUtils {

    public static File getVideoFile(Context context) {
        // Puts files in a folder named after the app string under the shared Movies directory.
        // Returns null if that folder is missing and cannot be created.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), context.getString(R.string.app_name));

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        // The timestamp has second resolution, so two calls within one second return the same
        // path.
        String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.CHINA).format(new Date());
        return new File(mediaStorageDir.getPath() + File.separator + "VID_" + timeStamp + ".mp4");
    }

    /**
     * Returns whole seconds, truncated, so 125,900 ms gives 125. Any failure while opening or
     * preparing returns 0, and the player is released on both paths.
     */
    public static int getVideoDuration(String path) {
        MediaPlayer player = null;
        int duration;

        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.prepare();
            duration = player.getDuration() / 1000;
        } catch (Throwable t) {
            if (player != null) {
                try {
                    player.release();
                } catch (Throwable t2) {

                }
            }

            return 0;
        }
        try {
            player.release();
        } catch (Throwable t2) {

        }
        return duration;
    }

    public static CameraSize findClosestSize(List<CameraSize> choices, int width, int height) {
        if (choices == null) return null;

        CameraSize bestSize = null;
        double ratio = 100.0;
        double targetRatio = (double) height / width;
        double deltaHeight = Double.MAX_VALUE;
        for (CameraSize size : choices) {
            if (size.getWidth() < width && size.getHeight() < height) {
                continue;
            }

            if (size.getWidth() == width && size.getHeight() == height) {
                return size;
            }

            // Sizes are compared in portrait form, with the shorter side as width, against
            // targetRatio = height / width. Example: for a 1080x1920 target, size 1920x1080
            // becomes 1080x1920, with ratio and height differences of 0, so it becomes best.
            int sizeWidth = size.getWidth();
            int sizeHeight = size.getHeight();
            if (sizeWidth > sizeHeight) {
                int tmp = sizeWidth;
                sizeWidth = sizeHeight;
                sizeHeight = tmp;
            }

            double scaleRatio = Math.abs(sizeHeight * 1.0 / sizeWidth - targetRatio);

            // A candidate wins only with a strictly better ratio and a height gap no larger than
            // the current best's. The ratio is tightened even when the height check fails.
            if (scaleRatio < ratio) {
                int bottomHeight = sizeHeight - height;
                if (Math.abs(bottomHeight) <= deltaHeight) {
                    deltaHeight = Math.abs(bottomHeight);
                    bestSize = size;
                }
                ratio = scaleRatio;
            }
        }

        /*
         * 未找到宽高都符合的，去匹配高最接近的
         */
        if (bestSize == null) {
            // Reached when the list is empty or every size is smaller than the target in both
            // dimensions. The nearest raw height then wins.
            deltaHeight = Double.MAX_VALUE;
            for (CameraSize size : choices) {
                if (Math.abs(size.getHeight() - height) < deltaHeight) {
                    deltaHeight = Math.abs(size.getHeight() - height);
                    bestSize = size;
                }
            }
        }
        return bestSize;
    }


}
