/*
 * Fills the list view field of a SecurityChatDetailActivity from the listview id and clears it on
 * unbind. A second unbind throws because target is already null.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SecurityChatDetailActivity_ViewBinding implements Unbinder {
    private SecurityChatDetailActivity target;

    public SecurityChatDetailActivity_ViewBinding(SecurityChatDetailActivity target, View source) {
        this.target = target;

        // Throws during binding if the layout has no listview or that view is not a ListView.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    }

    @Override
    public void unbind() {
        SecurityChatDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
    }
}
