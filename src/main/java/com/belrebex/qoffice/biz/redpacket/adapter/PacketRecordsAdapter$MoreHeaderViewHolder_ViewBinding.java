/*
 * Connects a MoreHeaderViewHolder to its inflated row. The constructor looks up nine views by id
 * and writes them into the holder's fields, and unbind clears those same fields so the holder
 * drops its references to the view tree. Each binding object can be unbound only once.
 */
package com.belrebex.qoffice.biz.redpacket.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class PacketRecordsAdapter$MoreHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and a null value is what marks the bindings as
   * already cleared.
   */
  private PacketRecordsAdapter.MoreHeaderViewHolder target;

  public PacketRecordsAdapter$MoreHeaderViewHolder_ViewBinding(
      PacketRecordsAdapter.MoreHeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row or the view is not a
    // TextView, naming the quoted field in the message. A layout edit that drops num1_tv therefore
    // fails here at bind time rather than later.
    target.num1Tv = Utils.findRequiredViewAsType(source, R.id.num1_tv, "field 'num1Tv'", TextView.class);
    target.title1Tv = Utils.findRequiredViewAsType(source, R.id.title1_tv, "field 'title1Tv'", TextView.class);
    target.num1Layout = Utils.findRequiredViewAsType(source, R.id.num1_layout, "field 'num1Layout'", LinearLayout.class);
    target.num2Tv = Utils.findRequiredViewAsType(source, R.id.num2_tv, "field 'num2Tv'", TextView.class);
    target.title2Tv = Utils.findRequiredViewAsType(source, R.id.title2_tv, "field 'title2Tv'", TextView.class);
    target.num2Layout = Utils.findRequiredViewAsType(source, R.id.num2_layout, "field 'num2Layout'", LinearLayout.class);
    target.num3Tv = Utils.findRequiredViewAsType(source, R.id.num3_tv, "field 'num3Tv'", TextView.class);
    target.title3Tv = Utils.findRequiredViewAsType(source, R.id.title3_tv, "field 'title3Tv'", TextView.class);
    // These three containers are the ones bindMoreHeader shows or hides, so each must wrap its own
    // number and title views.
    target.num3Layout = Utils.findRequiredViewAsType(source, R.id.num3_layout, "field 'num3Layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PacketRecordsAdapter.MoreHeaderViewHolder target = this.target;
    // A second unbind call ends here with an exception instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.num1Tv = null;
    target.title1Tv = null;
    target.num1Layout = null;
    target.num2Tv = null;
    target.title2Tv = null;
    target.num2Layout = null;
    target.num3Tv = null;
    target.title3Tv = null;
    target.num3Layout = null;
  }
}
