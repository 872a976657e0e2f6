/*
 * Binds RemindHistoryListActivity's recycler view from the inflated layout, and fails at bind time
 * if the id is missing or the view has another type. unbind nulls the field and the target, and
 * throws if called a second time.
 */
package com.belrebex.qoffice.biz.workbench.newremind;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class RemindHistoryListActivity_ViewBinding implements Unbinder {
    private RemindHistoryListActivity target;

    public RemindHistoryListActivity_ViewBinding(RemindHistoryListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RemindHistoryListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
    }
}
