/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP and SMTP work is handed to Jakarta
 * Mail (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail.internet;

import com.fsck.k9.mail.Part;

/** A part of a message that is shown as its text: plain text or HTML. */
public interface Viewable {
    Part getPart();

    class Text implements Viewable {
        private final Part part;

        public Text(Part part) {
            this.part = part;
        }

        @Override
        public Part getPart() {
            return part;
        }
    }

    class Html implements Viewable {
        private final Part part;

        public Html(Part part) {
            this.part = part;
        }

        @Override
        public Part getPart() {
            return part;
        }
    }
}
