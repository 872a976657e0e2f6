/*
 * Looks up the four required views of IntelligentPhotoListActivity by id and assigns them to its
 * fields, then clears them again on unbind. A missing view or a wrong view type fails during
 * construction.
 */
package com.belrebex.qoffice.biz.Intelligentphoto;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.core.widget.xrecyclerview.XRecyclerView;
import com.belrebex.sdcy.R;

public class IntelligentPhotoListActivity_ViewBinding implements Unbinder {
  private IntelligentPhotoListActivity target;

  public IntelligentPhotoListActivity_ViewBinding(IntelligentPhotoListActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", RelativeLayout.class);
    target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", RelativeLayout.class);
    target.tips_view = Utils.findRequiredViewAsType(source, R.id.tips_view, "field 'tips_view'", TipsView.class);
  }

  /**
   * Can run only once. A second call throws IllegalStateException, because target has already been
   * cleared.
   */
  @Override
  public void unbind() {
    IntelligentPhotoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyLayout = null;
    target.camera = null;
    target.tips_view = null;
  }
}
