package com.belrebex.document_mark.annotationview.writing;

/**
 * Two notifications: one when writing is added, one when it is cleared.
 */
public interface WritingCallback {

    void onWritten();

    void onCleared();
}
