/*
 * Binds PhoneDailActivity's back button, title, record list, number field, dial grid and call
 * button from a root view into the activity's fields, and sends clicks on back and call to back()
 * and callByPhone(). Every lookup happens in the constructor and throws there when an id is
 * missing or the view has the wrong type. unbind clears the activity's fields and both click
 * listeners, and throws if called a second time.
 */
package com.belrebex.qoffice.biz.umeet;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.businesscall.R;

public class PhoneDailActivity_ViewBinding implements Unbinder {
  private PhoneDailActivity target;

  private View backView;

  /**
   * Kept so unbind can remove the call button's listener after the activity's fiwCall field is
   * cleared.
   */
  private View fiwCallView;

  public PhoneDailActivity_ViewBinding(final PhoneDailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FontIcon.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lvRecord = Utils.findRequiredViewAsType(source, R.id.lv_record, "field 'lvRecord'", ListView.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhoneNumber'", EditText.class);
    target.gvDial = Utils.findRequiredViewAsType(source, R.id.gv_dial, "field 'gvDial'", GridView.class);
    view = Utils.findRequiredView(source, R.id.fiw_call, "field 'fiwCall' and method 'callByPhone'");
    target.fiwCall = Utils.castView(view, R.id.fiw_call, "field 'fiwCall'", FontIconWidget.class);
    fiwCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callByPhone();
      }
    });
  }

  @Override
  public void unbind() {
    PhoneDailActivity target = this.target;
    // this.target is nulled next, so this check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.lvRecord = null;
    target.edtPhoneNumber = null;
    target.gvDial = null;
    target.fiwCall = null;

    backView.setOnClickListener(null);
    backView = null;
    fiwCallView.setOnClickListener(null);
    fiwCallView = null;
  }
}
