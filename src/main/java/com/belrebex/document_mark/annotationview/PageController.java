package com.belrebex.document_mark.annotationview;

/**
 * Lets annotation code change the page and read scroll state and the mark status.
 */
public interface PageController {

    void turnPage(int direction);

    boolean isScrolling();

    int getMarkStatus();
}
