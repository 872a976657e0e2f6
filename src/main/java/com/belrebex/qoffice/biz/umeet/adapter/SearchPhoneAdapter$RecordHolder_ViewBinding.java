/*
 * Fills a SearchPhoneAdapter.RecordHolder's view fields from an item_phone_record layout by
 * resource id and nulls them again on unbind. Utils.findRequiredView and findRequiredViewAsType
 * fail when a view is absent or of the wrong type, and the quoted field text appears in that
 * error. unbind may run only once, since a second call finds holder already null and throws
 * IllegalStateException.
 */
package com.belrebex.qoffice.biz.umeet.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.businesscall.R;

public class SearchPhoneAdapter$RecordHolder_ViewBinding implements Unbinder {
  private SearchPhoneAdapter.RecordHolder holder;

  public SearchPhoneAdapter$RecordHolder_ViewBinding(SearchPhoneAdapter.RecordHolder holder, View source) {
    this.holder = holder;

    holder.itemView = Utils.findRequiredView(source, R.id.item_view, "field 'itemView'");
    holder.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarImageView.class);
    holder.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    holder.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    holder.msgFi = Utils.findRequiredViewAsType(source, R.id.msg_fi, "field 'msgFi'", FontIcon.class);
    holder.phoneFi = Utils.findRequiredViewAsType(source, R.id.phone_fi, "field 'phoneFi'", FontIcon.class);
    holder.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
  }

  @Override
  public void unbind() {
    SearchPhoneAdapter.RecordHolder holder = this.holder;
    // A null holder means unbind already ran.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.itemView = null;
    holder.avatarView = null;
    holder.nameTv = null;
    holder.phoneTv = null;
    holder.msgFi = null;
    holder.phoneFi = null;
    holder.dividerView = null;
  }
}
