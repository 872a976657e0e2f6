/*
 * Binds HidePhoneActivity's five view fields from the inflated layout and sets them back to null
 * on unbind. Each lookup is "required", so a missing id or a view of the wrong type fails at bind
 * time.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.sdcy.R;

public class HidePhoneActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private HidePhoneActivity target;

    public HidePhoneActivity_ViewBinding(HidePhoneActivity target, View source) {
        this.target = target;

        target.hidePhoneItem = Utils.findRequiredViewAsType(source, R.id.hide_phone_item, "field 'hidePhoneItem'", ItemMenuView.class);
        target.deptLayout = Utils.findRequiredViewAsType(source, R.id.dept_layout, "field 'deptLayout'", LinearLayout.class);
        target.deptNameTv = Utils.findRequiredViewAsType(source, R.id.dept_name_tv, "field 'deptNameTv'", TextView.class);
        target.moreIcon = Utils.findRequiredViewAsType(source, R.id.more_view, "field 'moreIcon'", FontIcon.class);
        // addBtn is declared as a plain View, so no type cast is checked for it.
        target.addBtn = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn'");
    }

    @Override
    public void unbind() {
        HidePhoneActivity target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hidePhoneItem = null;
        target.deptLayout = null;
        target.deptNameTv = null;
        target.moreIcon = null;
        target.addBtn = null;
    }
}
