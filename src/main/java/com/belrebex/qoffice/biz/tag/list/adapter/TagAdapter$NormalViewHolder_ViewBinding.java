/*
 * Looks up a NormalViewHolder's checkbox, name label, count label and detail layout by id and
 * stores them in the holder's fields. Unbind later nulls every one of them along with the held
 * target.
 */
package com.belrebex.qoffice.biz.tag.list.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class TagAdapter$NormalViewHolder_ViewBinding implements Unbinder {
    private TagAdapter.NormalViewHolder target;

    public TagAdapter$NormalViewHolder_ViewBinding(TagAdapter.NormalViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at once if the row layout lacks that id or holds a view of another
        // type, so the layout and these four ids must change together.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
        target.showDetailLayout = Utils.findRequiredViewAsType(source, R.id.show_detail_layout, "field 'showDetailLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TagAdapter.NormalViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkBox = null;
        target.nameTv = null;
        target.countTv = null;
        target.showDetailLayout = null;
    }
}
