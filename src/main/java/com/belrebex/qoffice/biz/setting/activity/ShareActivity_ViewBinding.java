/*
 * Binds ShareActivity's view fields from its layout with ButterKnife and routes clicks on the QR
 * image to swichLog. The constructor looks up each required view by id and casts it, failing if a
 * view is absent or of another type. unbind reverses this by nulling the fields and detaching the
 * click listener, and it may run only once, since it clears target and throws on a second call.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.core.widget.imageview.IconView;
import com.belrebex.sdcy.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the QR image.
   */
  private View scanIconView;

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.ivUban = Utils.findRequiredViewAsType(source, R.id.share_uban, "field 'ivUban'", IconView.class);
    target.ivQQ = Utils.findRequiredViewAsType(source, R.id.share_qq, "field 'ivQQ'", IconView.class);
    target.ivWeChat = Utils.findRequiredViewAsType(source, R.id.share_wechat, "field 'ivWeChat'", IconView.class);
    target.ivMoment = Utils.findRequiredViewAsType(source, R.id.share_moment, "field 'ivMoment'", IconView.class);
    view = Utils.findRequiredView(source, R.id.scanIcon, "field 'erweima' and method 'swichLog'");
    target.erweima = Utils.castView(view, R.id.scanIcon, "field 'erweima'", ImageView.class);
    scanIconView = view;
    // DebouncingOnClickListener drops clicks that come too close together, so a very fast double
    // tap may reach swichLog's tap counter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.swichLog(clicked);
      }
    });
    target.shareTo = Utils.findRequiredViewAsType(source, R.id.share_to, "field 'shareTo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUban = null;
    target.ivQQ = null;
    target.ivWeChat = null;
    target.ivMoment = null;
    target.erweima = null;
    target.shareTo = null;

    scanIconView.setOnClickListener(null);
    scanIconView = null;
  }
}
