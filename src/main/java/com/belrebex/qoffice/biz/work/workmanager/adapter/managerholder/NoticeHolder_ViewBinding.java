/*
 * Connects a NoticeHolder to its row layout by looking up the switch and description views and
 * assigning them to the holder's fields, and it clears those fields again on unbind.
 */
package com.belrebex.qoffice.biz.work.workmanager.adapter.managerholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.sdcy.R;

public class NoticeHolder_ViewBinding implements Unbinder {
  private NoticeHolder target;

  public NoticeHolder_ViewBinding(NoticeHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // expected class, so a layout mismatch fails here rather than later.
    target.mSwitchNotice = Utils.findRequiredViewAsType(source, R.id.switch_notice, "field 'mSwitchNotice'", SwitchButton.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchNotice = null;
    target.mTvDesc = null;
  }
}
