/*
 * ButterKnife view binding for AddToolAdapter.NormalViewHolder. The constructor looks up five
 * views in an inflated tool item and stores them in the holder's fields, and unbind clears them
 * again.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.sdcy.R;

/**
 * The holder is kept only until unbind runs, so each instance can be unbound once.
 */
public class AddToolAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private AddToolAdapter.NormalViewHolder target;

  public AddToolAdapter$NormalViewHolder_ViewBinding(AddToolAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    // Each lookup has to find its id in the inflated layout. The quoted text names the holder
    // field so that a failed lookup reports which binding broke.
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bg_layout, "field 'bgLayout'", RelativeLayout.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.statusFi = Utils.findRequiredViewAsType(source, R.id.status_fi, "field 'statusFi'", FontIconWidget.class);
    // mRlStatus is bound as a plain View, so no type check or cast is made for it.
    target.mRlStatus = Utils.findRequiredView(source, R.id.rl_status, "field 'mRlStatus'");
  }

  @Override
  public void unbind() {
    AddToolAdapter.NormalViewHolder target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields are nulled, so the binding never holds a
    // half-cleared holder.
    this.target = null;

    target.bgLayout = null;
    target.iconView = null;
    target.nameTv = null;
    target.statusFi = null;
    target.mRlStatus = null;
  }
}
