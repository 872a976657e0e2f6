/*
 * Binds MailListFragment's refreshList and emptyView from the inflated view, throwing if either id
 * is missing or has the wrong type. unbind nulls both fields once and throws IllegalStateException
 * on a second call.
 */
package com.belrebex.mail.activity.list;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.refreshlist.PullToRefreshListView;
import com.belrebex.mail.R;

public class MailListFragment_ViewBinding implements Unbinder {
  private MailListFragment target;

  public MailListFragment_ViewBinding(MailListFragment target, View source) {
    this.target = target;

    target.refreshList = Utils.findRequiredViewAsType(source, R.id.msg_list, "field 'refreshList'", PullToRefreshListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MailListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as released.
    this.target = null;

    target.refreshList = null;
    target.emptyView = null;
  }
}
