/*
 * Finds the view pager and tab layout by id in the root view and assigns them to the activity's
 * fields. It fails with the field's description if either view is missing or has the wrong type.
 * unbind nulls both fields once and throws on any later call.
 */
package com.belrebex.qoffice.biz.visitor.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.sdcy.R;

public class VisitRecordsActivity_ViewBinding implements Unbinder {
    private VisitRecordsActivity target;

    public VisitRecordsActivity_ViewBinding(VisitRecordsActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        VisitRecordsActivity target = this.target;
        // Clearing the target on the first call makes a second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
    }
}
