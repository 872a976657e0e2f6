/*
 * Binds AppViewHolder's app grid by resource id and clears it in unbind.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class AppViewHolder_ViewBinding implements Unbinder {
    private AppViewHolder target;

    public AppViewHolder_ViewBinding(AppViewHolder target, View source) {
        this.target = target;

        // Fails here if the id is missing or the view is not a RecyclerView.
        target.appList = Utils.findRequiredViewAsType(source, R.id.app_list, "field 'appList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AppViewHolder target = this.target;
        // A repeated unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appList = null;
    }
}
