/*
 * Attaches CreateTeamActivity's annotated fields to views in its layout and sends clicks on four
 * views (back, right text, team name, member view) to the activity's onClick. Each view is looked
 * up by id and cast, failing at once if it is missing or of the wrong type. The clickable views
 * are also kept here so unbind can remove their listeners. unbind reverses all of this and may run
 * only once.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.sdcy.R;

public class CreateTeamActivity_ViewBinding implements Unbinder
{
    private CreateTeamActivity target;

    /**
     * One saved reference per clickable view, used only by unbind.
     */
    private View viewBack;
    private View viewRightTv;
    private View viewTeamName;
    private View viewAddMember;

    public CreateTeamActivity_ViewBinding(final CreateTeamActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", FontIcon.class);
        viewBack = view;
        // Each debouncing wrapper drops a repeat tap that arrives before it re-enables clicks,
        // then passes the view to onClick, which dispatches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onClick'");
        target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
        viewRightTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The name field gets a click listener too, but onClick ignores its id.
        view = Utils.findRequiredView(source, R.id.team_name, "field 'teamName' and method 'onClick'");
        target.teamName = Utils.castView(view, R.id.team_name, "field 'teamName'", EditText.class);
        viewTeamName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This listener is set during ButterKnife.bind, which runs before onCreate calls
        // setMemberClickAction on the same view.
        view = Utils.findRequiredView(source, R.id.add_member_view, "field 'addMemberView' and method 'onClick'");
        target.addMemberView = Utils.castView(view, R.id.add_member_view, "field 'addMemberView'", SelectMemberView.class);
        viewAddMember = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateTeamActivity target = this.target;
        // Clearing target on the first call makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.rightTv = null;
        target.teamName = null;
        target.addMemberView = null;

        // Each listener is detached before its reference is dropped, so the views stop holding
        // listeners that point to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRightTv.setOnClickListener(null);
        viewRightTv = null;
        viewTeamName.setOnClickListener(null);
        viewTeamName = null;
        viewAddMember.setOnClickListener(null);
        viewAddMember = null;

    }
}
