/*
 * Attaches the add-group row's create_item view to its holder field in the constructor and clears
 * it in unbind; a second unbind throws instead of clearing twice.
 */
package com.belrebex.qoffice.biz.main.contacts.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class MGroupAdapter$AddViewHolder_ViewBinding implements Unbinder {

    private MGroupAdapter.AddViewHolder target;

    public MGroupAdapter$AddViewHolder_ViewBinding(MGroupAdapter.AddViewHolder target, View source) {
        this.target = target;

        // Butterknife fails at bind time if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.createItem = Utils.findRequiredViewAsType(source,
                R.id.create_item, "field 'createItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MGroupAdapter.AddViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.createItem = null;
    }
}
