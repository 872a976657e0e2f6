/*
 * Callback that receives a camera's identifier once that camera has been opened.
 */
package com.belrebex.qoffice.camera.callback;

public interface CameraOpenCallback<CameraId> {

    void onCameraOpened(CameraId cameraId);
}
