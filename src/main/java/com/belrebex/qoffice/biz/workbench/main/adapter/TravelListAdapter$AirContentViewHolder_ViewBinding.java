/*
 * Binds the fifteen view fields of TravelListAdapter.AirContentViewHolder to child views of an
 * inflated row, and clears them again on unbind. ButterKnife.bind in the holder's constructor
 * looks this class up by the holder's name. The constructor finds each id under the given source
 * view, casts it to the declared widget type and stores it straight into the holder's
 * package-visible fields. Utils.findRequiredViewAsType throws if an id is absent or the view has
 * another type, so the row layout must contain every id listed. unbind works only once.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class TravelListAdapter$AirContentViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. It is null after unbind, which is how a repeated
   * unbind is detected.
   */
  private TravelListAdapter.AirContentViewHolder target;

  public TravelListAdapter$AirContentViewHolder_ViewBinding(
      TravelListAdapter.AirContentViewHolder target, View source) {
    this.target = target;

    // The string argument only feeds the exception message raised when the view is missing or has
    // the wrong type.
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.titleIconView = Utils.findRequiredViewAsType(source, R.id.title_icon_view, "field 'titleIconView'", AvatarImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.ticketLayout = Utils.findRequiredViewAsType(source, R.id.ticket_layout, "field 'ticketLayout'", RelativeLayout.class);
    target.fromStationTv = Utils.findRequiredViewAsType(source, R.id.from_station_tv, "field 'fromStationTv'", TextView.class);
    target.fromTimeTv = Utils.findRequiredViewAsType(source, R.id.from_time_tv, "field 'fromTimeTv'", TextView.class);
    target.duringTv = Utils.findRequiredViewAsType(source, R.id.during_tv, "field 'duringTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.toStationTv = Utils.findRequiredViewAsType(source, R.id.to_station_tv, "field 'toStationTv'", TextView.class);
    target.toTimeTv = Utils.findRequiredViewAsType(source, R.id.to_time_tv, "field 'toTimeTv'", TextView.class);
    target.airLayout = Utils.findRequiredViewAsType(source, R.id.air_layout, "field 'airLayout'", RelativeLayout.class);
    // The car section views are bound here as well, so the row layout must also hold
    // car_icon_view, car_title_tv and car_layout.
    target.carIconView = Utils.findRequiredViewAsType(source, R.id.car_icon_view, "field 'carIconView'", AvatarImageView.class);
    target.carTitleTv = Utils.findRequiredViewAsType(source, R.id.car_title_tv, "field 'carTitleTv'", TextView.class);
    target.carLayout = Utils.findRequiredViewAsType(source, R.id.car_layout, "field 'carLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TravelListAdapter.AirContentViewHolder target = this.target;
    // Reading and clearing this.target before touching any field makes a second unbind throw
    // IllegalStateException rather than silently run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, so the holder keeps
    // none of them after unbinding.
    target.cityTv = null;
    target.startTimeTv = null;
    target.titleIconView = null;
    target.titleTv = null;
    target.ticketLayout = null;
    target.fromStationTv = null;
    target.fromTimeTv = null;
    target.duringTv = null;
    target.numberTv = null;
    target.toStationTv = null;
    target.toTimeTv = null;
    target.airLayout = null;
    target.carIconView = null;
    target.carTitleTv = null;
    target.carLayout = null;
  }
}
