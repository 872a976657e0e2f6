/*
 * Wires UserInfoViewHolder to its layout. It assigns the avatar, name, short-number tag and
 * reserve banner fields by id, and routes clicks on the avatar, QR-code and info views to
 * onViewClicked. It keeps the three clicked views so that unbind can detach their listeners after
 * clearing the fields.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class UserInfoViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can remove the listeners set on these three views.
     */
    private View avatarView;
    private View ecodeView;
    private View linearInfoView;
    private UserInfoViewHolder target;

    public UserInfoViewHolder_ViewBinding(final UserInfoViewHolder userInfoViewHolder, View view) {
        this.target = userInfoViewHolder;
        // The avatar view is both a field and a click target, so it is looked up once and then
        // cast, and the message names both uses.
        View findRequiredView = Utils.findRequiredView(view, R.id.image_avatar, "field 'mAivHeader' and method 'onViewClicked'");
        userInfoViewHolder.mAivHeader = Utils.castView(findRequiredView, R.id.image_avatar, "field 'mAivHeader'", AvatarImageView.class);
        this.avatarView = findRequiredView;
        // The debounced listeners pass on the clicked view itself, so onViewClicked can dispatch
        // on its id.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userInfoViewHolder.onViewClicked(view2);
            }
        });
        userInfoViewHolder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        userInfoViewHolder.shortNumberTag = Utils.findRequiredView(view, R.id.short_number_tag, "field 'shortNumberTag'");
        userInfoViewHolder.org_reserve = Utils.findRequiredViewAsType(view, R.id.org_reserve, "field 'org_reserve'", SimpleDraweeView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.fi_ecode, "method 'onViewClicked'");
        this.ecodeView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userInfoViewHolder.onViewClicked(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.linear_info, "method 'onViewClicked'");
        this.linearInfoView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userInfoViewHolder.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second call throw IllegalStateException instead of
        // touching null views.
        UserInfoViewHolder userInfoViewHolder = this.target;
        if (userInfoViewHolder != null) {
            this.target = null;
            userInfoViewHolder.mAivHeader = null;
            userInfoViewHolder.tvName = null;
            userInfoViewHolder.shortNumberTag = null;
            userInfoViewHolder.org_reserve = null;
            this.avatarView.setOnClickListener(null);
            this.avatarView = null;
            this.ecodeView.setOnClickListener(null);
            this.ecodeView = null;
            this.linearInfoView.setOnClickListener(null);
            this.linearInfoView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
