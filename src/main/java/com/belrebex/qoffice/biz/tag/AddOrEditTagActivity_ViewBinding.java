/*
 * Connects AddOrEditTagActivity's four @BindView fields to the views in its inflated layout and
 * disconnects them again. The constructor looks up each view by id and assigns it;
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind nulls the
 * fields so the activity no longer holds those views.
 */
package com.belrebex.qoffice.biz.tag;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class AddOrEditTagActivity_ViewBinding implements Unbinder {
    private AddOrEditTagActivity target;

    public AddOrEditTagActivity_ViewBinding(AddOrEditTagActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FontIcon.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleTopBar.class);
    }

    @Override
    public void unbind() {
        AddOrEditTagActivity target = this.target;
        // A second unbind fails fast instead of silently doing nothing, because target was nulled
        // by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.rightTv = null;
        target.recycleView = null;
        target.titleBar = null;
    }
}
