package com.belrebex.document_mark.annotationview.writing;

/**
 * Two notifications: one when a stroke starts, one when it ends.
 */
public interface WritingCallback {

    void onStrokeStart();

    void onStrokeEnd();
}
