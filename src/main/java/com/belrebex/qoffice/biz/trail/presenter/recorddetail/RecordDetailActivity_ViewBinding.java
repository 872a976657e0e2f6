/*
 * Connects RecordDetailActivity's annotated fields and click handlers to its layout, the binding
 * that ButterKnife.bind(this) creates. The constructor looks up each view by id under the given
 * root and assigns it to the activity's package-visible fields. A missing view, or one of the
 * wrong type, fails with a message naming the field or method. Five clickable views get debouncing
 * listeners that call shareToChat, refresh or mapBtnOnClick. Those views are kept in fields so
 * that unbind can remove the listeners, and unbind clears everything and works only once.
 */
package com.belrebex.qoffice.biz.trail.presenter.recorddetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.sdcy.R;

public class RecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private RecordDetailActivity target;

  /**
   * These view fields exist only so unbind can remove the listeners; the three map buttons have no
   * activity field of their own.
   */
  private View viewShareToChat;

  private View viewRefresh;

  private View viewZoomBig;

  private View viewZoomSmall;

  private View viewResetLocation;

  public RecordDetailActivity_ViewBinding(final RecordDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mTxtStartTime = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'mTxtStartTime'", TextView.class);
    target.mTxtStartAddress = Utils.findRequiredViewAsType(source, R.id.txt_start_address, "field 'mTxtStartAddress'", TextView.class);
    target.mTxtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'mTxtEndTime'", TextView.class);
    target.mTxtEndAddress = Utils.findRequiredViewAsType(source, R.id.txt_end_address, "field 'mTxtEndAddress'", TextView.class);
    target.mTxtDistance = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'mTxtDistance'", TextView.class);
    target.mTxtConsumeTime = Utils.findRequiredViewAsType(source, R.id.txt_consume_time, "field 'mTxtConsumeTime'", TextView.class);
    // One lookup serves both the field and the click handler, so the error message names both.
    view = Utils.findRequiredView(source, R.id.btn_share_to_chat, "field 'mTxtShareToChat' and method 'shareToChat'");
    target.mTxtShareToChat = Utils.castView(view, R.id.btn_share_to_chat, "field 'mTxtShareToChat'", TextView.class);
    viewShareToChat = view;
    // The debouncing listener ignores further clicks until its reset has been posted to the main
    // thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so the activity can check its id.
        target.shareToChat(clicked);
      }
    });
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mTxtAbnormalClose = Utils.findRequiredViewAsType(source, R.id.txt_abnormal_close, "field 'mTxtAbnormalClose'", TextView.class);
    target.mTxtCrossDay = Utils.findRequiredViewAsType(source, R.id.txt_cross_day, "field 'mTxtCrossDay'", TextView.class);
    target.mSvPositionContainer = Utils.findRequiredViewAsType(source, R.id.sv_position_container, "field 'mSvPositionContainer'", ScrollView.class);
    target.mLlTimeAddressContainer = Utils.findRequiredViewAsType(source, R.id.ll_time_address_container, "field 'mLlTimeAddressContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'mLlRefresh' and method 'refresh'");
    target.mLlRefresh = Utils.castView(view, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // refresh takes no arguments, so the clicked view is dropped.
        target.refresh();
      }
    });
    target.mLlCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'mLlCount'", LinearLayout.class);
    target.mTitleTopBar = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleTopBar'", TitleTopBar.class);
    // The map buttons are method-only bindings; all three share mapBtnOnClick, which switches on
    // the view id.
    view = Utils.findRequiredView(source, R.id.btn_zoom_big, "method 'mapBtnOnClick'");
    viewZoomBig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mapBtnOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zoom_small, "method 'mapBtnOnClick'");
    viewZoomSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mapBtnOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_location, "method 'mapBtnOnClick'");
    viewResetLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mapBtnOnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RecordDetailActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.mMapView = null;
    target.mTxtStartTime = null;
    target.mTxtStartAddress = null;
    target.mTxtEndTime = null;
    target.mTxtEndAddress = null;
    target.mTxtDistance = null;
    target.mTxtConsumeTime = null;
    target.mTxtShareToChat = null;
    target.mRlContainer = null;
    target.mTxtAbnormalClose = null;
    target.mTxtCrossDay = null;
    target.mSvPositionContainer = null;
    target.mLlTimeAddressContainer = null;
    target.mLlRefresh = null;
    target.mLlCount = null;
    target.mTitleTopBar = null;

    // The anonymous listeners hold the target, so removing them detaches the activity from these
    // views.
    viewShareToChat.setOnClickListener(null);
    viewShareToChat = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewZoomBig.setOnClickListener(null);
    viewZoomBig = null;
    viewZoomSmall.setOnClickListener(null);
    viewZoomSmall = null;
    viewResetLocation.setOnClickListener(null);
    viewResetLocation = null;
  }
}
