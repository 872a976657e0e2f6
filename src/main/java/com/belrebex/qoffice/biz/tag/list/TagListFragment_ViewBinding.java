/*
 * Fills the fragment's recyclerView field from its root view by id and nulls it on unbind. A
 * layout without recycler_view makes the bind fail. The target is dropped on the first unbind, so
 * a second unbind throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.tag.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class TagListFragment_ViewBinding implements Unbinder {
  private TagListFragment target;

  @UiThread
  public TagListFragment_ViewBinding(TagListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
