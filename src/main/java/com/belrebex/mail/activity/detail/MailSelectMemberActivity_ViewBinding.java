/*
 * Binds the title view of MailSelectMemberActivity from a source view and clears that binding
 * again on unbind.
 */
package com.belrebex.mail.activity.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.mail.R;

public class MailSelectMemberActivity_ViewBinding implements Unbinder {
    private MailSelectMemberActivity activity;

    public MailSelectMemberActivity_ViewBinding(MailSelectMemberActivity activity, View source) {
        this.activity = activity;

        activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        MailSelectMemberActivity target = this.activity;
        // A second unbind throws, because the first one sets the activity reference to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        target.title = null;
    }
}
