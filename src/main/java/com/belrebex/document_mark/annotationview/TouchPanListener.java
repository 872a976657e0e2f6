package com.belrebex.document_mark.annotationview;

import android.view.MotionEvent;

/**
 * Receives the raw MotionEvent at the start and end of a stroke.
 */
public interface TouchPanListener {
    void onStrokeStart(MotionEvent event);

    void onStrokeEnd(MotionEvent event);
}
