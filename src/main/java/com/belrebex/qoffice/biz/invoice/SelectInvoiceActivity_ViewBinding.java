/*
 * Binds SelectInvoiceActivity's recycler view from the source view by id and type, and on unbind
 * clears that field, throwing if unbind has already run.
 */
package com.belrebex.qoffice.biz.invoice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SelectInvoiceActivity_ViewBinding implements Unbinder {
    private SelectInvoiceActivity target;

    public SelectInvoiceActivity_ViewBinding(SelectInvoiceActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectInvoiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
