/*
 * Binds OpenPacketDialog's views to a root view and registers debouncing click listeners for open,
 * detail, the out-of-range notice and close. Each required id is looked up through ButterKnife's
 * Utils, which fails with the quoted field description if a view is missing or of the wrong type.
 * The four clickable views are kept so unbind can detach them. unbind nulls all ten dialog fields
 * and works exactly once.
 */
package com.belrebex.qoffice.biz.redpacket.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class OpenPacketDialog_ViewBinding implements Unbinder {
  private OpenPacketDialog target;

  /**
   * This and the next three views are held only so unbind can remove their listeners.
   */
  private View viewLookDetail;

  private View viewOpen;

  private View viewAddressScope;

  private View viewClose;

  public OpenPacketDialog_ViewBinding(final OpenPacketDialog target, View source) {
    this.target = target;

    View view;
    target.mContentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'mContentLayout'");
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatarView'", AvatarImageView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameView'", TextView.class);
    target.mDescView = Utils.findRequiredViewAsType(source, R.id.reapacket_desc, "field 'mDescView'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open, "field 'mOpenView' and method 'clickOpen'");
    target.mOpenView = Utils.castView(view, R.id.open, "field 'mOpenView'", ImageView.class);
    viewOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOpen();
      }
    });
    view = Utils.findRequiredView(source, R.id.look_detail, "field 'mLookDetailView' and method 'clickDetail'");
    target.mLookDetailView = Utils.castView(view, R.id.look_detail, "field 'mLookDetailView'", TextView.class);
    viewLookDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDetail();
      }
    });
    // The out-of-range notice is both the mAddressView field and the clickAddressScope target; it
    // is typed as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.address_not_scope, "field 'mAddressView' and method 'clickAddressScope'");
    target.mAddressView = view;
    viewAddressScope = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAddressScope();
      }
    });
    // scope_txt and top_bg are bound as fields only and get no listener.
    target.mScopeView = Utils.findRequiredViewAsType(source, R.id.scope_txt, "field 'mScopeView'", TextView.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_bg, "field 'mTopView'");
    // Close binds only a method, so no dialog field is set for it.
    view = Utils.findRequiredView(source, R.id.close, "method 'clickClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClose();
      }
    });
  }

  @Override
  public void unbind() {
    OpenPacketDialog target = this.target;
    // Nulling target first makes any later unbind throw, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLayout = null;
    target.mAvatarView = null;
    target.mNameView = null;
    target.mDescView = null;
    target.mTitleView = null;
    target.mOpenView = null;
    target.mLookDetailView = null;
    target.mAddressView = null;
    target.mScopeView = null;
    target.mTopView = null;

    // Removing the listeners stops the views from holding references to these listeners and,
    // through them, to the dialog.
    viewOpen.setOnClickListener(null);
    viewOpen = null;
    viewLookDetail.setOnClickListener(null);
    viewLookDetail = null;
    viewAddressScope.setOnClickListener(null);
    viewAddressScope = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
