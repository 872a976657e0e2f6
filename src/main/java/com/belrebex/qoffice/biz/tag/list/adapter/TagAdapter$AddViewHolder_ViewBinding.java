/*
 * Binds an AddViewHolder's title text and add-row layout to their views by id. On unbind it clears
 * those fields and its own reference so the views can be released.
 */
package com.belrebex.qoffice.biz.tag.list.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class TagAdapter$AddViewHolder_ViewBinding implements Unbinder {
    private TagAdapter.AddViewHolder target;

    public TagAdapter$AddViewHolder_ViewBinding(TagAdapter.AddViewHolder target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TagAdapter.AddViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.addLayout = null;
    }
}
