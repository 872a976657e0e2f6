/*
 * Picks plain text alone, or plain text plus HTML, for built messages.
 */
package com.belrebex.mail.message;

public enum SimpleMessageFormat {
    TEXT, HTML
}
