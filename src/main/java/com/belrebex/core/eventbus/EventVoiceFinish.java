package com.belrebex.core.eventbus;

/**
 * Posted when the voice message at this position has finished playing.
 */
public class EventVoiceFinish {
    public int position;

    public EventVoiceFinish(int position) {
        this.position = position;
    }
}
