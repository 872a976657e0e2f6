/*
 * Butter Knife binding for InputPasswardActivity. It finds the required views back, title,
 * input_number, tip, tip2 and forget_password and assigns them to the activity's fields. Debounced
 * clicks from back, title, forget_password and ll_container all go to onClick(View), which
 * switches on the view id. ll_container gets a listener but no field, and the six digit views are
 * not bound here because the activity looks them up itself. unbind nulls every field, detaches the
 * four listeners and throws if it is called again.
 */
package com.belrebex.qoffice.biz.wage.passward;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class InputPasswardActivity_ViewBinding implements Unbinder {
  private InputPasswardActivity target;

  /**
   * These four view references are kept only so that unbind can remove their click listeners.
   */
  private View backView;

  private View titleView;

  private View forgetPasswordView;

  private View containerView;

  public InputPasswardActivity_ViewBinding(InputPasswardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the description string, if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FontIcon.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClick's switch on getId chooses the action.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three get typed lookups only, without click handlers.
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_number, "field 'inputPassword'", EditText.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.tip2 = Utils.findRequiredViewAsType(source, R.id.tip2, "field 'tip2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPwd' and method 'onClick'");
    target.forgetPwd = Utils.castView(view, R.id.forget_password, "field 'forgetPwd'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container, "method 'onClick'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputPasswardActivity target = this.target;
    // target is cleared on the next line, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.inputPassword = null;
    target.tip = null;
    target.tip2 = null;
    target.forgetPwd = null;

    backView.setOnClickListener(null);
    backView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
