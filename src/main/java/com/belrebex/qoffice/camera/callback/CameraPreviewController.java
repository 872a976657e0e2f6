/*
 * Starts a camera preview at a chosen size with a surface listener, and stops it.
 */
package com.belrebex.qoffice.camera.callback;

import com.belrebex.base.core.utils.CameraSize;

public interface CameraPreviewController<CameraId, SurfaceListener> {

    void startPreview(CameraId cameraId, CameraSize previewSize, SurfaceListener surfaceListener);

    void stopPreview();
}
