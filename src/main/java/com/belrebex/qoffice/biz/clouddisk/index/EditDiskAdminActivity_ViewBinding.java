/*
 * Wires the admin-editing screen's views to its activity: the constructor finds each required view
 * by id in the given root, casts it and stores it in the target's fields, then attaches debouncing
 * click listeners that forward to the target's handler methods. It keeps its own references to the
 * three clicked views so that unbind can detach their listeners after clearing the target's
 * fields. unbind may run only once.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.sdcy.R;

public class EditDiskAdminActivity_ViewBinding implements Unbinder {
    private EditDiskAdminActivity target;

    /**
     * Held only so unbind can remove the listeners; the back view has no field on the target, so
     * viewBack is the only reference to it.
     */
    private View viewAddBtn;
    private View viewDelBtn;
    private View viewBack;

    public EditDiskAdminActivity_ViewBinding(final EditDiskAdminActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
        target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", TextView.class);
        viewAddBtn = view;
        // The debouncing listener drops a click that follows another too closely, so one tap calls
        // the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.del_btn, "field 'delBtn' and method 'onDelClicked'");
        target.delBtn = Utils.castView(view, R.id.del_btn, "field 'delBtn'", TextView.class);
        viewDelBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDelClicked();
            }
        });
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
        target.titleTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar_layout, "field 'titleTopBar'", TitleTopBar.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EditDiskAdminActivity target = this.target;
        // A null target means unbind already ran, so a second call throws rather than silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field and listener cleanup so that the check above fails on any later
        // call.
        this.target = null;

        target.addBtn = null;
        target.delBtn = null;
        target.listView = null;
        target.titleTopBar = null;

        viewAddBtn.setOnClickListener(null);
        viewAddBtn = null;
        viewDelBtn.setOnClickListener(null);
        viewDelBtn = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
