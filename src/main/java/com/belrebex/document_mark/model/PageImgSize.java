package com.belrebex.document_mark.model;

/**
 * The size of a rendered PDF page image and where it was last shown on screen. All values start
 * at 0; a width of 0 means the page was never rendered.
 */
public class PageImgSize {
    public int width;
    public int height;
    public float offsetX;
    public float offsetY;
}
