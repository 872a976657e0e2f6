/*
 * Binds the one titleTv field of TravelListAdapter.FooterShowHalfYearViewHolder to the title_tv
 * TextView and nulls it on unbind. The holder sets its text right after ButterKnife.bind returns,
 * so this lookup must succeed first. A second unbind throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class TravelListAdapter$FooterShowHalfYearViewHolder_ViewBinding implements Unbinder {
  private TravelListAdapter.FooterShowHalfYearViewHolder target;

  public TravelListAdapter$FooterShowHalfYearViewHolder_ViewBinding(
      TravelListAdapter.FooterShowHalfYearViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TravelListAdapter.FooterShowHalfYearViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
