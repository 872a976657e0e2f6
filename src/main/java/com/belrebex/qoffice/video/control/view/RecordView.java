package com.belrebex.qoffice.video.control.view;

import android.app.Activity;
import android.view.View;

import com.belrebex.base.core.utils.CameraSize;

/**
 * The screen a RecordController drives: it shows the camera preview and the recording states.
 */
public interface RecordView {
    Activity getActivity();

    void attachPreview(CameraSize size, View preview);

    void detachPreview();

    void showRecording();

    void showRecordSaved();

    void showCameraError();
}
