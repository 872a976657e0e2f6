/*
 * Looks up 28 required views in an inflated OrderRoomActivity layout and stores each one in the
 * matching field of that activity, then sets every one of those fields back to null in unbind. The
 * constructor does all the lookups at once, so the fields can be used as soon as it returns.
 * unbind may run only once. This binding registers no listeners, so clearing the fields is all it
 * has to undo.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.component.widget.scrollview.CustomHorizontalScrollView;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.widget.tagview.FlowLayoutTagView;
import com.belrebex.qoffice.biz.meetingroom.view.DayTimeSelectView;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.qoffice.widget.NotifyWayItemView;
import com.belrebex.sdcy.R;

public class OrderRoomActivity_ViewBinding implements Unbinder {
    private OrderRoomActivity target;

    /**
     * Each findRequiredViewAsType call throws an exception naming the quoted field when the id is
     * missing from source or the view is not of the given class. A layout change that drops one of
     * these ids or changes its view class therefore shows up at bind time rather than as a null
     * field later.
     */
    public OrderRoomActivity_ViewBinding(OrderRoomActivity target, View source) {
        this.target = target;

        // The lookups run top to bottom, so if this first one throws, none of the fields below are
        // assigned.
        target.roomLayout = Utils.findRequiredViewAsType(source, R.id.room_layout, "field 'roomLayout'", LinearLayout.class);
        target.roomNameTv = Utils.findRequiredViewAsType(source, R.id.room_name_tv, "field 'roomNameTv'", TextView.class);
        target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
        target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
        target.deviceList = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'deviceList'", FlowLayoutTagView.class);
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", SmileEditText.class);
        target.addAttachFi = Utils.findRequiredViewAsType(source, R.id.add_attach_fi, "field 'addAttachFi'", FontIcon.class);
        target.attachFileLayout = Utils.findRequiredViewAsType(source, R.id.attach_file_layout, "field 'attachFileLayout'", LinearLayout.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
        // The view found under select_time_view is cast to DayTimeSelectView, so the layout must
        // declare that class or a subclass of it under this id.
        target.selectTimeView = Utils.findRequiredViewAsType(source, R.id.select_time_view, "field 'selectTimeView'", DayTimeSelectView.class);
        target.hideTv = Utils.findRequiredViewAsType(source, R.id.hide_tv, "field 'hideTv'", TextView.class);
        // selectMemberView and recorderView below share the SelectMemberView type but are separate
        // views under different ids.
        target.selectMemberView = Utils.findRequiredViewAsType(source, R.id.select_member_view, "field 'selectMemberView'", SelectMemberView.class);
        // remindTimeView, needMoreView and typeView are all CommonItemView instances, told apart
        // only by their ids.
        target.remindTimeView = Utils.findRequiredViewAsType(source, R.id.remind_time_view, "field 'remindTimeView'", CommonItemView.class);
        target.notifyView = Utils.findRequiredViewAsType(source, R.id.notify_view, "field 'notifyView'", NotifyWayItemView.class);
        target.mailSbtn = Utils.findRequiredViewAsType(source, R.id.mail_sbtn, "field 'mailSbtn'", SwitchButton.class);
        target.mailLayout = Utils.findRequiredViewAsType(source, R.id.mail_layout, "field 'mailLayout'", RelativeLayout.class);
        target.moreLayout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
        target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'horizontalScrollView'", CustomHorizontalScrollView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
        target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips_view, "field 'tipsView'", TipsView.class);
        // rightTv is only looked up here; this class attaches no click handler to it or to any
        // other view.
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.recorderView = Utils.findRequiredViewAsType(source, R.id.recorder_view, "field 'recorderView'", SelectMemberView.class);
        target.needMoreView = Utils.findRequiredViewAsType(source, R.id.need_more_view, "field 'needMoreView'", CommonItemView.class);
        target.memberTagTv = Utils.findRequiredViewAsType(source, R.id.member_tag_tv, "field 'memberTagTv'", TextView.class);
        target.typeView = Utils.findRequiredViewAsType(source, R.id.type_view, "field 'typeView'", CommonItemView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled, which marks the
        // binding as spent before any field is touched.
        OrderRoomActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here in the same order. A new lookup added
        // above needs a matching line in this list, or the activity keeps that view after unbind.
        target.roomLayout = null;
        target.roomNameTv = null;
        target.locationTv = null;
        target.remarkTv = null;
        target.deviceList = null;
        target.contentEt = null;
        target.addAttachFi = null;
        target.attachFileLayout = null;
        target.dateTv = null;
        target.timeTv = null;
        target.timeLayout = null;
        target.selectTimeView = null;
        target.hideTv = null;
        target.selectMemberView = null;
        target.remindTimeView = null;
        target.notifyView = null;
        target.mailSbtn = null;
        target.mailLayout = null;
        target.moreLayout = null;
        target.scrollView = null;
        target.horizontalScrollView = null;
        target.contentLayout = null;
        target.tipsView = null;
        target.rightTv = null;
        target.recorderView = null;
        target.needMoreView = null;
        target.memberTagTv = null;
        target.typeView = null;
    }
}
