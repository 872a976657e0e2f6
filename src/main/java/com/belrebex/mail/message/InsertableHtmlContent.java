package com.belrebex.mail.message;

/**
 * The HTML of a quoted message being replied to or forwarded, with the points where a header
 * (after the head) and a footer (before the closing tags) go in.
 */
public class InsertableHtmlContent {
    private StringBuilder quotedContent = new StringBuilder();
    private int headerInsertionPoint;
    private int footerInsertionPoint;

    public StringBuilder getQuotedContent() {
        return quotedContent;
    }

    public void setQuotedContent(StringBuilder content) {
        this.quotedContent = content;
    }

    public void setHeaderInsertionPoint(int point) {
        this.headerInsertionPoint = point;
    }

    public void setFooterInsertionPoint(int point) {
        this.footerInsertionPoint = point;
    }

    /** Inserts text at the header point; the footer point moves along with the text behind it. */
    public void insertIntoQuotedHeader(String content) {
        quotedContent.insert(headerInsertionPoint, content);
        footerInsertionPoint += content.length();
    }

    /** Where the footer goes in the quoted content. */
    public int getFooterOffset() {
        return footerInsertionPoint;
    }

    @Override
    public String toString() {
        return quotedContent.toString();
    }
}
