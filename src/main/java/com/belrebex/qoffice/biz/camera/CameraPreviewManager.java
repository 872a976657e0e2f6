/*
 * Runs one shared back camera for the scan screens. init must supply a Context first, because
 * startPreview builds the SurfaceView from it and takePicture writes into its cache directory.
 * startPreview opens the camera if needed, picks a preview size and hands the view to the
 * callback. surfaceCreated then attaches the display and starts the preview. takePicture saves a
 * JPEG and restarts the preview, and release frees the camera and forgets the context.
 */
package com.belrebex.qoffice.biz.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.belrebex.base.core.utils.CameraSize;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * The back camera for the scan screens: a preview in a SurfaceView whose ratio is closest to the
 * screen's, the flash mode, and still pictures saved as JPEG files in the app's cache.
 */
@SuppressWarnings("deprecation")
public class CameraPreviewManager implements SurfaceHolder.Callback {

    public enum Flashlight { ON, OFF, AUTO }

    public interface PhotoCaptureListener {
        /** totalC and currentC are the values handed to takePicture. */
        void onPhotoCaptured(boolean success, String path, int totalC, int currentC);
    }

    public interface CameraErrorListener {
        void onCameraOpenFailed();
    }

    /**
     * Shared by every screen, so the camera, context and error listener carry over between them
     * until release.
     */
    private static final CameraPreviewManager INSTANCE = new CameraPreviewManager();

    private Context context;
    private Camera camera;
    private CameraErrorListener errorListener;

    public static CameraPreviewManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void startPreview(int width, int height, CameraCallback callback) {
        try {
            if (camera == null) {
                // Camera.open opens the first back-facing camera and returns null if there is
                // none; a camera held elsewhere makes it throw, which the catch turns into null.
                camera = Camera.open();
            }
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            if (callback instanceof CameraErrorListener) {
                ((CameraErrorListener) callback).onCameraOpenFailed();
            }
            return;
        }
        // Kept so that a failure later in surfaceCreated can still be reported to this screen.
        errorListener = callback instanceof CameraErrorListener ? (CameraErrorListener) callback : null;
        Camera.Parameters parameters = camera.getParameters();
        // Long and short sides are passed apart, so a portrait or landscape width and height give
        // the same target ratio.
        Camera.Size size = closest(parameters.getSupportedPreviewSizes(), Math.max(width, height), Math.min(width, height));
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
            camera.setParameters(parameters);
        }
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        // With no supported sizes, the screen gets a default CameraSize and the camera keeps its
        // own preview size.
        callback.showPreview(surfaceView, size == null ? new CameraSize() : new CameraSize(size));
    }

    /**
     * Picks the size whose long-to-short ratio is nearest the target, larger area winning ties.
     * For a 1920x1080 screen (1.78), 1280x720 beats 640x480 (1.33), and 1920x1080 beats 1280x720
     * on area. A zero short side returns null before dividing.
     */
    private static Camera.Size closest(List<Camera.Size> sizes, int longSide, int shortSide) {
        if (sizes == null || sizes.isEmpty() || shortSide <= 0) {
            return null;
        }
        double target = (double) longSide / shortSide;
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            double ratio = (double) Math.max(size.width, size.height) / Math.min(size.width, size.height);
            double bestRatio = (double) Math.max(best.width, best.height) / Math.min(best.width, best.height);
            if (Math.abs(ratio - target) < Math.abs(bestRatio - target)
                    || (Math.abs(ratio - target) == Math.abs(bestRatio - target) && size.width * size.height > best.width * best.height)) {
                best = size;
            }
        }
        return best;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            // Rotates the preview 90 degrees so the back camera's landscape frames show upright on
            // a portrait screen.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // the preview can't run; free the camera so a picture request reports the failure
            camera.release();
            camera = null;
            if (errorListener != null) {
                errorListener.onCameraOpenFailed();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only stops the preview; the camera stays open until release.
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /**
     * The screen is told to drop its view even when no camera is open.
     */
    public void stopPreview(CameraCallback callback) {
        if (camera != null) {
            camera.stopPreview();
        }
        callback.clearPreview();
    }

    public void setFlashlight(Flashlight flashlight) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // ON maps to torch mode, a steady light, not to a flash at capture time; a mode the device
        // does not support is silently left unset.
        String mode = flashlight == Flashlight.ON ? Camera.Parameters.FLASH_MODE_TORCH
                : flashlight == Flashlight.AUTO ? Camera.Parameters.FLASH_MODE_AUTO : Camera.Parameters.FLASH_MODE_OFF;
        List<String> supported = parameters.getSupportedFlashModes();
        if (supported != null && supported.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /**
     * Reports failure through the listener passed here, not the one stored by startPreview.
     */
    public void takePicture(PhotoCaptureListener captureListener, CameraErrorListener errorListener, int totalC, int currentC) {
        if (camera == null) {
            errorListener.onCameraOpenFailed();
            return;
        }
        camera.takePicture(null, null, (data, cam) -> {
            File file = new File(context.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
            boolean saved;
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
                saved = true;
            } catch (IOException e) {
                saved = false;
            }
            // The preview halts after a capture, so it is restarted before the result is reported;
            // the path is passed even when saving failed, with success false.
            cam.startPreview();
            captureListener.onPhotoCaptured(saved, file.getAbsolutePath(), totalC, currentC);
        });
    }

    /**
     * After this, init must be called again before the next startPreview, since the context is
     * cleared.
     */
    public void release() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
        context = null;
        errorListener = null;
    }
}
