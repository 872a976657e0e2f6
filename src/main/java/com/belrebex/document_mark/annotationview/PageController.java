package com.belrebex.document_mark.annotationview;

/**
 * Lets annotation code change the page and read the mark status and whether the mark options
 * are shown.
 */
public interface PageController {

    void turnPage(int direction);

    boolean isMarkOptionsShown();

    int getMarkStatus();
}
