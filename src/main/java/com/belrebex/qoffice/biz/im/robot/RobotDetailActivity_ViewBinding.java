/*
 * Wires RobotDetailActivity's layout views into its fields and routes chat button clicks to
 * onViewClicked, then undoes all of it on unbind. Each lookup is required, so a missing view id
 * makes construction throw.
 */
package com.belrebex.qoffice.biz.im.robot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class RobotDetailActivity_ViewBinding implements Unbinder {
    private RobotDetailActivity target;

    private View chatBtnView;

    public RobotDetailActivity_ViewBinding(final RobotDetailActivity target, View source) {
        this.target = target;

        View view;
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", AvatarImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.chat_btn, "field 'chatBtn' and method 'onViewClicked'");
        target.chatBtn = view;
        chatBtnView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RobotDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        // The click listener is removed so the button no longer holds a reference back to the
        // activity.
        this.target = null;

        target.headerView = null;
        target.nameTv = null;
        target.descTv = null;
        target.chatBtn = null;

        chatBtnView.setOnClickListener(null);
        chatBtnView = null;
    }
}
