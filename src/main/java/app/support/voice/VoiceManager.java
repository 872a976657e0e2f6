/*
 * One recorder and one player, held by a single shared instance, handle voice notes. Starting a
 * recording first stops any playback and any earlier recording, and starting a clip first stops
 * the one playing. A main-thread handler reposts two runnables every 100 ms: one reports the
 * recording's level and whole seconds, the other the playing clip's percent. Each runnable stops
 * reposting once its recorder or player is gone. Listeners are replaced on every start and cleared
 * on release, so callbacks only reach whoever started the current recording or clip.
 */
package app.support.voice;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.belrebex.component.AppContext;

import java.io.File;

/**
 * Records voice notes and plays voice clips, one at a time for the whole app.
 */
public class VoiceManager {
    /**
     * Recording states and playback states share the numbers 1 and 2; which set applies depends on
     * the listener that receives them.
     */
    public static final int STATE_RECORDING = 1;
    public static final int STATE_RECORD_STOPPED = 2;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_STOPPED = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_COMPLETED = 4;
    public static final int ERROR_RECORD = 1;
    public static final int ERROR_PLAY = 2;
    private static final long SAMPLE_INTERVAL = 100;
    private static final VoiceManager INSTANCE = new VoiceManager();

    /** The clip being played, or null. */
    public String currentPath;
    /** Told about the playback of currentPath. */
    public PlayListener listener;

    /**
     * Bound to the main looper, so sampler and progress run, and call their listeners, on the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private MediaPlayer player;
    private RecordListener recordListener;
    private AmplitudeListener amplitudeListener;
    private long recordStart;
    /**
     * Last whole second passed to onDuration; it is reset to 0 on each start, so the first report
     * comes at second 1.
     */
    private int lastReportedSecond;

    private final Runnable sampler = new Runnable() {
        @Override
        public void run() {
            // stopRecording removes this runnable, but a run already queued can still come after
            // the recorder is released; returning here ends the loop.
            if (recorder == null) {
                return;
            }
            // For example a maximum of 16384 gives 10 * 16384 / 32768 + 1 = 6; 0 gives 1 and 32767
            // gives 10.
            if (amplitudeListener != null) {
                // the level 1-10 that the listeners' level views take, from the amplitude 0-32767
                amplitudeListener.onAmplitude(10 * recorder.getMaxAmplitude() / 32768 + 1);
            }
            // onDuration fires only when the truncated second changes, so about once a second
            // rather than every 100 ms.
            int seconds = recordedSeconds();
            if (seconds != lastReportedSecond) {
                lastReportedSecond = seconds;
                if (recordListener != null) {
                    recordListener.onDuration(seconds);
                }
            }
            handler.postDelayed(this, SAMPLE_INTERVAL);
        }
    };

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // Pausing, stopping or completion leaves player null or not playing, which ends this
            // loop; resumePlaying posts it again.
            if (player == null || !player.isPlaying()) {
                return;
            }
            // Example: at 3000 ms of a 12000 ms clip the listener gets 100 * 3000 / 12000 = 25; a
            // duration of 0 or less gives 0 instead of a division.
            if (listener != null) {
                // the listeners take the part played, in percent
                listener.onProgress(currentPath, player.getDuration() > 0 ? 100 * player.getCurrentPosition() / player.getDuration() : 0);
            }
            handler.postDelayed(this, SAMPLE_INTERVAL);
        }
    };

    public static VoiceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Stops any playback and records into a new file of the cache folder. Returns the file's path,
     * or null when recording could not start.
     */
    public String startRecordingWithAmplitude(RecordListener recordListener, AmplitudeListener amplitudeListener) {
        // Both stops run before the new listeners are stored, because stopRecording clears the
        // listener fields; assigning first would erase them and send the stop notice to the new
        // caller.
        stopPlayer();
        stopRecording();
        this.recordListener = recordListener;
        this.amplitudeListener = amplitudeListener;
        File dir = new File(AppContext.getApplication().getCacheDir(), "voice");
        dir.mkdirs();
        // The name is the current time in ms, so each recording gets its own file under
        // cache/voice.
        File file = new File(dir, System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // A recorder that failed to set up or start is released and dropped, so a later
            // stopRecording finds nothing to stop and returns 0.
            recorder.release();
            recorder = null;
            if (recordListener != null) {
                recordListener.onError(ERROR_RECORD);
            }
            return null;
        }
        // The duration is measured from here with the elapsed-realtime clock, not read from the
        // file.
        recordStart = SystemClock.elapsedRealtime();
        lastReportedSecond = 0;
        if (recordListener != null) {
            recordListener.onStateChanged(STATE_RECORDING);
        }
        handler.postDelayed(sampler, SAMPLE_INTERVAL);
        return file.getAbsolutePath();
    }

    /**
     * Ends the recording and returns its length in whole seconds; 0 when nothing was recording.
     */
    public int stopRecording() {
        if (recorder == null) {
            return 0;
        }
        // The sampler is removed and the seconds are read before stop and release, so no sample
        // touches a released recorder.
        handler.removeCallbacks(sampler);
        int seconds = recordedSeconds();
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was recorded; the
            // recorder is still released below.
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before any sound was taken
        }
        recorder.release();
        recorder = null;
        // The listener is held in a local because the fields are cleared before the stop notice is
        // sent.
        RecordListener l = recordListener;
        recordListener = null;
        amplitudeListener = null;
        if (l != null) {
            l.onStateChanged(STATE_RECORD_STOPPED);
        }
        return seconds;
    }

    private int recordedSeconds() {
        // Integer division truncates: 2999 ms since start gives 2.
        return (int) ((SystemClock.elapsedRealtime() - recordStart) / 1000);
    }

    /** Plays path from the start, stopping any other clip first. */
    public void play(String path, PlayListener playListener) {
        stopPlayer();
        // An empty or null path still stops the clip that was playing, but nothing new starts and
        // no listener is told.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        currentPath = path;
        listener = playListener;
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            // The path and listener are read before release clears them, so the listener still
            // gets STATE_COMPLETED with the finished path.
            player.setOnCompletionListener(mp -> {
                String done = currentPath;
                PlayListener l = listener;
                release();
                if (l != null) {
                    l.onStateChanged(done, STATE_COMPLETED);
                }
            });
            player.prepare();
            player.start();
        } catch (Exception e) {
            // release clears the listener field, so the error goes to the playListener argument.
            release();
            if (playListener != null) {
                playListener.onError(path, ERROR_PLAY);
            }
            return;
        }
        notifyState(STATE_PLAYING);
        handler.post(progress);
    }

    public void pausePlaying(String path) {
        // Only the clip named by path is paused, and only while it plays.
        if (player != null && path != null && path.equals(currentPath) && player.isPlaying()) {
            player.pause();
            handler.removeCallbacks(progress);
            notifyState(STATE_PAUSED);
        }
    }

    public void resumePlaying(String path) {
        // After completion the player is released and null, so this does nothing; replaying needs
        // play.
        if (player != null && path != null && path.equals(currentPath) && !player.isPlaying()) {
            player.start();
            notifyState(STATE_PLAYING);
            handler.post(progress);
        }
    }

    public void stopPlaying(String path) {
        if (path != null && path.equals(currentPath)) {
            stopPlayer();
        }
    }

    /** Stops whatever clip is playing; its listener hears that it stopped. */
    public void stopPlayer() {
        if (player == null) {
            return;
        }
        // Path and listener are taken before release nulls them, so the stop notice names the clip
        // that was playing.
        String stopped = currentPath;
        PlayListener l = listener;
        release();
        if (l != null) {
            l.onStateChanged(stopped, STATE_STOPPED);
        }
    }

    private void release() {
        // Removing progress first stops further reports for a player about to be released.
        handler.removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
        }
        currentPath = null;
        listener = null;
    }

    private void notifyState(int state) {
        if (listener != null) {
            listener.onStateChanged(currentPath, state);
        }
    }
}
