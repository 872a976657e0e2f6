/*
 * Binds CodeBaseActivity's four view fields to views found by id under a root view, and nulls them
 * again on unbind. There are no click listeners. Each lookup throws if the id is missing or the
 * view has the wrong type, and unbind() throws if it is called a second time.
 */
package com.belrebex.qoffice.biz.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class CodeBaseActivity_ViewBinding implements Unbinder {
    private CodeBaseActivity activity;

    public CodeBaseActivity_ViewBinding(CodeBaseActivity activity, View view) {
        this.activity = activity;
        // mCodeView must be bound before setupViews attaches its text watcher to it.
        activity.mCodeView = Utils.findRequiredViewAsType(view, R.id.register_checkcode, "field 'mCodeView'", EditText.class);
        activity.mCanNotGetText = Utils.findRequiredViewAsType(view, R.id.can_not_get_text, "field 'mCanNotGetText'", TextView.class);
        activity.mCodeMessage = Utils.findRequiredViewAsType(view, R.id.code_message, "field 'mCodeMessage'", TextView.class);
        activity.mPhoneNumberView = Utils.findRequiredViewAsType(view, R.id.phone_number, "field 'mPhoneNumberView'", TextView.class);
    }

    @Override
    public void unbind() {
        // The activity is read before this.activity is cleared so its fields can still be nulled;
        // a null here means unbind already ran.
        CodeBaseActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.mCodeView = null;
            activity.mCanNotGetText = null;
            activity.mCodeMessage = null;
            activity.mPhoneNumberView = null;
        }
    }
}
