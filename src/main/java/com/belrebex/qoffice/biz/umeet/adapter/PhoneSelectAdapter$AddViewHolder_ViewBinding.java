/*
 * Finds the icon and name views of the add-member option row by id and assigns them to the holder,
 * failing if either is missing or of another type. unbind clears both fields and can run only
 * once, because it nulls the stored target before clearing and throws when it is already null.
 */
package com.belrebex.qoffice.biz.umeet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.businesscall.R;

public class PhoneSelectAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private PhoneSelectAdapter.AddViewHolder target;

  @UiThread
  public PhoneSelectAdapter$AddViewHolder_ViewBinding(PhoneSelectAdapter.AddViewHolder target,
      View source) {
    this.target = target;

    target.optionFi = Utils.findRequiredViewAsType(source, R.id.option_fi, "field 'optionFi'", FontIcon.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneSelectAdapter.AddViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionFi = null;
    target.nameTv = null;
  }
}
