/*
 * Wraps extracted message text; only text is kept from the constructor's arguments.
 */
package com.belrebex.mail.extract;

import com.fsck.k9.mail.Part;

import java.util.List;

public class MessageBodyInfo {
    public final String text;

    public MessageBodyInfo(String contentType, String text, List<Part> attachments) {
        this.text = text;
    }
}
