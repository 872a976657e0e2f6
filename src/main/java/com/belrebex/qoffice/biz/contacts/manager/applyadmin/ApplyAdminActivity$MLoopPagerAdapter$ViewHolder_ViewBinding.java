/*
 * Fills a ViewHolder's img and close fields from a source view and clears them on unbind. The
 * constructor fails if either id is missing from source or img is not a SimpleDraweeView. Unbind
 * may run only once: it nulls target, so a second call throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.contacts.manager.applyadmin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

public class ApplyAdminActivity$MLoopPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ApplyAdminActivity$MLoopPagerAdapter$ViewHolder target;

    public ApplyAdminActivity$MLoopPagerAdapter$ViewHolder_ViewBinding(ApplyAdminActivity$MLoopPagerAdapter$ViewHolder target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SimpleDraweeView.class);
        target.close = Utils.findRequiredView(source, R.id.close, "field 'close'");
    }

    @Override
    public void unbind() {
        ApplyAdminActivity$MLoopPagerAdapter$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields sends a repeated unbind to the check above instead of
        // nulling the fields again.
        this.target = null;

        target.img = null;
        target.close = null;
    }
}
