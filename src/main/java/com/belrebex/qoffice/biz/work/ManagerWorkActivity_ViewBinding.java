/*
 * Binds ManagerWorkActivity's back icon, title, save text and list as required views of the
 * expected types. It sets no click listeners, since the activity wires back and save itself in
 * onCreate. unbind clears the four fields and throws IllegalStateException if run twice.
 */
package com.belrebex.qoffice.biz.work;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class ManagerWorkActivity_ViewBinding implements Unbinder {
    private ManagerWorkActivity target;

    public ManagerWorkActivity_ViewBinding(ManagerWorkActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FontIcon.class);
        // title comes from butterknife.R rather than the app's R.
        target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ManagerWorkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.rightTv = null;
        target.recyclerView = null;
    }
}
