/*
 * Builds the HTML for a message body by going through its viewable parts in order and appending
 * each part's extracted text.
 */
package com.belrebex.mail.extract;

import android.content.Context;
import android.text.TextUtils;

import com.fsck.k9.mail.internet.MessageExtractor;
import com.fsck.k9.mail.internet.Viewable;

import java.util.List;

/** Joins a message's viewable parts into one HTML text: HTML as it is, plain text escaped. */
class MessageFormatter {
    static String format(Context context, List<Viewable> viewables) {
        StringBuilder html = new StringBuilder();
        for (Viewable viewable : viewables) {
            String text = MessageExtractor.getTextFromPart(viewable.getPart());
            // A part whose text can't be extracted adds nothing, and an empty list gives an empty
            // string.
            if (text == null) {
                continue;
            }
            if (viewable instanceof Viewable.Html) {
                html.append(text);
            } else {
                // Escaping comes before the line breaks become <br>, so those tags stay unescaped;
                // CRLF goes first, so "a\r\nb" gives "a<br>b", not two breaks.
                html.append(TextUtils.htmlEncode(text).replace("\r\n", "<br>").replace("\n", "<br>"));
            }
        }
        return html.toString();
    }
}
