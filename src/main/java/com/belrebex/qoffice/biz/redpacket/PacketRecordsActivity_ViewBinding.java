/*
 * Fills PacketRecordsActivity's eleven view fields from the inflated layout and clears them again
 * on unbind. Each lookup fails when the id is missing or the view has another type. No click
 * listeners are set here, because the activity wires its own clicks in bindClickListeners, so
 * unbind only needs to null the fields.
 */
package com.belrebex.qoffice.biz.redpacket;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.GeekTextView;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.viewpagerheader.ScrollableLayout;
import com.belrebex.sdcy.R;

public class PacketRecordsActivity_ViewBinding implements Unbinder {

    private PacketRecordsActivity target;

    /**
     * The activity's onCreate uses viewPager, tabLayout, scrollableLayout and the panel views
     * right away, so these fields must be set before it reaches them.
     */
    public PacketRecordsActivity_ViewBinding(PacketRecordsActivity target, View source) {
        this.target = target;

        target.remainTv = Utils.findRequiredViewAsType(source, R.id.remain_tv, "field 'remainTv'", GeekTextView.class);
        target.withdrawTv = Utils.findRequiredViewAsType(source, R.id.withdraw_tv, "field 'withdrawTv'", TextView.class);
        target.withdrawLayout = Utils.findRequiredViewAsType(source, R.id.withdraw_layout, "field 'withdrawLayout'", LinearLayout.class);
        target.aliNameTv = Utils.findRequiredViewAsType(source, R.id.ali_name_tv, "field 'aliNameTv'", TextView.class);
        target.aliPayLayout = Utils.findRequiredViewAsType(source, R.id.ali_pay_layout, "field 'aliPayLayout'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
        target.helpFi = Utils.findRequiredViewAsType(source, R.id.help_fi, "field 'helpFi'", FontIcon.class);
        target.hintLayout = Utils.findRequiredViewAsType(source, R.id.hint_layout, "field 'hintLayout'", LinearLayout.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read and cleared first, so a second unbind throws instead of clearing the
        // fields again.
        PacketRecordsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields, such as in updateWithdrawViews, finds null.
        target.remainTv = null;
        target.withdrawTv = null;
        target.withdrawLayout = null;
        target.aliNameTv = null;
        target.aliPayLayout = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.scrollableLayout = null;
        target.helpFi = null;
        target.hintLayout = null;
        target.rightTv = null;

    }
}
