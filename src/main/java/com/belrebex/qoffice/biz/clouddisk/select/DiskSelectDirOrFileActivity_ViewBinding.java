/*
 * Looks up each bound view of DiskSelectDirOrFileActivity in the inflated layout and stores it in
 * the activity's fields. The create-folder view is wired to onViewClicked through a debouncing
 * listener. unbind nulls those fields and removes the listener, and a second call throws.
 */
package com.belrebex.qoffice.biz.clouddisk.select;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.sdcy.R;

public class DiskSelectDirOrFileActivity_ViewBinding implements Unbinder {
  private DiskSelectDirOrFileActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity field is cleared.
   */
  private View createDirView;

  public DiskSelectDirOrFileActivity_ViewBinding(final DiskSelectDirOrFileActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleTopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyview'", StandardEmptyView.class);
    // The view is fetched once and used both as the createDirTv field and as the click source.
    view = Utils.findRequiredView(source, R.id.create_dir_tv, "field 'createDirTv' and method 'onViewClicked'");
    target.createDirTv = Utils.castView(view, R.id.create_dir_tv, "field 'createDirTv'", TextView.class);
    createDirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.moveTv = Utils.findRequiredViewAsType(source, R.id.move_tv, "field 'moveTv'", TextView.class);
    target.bottomMenuLayout = Utils.findRequiredViewAsType(source, R.id.bottom_menu_layout, "field 'bottomMenuLayout'", LinearLayout.class);
    target.apTip = Utils.findRequiredView(source, R.id.ap_tip, "field 'apTip'");
  }

  @Override
  public void unbind() {
    DiskSelectDirOrFileActivity target = this.target;
    // Unbinding twice is rejected, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.emptyview = null;
    target.createDirTv = null;
    target.moveTv = null;
    target.bottomMenuLayout = null;
    target.apTip = null;

    createDirView.setOnClickListener(null);
    createDirView = null;
  }
}
