/*
 * Connects the eight views of one admin card to the fields of
 * ContactAdminActivity.TubatuAdapter.ViewHolder, and releases them later. The constructor looks up
 * each view by id in the card's root view, casts it to the field's type, and keeps the holder so
 * unbind can clear every field. unbind may run only once per binding: a second call throws,
 * because the stored holder has already been set to null.
 */
package com.belrebex.qoffice.biz.contacts.manager.contactadmin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class ContactAdminActivity$TubatuAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ContactAdminActivity.TubatuAdapter.ViewHolder target;

    public ContactAdminActivity$TubatuAdapter$ViewHolder_ViewBinding(ContactAdminActivity.TubatuAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error quoting the field description if the view is
        // missing or has a different type. Every layout this holder is used with must therefore
        // contain all eight ids with matching view types.
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", AvatarImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.department_tv, "field 'tvDepartment'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'tvPosition'", TextView.class);
        target.callLayout = Utils.findRequiredViewAsType(source, R.id.call_layout, "field 'callLayout'", LinearLayout.class);
        target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", LinearLayout.class);
        target.chatIcon = Utils.findRequiredViewAsType(source, R.id.chat_icon, "field 'chatIcon'", ImageView.class);
        target.chatTv = Utils.findRequiredViewAsType(source, R.id.chat_tv, "field 'chatTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ContactAdminActivity.TubatuAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgAvatar = null;
        target.tvName = null;
        target.tvDepartment = null;
        target.tvPosition = null;
        target.callLayout = null;
        target.chatLayout = null;
        target.chatIcon = null;
        target.chatTv = null;
    }
}
