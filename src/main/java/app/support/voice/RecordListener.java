package app.support.voice;

/**
 * Recording callbacks. States: 1 recording, 2 stopped. onDuration gives the seconds recorded.
 */
public interface RecordListener {
    void onStateChanged(int state);

    void onError(int error);

    void onDuration(int duration);
}
