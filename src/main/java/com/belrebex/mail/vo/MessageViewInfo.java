package com.belrebex.mail.vo;

import com.belrebex.mail.extract.AttachmentInfo2;
import com.fsck.k9.mail.Part;

import java.util.ArrayList;
import java.util.List;

/** What the detail screen shows of a message: its text as HTML and its attachments. */
public class MessageViewInfo {

    /** One shown message: its root part, its text as HTML and its attachments. */
    public static class MessageViewContainer {
        public final Part rootPart;
        public final String text;
        public final List<AttachmentInfo2> attachments;

        public MessageViewContainer(Part rootPart, String text, List<AttachmentInfo2> attachments) {
            this.rootPart = rootPart;
            this.text = text;
            this.attachments = attachments;
        }
    }

    public final List<MessageViewContainer> containers = new ArrayList<>();
}
