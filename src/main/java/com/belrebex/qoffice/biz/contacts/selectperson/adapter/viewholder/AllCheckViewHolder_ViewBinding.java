/*
 * Fills the three view fields of AllCheckViewHolder from the item view and clears them on unbind.
 * The base binding constructor runs first, so the divider views are set before these three.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class AllCheckViewHolder_ViewBinding extends BaseViewHolder_ViewBinding {
  private AllCheckViewHolder target;

  public AllCheckViewHolder_ViewBinding(AllCheckViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another view type, so the layout
    // must contain all three.
    target.allCb = Utils.findRequiredViewAsType(source, R.id.all_cb, "field 'allCb'", CheckBox.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.allCheckLayout = Utils.findRequiredViewAsType(source, R.id.all_check_layout, "field 'allCheckLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AllCheckViewHolder target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allCb = null;
    target.nameTv = null;
    target.allCheckLayout = null;

    super.unbind();
  }
}
