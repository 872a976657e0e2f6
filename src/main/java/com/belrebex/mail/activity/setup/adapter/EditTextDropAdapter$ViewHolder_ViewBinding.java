/*
 * Assigns the row holder's text view and select icon from the row's views and clears both on
 * unbind; a missing id stops binding with an exception, and a second unbind throws.
 */
package com.belrebex.mail.activity.setup.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.mail.R;

public class EditTextDropAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EditTextDropAdapter.ViewHolder target;

  public EditTextDropAdapter$ViewHolder_ViewBinding(EditTextDropAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The address_tv view is stored in the holder's textTv field.
    target.textTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'textTv'", TextView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", FontIcon.class);
  }

  @Override
  public void unbind() {
    EditTextDropAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTv = null;
    target.selectIv = null;
  }
}
