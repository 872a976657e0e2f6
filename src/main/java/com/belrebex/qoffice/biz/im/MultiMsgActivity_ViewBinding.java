/*
 * Fills the title text and the message list of a MultiMsgActivity by id and clears both on unbind.
 * The title id comes from the imported library R class, and the list id from the app's R.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MultiMsgActivity_ViewBinding implements Unbinder {
    private MultiMsgActivity target;

    public MultiMsgActivity_ViewBinding(MultiMsgActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MultiMsgActivity target = this.target;
        // unbind can run only once: a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.recyclerView = null;
    }
}
