package app.support.voice;

/**
 * Playback callbacks. States: 1 playing, 2 stopped, 3 paused, 4 played to the end.
 */
public interface PlayListener {
    void onProgress(String path, int progress);

    void onStateChanged(String path, int state);

    void onError(String path, int error);
}
