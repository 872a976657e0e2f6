/*
 * Hosts the video recording screen. A record controller, built in onCreate, drives the camera and
 * calls back through the RecordView methods to attach the preview, mark recording as started,
 * report errors and report a saved file. Pressing the record button starts recording and releasing
 * it stops recording. A saved recording goes to a preview screen, and an OK result from that
 * screen is passed back to this activity's caller. The accelerometer keeps the orientation field
 * up to date, and the controller reads that field as the device rotation.
 */
package com.belrebex.qoffice.biz.video.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CameraSize;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.video.ui.view.AspectFrameLayout;
import com.belrebex.qoffice.biz.video.ui.view.CameraControlPanel;
import com.belrebex.qoffice.biz.video.ui.view.CameraSwitchView;
import com.belrebex.qoffice.biz.video.ui.view.RecordButton;
import com.belrebex.qoffice.video.control.RecordController;
import com.belrebex.qoffice.video.control.presenter.RecordPresenter;
import com.belrebex.qoffice.video.control.view.RecordView;
import com.belrebex.qoffice.video.orientation.OrientationProvider;
import com.belrebex.sdcy.R;

public class CameraActivity extends AppBaseActivity implements OrientationProvider, RecordView, SensorEventListener,
        RecordButton.RecordButtonListener, CameraSwitchView.CameraTypeChangeListener {
    @BindView(R.id.previewContainer)
    AspectFrameLayout mPreviewContainer;
    @BindView(R.id.controlPanel)
    CameraControlPanel mControlPanel;

    /**
     * Created in onCreate before any other use, and every recording, camera and lifecycle call
     * below goes through it.
     */
    private RecordController presenter;
    /**
     * Rotation in degrees, one of 0, 90, 180 or 270 once the accelerometer has reported, and -1
     * until then.
     */
    private int orientation = -1;
    private SensorManager sensorManager;
    /**
     * Read from the "upload_url" extra that startForResult sets, and forwarded unchanged to the
     * preview screen.
     */
    private String uploadUrl;

    public static void startForResult(Activity activity, String uploadUrl, int requestCode) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("upload_url", uploadUrl);
        activity.startActivityForResult(intent, requestCode);
    }

    private void openPreview() {
        Intent i = PreviewActivity.createIntent(this, presenter.getRecordFile().toString(), uploadUrl, mControlPanel.getVideoTime());
        // Request code 1001 is the one onActivityResult checks before passing the result on.
        startActivityForResult(i, 1001);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onRecordStart(int flashModel) {
        mControlPanel.resetState();
        mControlPanel.setActionsEnabled(false);
        presenter.switchCamera();
    }

    @Override
    public void detachPreview() {
        if (mPreviewContainer != null) {
            mPreviewContainer.removeAllViews();
        }

    }

    @Override
    public void onRecordPressed() {
        presenter.startRecording();
    }

    @Override
    public void showRecordSaved() {
        // Controls stay disabled while the preview screen takes over the saved file.
        mControlPanel.setActionsEnabled(false);
        mControlPanel.onRecordFinished();
        openPreview();
    }

    @Override
    public void onRecordReleased() {
        presenter.stopRecording();
    }

    @Override
    public void showRecording() {
        mControlPanel.onRecordStarted(presenter.getRecordFile());
    }

    @Override
    public int getDeviceRotation() {
        return orientation;
    }

    @Override
    public void showCameraError() {
        ToastUtils.showResToast(AppContext.getApplication(), R.string.record_fail);
        finish();
    }

    @Override
    public void attachPreview(CameraSize size, final View previewView) {
        mControlPanel.onPreviewReady();
        mControlPanel.setActionsEnabled(true);
        if (mPreviewContainer != null && previewView != null) {
            mPreviewContainer.removeAllViews();
            mPreviewContainer.addView(previewView);
            // The ratio is height over width, so a size 1920 wide and 1080 high gives 1080 / 1920
            // = 0.5625.
            mPreviewContainer.setAspectRatio((double) size.getHeight() / (double) size.getWidth());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as a cancelled preview, leaves this screen open for another
        // recording.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is left entirely to the control panel; super is not called, so nothing here
        // finishes the activity.
        if (mControlPanel != null) {
            mControlPanel.handleBackPressed(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller is built before setContentView, and the panel calls below rely on
        // ButterKnife.bind having filled the fields first.
        presenter = new RecordPresenter(this, this);
        presenter.onCreate(savedInstanceState);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        setContentView(R.layout.camera_layout);
        ButterKnife.bind(this);
        mControlPanel.init();
        mControlPanel.setRecordButtonListener(this);
        mControlPanel.setOnCameraTypeChangeListener(this);
        uploadUrl = getIntent().getStringExtra("upload_url");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume and removed in onPause, so orientation only updates while the
        // screen is in front.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);

        // The controller resumes only after camera, microphone and storage permissions are all
        // granted; a refusal closes the screen.
        CommonUtils.requestPermissions(this,
                getString(com.umeng.umzid.R.string.app_name)+"想获取您的相机、麦克风、存储权限",
                "以便您可以正常的录制视频", new DataCallback() {
                    @Override
                    public void onDataReceived(Object o) {
                        presenter.onResume();
                    }

                    @Override
                    public void onException(int errorCode, String msg) {
                        finish();
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    // Derives the device rotation from the accelerometer's x and y axes
    @Override
    public void onSensorChanged(SensorEvent event) {
        synchronized (this) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // For example, x=1 and y=9.8 give 90, x=9.8 and y=0.5 give 0, and x=5 with y=5, or
                // x=0 with y=0, leave the previous value.
                if (event.values[0] < 4 && event.values[0] > -4) {
                    if (event.values[1] > 0) {
                        orientation = 90;
                    } else if (event.values[1] < 0) {
                        orientation = 270;
                    }
                } else {
                    if (event.values[1] < 4 && event.values[1] > -4) {
                        if (event.values[0] > 0) {
                            orientation = 0;
                        } else if (event.values[0] < 0) {
                            orientation = 180;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

}
