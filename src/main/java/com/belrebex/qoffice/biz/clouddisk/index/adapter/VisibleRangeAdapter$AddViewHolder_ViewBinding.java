/*
 * Binds AddViewHolder's title text, check box and add icon by id in the row view, and nulls them
 * on unbind. A missing id throws from the constructor, and a repeated unbind throws
 * IllegalStateException.
 */
package com.belrebex.qoffice.biz.clouddisk.index.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class VisibleRangeAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private VisibleRangeAdapter.AddViewHolder target;

  public VisibleRangeAdapter$AddViewHolder_ViewBinding(VisibleRangeAdapter.AddViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    // The add icon is kept as a plain View with no cast.
    target.addIcon = Utils.findRequiredView(source, R.id.add_icon, "field 'addIcon'");
  }

  @Override
  public void unbind() {
    VisibleRangeAdapter.AddViewHolder target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.checkBox = null;
    target.addIcon = null;
  }
}
