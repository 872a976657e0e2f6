/*
 * Binds the recycler_view view of an inflated layout into ManagerDevicesActivity.recyclerView and
 * sets that field back to null in unbind, so the activity keeps no view reference after teardown.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ManagerDevicesActivity_ViewBinding implements Unbinder {
    private ManagerDevicesActivity target;

    public ManagerDevicesActivity_ViewBinding(ManagerDevicesActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ManagerDevicesActivity target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
