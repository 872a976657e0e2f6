/*
 * Assigns the fragment's recyclerView from the inflated view when constructed, and unbind sets it
 * back to null.
 */
package com.belrebex.qoffice.biz.enterpriseserve;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

/**
 * Binds EnterpriseServiceFragment's card list. The lookup throws if recycler_view is absent from
 * the inflated layout.
 */
public class EnterpriseServiceFragment_ViewBinding implements Unbinder {
    private EnterpriseServiceFragment target;

    public EnterpriseServiceFragment_ViewBinding(EnterpriseServiceFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EnterpriseServiceFragment target = this.target;
        // The target is cleared before the field, so a second unbind call throws instead of
        // running twice; after unbinding, the fragment's recyclerView is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
