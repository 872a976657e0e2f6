/*
 * Stand-in for the X5 SDK's video player (not served): it is never available, so callers play
 * the video with the app's own player.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class TbsVideo {
    public static boolean canUseTbsPlayer(Context context) {
        return false;
    }

    public static void openVideo(Context context, String videoUrl) {
    }
}
