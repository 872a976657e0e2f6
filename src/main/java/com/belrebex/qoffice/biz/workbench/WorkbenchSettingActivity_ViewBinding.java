/*
 * Connects WorkbenchSettingActivity's four switch fields and its clear row to views inside a given
 * root, and later undoes that. The constructor looks up each view by id and assigns it into the
 * activity's fields. It then wires the clear row to the activity's clear method through a
 * debouncing click listener. unbind nulls those fields and removes that listener.
 */
package com.belrebex.qoffice.biz.workbench;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.sdcy.R;

public class WorkbenchSettingActivity_ViewBinding implements Unbinder {
    private WorkbenchSettingActivity target;

    private View clearView;

    public WorkbenchSettingActivity_ViewBinding(WorkbenchSettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or its view is not a SwitchButton. The
        // quoted name is used in that error message.
        target.systemCalendarSbtn = Utils.findRequiredViewAsType(source, R.id.system_calendar_sbtn, "field 'systemCalendarSbtn'", SwitchButton.class);
        target.isOpenCalendarSbtn = Utils.findRequiredViewAsType(source, R.id.is_open_calendar_sbtn, "field 'isOpenCalendarSbtn'", SwitchButton.class);
        target.isHideRefuseCalendar = Utils.findRequiredViewAsType(source, R.id.is_hide_refuse_calendar, "field 'isHideRefuseCalendar'", SwitchButton.class);
        target.isHideCancelCalendar = Utils.findRequiredViewAsType(source, R.id.is_hide_cancel_calendar, "field 'isHideCancelCalendar'", SwitchButton.class);
        // The clear row is kept in a field so that unbind can remove its listener.
        clearView = Utils.findRequiredView(source, R.id.rl_clear, "method 'clear'");
        // DebouncingOnClickListener ignores clicks that come too close together, so a quick double
        // tap opens the dialog once.
        clearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clear();
            }
        });
    }

    @Override
    public void unbind() {
        WorkbenchSettingActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.systemCalendarSbtn = null;
        target.isOpenCalendarSbtn = null;
        target.isHideRefuseCalendar = null;
        target.isHideCancelCalendar = null;

        clearView.setOnClickListener(null);
        clearView = null;
    }
}
