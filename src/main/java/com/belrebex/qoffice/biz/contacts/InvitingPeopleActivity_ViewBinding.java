/*
 * Binds InvitingPeopleActivity's view fields to the views found in a source layout and routes
 * clicks on the submit button and the two selector layouts to its onViewClicked. The constructor
 * keeps the three clickable views so unbind can later detach their listeners and null every bound
 * field. unbind may run only once.
 */
package com.belrebex.qoffice.biz.contacts;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class InvitingPeopleActivity_ViewBinding implements Unbinder {
  private InvitingPeopleActivity target;

  private View submitBtnView;

  private View selectPhoneView;

  private View selectDeptView;

  public InvitingPeopleActivity_ViewBinding(final InvitingPeopleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.remarksEt = Utils.findRequiredViewAsType(source, R.id.remarks_et, "field 'remarksEt'", EditText.class);
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", EditText.class);
    target.deptTv = Utils.findRequiredViewAsType(source, R.id.select_dept_tv, "field 'deptTv'", TextView.class);
    // The submit button is both a bound field and a click target, so it is looked up once and then
    // cast separately.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    // Debouncing listeners ignore a click that arrives right after another, which limits duplicate
    // onViewClicked calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_phone_layout, "method 'onViewClicked'");
    selectPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_dept_layout, "method 'onViewClicked'");
    selectDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InvitingPeopleActivity target = this.target;
    // A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.phoneEt = null;
    target.remarksEt = null;
    target.titleEt = null;
    target.deptTv = null;
    target.submitBtn = null;

    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    selectPhoneView.setOnClickListener(null);
    selectPhoneView = null;
    selectDeptView.setOnClickListener(null);
    selectDeptView = null;
  }
}
