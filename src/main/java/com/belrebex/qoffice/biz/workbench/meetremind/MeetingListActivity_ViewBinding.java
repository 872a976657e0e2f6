/*
 * Binds MeetingListActivity's title bar and content container from a root view by id, and nulls
 * both fields on unbind. A second unbind throws because the stored target was already cleared.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.sdcy.R;

public class MeetingListActivity_ViewBinding implements Unbinder {
  private MeetingListActivity target;

  public MeetingListActivity_ViewBinding(MeetingListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleTopBar.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MeetingListActivity target = this.target;
    // this.target is nulled before the fields are cleared, so a repeated unbind fails here instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.contentLayout = null;
  }
}
