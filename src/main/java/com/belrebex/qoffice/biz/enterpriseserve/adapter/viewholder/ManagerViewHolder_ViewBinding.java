/*
 * Connects a ManagerViewHolder to its row view and disconnects it again. The constructor looks up
 * each widget by resource id and stores it in the holder's matching field, and unbind clears those
 * fields. Each lookup is required and typed, so a layout lacking an id or holding another widget
 * type fails when the binding is built rather than at first use.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.GeekTextView;
import com.belrebex.sdcy.R;

public class ManagerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private ManagerViewHolder target;

  public ManagerViewHolder_ViewBinding(ManagerViewHolder target, View source) {
    // Kept so unbind can reach the same holder later.
    this.target = target;

    target.appList = Utils.findRequiredViewAsType(source, R.id.app_list, "field 'appList'", RecyclerView.class);
    target.tvData0 = Utils.findRequiredViewAsType(source, R.id.tv_data0, "field 'tvData0'", GeekTextView.class);
    target.tvName0 = Utils.findRequiredViewAsType(source, R.id.tv_name0, "field 'tvName0'", TextView.class);
    target.linearData0 = Utils.findRequiredViewAsType(source, R.id.linear_data0, "field 'linearData0'", LinearLayout.class);
    target.tvData1 = Utils.findRequiredViewAsType(source, R.id.tv_data1, "field 'tvData1'", GeekTextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.linearData1 = Utils.findRequiredViewAsType(source, R.id.linear_data1, "field 'linearData1'", LinearLayout.class);
    target.tvData2 = Utils.findRequiredViewAsType(source, R.id.tv_data2, "field 'tvData2'", GeekTextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.linearData2 = Utils.findRequiredViewAsType(source, R.id.linear_data2, "field 'linearData2'", LinearLayout.class);
    target.tvData3 = Utils.findRequiredViewAsType(source, R.id.tv_data3, "field 'tvData3'", GeekTextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.linearData3 = Utils.findRequiredViewAsType(source, R.id.linear_data3, "field 'linearData3'", LinearLayout.class);
    target.linearData = Utils.findRequiredViewAsType(source, R.id.linear_data, "field 'linearData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ManagerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind trips the check above.
    this.target = null;

    // Dropping every view reference lets the holder outlive its views without keeping them in
    // memory.
    target.appList = null;
    target.tvData0 = null;
    target.tvName0 = null;
    target.linearData0 = null;
    target.tvData1 = null;
    target.tvName1 = null;
    target.linearData1 = null;
    target.tvData2 = null;
    target.tvName2 = null;
    target.linearData2 = null;
    target.tvData3 = null;
    target.tvName3 = null;
    target.linearData3 = null;
    target.linearData = null;
  }
}
