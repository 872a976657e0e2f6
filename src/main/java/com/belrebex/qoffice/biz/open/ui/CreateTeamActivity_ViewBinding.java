/*
 * Binds CreateTeamActivity's five view fields from its layout and routes taps on the area and
 * industry rows to onItemClick through debouncing listeners. The two row views are kept in fields
 * so unbind can detach their listeners. unbind then nulls every reference, and it may be called
 * only once.
 */
package com.belrebex.qoffice.biz.open.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.sdcy.R;

public class CreateTeamActivity_ViewBinding implements Unbinder {
  private CreateTeamActivity target;

  /**
   * Held only so unbind can remove the listener; viewSelectIndustry serves the same purpose.
   */
  private View viewSelectArea;

  private View viewSelectIndustry;

  public CreateTeamActivity_ViewBinding(final CreateTeamActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or of another type, so the layout and these fields
    // must stay in step.
    target.mEdtTeamName = Utils.findRequiredViewAsType(source, R.id.edt_team_name, "field 'mEdtTeamName'", EditText.class);
    target.mTxtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'mTxtArea'", TextView.class);
    target.mTxtIndustry = Utils.findRequiredViewAsType(source, R.id.txt_industry, "field 'mTxtIndustry'", TextView.class);
    target.mSelectMemberView = Utils.findRequiredViewAsType(source, R.id.smv_member, "field 'mSelectMemberView'", SelectMemberView.class);
    target.mBtnCreateTeam = Utils.findRequiredViewAsType(source, R.id.btn_create_team, "field 'mBtnCreateTeam'", Button.class);
    view = Utils.findRequiredView(source, R.id.ll_select_area, "method 'onItemClick'");
    viewSelectArea = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_industry, "method 'onItemClick'");
    viewSelectIndustry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateTeamActivity target = this.target;
    // Clearing twice is an error, which exposes double unbinding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEdtTeamName = null;
    target.mTxtArea = null;
    target.mTxtIndustry = null;
    target.mSelectMemberView = null;
    target.mBtnCreateTeam = null;

    // Listeners are removed before the views are dropped, so the views stop referencing the
    // activity.
    viewSelectArea.setOnClickListener(null);
    viewSelectArea = null;
    viewSelectIndustry.setOnClickListener(null);
    viewSelectIndustry = null;
  }
}
