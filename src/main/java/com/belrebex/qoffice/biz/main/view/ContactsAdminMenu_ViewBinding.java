/*
 * Connects ContactsAdminMenu's three annotated fields to views found in the source view, failing
 * at once if any id is missing, and unbind clears them again.
 */
package com.belrebex.qoffice.biz.main.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ContactsAdminMenu_ViewBinding implements Unbinder {
    private ContactsAdminMenu target;

    public ContactsAdminMenu_ViewBinding(ContactsAdminMenu target, View source) {
        this.target = target;

        target.menuLayout = Utils.findRequiredView(source, R.id.menu_layout, "field 'menuLayout'");
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.menu_item_layout, "field 'itemLayout'", LinearLayout.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
        ContactsAdminMenu target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.menuLayout = null;
            target.itemLayout = null;
            target.line = null;
        }
    }
}
