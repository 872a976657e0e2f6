/*
 * Shared constants for rich-text formatting: line-spacing multipliers, alignment and section keys,
 * text types, point sizes, "#RRGGBB" colour strings and font-style keys. As interface fields they
 * are all implicitly public static final.
 */
package com.belrebex.qoffice.biz.richtext.model;

public interface RichConstants {

    float ROW_1 = 1.0f;
    float ROW_1_2 = 1.2f;
    float ROW_1_5 = 1.5f;
    float ROW_2 = 2.0f;
    float ROW_3 = 3.0f;

    String ALIGN_LEFT = "left";
    String ALIGN_CENTER = "center";
    String ALIGN_RIGHT = "right";

    /**
     * SECTION_LEFT and SECTION_RIGHT reuse the strings of ALIGN_LEFT and ALIGN_RIGHT, so a value
     * such as "left" only has meaning together with the field that holds it.
     */
    String SECTION_LEFT = "left";
    String SECTION_NUMBER = "number";
    String SECTION_DOT = "dot";
    String SECTION_RIGHT = "right";

    String TYPE_TEXT = "text";
    String TYPE_BIG = "big";
    String TYPE_SMALL = "small";
    String TYPE_ANNOTATION = "annotation";

    int SIZE_12 = 12;
    int SIZE_14 = 14;
    int SIZE_16 = 16;
    int SIZE_18 = 18;
    int SIZE_20 = 20;
    int SIZE_24 = 24;

    String COLOR_BLACK = "#000000";
    String COLOR_BLUE = "#3581F3";
    String COLOR_ORANGE = "#FF7F44";
    String COLOR_RED = "#FB7171";
    String COLOR_YELLOW = "#F4A022";
    String COLOR_GREEN = "#23C172";
    String COLOR_GRAY = "#959BA3";

    String STYLE_BOLD = "bold";
    String STYLE_UNDERLINE = "underline";
    String STYLE_STRIKEOUT = "strikeout";
    String STYLE_ITALICS = "italics";
    String STYLE_BACKGROUND = "background";


}
