/*
 * Connects AddContactsFriendActivity's empty-view and list fields to views found in the given
 * layout and routes taps on img_search to onViewClicked through a debouncing click listener.
 * unbind reverses this and may run only once.
 */
package com.belrebex.qoffice.biz.friends;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.sdcy.R;

public class AddContactsFriendActivity_ViewBinding implements Unbinder {
    private AddContactsFriendActivity target;

    private View imgSearchView;

    public AddContactsFriendActivity_ViewBinding(final AddContactsFriendActivity target, View source) {
        this.target = target;

        View view;
        target.noRecordEmptyview = Utils.findRequiredViewAsType(source, R.id.no_record_emptyview, "field 'noRecordEmptyview'", StandardEmptyView.class);
        target.mContactListView = Utils.findRequiredViewAsType(source, R.id.contacts_listview, "field 'mContactListView'", ListView.class);
        // The view is kept in a field so unbind can detach its listener; findRequiredView fails
        // when the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
        imgSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddContactsFriendActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing the
        // fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.noRecordEmptyview = null;
        target.mContactListView = null;

        imgSearchView.setOnClickListener(null);
        imgSearchView = null;
    }
}
