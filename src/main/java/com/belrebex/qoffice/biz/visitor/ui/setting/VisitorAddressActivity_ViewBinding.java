/*
 * Connects VisitorAddressActivity's fields to views inside a given root view and routes taps on
 * the add button to onViewClicked. The constructor looks up both views, assigns recyclerView and
 * addBtn, and installs a debouncing click listener. unbind reverses this and may run only once.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class VisitorAddressActivity_ViewBinding implements Unbinder {
    private VisitorAddressActivity target;

    private View addBtnView;

    public VisitorAddressActivity_ViewBinding(final VisitorAddressActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from the root view, and the message names the field that
        // needed it.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.address_list, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
        target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", LinearLayout.class);
        addBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        VisitorAddressActivity target = this.target;
        // A second unbind fails fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.addBtn = null;

        // Removing the listener drops its reference to the activity.
        addBtnView.setOnClickListener(null);
        addBtnView = null;
    }
}
