/*
 * Binds the five views of a member row to the fields of MemberConfirmAdapter.ViewHolder by looking
 * each one up by id in the row view, and clears those fields again on unbind. The constructor
 * fills the fields that the holder's click listeners and bindData rely on, and unbind may run only
 * once, since a second call throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.orderphonemeeting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.businesscall.R;

public class MemberConfirmAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MemberConfirmAdapter.ViewHolder target;

    public MemberConfirmAdapter$ViewHolder_ViewBinding(MemberConfirmAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup requires the id to exist in source with the given view type; the quoted text
        // names the field in the error raised when it does not.
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", TextView.class);
        target.deleteFi = Utils.findRequiredViewAsType(source, R.id.delete_fi, "field 'deleteFi'", FontIcon.class);
        target.changeTv = Utils.findRequiredViewAsType(source, R.id.change_tv, "field 'changeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        MemberConfirmAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes any later unbind call fail the check above
        // instead of silently repeating.
        this.target = null;

        target.avatarView = null;
        target.titleTv = null;
        target.subTitleTv = null;
        target.deleteFi = null;
        target.changeTv = null;
    }
}
