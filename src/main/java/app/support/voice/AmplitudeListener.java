package app.support.voice;

/**
 * The level of the recorded sound, sampled while recording.
 */
public interface AmplitudeListener {
    void onAmplitude(int amplitude);
}
