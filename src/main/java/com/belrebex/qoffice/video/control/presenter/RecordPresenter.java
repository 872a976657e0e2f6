/*
 * Records short clips with android.hardware.Camera and MediaRecorder, driven by its screen's
 * lifecycle calls and by the SurfaceHolder callbacks of a VideoSurfaceView it builds itself.
 * startRecording hands the unlocked camera to a new MediaRecorder writing a new mp4.
 * stopRecording, the duration limit or onPause ends the recording and takes the camera back. The
 * RecordView hears of preview attach, recording, saved files and errors.
 */
package com.belrebex.qoffice.video.control.presenter;

import android.app.Activity;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceHolder;

import com.belrebex.base.core.utils.CameraSize;
import com.belrebex.component.util.FileUtils;
import com.belrebex.qoffice.biz.video.ui.view.VideoSurfaceView;
import com.belrebex.qoffice.video.control.RecordController;
import com.belrebex.qoffice.video.control.view.RecordView;
import com.belrebex.qoffice.video.orientation.OrientationProvider;

import java.io.File;
import java.util.List;

/**
 * Records with android.hardware.Camera and MediaRecorder: the camera preview opens on resume and
 * closes on pause, and each recording goes to a new mp4 file. A screen that is an
 * OrientationProvider gives the rotation written into the file.
 */
public class RecordPresenter implements RecordController, SurfaceHolder.Callback {
    /**
     * Cap of one recording, 10,000 ms; when MediaRecorder reports it reached, the info listener
     * calls stopRecording.
     */
    private static final int MAX_DURATION_MS = 10 * 1000;

    private final Activity activity;
    private final RecordView view;
    /**
     * Starts on the back camera; switchCamera flips it between the back and front facing values.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private Camera camera;
    private MediaRecorder mediaRecorder;
    private VideoSurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private CameraSize previewSize;
    private File recordFile;
    /**
     * True only between a successful start and stopRecording; guards against a second start, a
     * stop while idle and a camera switch mid-recording.
     */
    private boolean recording;

    public RecordPresenter(Activity activity, RecordView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        // A new surface view on each resume, since onPause drops the old one; its surfaceCreated
        // callback later supplies the holder.
        surfaceView = new VideoSurfaceView(activity, this);
        openCamera();
    }

    @Override
    public void onPause() {
        // Ends any recording first so the recorder lets go of the camera and relocks it before
        // releaseCamera frees it.
        if (recording) {
            stopRecording();
        }
        releaseCamera();
        view.detachPreview();
        surfaceView = null;
        surfaceHolder = null;
    }

    @Override
    public void onDestroy() {
        // Recorder before camera: releaseRecorder relocks the camera, then releaseCamera frees it.
        releaseRecorder();
        releaseCamera();
    }

    private void openCamera() {
        // Camera.open and the parameter calls throw RuntimeException when the camera cannot be
        // used; the catch frees any opened camera and shows the error.
        try {
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = chooseSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
                previewSize = new CameraSize(size);
            } else {
                previewSize = new CameraSize();
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            camera.setParameters(parameters);
            camera.setDisplayOrientation(displayRotation());
            view.attachPreview(previewSize, surfaceView);
            // When the surface already exists, as after switchCamera, the preview starts now;
            // otherwise surfaceCreated starts it.
            if (surfaceHolder != null) {
                startPreview();
            }
        } catch (RuntimeException e) {
            releaseCamera();
            view.showCameraError();
        }
    }

    /**
     * The largest preview size up to 1280 wide, or the first one offered.
     */
    private static Camera.Size chooseSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // Example: offered 1920x1080, 1280x720 and 640x480, 1920 is skipped as wider than 1280 and
        // 1280x720 wins on area; if every size is wider than 1280, the first one offered is used.
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            if (size.width <= 1280 && (best == null || size.width * size.height > best.width * best.height)) {
                best = size;
            }
        }
        return best != null ? best : sizes.get(0);
    }

    private int displayRotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras mirror the preview, so the mounting angle turns the other way: 270
            // gives (360 - 270) % 360 = 90, while a back camera at 90 gives 90.
            return (360 - info.orientation % 360) % 360;
        }
        return info.orientation % 360;
    }

    /**
     * The rotation hint written into the recording: the camera's mounting plus the device's turn.
     */
    private int recordRotation() {
        // Without an OrientationProvider, or with a negative rotation, the device counts as
        // upright (90).
        int device = activity instanceof OrientationProvider ? ((OrientationProvider) activity).getDeviceRotation() : 90;
        if (device < 0) {
            device = 90;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // A device held upright (90) records with the camera's own mounting angle.
        int turn = (device - 90 + 360) % 360;
        // Example: a device at 180 gives turn 90; a back camera mounted at 90 then records at 180,
        // a front one mounted at 270 at (270 - 90 + 360) % 360 = 180.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation - turn + 360) % 360;
        }
        return (info.orientation + turn) % 360;
    }

    private void startPreview() {
        // Needs both the opened camera and a live surface; openCamera and surfaceCreated each call
        // it, and whichever comes second starts the preview.
        if (camera == null || surfaceHolder == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            view.showCameraError();
        }
    }

    @Override
    public void startRecording() {
        if (camera == null || recording) {
            return;
        }
        recordFile = newRecordFile();
        mediaRecorder = new MediaRecorder();
        try {
            // MediaRecorder can take the camera only once it is unlocked; releaseRecorder locks it
            // again for preview and release.
            camera.unlock();
            mediaRecorder.setCamera(camera);
            // The sources come before setProfile, which sets format, encoders and size from them:
            // 480p when the camera offers it, else the lowest profile.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            CamcorderProfile profile = CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_480P)
                    ? CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_480P)
                    : CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_LOW);
            mediaRecorder.setProfile(profile);
            mediaRecorder.setMaxDuration(MAX_DURATION_MS);
            mediaRecorder.setOrientationHint(recordRotation());
            mediaRecorder.setOutputFile(recordFile.getAbsolutePath());
            if (surfaceHolder != null) {
                mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
            }
            mediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                        stopRecording();
                    }
                }
            });
            mediaRecorder.prepare();
            mediaRecorder.start();
            recording = true;
            view.showRecording();
        } catch (Exception e) {
            releaseRecorder();
            view.showCameraError();
        }
    }

    @Override
    public void stopRecording() {
        if (!recording) {
            return;
        }
        // Cleared first, so repeat calls from onPause, the duration listener or the user return at
        // once.
        recording = false;
        boolean saved = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // Stopping right after the start leaves no valid file.
            saved = false;
            if (recordFile != null) {
                recordFile.delete();
            }
        }
        releaseRecorder();
        if (saved) {
            view.showRecordSaved();
        } else {
            view.showCameraError();
        }
    }

    @Override
    public void switchCamera() {
        // Refused while recording, since the recorder holds the unlocked camera, and on devices
        // with fewer than two cameras.
        if (recording || Camera.getNumberOfCameras() < 2) {
            return;
        }
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        releaseCamera();
        openCamera();
    }

    @Override
    public File getRecordFile() {
        return recordFile;
    }

    private File newRecordFile() {
        // The app's external Movies folder, else a video folder under the app's files path; each
        // name is VID_ plus the current millis plus .mp4.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = new File(FileUtils.getFilesPath(activity), "video");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            // The recorder is reset before release; the field is nulled so a second call skips
            // this part.
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (camera != null) {
            try {
                // A failed relock is ignored so the release still completes.
                camera.lock();
            } catch (RuntimeException ignored) {
            }
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Dropped so startPreview and startRecording do not use a destroyed surface.
        surfaceHolder = null;
    }
}
