package com.belrebex.core.common.jsbridge.model;

/**
 * A list entry: its text, the value handed back to the page, and an optional description.
 */
public class TextVo {
    private String text;
    private String value;
    private String desc;
    private boolean showDot;

    public TextVo() {
    }

    public TextVo(String text, String desc) {
        this.text = text;
        this.desc = desc;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isShowDot() {
        return showDot;
    }

    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
    }
}
