/*
 * Binds RobotListActivity's recycler view field from the layout and clears it on unbind. A second
 * unbind throws because the target is cleared first.
 */
package com.belrebex.qoffice.biz.im.robot;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class RobotListActivity_ViewBinding implements Unbinder {
    private RobotListActivity target;

    public RobotListActivity_ViewBinding(RobotListActivity target, View source) {
        this.target = target;

        // Required lookup: a layout without recycle_view makes binding throw.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RobotListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recycleView = null;
    }
}
