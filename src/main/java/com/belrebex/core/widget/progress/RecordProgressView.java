/*
 * Lays out in code a weighted duration label and a delete button, and turns a tap on the whole
 * view into play or stop. The player field is the only playback state: non-null means a clip is
 * preparing or playing, so a tap stops it. stopPlay releases and clears it on completion, on
 * delete, on a new clip, on reset and on detach. Each set method ends in setVoice, which stops any
 * playback before taking the new path, length and samples.
 */
package com.belrebex.core.widget.progress;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A recorded voice note on a schedule, meeting, memo or reminder: shows its length, plays or stops
 * the clip on a tap, and offers a delete button while the note is being edited.
 */
public class RecordProgressView extends LinearLayout {

    public interface OnDeleteClickListener {
        void onDelete();
    }

    private final TextView durationView;
    private final TextView deleteView;
    /**
     * Path or url handed to MediaPlayer.setDataSource. If it is null or empty, a tap does nothing.
     */
    private String mRecordPath;
    private long duration;
    private List<Integer> wave;
    /**
     * Set from play until stopPlay, so at most one player exists at a time.
     */
    private MediaPlayer player;
    private OnDeleteClickListener deleteClickListener;

    public RecordProgressView(Context context) {
        this(context, null);
    }

    public RecordProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        durationView = new TextView(context);
        // Width 0 with weight 1 gives the label all the space the delete button leaves.
        addView(durationView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        deleteView = new TextView(context);
        deleteView.setText("\u00d7");
        deleteView.setOnClickListener(v -> {
            // Playback stops before the listener hears of the delete, so the clip being removed is
            // not left playing.
            stopPlay();
            if (deleteClickListener != null) {
                deleteClickListener.onDelete();
            }
        });
        addView(deleteView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (player != null) {
                stopPlay();
            } else {
                play();
            }
        });
    }

    public String getmRecordPath() {
        return mRecordPath;
    }

    public List<Integer> getWave() {
        return wave;
    }

    /** A recorded clip: its path or url, its length in seconds and its volume samples. */
    public void setVoice(String path, long duration, List<Integer> wave) {
        stopPlay();
        this.mRecordPath = path;
        this.duration = duration;
        this.wave = wave;
        // Shows the length in seconds followed by a double-quote mark, so 12 becomes 12".
        durationView.setText(duration + "\"");
    }

    public void setVoiceData(String path, long duration, List<Integer> wave) {
        setVoice(path, duration, wave);
    }

    public void setRecord(String path, long duration, List<Integer> wave) {
        setVoice(path, duration, wave);
    }

    public void setRecordData(String path, long duration, List<Integer> wave) {
        setVoice(path, duration, wave);
    }

    public void setData(String path, long duration, List<Integer> wave) {
        setVoice(path, duration, wave);
    }

    public void setAudio(String path, long duration) {
        setVoice(path, duration, null);
    }

    public void setAudio(String path, long duration, int[] samples) {
        List<Integer> list = null;
        // Copies the samples into a list, so {3, 7} becomes [3, 7]. A null array gives a null
        // wave.
        if (samples != null) {
            list = new java.util.ArrayList<>(samples.length);
            for (int sample : samples) {
                list.add(sample);
            }
        }
        setVoice(path, duration, list);
    }

    public void setDeleteClickListener(OnDeleteClickListener listener) {
        this.deleteClickListener = listener;
    }

    public void setDeleteViewVisible(boolean visible) {
        deleteView.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Stops playing and forgets the clip. */
    public void reset() {
        stopPlay();
        mRecordPath = null;
        duration = 0;
        wave = null;
        durationView.setText("");
    }

    public void stop() {
        stopPlay();
    }

    public void stopPlay() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
            // Whatever stop did, release and clearing player still follow, so the next tap starts
            // afresh.
            player.release();
            player = null;
        }
    }

    private void play() {
        if (mRecordPath == null || mRecordPath.isEmpty()) {
            return;
        }
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(mRecordPath);
            // On completion the player is released and cleared, so the next tap plays the clip
            // again from the start.
            mp.setOnCompletionListener(m -> stopPlay());
            mp.setOnPreparedListener(MediaPlayer::start);
            // player is set before prepareAsync, so a second tap while the clip is preparing goes
            // to stopPlay instead of starting a second player.
            player = mp;
            mp.prepareAsync();
        } catch (Exception e) {
            // A bad path or any other setup failure drops the player and plays nothing.
            mp.release();
            player = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the player when the view leaves the window.
        stopPlay();
        super.onDetachedFromWindow();
    }
}
