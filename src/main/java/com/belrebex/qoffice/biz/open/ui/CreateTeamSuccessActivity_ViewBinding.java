/*
 * Binds the success text field and wires the manage and authorize buttons to goManage and goAuth
 * through debouncing listeners. The button views are stored so unbind can clear their listeners
 * before dropping every reference.
 */
package com.belrebex.qoffice.biz.open.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class CreateTeamSuccessActivity_ViewBinding implements Unbinder {
  private CreateTeamSuccessActivity target;

  private View viewManage;

  private View viewAuth;

  public CreateTeamSuccessActivity_ViewBinding(final CreateTeamSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if create_success_text is missing or is not a TextView.
    target.text = Utils.findRequiredViewAsType(source, R.id.create_success_text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_manage, "method 'goManage'");
    viewManage = view;
    // Debounced so a double tap does not launch the admin screen twice; the auth button below
    // works the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goManage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_auth, "method 'goAuth'");
    viewAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goAuth();
      }
    });
  }

  @Override
  public void unbind() {
    CreateTeamSuccessActivity target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.text = null;

    viewManage.setOnClickListener(null);
    viewManage = null;
    viewAuth.setOnClickListener(null);
    viewAuth = null;
  }
}
