/*
 * Finds the RecyclerView on construction and assigns it to the activity. unbind clears that field
 * and throws if called twice, since the target is nulled on the first call.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class PersonSelectOrgActivity_ViewBinding implements Unbinder {
    private PersonSelectOrgActivity target;

    public PersonSelectOrgActivity_ViewBinding(PersonSelectOrgActivity target, View source) {
        this.target = target;

        // The required lookup throws if select_list is missing or not a RecyclerView.
        target.selectList = Utils.findRequiredViewAsType(source, R.id.select_list, "field 'selectList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PersonSelectOrgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectList = null;
    }
}
