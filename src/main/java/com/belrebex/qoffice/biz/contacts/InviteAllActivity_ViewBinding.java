/*
 * Connects InviteAllActivity's list, bulk action, description and empty views to its fields by id,
 * and routes clicks on the action to activeAll through a debouncing listener. unbind clears those
 * fields and the listener, and it can run only once.
 */
package com.belrebex.qoffice.biz.contacts;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class InviteAllActivity_ViewBinding implements Unbinder {
    private InviteAllActivity target;

    private View activeAllView;

    public InviteAllActivity_ViewBinding(final InviteAllActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the id is missing, so the bound fields are non-null
        // afterwards.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.action_all, "field 'mActiveAll' and method 'activeAll'");
        target.mActiveAll = view;
        // Kept separately so unbind can still remove the click listener after the activity field
        // has been nulled.
        activeAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.activeAll();
            }
        });
        target.mActiveAllDesc = Utils.findRequiredView(source, R.id.action_all_desc, "field 'mActiveAllDesc'");
        target.mEmptyView = Utils.findRequiredView(source, R.id.no_record_emptyview, "field 'mEmptyView'");
    }

    @Override
    public void unbind() {
        InviteAllActivity target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mActiveAll = null;
        target.mActiveAllDesc = null;
        target.mEmptyView = null;

        activeAllView.setOnClickListener(null);
        activeAllView = null;
    }
}
