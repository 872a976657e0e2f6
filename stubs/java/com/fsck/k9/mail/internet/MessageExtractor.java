/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP and SMTP work is handed to Jakarta
 * Mail (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail.internet;

import com.fsck.k9.mail.Body;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Multipart;
import com.fsck.k9.mail.Part;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Reads the text of parts and sorts a message's parts into what is shown and what is attached. */
public class MessageExtractor {

    /** The decoded text of a part in its charset (UTF-8 when none is named); null without a body. */
    public static String getTextFromPart(Part part) {
        Body body = part == null ? null : part.getBody();
        if (body == null) {
            return null;
        }
        if (body instanceof TextBody) {
            return ((TextBody) body).getText();
        }
        String charsetName = MimeHeader.getParameter(part.getContentType(), "charset");
        Charset charset = StandardCharsets.UTF_8;
        try {
            if (charsetName != null && !charsetName.toLowerCase(Locale.US).contains("ascii")) {
                charset = Charset.forName(charsetName);
            }
        } catch (RuntimeException ignored) {
        }
        try (InputStream in = body.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                out.write(chunk, 0, n);
            }
            return new String(out.toByteArray(), charset);
        } catch (IOException | MessagingException e) {
            return null;
        }
    }

    private static boolean isAttachment(Part part) {
        String disposition = part.getDisposition();
        return disposition != null && disposition.trim().toLowerCase(Locale.US).startsWith("attachment");
    }

    /** The leaf text/plain and text/html parts that are not attachments, in order. */
    public static List<Part> collectTextParts(Message message) {
        List<Part> textParts = new ArrayList<>();
        List<Viewable> viewables = getViewables(message, new ArrayList<Part>());
        for (Viewable viewable : viewables) {
            textParts.add(viewable.getPart());
        }
        return textParts;
    }

    /**
     * The parts shown as text; every other leaf part goes to attachments. Of a multipart/alternative
     * only its HTML (else its last) alternative is shown.
     */
    public static List<Viewable> getViewables(Part part, ArrayList<Part> attachments) {
        List<Viewable> viewables = new ArrayList<>();
        walk(part, viewables, attachments);
        return viewables;
    }

    private static void walk(Part part, List<Viewable> viewables, List<Part> attachments) {
        Body body = part.getBody();
        if (body instanceof Multipart) {
            Multipart multipart = (Multipart) body;
            if (part.isMimeType("multipart/alternative") && multipart.getCount() > 0) {
                Part chosen = null;
                for (Part child : multipart.getBodyParts()) {
                    if (MimeUtility.findFirstPartByMimeType(child, "text/html") != null) {
                        chosen = child;
                    }
                }
                walk(chosen != null ? chosen : multipart.getBodyPart(multipart.getCount() - 1), viewables, attachments);
            } else {
                for (Part child : multipart.getBodyParts()) {
                    walk(child, viewables, attachments);
                }
            }
        } else if (!isAttachment(part) && part.isMimeType("text/html")) {
            viewables.add(new Viewable.Html(part));
        } else if (!isAttachment(part) && part.isMimeType("text/plain")) {
            viewables.add(new Viewable.Text(part));
        } else {
            attachments.add(part);
        }
    }
}
