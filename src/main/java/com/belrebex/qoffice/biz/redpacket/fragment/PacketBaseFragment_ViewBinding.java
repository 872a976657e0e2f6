/*
 * Fills the base fragment's shared view fields from the inflated layout and clears them on unbind.
 * Subclass bindings call this constructor first and this unbind last.
 */
package com.belrebex.qoffice.biz.redpacket.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TipBar;
import com.belrebex.sdcy.R;

public class PacketBaseFragment_ViewBinding implements Unbinder {
  private PacketBaseFragment target;

  public PacketBaseFragment_ViewBinding(PacketBaseFragment target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent from the layout, and the typed lookups also
    // throw if the view is of another type.
    target.mMoneyView = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoneyView'", EditText.class);
    target.mTotalMoneyView = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'mTotalMoneyView'", TextView.class);
    target.mYuanView = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'mYuanView'", TextView.class);
    target.mDescView = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescView'", EditText.class);
    target.mBigCountView = Utils.findRequiredViewAsType(source, R.id.big_count, "field 'mBigCountView'", TextView.class);
    target.mCautionView = Utils.findRequiredViewAsType(source, R.id.caution, "field 'mCautionView'", TipBar.class);
    target.mSureView = Utils.findRequiredView(source, R.id.save, "field 'mSureView'");
  }

  @Override
  public void unbind() {
    PacketBaseFragment target = this.target;
    // Clearing the target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoneyView = null;
    target.mTotalMoneyView = null;
    target.mYuanView = null;
    target.mDescView = null;
    target.mBigCountView = null;
    target.mCautionView = null;
    target.mSureView = null;
  }
}
