/*
 * Fills each @BindView field of CollectionDetailActivity by looking up its id in the inflated
 * layout and casting it to the field's type. The picture, back and more views get debounced click
 * listeners, each calling the activity's onClick with the clicked view. Those three views are kept
 * so unbind can detach the listeners later. unbind nulls every field and listener and may run only
 * once; a second call throws.
 */
package com.belrebex.qoffice.biz.collection;

import android.view.View;
import android.widget.TextView;

import com.belrebex.sdcy.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.core.widget.progress.ChatPlayView;

public class CollectionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private CollectionDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View viewPicView;

  private View viewBack;

  private View viewMoreFi;

  public CollectionDetailActivity_ViewBinding(CollectionDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.avatarView = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.avatar_view, "field 'avatarView'", AvatarImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.name_tv, "field 'nameTv'", TextView.class);
    target.textTv = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.text_tv, "field 'textTv'", TextView.class);
    target.recordView = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.record_view, "field 'recordView'", ChatPlayView.class);
    // pic_view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.pic_view, "field 'picView' and method 'onClick'");
    target.picView = Utils.castView(view, com.belrebex.sdcy.R.id.pic_view, "field 'picView'", SimpleDraweeView.class);
    viewPicView = view;
    // A debounced listener lets a rapid double tap reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.time_tv, "field 'timeTv'", TextView.class);
    target.vedioLayout = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.chat_vedio_layout, "field 'vedioLayout'");
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.vedio_image, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.mask = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.vedio_image_mask, "field 'mask'");
    target.sizeView = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.vedio_size, "field 'sizeView'", TextView.class);
    target.durationView = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.vedio_duration, "field 'durationView'", TextView.class);
    // back and more_fi have no field; they are looked up only to attach the click handler.
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.more_fi, "method 'onClick'");
    viewMoreFi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CollectionDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.avatarView = null;
    target.nameTv = null;
    target.textTv = null;
    target.recordView = null;
    target.picView = null;
    target.timeTv = null;
    target.vedioLayout = null;
    target.simpleDraweeView = null;
    target.mask = null;
    target.sizeView = null;
    target.durationView = null;

    // Removing the listeners stops these views from holding a reference to the activity.
    viewPicView.setOnClickListener(null);
    viewPicView = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMoreFi.setOnClickListener(null);
    viewMoreFi = null;
  }
}
