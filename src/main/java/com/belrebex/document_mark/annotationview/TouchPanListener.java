package com.belrebex.document_mark.annotationview;

import android.view.MotionEvent;

/**
 * Receives the raw MotionEvent at the start and end of a pan.
 */
public interface TouchPanListener {
    void onPanStart(MotionEvent event);

    void onPanEnd(MotionEvent event);
}
