/*
 * Fills the name, member-count and tag text views of a group row holder from the inflated row, and
 * clears them in unbind. The normal-row binding extends this class, so its unbind ends here.
 */
package com.belrebex.qoffice.biz.main.contacts.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class MGroupAdapter$CommonViewHolder_ViewBinding implements Unbinder {

    private MGroupAdapter.CommonViewHolder target;

    public MGroupAdapter$CommonViewHolder_ViewBinding(MGroupAdapter.CommonViewHolder target, View
            source) {
        this.target = target;

        // Each lookup fails at bind time if the id is absent or is not a TextView. Every row
        // layout bound through this class must therefore contain all three ids.
        target.name = Utils.findRequiredViewAsType(source,
                R.id.group_item_name, "field 'name'", TextView.class);
        target.count = Utils.findRequiredViewAsType(source,
                R.id.group_item_count, "field 'count'",
                TextView.class);
        target.departmentIcon = Utils.findRequiredViewAsType(source,
                R.id.group_item_icon, "field 'departmentIcon'", TextView.class);
    }

    @Override
    public void unbind() {
        MGroupAdapter.CommonViewHolder target = this.target;
        // The target is nulled before the fields, so a second unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.count = null;
        target.departmentIcon = null;
    }
}
