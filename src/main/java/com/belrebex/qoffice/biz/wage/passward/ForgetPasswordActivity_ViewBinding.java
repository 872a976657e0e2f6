/*
 * Butter Knife binding layered on the base code-entry binding: after the base binds its views, it
 * looks up next_step, stores it as mNextBtn and sends debounced clicks to next(). unbind clears
 * this layer's field and listener before delegating to the base, and throws if it is called a
 * second time.
 */
package com.belrebex.qoffice.biz.wage.passward;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.qoffice.biz.login.CodeBaseActivity_ViewBinding;
import com.belrebex.sdcy.R;

public class ForgetPasswordActivity_ViewBinding extends CodeBaseActivity_ViewBinding {
  private ForgetPasswordActivity target;

  private View nextView;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next_step, "field 'mNextBtn' and method 'next'");
    target.mNextBtn = Utils.castView(view, R.id.next_step, "field 'mNextBtn'", TextView.class);
    // The view reference is kept so that unbind can detach the click listener.
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // target is nulled below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNextBtn = null;

    nextView.setOnClickListener(null);
    nextView = null;

    super.unbind();
  }
}
