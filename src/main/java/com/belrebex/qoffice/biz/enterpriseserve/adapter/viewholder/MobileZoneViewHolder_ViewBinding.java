/*
 * Binds a MobileZoneViewHolder's app grid and three balance views by resource id, and unbind
 * clears them again; a missing or mistyped view fails when the binding is built.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.GeekTextView;
import com.belrebex.sdcy.R;

public class MobileZoneViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so a second call throws.
   */
  private MobileZoneViewHolder target;

  public MobileZoneViewHolder_ViewBinding(MobileZoneViewHolder target, View source) {
    this.target = target;

    target.appList = Utils.findRequiredViewAsType(source, R.id.app_list, "field 'appList'", RecyclerView.class);
    target.callTv = Utils.findRequiredViewAsType(source, R.id.call_tv, "field 'callTv'", GeekTextView.class);
    target.flowTv = Utils.findRequiredViewAsType(source, R.id.flow_tv, "field 'flowTv'", GeekTextView.class);
    target.billTv = Utils.findRequiredViewAsType(source, R.id.bill_tv, "field 'billTv'", GeekTextView.class);
  }

  @Override
  public void unbind() {
    MobileZoneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the views lets them be collected while the holder lives on.
    target.appList = null;
    target.callTv = null;
    target.flowTv = null;
    target.billTv = null;
  }
}
