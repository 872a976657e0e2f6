/*
 * Butter Knife binding for SelectCreateGroupOrgActivity. The constructor stores the required
 * select_list ListView in selectList, which onCreate then fills with the organization adapter.
 * unbind clears the field and throws if it is called twice.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SelectCreateGroupOrgActivity_ViewBinding implements Unbinder {
    private SelectCreateGroupOrgActivity target;

    public SelectCreateGroupOrgActivity_ViewBinding(SelectCreateGroupOrgActivity target, View source) {
        this.target = target;
        target.selectList = Utils.findRequiredViewAsType(source, R.id.select_list, "field 'selectList'", ListView.class);
    }

    @Override
    public void unbind() {
        SelectCreateGroupOrgActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.selectList = null;
    }
}
