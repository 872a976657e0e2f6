/*
 * Connects the fields of FrequentContactsAdapter.ViewHolder to views in an item view: the
 * constructor looks each one up by id, and unbind clears them again.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class FrequentContactsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FrequentContactsAdapter.ViewHolder target;

  public FrequentContactsAdapter$ViewHolder_ViewBinding(FrequentContactsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view has
    // another type, so the item layout must contain all five ids.
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", FontIcon.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", AvatarImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.size_tv, "field 'tvSize'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FrequentContactsAdapter.ViewHolder target = this.target;
    // A binding can be cleared only once; a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addBtn = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.tvSize = null;
    target.itemLayout = null;
  }
}
