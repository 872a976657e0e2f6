/*
 * Looks up each header view in the inflated header layout by resource id and stores it in the
 * matching field of a PacketDetailAdapter.HeaderViewHolder. unbind clears those fields again. The
 * constructor must run before the holder touches any of its view fields. unbind works only once,
 * because it nulls the stored target and a second call throws. Each lookup goes through
 * ButterKnife's Utils, which throws an exception naming the field if the id is missing from the
 * layout. So this list of ids must stay in step with the holder's @BindView fields and the header
 * layout.
 */
package com.belrebex.qoffice.biz.redpacket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class PacketDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. The constructor sets it and unbind nulls it, and that null is
   * how a repeated unbind is detected.
   */
  private PacketDetailAdapter.HeaderViewHolder target;

  public PacketDetailAdapter$HeaderViewHolder_ViewBinding(PacketDetailAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Every lookup here is required: a layout without this id makes the whole binding fail with a
    // message naming the field, rather than leaving that field null.
    target.topIv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'topIv'", ImageView.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.wishTv = Utils.findRequiredViewAsType(source, R.id.wish_tv, "field 'wishTv'", TextView.class);
    // positionLayout and divideLine are looked up as plain View, so no widget type is checked for
    // them.
    target.positionLayout = Utils.findRequiredView(source, R.id.position_layout, "field 'positionLayout'");
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'positionTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.moneyUnitTv = Utils.findRequiredViewAsType(source, R.id.money_unit_tv, "field 'moneyUnitTv'", TextView.class);
    target.withdrawTv = Utils.findRequiredViewAsType(source, R.id.withdraw_tv, "field 'withdrawTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.divideLine = Utils.findRequiredView(source, R.id.divide_line, "field 'divideLine'");
    target.noBindHintTv = Utils.findRequiredViewAsType(source, R.id.no_bind_hint_tv, "field 'noBindHintTv'", TextView.class);
    target.noBindHelpFi = Utils.findRequiredViewAsType(source, R.id.no_bind_help_fi, "field 'noBindHelpFi'", FontIcon.class);
    target.hasBindHint1Tv = Utils.findRequiredViewAsType(source, R.id.has_bind_hint1_tv, "field 'hasBindHint1Tv'", TextView.class);
    target.hasBindHint2Tv = Utils.findRequiredViewAsType(source, R.id.has_bind_hint2_tv, "field 'hasBindHint2Tv'", TextView.class);
    target.hintLayout = Utils.findRequiredViewAsType(source, R.id.hint_layout, "field 'hintLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PacketDetailAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.topIv = null;
    target.avatarView = null;
    target.nameTv = null;
    target.wishTv = null;
    target.positionLayout = null;
    target.positionTv = null;
    target.moneyTv = null;
    target.moneyUnitTv = null;
    target.withdrawTv = null;
    target.statusTv = null;
    target.divideLine = null;
    target.noBindHintTv = null;
    target.noBindHelpFi = null;
    target.hasBindHint1Tv = null;
    target.hasBindHint2Tv = null;
    target.hintLayout = null;
  }
}
