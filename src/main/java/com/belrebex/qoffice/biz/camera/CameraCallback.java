package com.belrebex.qoffice.biz.camera;

import android.view.SurfaceView;

import com.belrebex.base.core.utils.CameraSize;

/**
 * The screen that shows the camera's preview.
 */
public interface CameraCallback {

    void showPreview(SurfaceView surfaceView, CameraSize cameraSize);

    /** The preview stopped: the screen drops its view. */
    void clearPreview();
}
