/*
 * Connects RoomIndexActivity's annotated fields to views found under a layout root and routes
 * clicks on the four tab containers to onViewClicked. The constructor looks up each id as
 * required, so a missing or wrongly typed view fails at bind time rather than on first use. The
 * four clickable views are also kept here so unbind can detach their listeners. unbind nulls every
 * bound field and listener, and it can succeed only once.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.FragmentTabHost;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class RoomIndexActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private RoomIndexActivity target;

  /**
   * Held only so unbind can clear the click listener set on this view; the three fields below
   * serve the same purpose.
   */
  private View tabRoomView;

  private View tabBookView;

  private View tabApprovalView;

  private View tabSettingView;

  /**
   * The message strings name the field and method involved, so a failed lookup reports which
   * binding broke.
   */
  public RoomIndexActivity_ViewBinding(final RoomIndexActivity target, View source) {
    this.target = target;

    // view is reused for each clickable container: it is found once, cast into the target field,
    // stored for unbind, then given a listener.
    View view;
    target.tabcontent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'tabcontent'", FrameLayout.class);
    target.tabRoomIcon = Utils.findRequiredViewAsType(source, R.id.tab_room_icon, "field 'tabRoomIcon'", FontIcon.class);
    view = Utils.findRequiredView(source, R.id.tab_room, "field 'tabRoom' and method 'onViewClicked'");
    target.tabRoom = Utils.castView(view, R.id.tab_room, "field 'tabRoom'", LinearLayout.class);
    tabRoomView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps do not
    // run onViewClicked several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tabBookIcon = Utils.findRequiredViewAsType(source, R.id.tab_book_icon, "field 'tabBookIcon'", FontIcon.class);
    view = Utils.findRequiredView(source, R.id.tab_book, "field 'tabBook' and method 'onViewClicked'");
    target.tabBook = Utils.castView(view, R.id.tab_book, "field 'tabBook'", LinearLayout.class);
    tabBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tabApprovalIcon = Utils.findRequiredViewAsType(source, R.id.tab_approval_icon, "field 'tabApprovalIcon'", FontIcon.class);
    view = Utils.findRequiredView(source, R.id.tab_approval, "field 'tabApproval' and method 'onViewClicked'");
    target.tabApproval = Utils.castView(view, R.id.tab_approval, "field 'tabApproval'", LinearLayout.class);
    tabApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_setting, "field 'tabSetting' and method 'onViewClicked'");
    target.tabSetting = Utils.castView(view, R.id.tab_setting, "field 'tabSetting'", LinearLayout.class);
    tabSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tabSettingIcon = Utils.findRequiredViewAsType(source, R.id.tab_setting_icon, "field 'tabSettingIcon'", FontIcon.class);
    target.mTabHost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mTabHost'", FragmentTabHost.class);
  }

  /**
   * target is nulled first, so a second call throws IllegalStateException. After this call, the
   * activity's view fields are null and must not be used.
   */
  @Override
  public void unbind() {
    RoomIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabcontent = null;
    target.tabRoomIcon = null;
    target.tabRoom = null;
    target.tabBookIcon = null;
    target.tabBook = null;
    target.tabApprovalIcon = null;
    target.tabApproval = null;
    target.tabSetting = null;
    target.tabSettingIcon = null;
    target.mTabHost = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    tabRoomView.setOnClickListener(null);
    tabRoomView = null;
    tabBookView.setOnClickListener(null);
    tabBookView = null;
    tabApprovalView.setOnClickListener(null);
    tabApprovalView = null;
    tabSettingView.setOnClickListener(null);
    tabSettingView = null;
  }
}
