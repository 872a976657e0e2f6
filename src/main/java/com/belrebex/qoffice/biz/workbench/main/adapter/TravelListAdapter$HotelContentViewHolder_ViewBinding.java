/*
 * Binds the fourteen view fields of TravelListAdapter.HotelContentViewHolder to the hotel row's
 * child views and clears them on unbind. Thirteen lookups also check the widget type. lineView is
 * fetched with findRequiredView because it is declared as a plain View. Every id is required, so
 * the layout must include the hotel, call and car sections together. unbind clears the target
 * first, so calling it twice throws.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class TravelListAdapter$HotelContentViewHolder_ViewBinding implements Unbinder {
  private TravelListAdapter.HotelContentViewHolder target;

  public TravelListAdapter$HotelContentViewHolder_ViewBinding(
      TravelListAdapter.HotelContentViewHolder target, View source) {
    this.target = target;

    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.titleIconView = Utils.findRequiredViewAsType(source, R.id.title_icon_view, "field 'titleIconView'", AvatarImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    // rightAddressView is an AvatarImageView because the holder loads an image URL into it. The
    // holder also uses it as the tap target that sends coordinates to the address listener.
    target.rightAddressView = Utils.findRequiredViewAsType(source, R.id.right_address_view, "field 'rightAddressView'", AvatarImageView.class);
    // No cast is done here, matching the plain View field type. Only the presence of line_view is
    // checked, so any widget type is accepted.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    // callFi must be a FontIcon. Together with callTv it becomes a click target for the phone
    // dialog in the holder.
    target.callFi = Utils.findRequiredViewAsType(source, R.id.call_fi, "field 'callFi'", FontIcon.class);
    target.callTv = Utils.findRequiredViewAsType(source, R.id.call_tv, "field 'callTv'", TextView.class);
    target.hotelLayout = Utils.findRequiredViewAsType(source, R.id.hotel_layout, "field 'hotelLayout'", RelativeLayout.class);
    target.carIconView = Utils.findRequiredViewAsType(source, R.id.car_icon_view, "field 'carIconView'", AvatarImageView.class);
    target.carTitleTv = Utils.findRequiredViewAsType(source, R.id.car_title_tv, "field 'carTitleTv'", TextView.class);
    target.carLayout = Utils.findRequiredViewAsType(source, R.id.car_layout, "field 'carLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TravelListAdapter.HotelContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityTv = null;
    target.startTimeTv = null;
    target.titleIconView = null;
    target.titleTv = null;
    target.addressTv = null;
    target.descTv = null;
    target.rightAddressView = null;
    target.lineView = null;
    target.callFi = null;
    target.callTv = null;
    target.hotelLayout = null;
    target.carIconView = null;
    target.carTitleTv = null;
    target.carLayout = null;
  }
}
