package com.belrebex.qoffice.biz.im.transfer;

/**
 * An entry of the chat's "more" panel: its title, its icon font string id (offset) and its colour.
 */
public class TextAnchor {
    public String text;
    public int offset;
    public int color;

    public TextAnchor(String text, int offset, int color) {
        this.text = text;
        this.offset = offset;
        this.color = color;
    }
}
