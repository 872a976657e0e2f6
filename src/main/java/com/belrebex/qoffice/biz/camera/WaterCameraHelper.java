package com.belrebex.qoffice.biz.camera;

import android.app.Activity;
import android.net.Uri;

import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.qoffice.biz.camera.model.WaterInfo;

/**
 * Takes the photo that a web page asks for with a watermark list. The list's items hold no text
 * or image to draw, so the photo is taken by the camera screen that CameraUtils opens, to the
 * given path; the result comes back to the activity under requestCode.
 */
public class WaterCameraHelper {

    public static Uri takeWaterPhoto(Activity activity, WaterInfo waterInfo, String path, int requestCode) {
        return CameraUtils.openCamera(activity, path, requestCode);
    }
}
