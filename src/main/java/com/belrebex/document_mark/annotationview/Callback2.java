/*
 * Single no-argument callback, invoked to signal that an action occurred.
 */
package com.belrebex.document_mark.annotationview;

public interface Callback2 {

    void onAction();
}
