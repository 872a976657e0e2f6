/*
 * Connects the fragment's two @BindView fields to views in its inflated layout. The constructor
 * looks up the card list and the empty view by id and assigns them, and unbind sets both back to
 * null so the fragment drops its view references.
 */
package com.belrebex.qoffice.biz.main.contacts.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.sdcy.R;

public class RolodexMainFragment_ViewBinding implements Unbinder {
    private RolodexMainFragment target;

    public RolodexMainFragment_ViewBinding(RolodexMainFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.card_list, "field 'mListView'", ListView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", StandardEmptyView.class);
    }


    @Override
    public void unbind() {
        RolodexMainFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mListView = null;
        target.emptyView = null;
    }
}
