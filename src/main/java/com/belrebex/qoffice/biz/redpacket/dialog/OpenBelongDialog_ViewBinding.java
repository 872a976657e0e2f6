/*
 * Wires OpenBelongDialog's views and click handlers to a given root view, and undoes that on
 * unbind. The constructor looks up each required id, stores the typed views into the dialog's
 * package-private fields, and attaches debouncing listeners for open, detail and close. It keeps
 * those three clickable views so unbind can detach their listeners. unbind clears every field and
 * listener once, and throws if called again.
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

public class OpenBelongDialog_ViewBinding implements Unbinder {
  private OpenBelongDialog target;

  private View viewOpen;

  private View viewLookDetail;

  /**
   * Kept only so unbind can remove its listener; the close button has no field on the dialog.
   */
  private View viewClose;

  public OpenBelongDialog_ViewBinding(final OpenBelongDialog target, View source) {
    this.target = target;

    View view;
    target.mContentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'mContentLayout'");
    target.mFromView = Utils.findRequiredViewAsType(source, R.id.from, "field 'mFromView'", TextView.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatarView'", AvatarImageView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameView'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    // The open view is both a field and a click target, so it is found once, cast to ImageView and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.open, "field 'mOpenView' and method 'clickOpen'");
    target.mOpenView = Utils.castView(view, R.id.open, "field 'mOpenView'", ImageView.class);
    viewOpen = view;
    // ButterKnife's debouncing listener drops a second click that comes in quick succession, so a
    // double tap does not start two open requests.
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
    target.mLogoView = Utils.findRequiredView(source, R.id.org_logo_item, "field 'mLogoView'");
    target.mBottomView = Utils.findRequiredView(source, R.id.bottom, "field 'mBottomView'");
    // The close view is looked up only for its listener; if the id is missing, findRequiredView
    // throws with the quoted description.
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
    OpenBelongDialog target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLayout = null;
    target.mFromView = null;
    target.mAvatarView = null;
    target.mNameView = null;
    target.mTitleView = null;
    target.mOpenView = null;
    target.mLookDetailView = null;
    target.mLogoView = null;
    target.mBottomView = null;

    viewOpen.setOnClickListener(null);
    viewOpen = null;
    viewLookDetail.setOnClickListener(null);
    viewLookDetail = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
