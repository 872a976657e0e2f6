/*
 * Fills a FrequentShortNumAdapter.ViewHolder's five view fields by id from the item view, checking
 * that each view exists and has the expected type. unbind clears those same fields and drops the
 * holder, so it can run only once per binding.
 */
package com.belrebex.qoffice.biz.contacts.shortnum.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class FrequentShortNumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FrequentShortNumAdapter.ViewHolder target;

  public FrequentShortNumAdapter$ViewHolder_ViewBinding(FrequentShortNumAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view has another type, so the layout must contain all five ids.
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", FontIcon.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", AvatarImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.size_tv, "field 'tvSize'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FrequentShortNumAdapter.ViewHolder target = this.target;
    // A second unbind call hits this check, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addBtn = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.tvSize = null;
    target.itemLayout = null;
  }
}
