/*
 * A press-and-hold voice recording button. A press while idle starts recording through the shared
 * VoiceManager, which calls back into this view with amplitudes, elapsed seconds and recorder
 * state. While the finger is held, moves switch between recording and two drag-out states. Release
 * or cancel stops the recorder and resets to idle. A finished recording is delivered only from
 * onStateChanged, and only while recordState is still 1 or 4, so the recorder's stop callback must
 * arrive inside stopRecording, before resetState sets 0. The collected amplitudes are handed over
 * as an array together with the file path.
 */
package com.belrebex.core.widget.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.VideoUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.sdcy.R;

import app.support.voice.AmplitudeListener;
import app.support.voice.RecordListener;
import app.support.voice.VoiceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioRecorderButton extends AppCompatTextView implements AmplitudeListener, RecordListener {

    // 0 idle, 1 recording, 3 dragged out on the left, 4 dragged out on the right
    private int recordState;
    private VoiceManager recorder;
    private String filePath;
    /**
     * Last elapsed seconds from onDuration, replaced by the recorder's return value when
     * stopRecording runs; it is sent along with every amplitude sample.
     */
    private int recordedSeconds;

    /**
     * Amplitude values of the current recording in arrival order; cleared on each press that
     * starts recording and copied out when the recording finishes.
     */
    private List<Integer> samples = new ArrayList<>();

    /**
     * Receives each button state change (0, 1, 3 or 4, as in recordState), each amplitude with the
     * current second, and the finished recording.
     */
    public interface AudioRecorderListener {
        void onStateChanged(int state);

        void onSample(int value, int second);

        void onRecordFinished(int duration, String filePath, int[] amplitudes);

    }


    private AudioRecorderListener listener;
    /**
     * Vertical slack in pixels (50dp) around the button; the finger must leave the button's bounds
     * by more than this to enter a drag-out state.
     */
    private int outerMargin;

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    /**
     * The listener is notified before restyling; states 1, 3 and 4 share the recording look, so
     * only the listener can tell the drag-out states apart.
     */
    private void updateView() {
        if (listener != null) {
            listener.onStateChanged(recordState);
        }
        switch (recordState) {
            case 0:
                setBackgroundResource(R.drawable.btn_recorder_normal);
                setText(R.string.str_recorder_normal);
                setTextColor(getContext().getResources().getColor(R.color.c_gray5));
                break;
            case 1:
            case 3:
            case 4:
                setBackgroundResource(R.drawable.btn_recorder_recordering);
                setText(R.string.str_recorder_recording);
                setTextColor(getContext().getResources().getColor(R.color.c_white));
                break;
        }
    }

    /**
     * Removes the file at the current path if it exists; filePath itself keeps its value.
     */
    private void deleteRecordFile() {
        if (filePath != null) {
            File audioRecord = new File(filePath);
            if (audioRecord.exists()) {
                audioRecord.delete();
            }
        }
    }

    private void init() {
        recorder = VoiceManager.getInstance();
        outerMargin = CommonUtils.dipToPx(getContext(), 50);

        // Setting a long-click listener makes the view long-clickable, so super.onTouchEvent
        // returns true and the view keeps receiving MOVE and UP; returning false leaves the long
        // press unconsumed.
        setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View arg0) {
                return false;
            }

        });
    }

    private void resetState() {
        recordState = 0;
        updateView();
    }

    /**
     * 根据HOLD的坐标判断是普通录音状态还是想取消的状态
     */
    private int resolveState(int x, int y) {
        // Example: height 100px, outerMargin 150px: only y below -150 or above 250 counts as
        // outside. With a 1080px window, x 600 then gives 4 and x 200 gives 3; x is the
        // view-relative touch position compared with half the window width. Inside the band gives
        // 0, which the caller treats as recording.
        if ((y < -outerMargin || y > getHeight() + outerMargin)) {
            if (x > CommonUtils.getWindowWidth(getContext()) / 2) {
                return 4;
            } else {
                return 3;
            }
        } else {
            return 0;
        }
    }

    @Override
    public void onStateChanged(int state) {
        if (state == 1) {
        } else if (state == 2) {
            // Only states 1 and 4 deliver; state 3 and the idle state left by resetState skip
            // delivery, which is how a cancel or a left drag-out discards the recording.
            if (recordState == 1 || recordState == 4) {
                int longTime = VideoUtils.getVideoDuration(filePath);
                // A duration below 1 from VideoUtils counts as too short: the file is removed and
                // nothing is delivered.
                if (longTime < 1) {
                    deleteRecordFile();
                    ToastUtils.showResToast(getContext(), R.string.record_too_short);
                } else if (listener != null) {
                    // Copies the boxed samples into a plain array for the listener.
                    int[] arrays = new int[samples.size()];
                    for (int i = 0; i < samples.size(); i++) {
                        arrays[i] = samples.get(i);
                    }
                    listener.onRecordFinished(longTime, filePath, arrays);
                }
            }
        }
    }

    @Override
    public void onAmplitude(int power) {
        samples.add(power);

        if (listener != null) {
            listener.onSample(power, recordedSeconds);
        }
    }

    @Override
    public void onError(int error) {

    }

    /**
     * Keeps a single listener; a later call replaces it, and null turns off all callbacks.
     */
    public void setAudioFinishRecorderListenter(
            AudioRecorderListener listenter) {
        this.listener = listenter;
    }

    @Override
    public void onDuration(int duration) {
        // The duration is kept in recordedSeconds. At 61 recording stops by itself and the button
        // returns to idle. A drag-out state is dropped, so the later release only resets again.
        recordedSeconds = duration;
        if (duration >= 61) {
            stopRecording();
            resetState();
        }
    }

    /**
     * 停止录制，保存录音时长
     */
    public void stopRecording() {
        // Does nothing before the first recording has produced a path.
        if (filePath != null) {
            recordedSeconds = recorder.stopRecording();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A press is ignored unless idle, so a repeated DOWN does not restart a running
                // recording.
                if (recordState == 0) {
                    samples.clear();
                    // This view is passed as both the amplitude and the record listener; the
                    // returned path is later used for the duration check, delivery and deletion.
                    filePath = recorder.startRecordingWithAmplitude(this, this);
                    recordState = 1;
                    updateView();
                    LogUtils.logTrace("--", "MotionEvent.ACTION_DOWN========RECORD_START");
                }
                break;
            case MotionEvent.ACTION_UP:
                // Release while recording or dragged out to the right stops and lets
                // onStateChanged deliver; release while dragged out to the left stops, deletes the
                // file and reports the cancel.
                if (recordState == 1
                        || recordState == 4) {
                    LogUtils.logTrace("--", "MotionEvent.ACTION_UP========RECORD_START");
                    stopRecording();
                } else if (recordState == 3) {
                    LogUtils.logTrace("--", "MotionEvent.ACTION_UP========RECORD_WANT_CANCEL");
                    stopRecording();
                    deleteRecordFile();
                    DotClickReporter.report(CodeTable.CANCEL_VOICE_RECORD);
                }
                LogUtils.logTrace("--", "MotionEvent.ACTION_UP");
                // The state always returns to idle, even when the release arrives in idle.
                resetState();
                break;
            case MotionEvent.ACTION_MOVE:
                if (recordState == 1
                        || recordState == 3
                        || recordState == 4) {
                    // A result of 0 maps back to state 1 below; updateView runs only when the
                    // state actually changes.
                    int newState = resolveState(x, y);
                    if (newState == 3) {
                        if (recordState != 3) {
                            recordState = 3;
                            LogUtils.logTrace("--", "MotionEvent.ACTION_MOVE========RECORD_WANT_CANCEL");
                            updateView();
                        }
                    } else if (newState == 4) {
                        if (recordState != 4) {
                            recordState = 4;
                            LogUtils.logTrace("--", "MotionEvent.ACTION_MOVE========RECORD_WANT_CANCEL");
                            updateView();
                        }
                    } else {
                        if (recordState != 1) {
                            recordState = 1;
                            LogUtils.logTrace("--", "MotionEvent.ACTION_MOVE========RECORD_START");
                            updateView();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (recordState != 0) {
                    LogUtils.logTrace("--", "MotionEvent.ACTION_CANCEL");
                    // Handled like a release in state 3: stop without delivering, then discard.
                    recordState = 3;
                    stopRecording();
                    deleteRecordFile();
                    resetState();
                }
                break;
        }
        // The super result, true for a long-clickable view, decides whether the later events of
        // the gesture keep arriving.
        return super.onTouchEvent(event);
    }
}
