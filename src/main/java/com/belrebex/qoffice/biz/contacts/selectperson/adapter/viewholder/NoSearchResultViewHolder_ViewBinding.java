/*
 * Binds NoSearchResultViewHolder's two view fields to the item layout and clears them on unbind.
 * It has no base binding, so it implements Unbinder directly.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class NoSearchResultViewHolder_ViewBinding implements Unbinder {
  private NoSearchResultViewHolder target;

  public NoSearchResultViewHolder_ViewBinding(NoSearchResultViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", TextView.class);
    target.noResultView = Utils.findRequiredViewAsType(source, R.id.no_result_view, "field 'noResultView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NoSearchResultViewHolder target = this.target;
    // Clearing target first makes a repeated unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoResult = null;
    target.noResultView = null;
  }
}
