/*
 * Variant of RichTextData that keeps font style as a String array instead of a single string.
 */
package com.belrebex.qoffice.biz.richtext.model;

public class RichTextH5 extends RichTextData{
    private String[] fontStyle;

    public String[] getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(String[] fontStyle) {
        this.fontStyle = fontStyle;
    }
}
