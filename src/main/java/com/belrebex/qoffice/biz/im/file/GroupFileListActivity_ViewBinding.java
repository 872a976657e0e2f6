/*
 * Connects GroupFileListActivity's view fields to the inflated layout: the constructor looks up
 * each required view and assigns it to the target, and unbind clears them all. The title comes
 * from butterknife.R, the rest from the app's R.
 */
package com.belrebex.qoffice.biz.im.file;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TipBar;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;

public class GroupFileListActivity_ViewBinding implements Unbinder {
  private GroupFileListActivity target;

  public GroupFileListActivity_ViewBinding(GroupFileListActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids fails here rather than later
    // with a null field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.back, "field 'back'", FontIcon.class);
    target.helpIv = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.help_iv, "field 'helpIv'", FontIcon.class);
    target.bottomMenuLayout = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.bottom_menu_layout, "field 'bottomMenuLayout'");
    target.recyclerView = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.emptyview, "field 'emptyView'", StandardEmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.createDirTv = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.create_dir_tv, "field 'createDirTv'");
    target.apTip = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.ap_tip, "field 'apTip'", TipBar.class);
  }

  /**
   * Allowed once: the target is cleared first, so a second call throws IllegalStateException
   * instead of clearing again.
   */
  @Override
  public void unbind() {
    GroupFileListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.back = null;
    target.helpIv = null;
    target.bottomMenuLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.refreshLayout = null;
    target.createDirTv = null;
    target.apTip = null;
  }
}
