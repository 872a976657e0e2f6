/*
 * Connects the activity's annotated fields to the views with matching ids in the inflated layout,
 * and fails at once if a required view is missing or has the wrong type. ButterKnife.bind(this) in
 * the activity's onCreate builds it. The back and right_tv views get debounced listeners that
 * forward to the activity's onClick. unbind clears every bound field and both listeners.
 * departmentEt is not handled here; the activity looks it up itself.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.widget.LimitEditText;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.biz.workbench.widget.SelectStringView;
import com.belrebex.qoffice.biz.workbench.widget.SelectTimeView;
import com.belrebex.sdcy.R;

public class CreateTeamScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; it is nulled there so that a second unbind can be detected.
   */
  private CreateTeamScheduleActivity target;

  /**
   * backView and rightTvView keep the clickable views, so unbind can remove their listeners after
   * the target's fields are cleared.
   */
  private View backView;

  private View rightTvView;

  public CreateTeamScheduleActivity_ViewBinding(final CreateTeamScheduleActivity target,
      View source) {
    this.target = target;

    View view;
    target.selectTimeView = Utils.findRequiredViewAsType(source, R.id.select_tiem_view, "field 'selectTimeView'", SelectTimeView.class);
    target.memberView = Utils.findRequiredViewAsType(source, R.id.member_view, "field 'memberView'", SelectMemberView.class);
    target.leaderView = Utils.findRequiredViewAsType(source, R.id.leader_view, "field 'leaderView'", SelectMemberView.class);
    // The description names the field and the method, so a missing or wrongly typed view gives an
    // error that points at both. The debounced listener drops rapid repeat clicks before they
    // reach onClick.
    view = Utils.findRequiredView(source, R.id.back, "field 'backFi' and method 'onClick'");
    target.backFi = Utils.castView(view, R.id.back, "field 'backFi'", FontIcon.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onClick'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.remindTimeTv = Utils.findRequiredViewAsType(source, R.id.remind_time_tv, "field 'remindTimeTv'", TextView.class);
    target.remindTimeLayout = Utils.findRequiredViewAsType(source, R.id.remind_time_layout, "field 'remindTimeLayout'", RelativeLayout.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditText.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", LimitEditText.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", LimitEditText.class);
    target.remindTypeLayout = Utils.findRequiredViewAsType(source, R.id.remind_type_layout, "field 'remindTypeLayout'", SelectStringView.class);
    target.remindSwitchBtn = Utils.findRequiredViewAsType(source, R.id.remind_switch_btn, "field 'remindSwitchBtn'", SwitchButton.class);
    target.remindLayout = Utils.findRequiredViewAsType(source, R.id.remind_layout, "field 'remindLayout'", LinearLayout.class);
    target.selectDept = Utils.findRequiredView(source, R.id.select_dept, "field 'selectDept'");
    target.deptLayout = Utils.findRequiredView(source, R.id.dept_layout, "field 'deptLayout'");
    target.selectDeptLayout = Utils.findRequiredView(source, R.id.select_dept_layout, "field 'selectDeptLayout'");
    target.showContentSwitchBtn = Utils.findRequiredViewAsType(source, R.id.show_content_switch_btn, "field 'showContentSwitchBtn'", SwitchButton.class);
  }

  /**
   * Each binding can be released once; the check below throws if unbind is called again.
   */
  @Override
  public void unbind() {
    CreateTeamScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTimeView = null;
    target.memberView = null;
    target.leaderView = null;
    target.backFi = null;
    target.rightTv = null;
    target.titleTv = null;
    target.remindTimeTv = null;
    target.remindTimeLayout = null;
    target.addressEt = null;
    target.contentEt = null;
    target.remarkEt = null;
    target.remindTypeLayout = null;
    target.remindSwitchBtn = null;
    target.remindLayout = null;
    target.selectDept = null;
    target.deptLayout = null;
    target.selectDeptLayout = null;
    target.showContentSwitchBtn = null;

    // Detaching the listeners releases their references to the target activity.
    backView.setOnClickListener(null);
    backView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
