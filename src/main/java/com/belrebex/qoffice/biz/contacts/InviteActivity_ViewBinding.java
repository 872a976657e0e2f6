/*
 * Connects InviteActivity's layout views to its fields by id and routes clicks on the bulk action
 * view to activeAll through a debouncing listener. unbind reverses this by nulling the fields and
 * removing the click listener, and the binding can be cleared only once.
 */
package com.belrebex.qoffice.biz.contacts;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.sdcy.R;

public class InviteActivity_ViewBinding implements Unbinder {
    private InviteActivity target;

    private View activeAllView;

    /**
     * Each required lookup fails with an exception when the id is missing from the layout, so
     * every field is non-null after construction.
     */
    public InviteActivity_ViewBinding(final InviteActivity target, View source) {
        this.target = target;

        View view;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
        target.mLetterView = Utils.findRequiredViewAsType(source, R.id.letter, "field 'mLetterView'", LetterView.class);
        view = Utils.findRequiredView(source, R.id.action_all, "field 'mActiveAll' and method 'activeAll'");
        target.mActiveAll = view;
        // A separate reference to the action view is kept so unbind can remove its listener after
        // the activity's field has been cleared.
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
        InviteActivity target = this.target;
        // The target is cleared on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mLetterView = null;
        target.mActiveAll = null;
        target.mActiveAllDesc = null;
        target.mEmptyView = null;

        // Removing the listener drops the click handler's reference to the activity.
        activeAllView.setOnClickListener(null);
        activeAllView = null;
    }
}
