/*
 * Plain record holding one text value set at construction.
 */
package com.belrebex.base.event;

public class Tag {
    public String text;

    public Tag(String text) {
        this.text = text;
    }
}
