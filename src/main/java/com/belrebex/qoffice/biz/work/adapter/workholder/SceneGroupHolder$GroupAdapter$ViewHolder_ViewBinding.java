/*
 * Fills the icon and name fields of a shortcut item holder from views found by id, and nulls them
 * on unbind. The icon must be a SimpleDraweeView and the name a TextView in the inflated layout,
 * or the lookup throws with the field name in its message.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

public class SceneGroupHolder$GroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SceneGroupHolder.GroupAdapter.ViewHolder target;

  public SceneGroupHolder$GroupAdapter$ViewHolder_ViewBinding(
      SceneGroupHolder.GroupAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mSdvIcon = Utils.findRequiredViewAsType(source, R.id.sdv_icon, "field 'mSdvIcon'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    SceneGroupHolder.GroupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw rather than null the fields again.
    this.target = null;

    target.mSdvIcon = null;
    target.mTvName = null;
  }
}
