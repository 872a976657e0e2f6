/*
 * Binds the announcement list screen's three views (the list, the empty view and the publish
 * button) into the activity's fields by id, and throws during construction if any of them is
 * missing. No click listeners are set here, because the activity attaches its own. unbind nulls
 * the fields and throws if it is called a second time.
 */
package com.belrebex.qoffice.biz.announcement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.sdcy.R;

public class AnnouncementActivity_ViewBinding implements Unbinder {
  private AnnouncementActivity target;

  public AnnouncementActivity_ViewBinding(AnnouncementActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.mEmptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyview'", StandardEmptyView.class);
    // The publish button is bound as a plain View, since the activity only changes its visibility
    // and sets its click listener.
    target.mNextView = Utils.findRequiredView(source, R.id.next_step, "field 'mNextView'");
  }

  @Override
  public void unbind() {
    AnnouncementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mEmptyview = null;
    target.mNextView = null;
  }
}
