/*
 * Binds the four views of a phone option row to OptionAdapter.ViewHolder by id, and unbind nulls
 * them again; a second unbind throws IllegalStateException. lineView is taken as a plain View
 * because only its visibility is changed.
 */
package com.belrebex.qoffice.biz.orderphonemeeting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.businesscall.R;

public class OptionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OptionAdapter.ViewHolder target;

    public OptionAdapter$ViewHolder_ViewBinding(OptionAdapter.ViewHolder target, View source) {
        this.target = target;

        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.checkFi = Utils.findRequiredViewAsType(source, R.id.check_fi, "field 'checkFi'", FontIcon.class);
        // findRequiredView makes no type cast, unlike the three lookups above.
        target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    }

    @Override
    public void unbind() {
        OptionAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeated unbind fail the check above.
        this.target = null;

        target.typeTv = null;
        target.phoneTv = null;
        target.checkFi = null;
        target.lineView = null;
    }
}
