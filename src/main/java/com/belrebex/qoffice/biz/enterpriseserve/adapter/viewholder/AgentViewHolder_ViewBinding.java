/*
 * Connects AgentViewHolder's fields to views in the item layout by resource id and routes clicks
 * on the assistant layout to its onViewClicked method. unbind reverses this: it clears every
 * field, removes the click listener and drops its own view reference. It may be called only once.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class AgentViewHolder_ViewBinding implements Unbinder {
    private AgentViewHolder target;

    private View viewAssistantLayout;

    /**
     * Each lookup throws if its id is missing or the view is the wrong type; the quoted text names
     * the field or method in that message.
     */
    public AgentViewHolder_ViewBinding(final AgentViewHolder target, View source) {
        this.target = target;

        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", AvatarImageView.class);
        target.sdvIcon1 = Utils.findRequiredViewAsType(source, R.id.sdv_icon1, "field 'sdvIcon1'", SimpleDraweeView.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tvDesc1'", TextView.class);
        target.linearFeedback = Utils.findRequiredViewAsType(source, R.id.linear_feedback, "field 'linearFeedback'", LinearLayout.class);
        // The field is a plain View, so no type cast is requested.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.sdvIcon2 = Utils.findRequiredViewAsType(source, R.id.sdv_icon2, "field 'sdvIcon2'", SimpleDraweeView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tvDesc2'", TextView.class);
        target.linearOrder = Utils.findRequiredViewAsType(source, R.id.linear_order, "field 'linearOrder'", LinearLayout.class);
        target.linearApps = Utils.findRequiredViewAsType(source, R.id.linear_apps, "field 'linearApps'", LinearLayout.class);
        // Kept in a field so that unbind can detach the listener later.
        viewAssistantLayout = Utils.findRequiredView(source, R.id.assistant_layout, "method 'onViewClicked'");
        // The debouncing listener drops repeated clicks that arrive in quick succession, so
        // onViewClicked runs once per tap.
        viewAssistantLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AgentViewHolder target = this.target;
        // Nulling target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageAvatar = null;
        target.sdvIcon1 = null;
        target.tvTitle1 = null;
        target.tvDesc1 = null;
        target.linearFeedback = null;
        target.line = null;
        target.sdvIcon2 = null;
        target.tvTitle2 = null;
        target.tvDesc2 = null;
        target.linearOrder = null;
        target.linearApps = null;

        // Removing the listener stops a later click from calling into the holder after unbind.
        viewAssistantLayout.setOnClickListener(null);
        viewAssistantLayout = null;
    }
}
