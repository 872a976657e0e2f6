/*
 * Hides the activity's tips view on click; ButterKnife's debouncing drops rapid repeat clicks so
 * only one is handled.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderRoomTipsListener extends DebouncingOnClickListener {
  final OrderRoomActivity activity;

  OrderRoomTipsListener(OrderRoomActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.tipsView.setVisibility(View.GONE);
  }
}
