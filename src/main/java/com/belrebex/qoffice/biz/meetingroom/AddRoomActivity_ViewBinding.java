/*
 * Attaches AddRoomActivity's eight annotated fields to views found in the source view, failing at
 * once if a required id is missing. Clicks on back and right_tv are both routed to onViewClicked
 * through debouncing listeners. The two clickable views are also kept so that unbind can detach
 * their listeners after clearing the fields.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.widget.LimitEditText;
import com.belrebex.core.widget.edittext.EditTextLine;
import com.belrebex.core.widget.tagview.FlowLayoutTagView;
import com.belrebex.sdcy.R;

public class AddRoomActivity_ViewBinding implements Unbinder {
    private AddRoomActivity target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View backView;

    private View rightTvView;

    public AddRoomActivity_ViewBinding(final AddRoomActivity target, View source) {
        this.target = target;

        View view;
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditTextLine.class);
        target.locationEt = Utils.findRequiredViewAsType(source, R.id.location_et, "field 'locationEt'", EditTextLine.class);
        target.seatEt = Utils.findRequiredViewAsType(source, R.id.seat_et, "field 'seatEt'", EditTextLine.class);
        target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", LimitEditText.class);
        target.deviceList = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'deviceList'", FlowLayoutTagView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.approvalTipTv = Utils.findRequiredViewAsType(source, R.id.approval_tip_tv, "field 'approvalTipTv'", TextView.class);
        target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener ignores further clicks that arrive before the previous one has
        // been handled, so a double tap on back runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_tv, "method 'onViewClicked'");
        rightTvView = view;
        // The same debouncing stops a quick double tap on save from submitting the room twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddRoomActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // cleared views.
        if (target ==null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameEt = null;
        target.locationEt = null;
        target.seatEt = null;
        target.remarkEt = null;
        target.deviceList = null;
        target.title = null;
        target.approvalTipTv = null;
        target.switchBtn = null;


        // Removing the listener drops its reference to the activity before the view reference
        // itself is cleared.
        backView.setOnClickListener(null);
        backView = null;



        rightTvView.setOnClickListener(null);
        rightTvView = null;

    }
}
