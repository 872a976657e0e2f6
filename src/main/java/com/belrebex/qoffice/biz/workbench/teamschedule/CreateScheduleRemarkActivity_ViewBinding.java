/*
 * Connects CreateScheduleRemarkActivity's annotated fields to views in its layout and routes
 * clicks on the back and right-hand text views to its onClick. The constructor looks up each
 * required id and fails if one is missing or of the wrong type. It keeps the two clickable views
 * so unbind can detach their listeners. unbind nulls the activity's fields and listeners, and it
 * may run only once.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.core.widget.LimitEditText;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.sdcy.R;

public class CreateScheduleRemarkActivity_ViewBinding implements Unbinder
{
    private CreateScheduleRemarkActivity target;

    /**
     * Kept only so unbind can remove the click listeners set below.
     */
    private View viewBack;
    private View viewRightTv;

    public CreateScheduleRemarkActivity_ViewBinding(final CreateScheduleRemarkActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", FontIcon.class);
        viewBack = view;
        // The debouncing wrapper drops a repeat tap that arrives before it re-enables clicks, then
        // forwards the view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onClick'");
        target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
        viewRightTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // No click listener is set on addMemberView here; the activity sets its own in onCreate.
        target.addMemberView = Utils.findRequiredViewAsType(source, R.id.add_member_view, "field 'addMemberView'", SelectMemberView.class);
        target.remarksContent = Utils.findRequiredViewAsType(source, R.id.remarks_content, "field 'remarksContent'", LimitEditText.class);
    }

    @Override
    public void unbind() {
        CreateScheduleRemarkActivity target = this.target;
        // Clearing target on the first call makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.titleTv = null;
        target.rightTv = null;
        target.addMemberView = null;
        target.remarksContent = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRightTv.setOnClickListener(null);
        viewRightTv = null;

    }
}
