/*
 * Stand-in for the speech-to-text service that voice notes are sent to (a server, which is not
 * rebuilt). Own code, written from this project's calls: a transcription fails with an error that
 * says the service can't be reached, so callers take their error path and keep the recording.
 */
package app.support.voice;

import java.io.IOException;

import io.reactivex.Observable;

public class SpeechRecognizer {
    private static final SpeechRecognizer INSTANCE = new SpeechRecognizer();

    public static SpeechRecognizer getInstance() {
        return INSTANCE;
    }

    /** The text spoken in the audio file at path. */
    public Observable<String> transcribe(String path) {
        return Observable.error(new IOException("No speech recognition service"));
    }
}
