/*
 * Assigns the background, icon and name views of a sign card from source onto the holder's fields,
 * failing if an id is absent or of the wrong type. unbind nulls the three fields and throws
 * IllegalStateException if the binding was already cleared.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

public class SignCardHolder_ViewBinding implements Unbinder {
  private SignCardHolder target;

  public SignCardHolder_ViewBinding(SignCardHolder target, View source) {
    this.target = target;

    target.sdvBg = Utils.findRequiredViewAsType(source, R.id.sdv_bg, "field 'sdvBg'", SimpleDraweeView.class);
    target.sdvIcon = Utils.findRequiredViewAsType(source, R.id.sdv_icon, "field 'sdvIcon'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    SignCardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvBg = null;
    target.sdvIcon = null;
    target.tvName = null;
  }
}
