/*
 * Binds the SetPasswordActivity views in the same way Butter Knife's generated code does. The
 * constructor looks up each @BindView id in the source view, assigns it to the matching activity
 * field, and wires the next_step and pass views to compelete and pass. unbind reverses all of
 * this, and it can run only once.
 */
package com.belrebex.qoffice.biz.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.sdcy.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View nextStepView;

  private View passView;

  /**
   * Each findRequired call fails if the id is missing or has the wrong type, and the quoted field
   * description is included in the error.
   */
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mPasswordFirst = Utils.findRequiredViewAsType(source, R.id.register_passwod_1, "field 'mPasswordFirst'", EditText.class);
    target.mPasswordSecond = Utils.findRequiredViewAsType(source, R.id.register_passwod_2, "field 'mPasswordSecond'", EditText.class);
    target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.register_username, "field 'mUserNameView'", EditText.class);
    target.devide1 = Utils.findRequiredView(source, R.id.name_devide_1, "field 'devide1'");
    target.devide2 = Utils.findRequiredView(source, R.id.name_devide_2, "field 'devide2'");
    target.mDisplayView = Utils.findRequiredViewAsType(source, R.id.display_password, "field 'mDisplayView'", SwitchButton.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    // This one view is both the mSubmitView field and the click target for compelete. It is also
    // kept in nextStepView so that unbind can detach its listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.next_step, "field 'mSubmitView' and method 'compelete'");
    target.mSubmitView = Utils.castView(view, R.id.next_step, "field 'mSubmitView'", Button.class);
    nextStepView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one is
    // released, so compelete does not start two requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.compelete();
      }
    });
    // The pass view is bound as a plain View and wired to pass() in the same way as next_step.
    view = Utils.findRequiredView(source, R.id.pass, "field 'mPassView' and method 'pass'");
    target.mPassView = view;
    passView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pass();
      }
    });
    target.mDivideView = Utils.findRequiredView(source, R.id.divider, "field 'mDivideView'");
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    // target is cleared before the fields are reset, so a second unbind call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordFirst = null;
    target.mPasswordSecond = null;
    target.mUserNameView = null;
    target.devide1 = null;
    target.devide2 = null;
    target.mDisplayView = null;
    target.mTitleView = null;
    target.mSubmitView = null;
    target.mPassView = null;
    target.mDivideView = null;

    // The click listeners capture target, so they are removed to stop the views from holding the
    // activity.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    passView.setOnClickListener(null);
    passView = null;
  }
}
