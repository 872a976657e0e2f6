/*
 * Mutable bean for the formatting of a piece of rich text: alignment, row spacing, section,
 * selection, colour, size, type and font style. Setters store whatever they are given, with no
 * checks.
 */
package com.belrebex.qoffice.biz.richtext.model;

public class RichTextData {

    private String align;

    /**
     * Boxed types leave each field null until it is set, so callers that unbox rowSpacing,
     * selected or textSize must handle null.
     */
    private Float rowSpacing;

    private String section;

    private Boolean selected;

    private String textColor;

    private Integer textSize;

    private String textType;

    /**
     * Only a setter exists here; RichTextH5 declares its own String[] fontStyle, so
     * setFontStyle(String) and RichTextH5.getFontStyle() use different fields.
     */
    private String fontStyle;

    public String getAlign() {
        return align;
    }

    public Float getRowSpacing() {
        return rowSpacing;
    }

    public String getSection() {
        return section;
    }

    public Boolean getSelected() {
        return selected;
    }

    public String getTextColor() {
        return textColor;
    }

    public Integer getTextSize() {
        return textSize;
    }

    public String getTextType() {
        return textType;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public void setRowSpacing(Float rowSpacing) {
        this.rowSpacing = rowSpacing;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(Integer textSize) {
        this.textSize = textSize;
    }

    public void setTextType(String textType) {
        this.textType = textType;
    }

    public void setFontStyle(String fontStyle) {
        this.fontStyle = fontStyle;
    }
}
