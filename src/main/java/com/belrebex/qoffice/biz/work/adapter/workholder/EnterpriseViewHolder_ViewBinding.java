/*
 * Binds and releases the four views EnterpriseViewHolder declares, on top of the base binding. The
 * constructor fills the base fields first through super and then looks up each id in source.
 * unbind clears these fields before delegating to the base.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class EnterpriseViewHolder_ViewBinding extends BaseShortcutHolder_ViewBinding {
    private EnterpriseViewHolder target;

    public EnterpriseViewHolder_ViewBinding(EnterpriseViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.mTvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'mTvShow'", TextView.class);
        target.mFiOpt = Utils.findRequiredViewAsType(source, R.id.fi_opt, "field 'mFiOpt'", FontIcon.class);
        // The divider is kept as a plain View, so this lookup checks no view type.
        target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EnterpriseViewHolder target = this.target;
        if (target == null) {
            // A second unbind fails here because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mTvShow = null;
            target.mFiOpt = null;
            target.mViewDivider = null;
            target.mLlRoot = null;

            super.unbind();
        }
    }
}
