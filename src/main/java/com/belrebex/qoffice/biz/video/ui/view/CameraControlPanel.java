/*
 * Lays out, in code, a timer, a record button and a camera switch side by side, and keeps the
 * timer in step with the recording state. The owner must call init before any other method,
 * because the child views exist only from then on. Recording progress is then reported through
 * onRecordStarted and onRecordFinished; while recording, a repeating tick refreshes the timer and
 * the camera switch is disabled. getVideoTime gives the length measured between those two calls.
 */
package com.belrebex.qoffice.biz.video.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Locale;

/**
 * The controls under the camera preview: the elapsed time of the running recording, the record
 * button and the camera switch.
 */
public class CameraControlPanel extends LinearLayout {
    private TextView timeView;
    private RecordButton recordButton;
    private CameraSwitchView switchView;
    private long startTime;
    private long videoTime;
    private boolean recording;

    /**
     * Reposts itself every 500 ms while recording; once recording is false, the next run shows
     * nothing and does not repost, which ends the loop.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (recording) {
                showTime(SystemClock.elapsedRealtime() - startTime);
                postDelayed(this, 500);
            }
        }
    };

    public CameraControlPanel(Context context) {
        this(context, null);
    }

    public CameraControlPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the controls; called once after the panel is bound.
     */
    public void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.BLACK);
        timeView = new TextView(getContext());
        timeView.setTextColor(Color.WHITE);
        timeView.setGravity(Gravity.CENTER);
        recordButton = new RecordButton(getContext());
        switchView = new CameraSwitchView(getContext());
        addView(timeView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(recordButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(switchView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // resetState touches switchView, so it has to run after the children are created.
        resetState();
    }

    public void setRecordButtonListener(RecordButton.RecordButtonListener listener) {
        recordButton.setRecordButtonListener(listener);
    }

    public void setOnCameraTypeChangeListener(CameraSwitchView.CameraTypeChangeListener listener) {
        switchView.setCameraTypeChangeListener(listener);
    }

    public void resetState() {
        recording = false;
        // Stops any tick that is still queued from an earlier recording.
        removeCallbacks(tick);
        videoTime = 0;
        showTime(0);
        switchView.setEnabled(true);
    }

    public void setActionsEnabled(boolean enabled) {
        recordButton.setEnabled(enabled);
        // The switch stays off during a recording even when actions are enabled again.
        switchView.setEnabled(enabled && !recording);
    }

    public void onPreviewReady() {
        showTime(0);
    }

    public void onRecordStarted(File recordFile) {
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        switchView.setEnabled(false);
        // Clearing before posting keeps a repeated start from running two tick loops at once.
        removeCallbacks(tick);
        post(tick);
    }

    public void onRecordFinished() {
        if (recording) {
            // Measured with elapsedRealtime, so wall-clock changes do not affect the length. A
            // finish without a running recording keeps the earlier length.
            videoTime = SystemClock.elapsedRealtime() - startTime;
        }
        recording = false;
        removeCallbacks(tick);
        showTime(videoTime);
    }

    /**
     * Length of the last recording in milliseconds.
     */
    public long getVideoTime() {
        return videoTime;
    }

    /**
     * Back closes the screen, except while a recording runs.
     */
    public void handleBackPressed(Activity activity) {
        // Back is ignored while a recording runs.
        if (!recording) {
            activity.finish();
        }
    }

    private void showTime(long millis) {
        // For example, 125000 ms gives 125 s and shows "02:05". Minutes are not capped at 59, so
        // an hour shows "60:00".
        long seconds = millis / 1000;
        timeView.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }
}
