/*
 * Binds the three views of a PoiAdapter.ViewHolder row by id and clears them again, so the
 * holder's fields are usable only between construction and unbind.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class PoiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PoiAdapter.ViewHolder target;

  public PoiAdapter$ViewHolder_ViewBinding(PoiAdapter.ViewHolder target, View source) {
    this.target = target;

    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.divideLine = Utils.findRequiredView(source, R.id.divide_line, "field 'divideLine'");
  }

  @Override
  public void unbind() {
    PoiAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTv = null;
    target.descTv = null;
    target.divideLine = null;
  }
}
