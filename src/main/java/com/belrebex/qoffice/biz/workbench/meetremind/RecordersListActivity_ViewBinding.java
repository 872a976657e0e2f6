/*
 * Binds RecordersListActivity's recycler view and title text view from a root view by id, and
 * nulls both fields on unbind. A second unbind throws because the stored target was already
 * cleared.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class RecordersListActivity_ViewBinding implements Unbinder {
  private RecordersListActivity target;

  public RecordersListActivity_ViewBinding(RecordersListActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // The title id comes from ButterKnife's own R class rather than the app's, so the layout must
    // declare that id.
    target.titleTv = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordersListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.titleTv = null;
  }
}
