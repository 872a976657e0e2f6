/*
 * Fills the recycler list field of a SelectAllMemberActivity from the list id, throwing during
 * binding if that view is missing, and clears it on unbind.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SelectAllMemberActivity_ViewBinding implements Unbinder {
    private SelectAllMemberActivity target;


    public SelectAllMemberActivity_ViewBinding(SelectAllMemberActivity target, View source) {
        this.target = target;

        target.recyclerList = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectAllMemberActivity target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerList = null;
    }
}
