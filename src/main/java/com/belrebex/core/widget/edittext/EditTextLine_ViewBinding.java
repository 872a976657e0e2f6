/*
 * Butter Knife-style binder that, when constructed, finds four required child views of an
 * EditTextLine in the given source view and stores them in its fields. The unbind method later
 * clears those fields.
 */
package com.belrebex.core.widget.edittext;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.R;

public class EditTextLine_ViewBinding implements Unbinder {
    private EditTextLine target;

    /**
     * Each lookup names its field in the error it raises if the id is not found or, for typed
     * lookups, if the view has a different type.
     */
    public EditTextLine_ViewBinding(EditTextLine target, View source) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.line_name_tv, "field 'nameTv'", TextView.class);
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.line_name_et, "field 'nameEt'", EditText.class);
        target.lineLayout = Utils.findRequiredViewAsType(source, R.id.line_layout, "field 'lineLayout'", LinearLayout.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        EditTextLine target = this.target;
        // The target reference is dropped on the first unbind, so a second call throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.nameEt = null;
        target.lineLayout = null;
        target.divider = null;
    }
}
