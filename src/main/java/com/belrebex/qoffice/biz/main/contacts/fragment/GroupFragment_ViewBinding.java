/*
 * Assigns GroupFragment's RecyclerView field from the inflated layout and fails if the view id is
 * missing. unbind clears that field again. Because the target is nulled on the first unbind, a
 * second call throws.
 */
package com.belrebex.qoffice.biz.main.contacts.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class GroupFragment_ViewBinding implements Unbinder {
    private GroupFragment target;

    public GroupFragment_ViewBinding(GroupFragment target, View source) {
        this.target = target;

        target.orgGroupList = Utils.findRequiredViewAsType(source, R.id.org_group_list, "field 'orgGroupList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GroupFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orgGroupList = null;
    }
}
