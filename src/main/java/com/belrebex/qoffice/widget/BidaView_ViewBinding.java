/*
 * Fills BidaView's view fields from its inflated hierarchy and sets debounced click listeners. The
 * cancel view calls close, while the confirm view and the bida_layout container both call confirm,
 * and each of these calls the listener only if one is set. unbind undoes everything: it nulls the
 * target's fields, detaches the three listeners and forgets the target, and throws if bindings
 * were already cleared. Every id is looked up as required, so a layout without one makes
 * construction throw.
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

public class BidaView_ViewBinding implements Unbinder {

    /**
     * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
     */
    private BidaView target;

    /**
     * References kept only for detaching click listeners in unbind.
     */
    private View cancelView;
    private View confirmView;
    private View layoutView;

    public BidaView_ViewBinding(BidaView target, View source) {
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
        // One lookup serves both the typed mCancelView field and the click source for close.
        View view = Utils
                .findRequiredView(source, R.id.cancel_tv, "field 'mCancelView' and method 'close'");
        target.mCancelView = Utils.castView(view, R.id.cancel_tv, "field 'mCancelView'", TextView.class);
        cancelView = view;
        // Repeated quick taps are suppressed by the debouncing listener, so close fires once per
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
        // The confirm view is likewise both the mConformView field and a click source, here for
        // confirm.
        view = Utils
                .findRequiredView(source, R.id.confirm_tv, "field 'mConformView' and method 'confirm'");
        target.mConformView = Utils.castView(view, R.id.confirm_tv, "field 'mConformView'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirm();
            }
        });
        // The container has only a click binding and no field; tapping it confirms just like the
        // reply label.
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
        BidaView target = this.target;
        // Guards against a double unbind, which would otherwise dereference the already-nulled
        // view references.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so the binder no longer points at the view it is releasing.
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

        // Each stored view drops its listener, since the listener closes over the target.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        layoutView.setOnClickListener(null);
        layoutView = null;
    }
}
