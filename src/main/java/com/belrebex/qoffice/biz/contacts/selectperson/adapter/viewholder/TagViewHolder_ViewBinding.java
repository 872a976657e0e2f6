/*
 * Wires TagViewHolder's six view fields to its item layout after the base binding has filled the
 * inherited ones. unbind clears them before delegating to the base.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class TagViewHolder_ViewBinding extends BaseViewHolder_ViewBinding {
  private TagViewHolder target;

  public TagViewHolder_ViewBinding(TagViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Every lookup throws if its id is missing or the view has another class, so the layout must
    // contain all six views.
    target.selectCb = Utils.findRequiredViewAsType(source, R.id.select_cb, "field 'selectCb'", CheckBox.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", RelativeLayout.class);
    target.nextFi = Utils.findRequiredViewAsType(source, R.id.next_fi, "field 'nextFi'", FontIcon.class);
    target.nextTv = Utils.findRequiredViewAsType(source, R.id.next_tv, "field 'nextTv'", TextView.class);
    target.nextLayout = Utils.findRequiredViewAsType(source, R.id.next_layout, "field 'nextLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TagViewHolder target = this.target;
    // Nulling target first turns a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectCb = null;
    target.tagTv = null;
    target.tagLayout = null;
    target.nextFi = null;
    target.nextTv = null;
    target.nextLayout = null;

    // Base fields are released only after this class's fields.
    super.unbind();
  }
}
