package com.belrebex.mail.vo;

/** How the quoted text of a reply is shown; the screens only hand it on. */
public enum QuotedTextMode {
}
