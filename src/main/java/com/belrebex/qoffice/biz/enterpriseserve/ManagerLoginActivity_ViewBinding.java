/*
 * Connects ManagerLoginActivity to its layout. The constructor finds each view by id in source,
 * checks that it is present and of the field's type, and stores it in the activity's fields. The
 * code and submit buttons also get debouncing click listeners that forward to onViewClicked, which
 * switches on the view id. unbind reverses this by clearing the fields and both listeners, and
 * throws IllegalStateException if it is called a second time.
 */
package com.belrebex.qoffice.biz.enterpriseserve;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.sdcy.R;

public class ManagerLoginActivity_ViewBinding implements Unbinder {
  private ManagerLoginActivity target;

  /**
   * The two click targets are kept here, apart from the activity's fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View cbCodeView;

  private View cbSubmitView;

  public ManagerLoginActivity_ViewBinding(final ManagerLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.llLoginContainer = Utils.findRequiredViewAsType(source, R.id.rlLoginContainer, "field 'llLoginContainer'", RelativeLayout.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_code, "field 'cbCode' and method 'onViewClicked'");
    target.cbCode = Utils.castView(view, R.id.cb_code, "field 'cbCode'", CustomizedButton.class);
    cbCodeView = view;
    // The debouncing listener ignores repeat taps that arrive before the previous click has been
    // handled, so a quick double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_submit, "field 'cbSubmit' and method 'onViewClicked'");
    target.cbSubmit = Utils.castView(view, R.id.cb_submit, "field 'cbSubmit'", CustomizedButton.class);
    cbSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManagerLoginActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLayout = null;
    target.mContentLayout = null;
    target.llLoginContainer = null;
    target.etNumber = null;
    target.etPassword = null;
    target.etCode = null;
    target.cbCode = null;
    target.codeLayout = null;
    target.cbSubmit = null;

    cbCodeView.setOnClickListener(null);
    cbCodeView = null;
    cbSubmitView.setOnClickListener(null);
    cbSubmitView = null;
  }
}
