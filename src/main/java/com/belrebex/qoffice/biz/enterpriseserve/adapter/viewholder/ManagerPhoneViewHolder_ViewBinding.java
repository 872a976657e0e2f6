/*
 * Binds the avatar and title fields of the phone holder and routes taps on the assistant area to
 * its onViewClicked; unbind reverses both.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class ManagerPhoneViewHolder_ViewBinding implements Unbinder {
  private ManagerPhoneViewHolder target;

  /**
   * Held so that unbind can detach the listener from the same view it was set on.
   */
  private View assistantLayout;

  public ManagerPhoneViewHolder_ViewBinding(final ManagerPhoneViewHolder target, View source) {
    this.target = target;

    View view;
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", AvatarImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.assistant_layout, "method 'onViewClicked'");
    assistantLayout = view;
    // Debounced, so taps arriving in quick succession reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManagerPhoneViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageAvatar = null;
    target.tvTitle = null;

    assistantLayout.setOnClickListener(null);
    assistantLayout = null;
  }
}
