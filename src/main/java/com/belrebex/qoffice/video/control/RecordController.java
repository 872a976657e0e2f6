package com.belrebex.qoffice.video.control;

import android.os.Bundle;

import java.io.File;

/**
 * Records a video from the camera into a file, following the lifecycle of its screen.
 */
public interface RecordController {
    void onCreate(Bundle savedInstanceState);

    void onResume();

    void onPause();

    void onDestroy();

    void startRecording();

    void stopRecording();

    void switchCamera();

    /**
     * The file of the current (or last) recording; null before the first one starts.
     */
    File getRecordFile();
}
