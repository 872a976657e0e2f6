/*
 * Binds ChatKefuActivity's list field to the required listview in the given root; unbind clears it
 * once and throws if the bindings were already cleared.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ChatKefuActivity_ViewBinding implements Unbinder {
    private ChatKefuActivity target;

    public ChatKefuActivity_ViewBinding(ChatKefuActivity target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    }

    @Override
    public void unbind() {
        ChatKefuActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
    }
}
