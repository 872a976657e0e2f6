/*
 * Binds the waiting-to-send mail list screen's views to the activity's fields when it is
 * constructed. It also wires the new-email button to goSendEmail through a debouncing click
 * listener. unbind reverses both steps and may run only once per binding.
 */
package com.belrebex.mail.activity.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.mail.R;

public class MailWaitSendListActivity_ViewBinding implements Unbinder {
    private MailWaitSendListActivity target;

    /**
     * Keeps its own reference to the new-email button, because unbind clears the activity's field
     * first and still needs the view to detach the click listener.
     */
    private View actionNewEmailView;

    public MailWaitSendListActivity_ViewBinding(final MailWaitSendListActivity target, View source) {
        this.target = target;

        target.msg_list = Utils.findRequiredViewAsType(source, R.id.msg_list, "field 'msg_list'", ListView.class);
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", LinearLayout.class);
        target.tipTextView = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tipTextView'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);

        // The description string is only used in the exception ButterKnife throws when the layout
        // has no view with this id, so a missing button fails at bind time rather than on first
        // use.
        View view = Utils.findRequiredView(source, R.id.action_new_email, "field 'actionNewEmail' and method 'goSendEmail'");
        target.actionNewEmail = view;
        actionNewEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goSendEmail();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.noFileLayout = Utils.findRequiredView(source, R.id.no_file, "field 'noFileLayout'");
    }

    @Override
    public void unbind() {
        MailWaitSendListActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msg_list = null;
        target.tipLayout = null;
        target.tipTextView = null;
        target.title = null;
        target.actionNewEmail = null;
        target.progressBar = null;
        target.noFileLayout = null;

        actionNewEmailView.setOnClickListener(null);
        actionNewEmailView = null;
    }
}
