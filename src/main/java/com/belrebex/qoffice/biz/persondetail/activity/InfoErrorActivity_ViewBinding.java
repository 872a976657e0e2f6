/*
 * Attaches InfoErrorActivity.onClick to three button views under a root view, and detaches it on
 * unbind. No activity fields are filled. The views are kept only here so unbind can remove their
 * listeners. Each listener passes the tapped view along, which is how onClick tells the buttons
 * apart by id.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class InfoErrorActivity_ViewBinding implements Unbinder {
    private InfoErrorActivity target;

    private View ibButton2View;
    private View ibButtonView;
    private View recommendView;

    public InfoErrorActivity_ViewBinding(final InfoErrorActivity target, View source) {
        this.target = target;

        View view;
        // Each of the three ids must be present in source, or the lookup throws.
        view = Utils.findRequiredView(source, R.id.ib_button2, "method 'onClick'");
        ibButton2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_button, "method 'onClick'");
        ibButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_recommend, "method 'onClick'");
        recommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InfoErrorActivity target = this.target;
        // With no bound fields, unbind only clears target and the three listeners; a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        ibButton2View.setOnClickListener(null);
        ibButton2View = null;
        ibButtonView.setOnClickListener(null);
        ibButtonView = null;
        recommendView.setOnClickListener(null);
        recommendView = null;
    }
}
