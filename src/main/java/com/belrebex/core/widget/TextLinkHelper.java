package com.belrebex.core.widget;

import android.app.Activity;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

/**
 * Makes web addresses and phone numbers in a text view tappable.
 */
public class TextLinkHelper {
    private static TextLinkHelper instance;

    public static TextLinkHelper getInstance() {
        if (instance == null) {
            instance = new TextLinkHelper();
        }
        return instance;
    }

    public static MovementMethod getMovementMethod() {
        return LinkMovementMethod.getInstance();
    }

    /** Turns the web addresses and phone numbers in the view's text into links. */
    public void linkifyText(Activity activity, TextView textView) {
        Linkify.addLinks(textView, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
        textView.setMovementMethod(getMovementMethod());
    }

    public void addLinks(Activity activity, TextView textView) {
        linkifyText(activity, textView);
    }

    /** A link span whose underline the caller chooses. */
    public abstract static class LinkSpan extends com.belrebex.core.widget.LinkSpan {
        public LinkSpan(boolean underline) {
            super(underline);
        }
    }
}
