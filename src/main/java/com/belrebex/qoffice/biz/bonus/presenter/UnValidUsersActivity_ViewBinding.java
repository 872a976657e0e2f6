/*
 * Attaches UnValidUsersActivity's list view field and its back-icon click to the layout, and
 * detaches both in unbind, which fails if it is called a second time.
 */
package com.belrebex.qoffice.biz.bonus.presenter;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class UnValidUsersActivity_ViewBinding implements Unbinder {
    private UnValidUsersActivity target;

    private View viewBack;

    public UnValidUsersActivity_ViewBinding(final UnValidUsersActivity target, View source) {
        this.target = target;

        View view;
        target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
        // The back icon is needed only for its click handler, so it is kept here for unbind but
        // never assigned to a field.
        view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        UnValidUsersActivity target = this.target;
        // target is cleared below, so a repeated unbind is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListview = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
