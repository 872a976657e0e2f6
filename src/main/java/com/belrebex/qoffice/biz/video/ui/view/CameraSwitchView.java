/*
 * A button that flips between the back and the front camera on each click and reports the new
 * choice to a single listener. It keeps no link to an actual camera; what happens on a change is
 * up to the listener.
 */
package com.belrebex.qoffice.biz.video.ui.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Toggles between the back and the front camera; the listener gets the camera now chosen
 * (Camera.CameraInfo.CAMERA_FACING_BACK or CAMERA_FACING_FRONT).
 */
public class CameraSwitchView extends AppCompatButton implements View.OnClickListener {

    public interface CameraTypeChangeListener {
        void onRecordStart(int cameraType);
    }

    private CameraTypeChangeListener listener;
    /**
     * Starts at the back camera, so the first click reports the front one.
     */
    private int cameraType = Camera.CameraInfo.CAMERA_FACING_BACK;

    public CameraSwitchView(Context context) {
        this(context, null);
    }

    public CameraSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Switch");
        setOnClickListener(this);
    }

    public void setCameraTypeChangeListener(CameraTypeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Any value other than back turns into back, so the field only ever holds one of the two
        // facings.
        cameraType = cameraType == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        // Without a listener the choice still flips and is simply not reported.
        if (listener != null) {
            listener.onRecordStart(cameraType);
        }
    }
}
