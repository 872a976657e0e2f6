/*
 * Fills the list view field of a SecurityListActivity from the listview id, throwing during
 * binding if that view is missing, and clears it again on unbind.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SecurityListActivity_ViewBinding implements Unbinder {
    private SecurityListActivity target;

    public SecurityListActivity_ViewBinding(SecurityListActivity target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    }

    @Override
    public void unbind() {
        SecurityListActivity target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
    }
}
