/*
 * Finds the views GroupPhoneCallActivity needs inside a given root view, stores them in the
 * activity's fields, and sends clicks on the close, minimize and host avatar views to the
 * activity's onClick. The constructor does every lookup at once, so a missing or wrongly typed
 * view fails there and not on first use. The three clickable views are also kept in this binding's
 * own fields so that unbind can detach their listeners after it clears the activity's fields.
 * unbind may run only once.
 */
package com.belrebex.qoffice.biz.umeet;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.businesscall.R;
import com.belrebex.component.widget.viewpager.ImageDotView;
import com.belrebex.core.widget.progress.RingProgressView;

public class GroupPhoneCallActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private GroupPhoneCallActivity target;

  /**
   * Held only so unbind can remove the click listener. The activity also receives this view as
   * closeIv.
   */
  private View closeIvView;

  private View minimizeIvView;

  /**
   * The host avatar layout has a click handler but no activity field, so this reference is the
   * only one unbind can use to detach it.
   */
  private View hostAvatarLayoutView;

  public GroupPhoneCallActivity_ViewBinding(final GroupPhoneCallActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // of the given class. The quoted text names the field in that error.
    target.ringProgressView = Utils.findRequiredViewAsType(source, R.id.ringProgressView, "field 'ringProgressView'", RingProgressView.class);
    target.hostAvatarView = Utils.findRequiredViewAsType(source, R.id.host_avatar_view, "field 'hostAvatarView'", AvatarImageView.class);
    target.hostPhoneStateTv = Utils.findRequiredViewAsType(source, R.id.host_phone_state_tv, "field 'hostPhoneStateTv'", TextView.class);
    target.hostRoleIv = Utils.findRequiredViewAsType(source, R.id.host_role_iv, "field 'hostRoleIv'", ImageView.class);
    target.hostNameTv = Utils.findRequiredViewAsType(source, R.id.host_name_tv, "field 'hostNameTv'", TextView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    target.promptTv = Utils.findRequiredViewAsType(source, R.id.prompt_tv, "field 'promptTv'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.imageDotView = Utils.findRequiredViewAsType(source, R.id.image_dot_view, "field 'imageDotView'", ImageDotView.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onClick'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    // The DebouncingOnClickListener from the ButterKnife library suppresses repeated clicks in
    // quick succession. All three views share target.onClick, which must tell them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.minimize_iv, "field 'minimizeIv' and method 'onClick'");
    target.minimizeIv = Utils.castView(view, R.id.minimize_iv, "field 'minimizeIv'", ImageView.class);
    minimizeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.connectingTipTv = Utils.findRequiredViewAsType(source, R.id.connecting_tip_tv, "field 'connectingTipTv'", TextView.class);
    target.orgNameTv = Utils.findRequiredViewAsType(source, R.id.org_name_tv, "field 'orgNameTv'", TextView.class);
    // Looked up only for its click listener, because the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.host_avatar_layout, "method 'onClick'");
    hostAvatarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GroupPhoneCallActivity target = this.target;
    // this.target is nulled just below, so a second unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ringProgressView = null;
    target.hostAvatarView = null;
    target.hostPhoneStateTv = null;
    target.hostRoleIv = null;
    target.hostNameTv = null;
    target.chronometer = null;
    target.promptTv = null;
    target.viewpager = null;
    target.imageDotView = null;
    target.closeIv = null;
    target.minimizeIv = null;
    target.connectingTipTv = null;
    target.orgNameTv = null;

    // The listeners are removed so these views no longer hold anonymous classes that reference the
    // activity.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    minimizeIvView.setOnClickListener(null);
    minimizeIvView = null;
    hostAvatarLayoutView.setOnClickListener(null);
    hostAvatarLayoutView = null;
  }
}
