package com.belrebex.mail.helper;

/** The fields of a draft's identity header, each under its query-parameter name. */
public enum IdentityField {
    LENGTH("l"),
    OFFSET("o"),
    FOOTER_OFFSET("fo"),
    PLAIN_LENGTH("pl"),
    PLAIN_OFFSET("po"),
    MESSAGE_FORMAT("f"),
    SIGNATURE("s"),
    NAME("n"),
    EMAIL("e"),
    ORIGINAL_MESSAGE("m"),
    CURSOR_POSITION("p"),
    QUOTED_TEXT_MODE("q"),
    QUOTE_STYLE("qs");

    private final String value;

    IdentityField(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /** The fields whose values are numbers. */
    public static IdentityField[] getIntegerFields() {
        return new IdentityField[]{LENGTH, OFFSET, FOOTER_OFFSET, PLAIN_LENGTH, PLAIN_OFFSET, CURSOR_POSITION};
    }
}
