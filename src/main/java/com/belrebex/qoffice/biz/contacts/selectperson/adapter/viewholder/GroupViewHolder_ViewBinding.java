/*
 * Fills the seven view fields of GroupViewHolder after the base binding has set the divider views,
 * and on unbind nulls them before the base unbind clears its own. Every id is looked up with
 * findRequiredViewAsType, which throws when a view is missing or has another type. The group row
 * layout therefore has to hold all seven views, including nextFi and nextTv.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.sdcy.R;

public class GroupViewHolder_ViewBinding extends BaseViewHolder_ViewBinding {
  private GroupViewHolder target;

  public GroupViewHolder_ViewBinding(GroupViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.selectCb = Utils.findRequiredViewAsType(source, R.id.select_cb, "field 'selectCb'", CheckBox.class);
    target.groupAvatar = Utils.findRequiredViewAsType(source, R.id.group_avatar, "field 'groupAvatar'", GroupAvatarItemView.class);
    target.groupLayout = Utils.findRequiredViewAsType(source, R.id.group_layout, "field 'groupLayout'", LinearLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.nextFi = Utils.findRequiredViewAsType(source, R.id.next_fi, "field 'nextFi'", FontIcon.class);
    target.nextTv = Utils.findRequiredViewAsType(source, R.id.next_tv, "field 'nextTv'", TextView.class);
    target.nextLayout = Utils.findRequiredViewAsType(source, R.id.next_layout, "field 'nextLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after target is nulled, and a second call throws
    // here.
    GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectCb = null;
    target.groupAvatar = null;
    target.groupLayout = null;
    target.nameTv = null;
    target.nextFi = null;
    target.nextTv = null;
    target.nextLayout = null;

    super.unbind();
  }
}
