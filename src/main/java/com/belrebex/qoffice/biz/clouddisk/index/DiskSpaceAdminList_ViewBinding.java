/*
 * Finds the RecyclerView with id user_list in DiskSpaceAdminList's layout and stores it in
 * userList, failing if it is absent or of another type. unbind() nulls the field and refuses a
 * second call.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class DiskSpaceAdminList_ViewBinding implements Unbinder {
  private DiskSpaceAdminList activity;

  public DiskSpaceAdminList_ViewBinding(DiskSpaceAdminList activity, View source) {
    this.activity = activity;
    activity.userList = Utils.findRequiredViewAsType(source, R.id.user_list, "field 'userList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiskSpaceAdminList target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.userList = null;
  }
}
