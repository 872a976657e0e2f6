/*
 * Binds the four view fields of WorkShortcutGroupView by id from a source view;
 * ButterKnife.bind(this) in that view finds this class by its name. findRequiredViewAsType throws
 * if a view is missing or of the wrong type. unbind clears the fields again.
 */
package com.belrebex.qoffice.biz.work.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class WorkShortcutGroupView_ViewBinding implements Unbinder {
    private WorkShortcutGroupView target;

    public WorkShortcutGroupView_ViewBinding(WorkShortcutGroupView target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'",
                TextView.class);
        target.editFi = Utils.findRequiredViewAsType(source, R.id.edit_fi, "field 'editFi'",
                FontIcon.class);
        target.deleteFi = Utils.findRequiredViewAsType(source, R.id.delete_fi, "field 'deleteFi'",
                FontIcon.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view,
                "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WorkShortcutGroupView target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.editFi = null;
        target.deleteFi = null;
        target.recyclerView = null;
    }
}
