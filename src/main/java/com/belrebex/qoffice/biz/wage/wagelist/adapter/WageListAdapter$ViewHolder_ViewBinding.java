/*
 * Binds the five views of a wage list row to the fields of WageListAdapter.ViewHolder, then clears
 * them again. The constructor looks up each view by id under the given source view. unbind nulls
 * the fields so the holder no longer references the row's views, and it may run only once per
 * binding.
 */
package com.belrebex.qoffice.biz.wage.wagelist.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class WageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WageListAdapter.ViewHolder target;

  public WageListAdapter$ViewHolder_ViewBinding(WageListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, and the quoted text
    // names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.tvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tvLock'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  public void unbind() {
    WageListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.typeTv = null;
    target.tvLock = null;
    target.item = null;
    target.lineView = null;
  }
}
