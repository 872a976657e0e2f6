/*
 * Looks up the icon, name and size views of one recent-file row and clears them again on unbind.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.TextView;

import com.belrebex.sdcy.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.FileIcon;

public class CloudDocHolder$Adapter$ViewHolder_ViewBinding implements Unbinder {
  private CloudDocHolder.Adapter.ViewHolder target;

  public CloudDocHolder$Adapter$ViewHolder_ViewBinding(CloudDocHolder.Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // icon is looked up through butterknife's R, while name and size use com.belrebex.sdcy.R,
    // matching the @BindView declarations.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", FileIcon.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.tv_size, "field 'tvSize'", TextView.class);
  }

  @Override
  public void unbind() {
    CloudDocHolder.Adapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the row's references to its views, so they must not be used after unbinding.
    target.icon = null;
    target.tvName = null;
    target.tvSize = null;
  }
}
