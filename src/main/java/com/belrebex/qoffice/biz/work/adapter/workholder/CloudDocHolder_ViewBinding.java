/*
 * Binds the scan link, file list and description views of a CloudDocHolder and nulls them on
 * unbind.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class CloudDocHolder_ViewBinding implements Unbinder {
  private CloudDocHolder target;

  /**
   * Each lookup fails if the id is missing from source or has another view type, so the holder's
   * layout must hold all three ids.
   */
  public CloudDocHolder_ViewBinding(CloudDocHolder target, View source) {
    this.target = target;

    target.llScanCloudDoc = Utils.findRequiredViewAsType(source, R.id.ll_scan_cloud_doc, "field 'llScanCloudDoc'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    CloudDocHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, a pending delayed label update in CloudDocHolder sees a null tvDesc and does
    // nothing.
    target.llScanCloudDoc = null;
    target.rvList = null;
    target.tvDesc = null;
  }
}
