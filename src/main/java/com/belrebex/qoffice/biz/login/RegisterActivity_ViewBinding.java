/*
 * Connects RegisterActivity's view fields to the inflated layout and sends submit-button clicks to
 * complete(), in the form ButterKnife bindings take. The constructor first lets the
 * CodeBaseActivity binding fill the inherited fields, then looks up each view by id. unbind
 * reverses this: it clears the fields and the click listener, then hands over to the parent
 * binding.
 */
package com.belrebex.qoffice.biz.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.sdcy.R;

public class RegisterActivity_ViewBinding extends CodeBaseActivity_ViewBinding {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private RegisterActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View submitView;

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    // The required lookups throw when an id is missing or has the wrong type, so the layout must
    // contain every one of these views.
    target.mPasswordFirst = Utils.findRequiredViewAsType(source, R.id.register_passwod_1, "field 'mPasswordFirst'", EditText.class);
    target.mPasswordSecond = Utils.findRequiredViewAsType(source, R.id.register_passwod_2, "field 'mPasswordSecond'", EditText.class);
    target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.register_username, "field 'mUserNameView'", EditText.class);
    target.passwordLayout = Utils.findRequiredView(source, R.id.password_layout, "field 'passwordLayout'");
    target.devide1 = Utils.findRequiredView(source, R.id.name_devide_1, "field 'devide1'");
    target.devide2 = Utils.findRequiredView(source, R.id.name_devide_2, "field 'devide2'");
    target.mDisplayView = Utils.findRequiredViewAsType(source, R.id.display_password, "field 'mDisplayView'", SwitchButton.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    // One lookup serves both the mSubmitView field and the complete() click handler.
    View view = Utils.findRequiredView(source, R.id.next_step, "field 'mSubmitView' and method 'complete'");
    target.mSubmitView = Utils.castView(view, R.id.next_step, "field 'mSubmitView'", CustomizedButton.class);
    submitView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not run complete()
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.complete();
      }
    });
    target.mDivideView = Utils.findRequiredView(source, R.id.divider, "field 'mDivideView'");
    target.redPasswordHintTv = Utils.findRequiredViewAsType(source, R.id.red_password_hint_tv, "field 'redPasswordHintTv'", TextView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordFirst = null;
    target.mPasswordSecond = null;
    target.mUserNameView = null;
    target.passwordLayout = null;
    target.devide1 = null;
    target.devide2 = null;
    target.mDisplayView = null;
    target.mTitleView = null;
    target.mSubmitView = null;
    target.mDivideView = null;
    target.redPasswordHintTv = null;
    target.moreLayout = null;
    target.topLayout = null;

    // The listener is removed so the view no longer holds a reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;

    // The parent binding is released last, after this class's own fields.
    super.unbind();
  }
}
