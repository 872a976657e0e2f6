/*
 * Binds an EditToolFragment to its layout by looking up the hint text and both recycler views by
 * id into its fields; unbind nulls those fields again.
 */
package com.belrebex.qoffice.biz.work.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.qoffice.widget.MaxHeightRecyclerView;
import com.belrebex.sdcy.R;

public class EditToolFragment_ViewBinding implements Unbinder {
  private EditToolFragment target;

  public EditToolFragment_ViewBinding(EditToolFragment target, View source) {
    this.target = target;

    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    // The view must really be a MaxHeightRecyclerView, or the lookup throws.
    target.recycler1View = Utils.findRequiredViewAsType(source, R.id.recycler1_view, "field 'recycler1View'", MaxHeightRecyclerView.class);
    target.recycler2View = Utils.findRequiredViewAsType(source, R.id.recycler2_view, "field 'recycler2View'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditToolFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descTv = null;
    target.recycler1View = null;
    target.recycler2View = null;
  }
}
