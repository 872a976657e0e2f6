/*
 * Binds the five view fields of TravelListAdapter.BookContentViewHolder, including the
 * CustomizedButton bookTv, to views under the row passed in, and nulls them on unbind. Each lookup
 * throws if its id is absent or has another type. unbind throws IllegalStateException if the
 * bindings were already cleared.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.sdcy.R;

public class TravelListAdapter$BookContentViewHolder_ViewBinding implements Unbinder {
  private TravelListAdapter.BookContentViewHolder target;

  public TravelListAdapter$BookContentViewHolder_ViewBinding(
      TravelListAdapter.BookContentViewHolder target, View source) {
    this.target = target;

    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.head_title_tv, "field 'headTitleTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    // The view with id book_tv must be a CustomizedButton. A plain button with this id fails the
    // type check here.
    target.bookTv = Utils.findRequiredViewAsType(source, R.id.book_tv, "field 'bookTv'", CustomizedButton.class);
    target.bookLayout = Utils.findRequiredViewAsType(source, R.id.book_layout, "field 'bookLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TravelListAdapter.BookContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitleTv = null;
    target.titleTv = null;
    target.descTv = null;
    target.bookTv = null;
    target.bookLayout = null;
  }
}
