/*
 * Fills the five view fields of TagReceiverAdapter.NormalViewHolder from an item view and clears
 * them again. The constructor looks each one up by id in source and fails, naming the field, when
 * a view is missing or of the wrong type. unbind nulls every field and drops the holder reference.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class TagReceiverAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private TagReceiverAdapter.NormalViewHolder target;

  public TagReceiverAdapter$NormalViewHolder_ViewBinding(TagReceiverAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.showDetailLayout = Utils.findRequiredViewAsType(source, R.id.show_detail_layout, "field 'showDetailLayout'", LinearLayout.class);
    // itemLayout is a plain View, so it is looked up without a type check.
    target.itemLayout = Utils.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
  }

  @Override
  public void unbind() {
    TagReceiverAdapter.NormalViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.nameTv = null;
    target.countTv = null;
    target.showDetailLayout = null;
    target.itemLayout = null;
  }
}
