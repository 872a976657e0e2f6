/*
 * Binds each view of the calendar form by id into the matching field of
 * CreateOrEditCalendarActivity, after the base upload binding has bound its own fields, and clears
 * those fields again on unbind. The constructor and unbind touch the same fields, so a field added
 * to one must be added to the other.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.qoffice.biz.workbench.meetremind.BaseUploadAttachmentActivity_ViewBinding;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.qoffice.widget.NotifyWayItemView;
import com.belrebex.qoffice.widget.StartAndEndTimeLayout;
import com.belrebex.sdcy.R;

public class CreateOrEditCalendarActivity_ViewBinding extends BaseUploadAttachmentActivity_ViewBinding {

    /**
     * Set from construction until unbind; null marks the binding as already cleared.
     */
    private CreateOrEditCalendarActivity target;

    /**
     * The base constructor runs first, so the inherited fields are bound before this class binds
     * its own.
     */
    public CreateOrEditCalendarActivity_ViewBinding(CreateOrEditCalendarActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup finds the id under source and casts it to the given class; a missing view
        // raises an exception whose message names the field it was meant for.
        target.backFi = Utils.findRequiredViewAsType(source, R.id.back, "field 'backFi'", FontIcon.class);
        target.titleTv = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.right_tv, "field 'rightTv'", TextView.class);
        target.contentEt = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.content_et, "field 'contentEt'", SmileEditText.class);
        target.textLimitTv = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.text_limit_tv, "field 'textLimitTv'", TextView.class);
        target.textInputLayout = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.text_input_layout, "field 'textInputLayout'", LinearLayout.class);
        target.startAndEndTimeLayout = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.start_and_end_time_layout, "field 'startAndEndTimeLayout'", StartAndEndTimeLayout.class);
        target.remindLayout = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.remind_layout, "field 'remindLayout'", CommonItemView.class);
        target.notifyLayout = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.notify_layout, "field 'notifyLayout'", NotifyWayItemView.class);
        target.locationLayout = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.location_layout, "field 'locationLayout'", CommonItemView.class);
        target.selectMemberView = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.select_member_view, "field 'selectMemberView'", SelectMemberView.class);
        target.descEt = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.desc_et, "field 'descEt'", SmileEditText.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
        target.wholeDaySbtn = Utils.findRequiredViewAsType(source, R.id.whole_day_sbtn, "field 'wholeDaySbtn'", SwitchButton.class);
        target.memberTagTv = Utils.findRequiredViewAsType(source, R.id.member_tag_tv, "field 'memberTagTv'", TextView.class);
        target.wayPayDescTv = Utils.findRequiredViewAsType(source, R.id.way_pay_desc_tv, "field 'wayPayDescTv'", TextView.class);
        // The four section placeholders are used only as plain views, so they are looked up
        // without a cast.
        target.vAddressShow = Utils.findRequiredView(source, R.id.calendar_address, "field 'vAddressShow'");
        target.vMemberShow = Utils.findRequiredView(source, R.id.calendar_member, "field 'vMemberShow'");
        target.vDescShow = Utils.findRequiredView(source, R.id.calendar_desc, "field 'vDescShow'");
        target.vAttachShow = Utils.findRequiredView(source, R.id.calendar_attach, "field 'vAttachShow'");
    }

    /**
     * Nulls every field set in the constructor so the activity keeps no view references after
     * unbinding.
     */
    @Override
    public void unbind() {
        CreateOrEditCalendarActivity target = this.target;
        // A second unbind fails at once instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backFi = null;
        target.titleTv = null;
        target.rightTv = null;
        target.contentEt = null;
        target.textLimitTv = null;
        target.textInputLayout = null;
        target.startAndEndTimeLayout = null;
        target.remindLayout = null;
        target.notifyLayout = null;
        target.locationLayout = null;
        target.selectMemberView = null;
        target.descEt = null;
        target.scrollView = null;
        target.wholeDaySbtn = null;
        target.memberTagTv = null;
        target.wayPayDescTv = null;
        target.vAddressShow = null;
        target.vMemberShow = null;
        target.vDescShow = null;
        target.vAttachShow = null;

        // The inherited fields are cleared last, the reverse of the constructor order.
        super.unbind();
    }
}
