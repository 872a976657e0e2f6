/*
 * Connects VerificationActivity's annotated fields to the views in a given source view by id. It
 * routes clicks on back, send_tv and msg_et to the activity's onClick through debouncing
 * listeners. unbind reverses all of this. Any required id missing from the source makes the
 * constructor fail rather than leave a field null.
 */
package com.belrebex.qoffice.biz.friends;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class VerificationActivity_ViewBinding implements Unbinder {
  private VerificationActivity target;

  /**
   * The three clickable views are kept here so unbind can still remove their listeners after the
   * activity's fields are cleared.
   */
  private View viewBack;

  private View viewSendTv;

  private View viewMsgEt;

  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FontIcon.class);
    viewBack = view;
    // Debouncing drops repeated taps that arrive close together, which keeps a double tap on send
    // from starting two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onClick'");
    target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", TextView.class);
    viewSendTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that only need a field are looked up without a listener; the EditTexts below are also
    // checked for their type.
    target.imgDelete = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete'");
    view = Utils.findRequiredView(source, R.id.msg_et, "field 'msgEt' and method 'onClick'");
    target.msgEt = Utils.castView(view, R.id.msg_et, "field 'msgEt'", EditText.class);
    viewMsgEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nameDelete = Utils.findRequiredView(source, R.id.name_delete, "field 'nameDelete'");
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.orgTagDelete = Utils.findRequiredView(source, R.id.org_tag_delete, "field 'orgTagDelete'");
    target.orgTagEt = Utils.findRequiredViewAsType(source, R.id.org_tag_et, "field 'orgTagEt'", EditText.class);
    target.remarkDelete = Utils.findRequiredView(source, R.id.remark_delete, "field 'remarkDelete'");
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
  }

  @Override
  public void unbind() {
    VerificationActivity target = this.target;
    // A second unbind call throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.sendTv = null;
    target.imgDelete = null;
    target.msgEt = null;
    target.nameDelete = null;
    target.nameEt = null;
    target.orgTagDelete = null;
    target.orgTagEt = null;
    target.remarkDelete = null;
    target.remarkEt = null;

    // Detaching the listeners drops their references to the activity, so the views no longer hold
    // it after unbinding.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSendTv.setOnClickListener(null);
    viewSendTv = null;
    viewMsgEt.setOnClickListener(null);
    viewMsgEt = null;
  }
}
