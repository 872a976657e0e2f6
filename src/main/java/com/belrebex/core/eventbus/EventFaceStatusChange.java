/*
 * Carries one flag, haveFace, set from the constructor argument.
 */
package com.belrebex.core.eventbus;

public class EventFaceStatusChange {
    public boolean haveFace = false;

    public EventFaceStatusChange(boolean havaFace) {
        this.haveFace = havaFace;
    }
}
