/*
 * Fills NewMessageHolder's three view fields from its row layout by id and clears them on unbind.
 * A missing or wrongly typed view throws IllegalStateException at bind time. A second unbind also
 * throws, because target is already null.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class NewMessageHolder_ViewBinding implements Unbinder {
    private NewMessageHolder target;

    public NewMessageHolder_ViewBinding(NewMessageHolder target, View source) {
        this.target = target;

        target.mAivMessage = Utils.findRequiredViewAsType(source, R.id.aiv_message, "field 'mAivMessage'", AvatarImageView.class);
        target.mTxtNewMessage = Utils.findRequiredViewAsType(source, R.id.txt_new_message, "field 'mTxtNewMessage'", TextView.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewMessageHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The same three fields the constructor set are nulled, so the holder no longer keeps the
        // row views.
        target.mAivMessage = null;
        target.mTxtNewMessage = null;
        target.mLlContainer = null;
    }
}
