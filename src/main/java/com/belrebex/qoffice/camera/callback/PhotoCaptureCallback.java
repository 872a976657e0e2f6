/*
 * Receives two notifications: capture started, and the File a photo was saved to.
 */
package com.belrebex.qoffice.camera.callback;

import java.io.File;

public interface PhotoCaptureCallback {

    void onCaptureStarted();

    void onPhotoSaved(File file);
}
