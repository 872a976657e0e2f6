/*
 * Finds the activity's single RecyclerView by id and assigns it to mRecyclerView. unbind clears
 * that field and the stored target, and throws if it is called twice.
 */
package com.belrebex.qoffice.biz.circle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class RelationMembersActivity_ViewBinding implements Unbinder {
  private RelationMembersActivity target;

  public RelationMembersActivity_ViewBinding(RelationMembersActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RelationMembersActivity target = this.target;
    // Guards against a second unbind after target was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
