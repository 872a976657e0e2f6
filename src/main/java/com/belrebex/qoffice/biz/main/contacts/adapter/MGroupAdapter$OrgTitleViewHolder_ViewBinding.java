/*
 * Binds the organization-groups header: the arrow icon btn1, the group-count text and the header
 * container. The constructor looks each view up in the inflated header, and unbind nulls them
 * again, failing on a second call.
 */
package com.belrebex.qoffice.biz.main.contacts.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class MGroupAdapter$OrgTitleViewHolder_ViewBinding implements Unbinder {

    private MGroupAdapter.OrgTitleViewHolder target;

    public MGroupAdapter$OrgTitleViewHolder_ViewBinding(MGroupAdapter.OrgTitleViewHolder target,
            View source) {
        this.target = target;

        // btn1 is the view animateExpandArrow rotates when the section opens or closes, and
        // tvOrgSize receives the section's group count.
        target.btn1 = Utils.findRequiredViewAsType(source,
                R.id.btn_1, "field 'btn1'", FontIcon.class);
        target.tvOrgSize = Utils.findRequiredViewAsType(source,
                R.id.tv_org_size, "field 'tvOrgSize'", TextView.class);
        target.orgGroupItem = Utils.findRequiredViewAsType(source,
                R.id.org_group_item, "field 'orgGroupItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MGroupAdapter.OrgTitleViewHolder target = this.target;
        // Clearing target first makes any repeated unbind throw here rather than null the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn1 = null;
        target.tvOrgSize = null;
        target.orgGroupItem = null;
    }
}
