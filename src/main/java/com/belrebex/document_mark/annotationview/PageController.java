package com.belrebex.document_mark.annotationview;

/**
 * Lets annotation code change the page and read scroll state and the mark status.
 */
public interface PageController {

    void setCurrentPage(int pageNo);

    boolean isScrolling();

    int getMarkStatus();
}
