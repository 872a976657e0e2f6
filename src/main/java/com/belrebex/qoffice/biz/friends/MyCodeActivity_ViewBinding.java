/*
 * Connects MyCodeActivity's annotated fields to views found by id inside the given source view,
 * and routes clicks on code_save to saveClick through a debouncing listener. The constructor fills
 * every field; unbind clears them and the listener. unbind may run only once, because a second
 * call throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.core.widget.imageview.IconView;
import com.belrebex.sdcy.R;

public class MyCodeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private MyCodeActivity target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View saveView;

  public MyCodeActivity_ViewBinding(final MyCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.my_code_image, "field 'mCodeView'", ImageView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.heand_name, "field 'mNameView'", TextView.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mAvatarView'", AvatarImageView.class);
    target.ivUban = Utils.findRequiredViewAsType(source, R.id.share_uban, "field 'ivUban'", IconView.class);
    target.ivQQ = Utils.findRequiredViewAsType(source, R.id.share_qq, "field 'ivQQ'", IconView.class);
    target.ivWeChat = Utils.findRequiredViewAsType(source, R.id.share_wechat, "field 'ivWeChat'", IconView.class);
    target.ivMoment = Utils.findRequiredViewAsType(source, R.id.share_moment, "field 'ivMoment'", IconView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTitleView'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.code_group_avatar, "field 'mGridView'", GroupAvatarItemView.class);
    view = Utils.findRequiredView(source, R.id.code_save, "method 'saveClick'");
    saveView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the previous click has
    // been handled, so rapid taps do not start several saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after this.target has been nulled.
    MyCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCodeView = null;
    target.mNameView = null;
    target.mAvatarView = null;
    target.ivUban = null;
    target.ivQQ = null;
    target.ivWeChat = null;
    target.ivMoment = null;
    target.mTitleView = null;
    target.mGridView = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
