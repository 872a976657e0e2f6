/*
 * Binds a MobileViewHolder's pager, content layout and three balance text views by resource id,
 * and unbind releases them. Each lookup is required and typed, so a missing or mismatched view
 * fails when the binding is built.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.GeekTextView;
import com.belrebex.sdcy.R;

public class MobileViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private MobileViewHolder target;

  public MobileViewHolder_ViewBinding(MobileViewHolder target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", ViewPager.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'layout'", LinearLayout.class);
    target.callTv = Utils.findRequiredViewAsType(source, R.id.call_tv, "field 'callTv'", GeekTextView.class);
    target.flowTv = Utils.findRequiredViewAsType(source, R.id.flow_tv, "field 'flowTv'", GeekTextView.class);
    target.billTv = Utils.findRequiredViewAsType(source, R.id.bill_tv, "field 'billTv'", GeekTextView.class);
  }

  @Override
  public void unbind() {
    MobileViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so repeated unbinding is caught by the check above.
    this.target = null;

    target.viewPager = null;
    target.layout = null;
    target.callTv = null;
    target.flowTv = null;
    target.billTv = null;
  }
}
