package com.belrebex.qoffice.biz.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.sdcy.R;

/**
 * Binds AddFriendsActivity's views and sends every click of the entries to onClick. A missing id
 * or a view of the wrong type throws during construction.
 */
public class AddFriendsActivity_ViewBinding implements Unbinder {
    private static final int[] CLICK_IDS = {R.id.add_people, R.id.number_layout, R.id.create_team,
            R.id.sms_invite, R.id.weixin_invite, R.id.qq_invite, R.id.add_book_layout, R.id.add_frequent,
            R.id.add_especially, R.id.qrcode_card, R.id.back, R.id.add_tag, R.id.scanning_layout};

    private AddFriendsActivity target;

    private View[] clickViews = new View[CLICK_IDS.length];

    public AddFriendsActivity_ViewBinding(final AddFriendsActivity target, View source) {
        this.target = target;

        target.qqInvite = Utils.findRequiredViewAsType(source, R.id.qq_invite, "field 'qqInvite'", ItemMenuView.class);
        target.weixinInvite = Utils.findRequiredViewAsType(source, R.id.weixin_invite, "field 'weixinInvite'", ItemMenuView.class);
        target.llInviteOther = Utils.findRequiredViewAsType(source, R.id.ll_invite_other, "field 'llInviteOther'", LinearLayout.class);
        target.redDot = Utils.findRequiredViewAsType(source, R.id.mingpian_red_dot, "field 'redDot'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
        for (int i = 0; i < CLICK_IDS.length; i++) {
            View view = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
            clickViews[i] = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        AddFriendsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qqInvite = null;
        target.weixinInvite = null;
        target.llInviteOther = null;
        target.redDot = null;
        target.titleTv = null;

        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
