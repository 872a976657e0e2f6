/*
 * ButterKnife binding for SignCodeDialog. The constructor looks up each annotated view in source,
 * assigns it to the dialog's field and routes sign-later clicks to cancel(), and unbind undoes all
 * of it. The ids and types here must match the @BindView and @OnClick annotations on the dialog.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.component.widget.textview.NestedEditText;
import com.belrebex.sdcy.R;

public class SignCodeDialog_ViewBinding implements Unbinder {
  private SignCodeDialog target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View signLaterView;

  public SignCodeDialog_ViewBinding(SignCodeDialog target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when an id is missing, and
    // the AsType variant also throws when the view has a different type.
    target.dialogBg = Utils.findRequiredView(source, R.id.dialog_bg, "field 'dialogBg'");
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.signCodeHintTv = Utils.findRequiredViewAsType(source, R.id.sign_code_hint_tv, "field 'signCodeHintTv'", TextView.class);
    target.code1Et = Utils.findRequiredViewAsType(source, R.id.code_1_et, "field 'code1Et'", NestedEditText.class);
    target.code2Et = Utils.findRequiredViewAsType(source, R.id.code_2_et, "field 'code2Et'", NestedEditText.class);
    target.code3Et = Utils.findRequiredViewAsType(source, R.id.code_3_et, "field 'code3Et'", NestedEditText.class);
    target.code4Et = Utils.findRequiredViewAsType(source, R.id.code_4_et, "field 'code4Et'", NestedEditText.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the cancel click, which is why the view is cast
    // separately.
    view = Utils.findRequiredView(source, R.id.sign_later_tv, "field 'signLaterTv' and method 'cancel'");
    target.signLaterTv = Utils.castView(view, R.id.sign_later_tv, "field 'signLaterTv'", TextView.class);
    signLaterView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // calls cancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SignCodeDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogBg = null;
    target.titleLayout = null;
    target.signCodeHintTv = null;
    target.code1Et = null;
    target.code2Et = null;
    target.code3Et = null;
    target.code4Et = null;
    target.editLayout = null;
    target.signLaterTv = null;
    target.contentLayout = null;

    // Removes the click listener so the view no longer calls into the dialog.
    signLaterView.setOnClickListener(null);
    signLaterView = null;
  }
}
