/*
 * Links ShareFileListActivity's bound fields to views under the given root and routes clicks on
 * create_dir_tv to onViewClicked; unbind undoes both. Each lookup is required, so a missing id or
 * a view of the wrong type fails while binding instead of leaving a null field.
 */
package com.belrebex.qoffice.biz.clouddisk.sharefilelist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.sdcy.R;

public class ShareFileListActivity_ViewBinding implements Unbinder {
  private ShareFileListActivity target;

  /**
   * Holds the clickable view so unbind can remove its listener.
   */
  private View view2131297186;

  public ShareFileListActivity_ViewBinding(final ShareFileListActivity target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.editLine = Utils.findRequiredView(source, R.id.edit_line, "field 'editLine'");
    // One lookup serves both the field and the click handler, so the description names both for
    // error messages.
    view = Utils.findRequiredView(source, R.id.create_dir_tv, "field 'createDirTv' and method 'onViewClicked'");
    target.createDirTv = Utils.castView(view, R.id.create_dir_tv, "field 'createDirTv'", TextView.class);
    view2131297186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyview = Utils.findRequiredView(source, R.id.emptyview, "field 'emptyview'");
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips_view, "field 'tipsView'", TipsView.class);
    target.titleTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleTopBar'", TitleTopBar.class);
  }

  /**
   * Clears every bound field and the click listener so the activity no longer refers to any view;
   * a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    ShareFileListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.editLine = null;
    target.createDirTv = null;
    target.emptyview = null;
    target.tipsView = null;
    target.titleTopBar = null;

    view2131297186.setOnClickListener(null);
    view2131297186 = null;
  }
}
