/*
 * Fills BidaDialog's view fields from a source view and attaches debounced click listeners. The
 * cancel view calls close, and both the confirm view and the bida_layout container call confirm.
 * The views that carry listeners are kept so unbind can detach them, and unbind also nulls every
 * bound field on the target. Each lookup is required, so the source must contain every id or
 * construction throws.
 */
package com.belrebex.qoffice.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.sdcy.R;

public class BidaDialog_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; null marks bindings that were already
     * released.
     */
    private BidaDialog target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View cancelView;
    private View confirmView;
    private View layoutView;

    public BidaDialog_ViewBinding(BidaDialog target, View source) {
        this.target = target;

        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'",
                AvatarImageView.class);
        target.mGroupAvatar = Utils.findRequiredViewAsType(source, R.id.group_avatar,
                "field 'mGroupAvatar'", GroupAvatarItemView.class);
        target.mTitle = Utils
                .findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mContent = Utils
                .findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'",
                TextView.class);
        target.mTitleIcon = Utils.findRequiredViewAsType(source, R.id.title_icon, "field 'mTitleIcon'",
                TextView.class);
        target.mTime = Utils
                .findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        // Looks the view up once and uses it both as the typed mCancelView field and as the click
        // source for close.
        View view = Utils
                .findRequiredView(source, R.id.cancel_tv, "field 'mCancelView' and method 'close'");
        target.mCancelView = Utils.castView(view, R.id.cancel_tv, "field 'mCancelView'", TextView.class);
        cancelView = view;
        // The debouncing listener suppresses repeated clicks in quick succession, so a double tap
        // calls close once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
        view = Utils
                .findRequiredView(source, R.id.confirm_tv, "field 'mConformView' and method 'confirm'");
        // The same found view becomes the typed mConformView field and the click source for
        // confirm.
        target.mConformView = Utils.castView(view, R.id.confirm_tv, "field 'mConformView'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirm();
            }
        });
        // The container has no field, only a click binding, so a tap anywhere on it confirms.
        view = Utils.findRequiredView(source, R.id.bida_layout, "method 'confirm'");
        layoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirm();
            }
        });
    }

    @Override
    public void unbind() {
        BidaDialog target = this.target;
        // A second call to unbind throws instead of silently passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are released, so this binder cannot reach the target again.
        this.target = null;

        target.mAvatar = null;
        target.mGroupAvatar = null;
        target.mTitle = null;
        target.mContent = null;
        target.mTitleText = null;
        target.mTitleIcon = null;
        target.mTime = null;
        target.mCancelView = null;
        target.mConformView = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // reference the target.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        layoutView.setOnClickListener(null);
        layoutView = null;
    }
}
