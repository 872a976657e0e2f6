package com.belrebex.core.widget;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.belrebex.qoffice.biz.contacts.model.UserHVo;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;

import java.util.List;

/**
 * Makes web addresses, phone numbers and mentioned users in a text view tappable.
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

    /**
     * With popupGroup the web addresses and phone numbers are linked as in linkifyText. With
     * processPopup each "@name" of a user that has a uid opens that user's details; entries
     * without a uid, such as @all, stay plain text.
     */
    public void linkifyUsers(final Activity activity, TextView textView, List<UserHVo> users,
                             boolean processPopup, boolean popupGroup) {
        if (popupGroup) {
            linkifyText(activity, textView);
        }
        if (!processPopup || users == null || users.isEmpty()) {
            return;
        }
        SpannableString text = new SpannableString(textView.getText());
        String plain = text.toString();
        for (final UserHVo user : users) {
            if (TextUtils.isEmpty(user.uid) || TextUtils.isEmpty(user.name)) {
                continue;
            }
            String mention = "@" + user.name;
            for (int start = plain.indexOf(mention); start >= 0;
                 start = plain.indexOf(mention, start + mention.length())) {
                if (hasLongerMention(plain, start, mention, users)) {
                    continue;
                }
                text.setSpan(new LinkSpan(false) {
                    @Override
                    public void onClick(View widget) {
                        PersonDetailActivity.startWithName(activity, user.name, user.uid);
                    }
                }, start, start + mention.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(text);
        textView.setMovementMethod(getMovementMethod());
    }

    private static boolean hasLongerMention(String plain, int start, String mention, List<UserHVo> users) {
        for (UserHVo other : users) {
            if (!TextUtils.isEmpty(other.name) && other.name.length() + 1 > mention.length()
                    && plain.startsWith("@" + other.name, start)) {
                return true;
            }
        }
        return false;
    }

    /** A link span whose underline the caller chooses. */
    public abstract static class LinkSpan extends com.belrebex.core.widget.LinkSpan {
        public LinkSpan(boolean underline) {
            super(underline);
        }
    }
}
