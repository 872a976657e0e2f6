/*
 * Connects the four text fields of an EquInfoAdapter row holder to views found by id in the row
 * view, and clears them again on unbind.
 */
package com.belrebex.qoffice.biz.visitor.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class EquInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EquInfoAdapter.ViewHolder target;

    /**
     * Each lookup is a required one, so a row layout missing any of these ids fails here at bind
     * time rather than on later use.
     */
    public EquInfoAdapter$ViewHolder_ViewBinding(EquInfoAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
        target.mTvSam = Utils.findRequiredViewAsType(source, R.id.tv_sam, "field 'mTvSam'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        EquInfoAdapter.ViewHolder target = this.target;
        // Clearing target before the fields makes a second unbind call throw instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvEdit = null;
        target.mTvSam = null;
        target.mTvStatus = null;
    }
}
