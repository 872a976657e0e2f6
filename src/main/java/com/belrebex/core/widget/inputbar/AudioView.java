/*
 * Creates its one AudioRecorderButton in code, registers itself as that button's listener and
 * passes on what the button reports. The button's last state is kept in recordState for
 * isRecording. A finished recording goes to the RecordCompleteListener with its arguments
 * reordered.
 */
package com.belrebex.core.widget.inputbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.belrebex.core.widget.audio.AudioRecorderButton;
import com.belrebex.sdcy.R;

/**
 * A hold-to-talk recording area: it holds an AudioRecorderButton and hands each finished
 * recording (file, duration in seconds, voice levels) to its listener.
 */
public class AudioView extends FrameLayout implements AudioRecorderButton.AudioRecorderListener {

    public interface RecordCompleteListener {
        void onRecordComplete(String file, int duration, int[] voiceLevel);
    }

    private RecordCompleteListener recordCompleteListener;
    /**
     * Last state the button reported. 0 counts as not recording, and any other value counts as
     * recording.
     */
    private int recordState;

    public AudioView(Context context) {
        this(context, null);
    }

    public AudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AudioRecorderButton button = new AudioRecorderButton(context, null);
        button.setGravity(Gravity.CENTER);
        button.setText(R.string.str_recorder_normal);
        // This view receives the button's state, sample and finish calls, so callers only need to
        // set a RecordCompleteListener.
        button.setAudioFinishRecorderListenter(this);
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setRecordCompleteListener(RecordCompleteListener listener) {
        this.recordCompleteListener = listener;
    }

    public boolean isRecording() {
        return recordState != 0;
    }

    @Override
    public void onStateChanged(int state) {
        recordState = state;
    }

    @Override
    public void onSample(int value, int second) {
    }

    @Override
    public void onRecordFinished(int duration, String filePath, int[] amplitudes) {
        if (recordCompleteListener != null) {
            recordCompleteListener.onRecordComplete(filePath, duration, amplitudes);
        }
    }
}
