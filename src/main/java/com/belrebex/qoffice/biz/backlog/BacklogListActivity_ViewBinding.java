/*
 * Binds the six view fields of BacklogListActivity from the inflated layout and sends clicks on
 * the back view to target.back() through a debouncing listener. unbind undoes this by nulling each
 * field and removing the listener, and it may be called only once.
 */
package com.belrebex.qoffice.biz.backlog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.sdcy.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;

public class BacklogListActivity_ViewBinding implements Unbinder {
  private BacklogListActivity target;

  /**
   * Kept so unbind can remove the listener installed on it.
   */
  private View backView;

  public BacklogListActivity_ViewBinding(final BacklogListActivity target, View source) {
    this.target = target;

    View view;
    // This id resolves through the imported butterknife.R, while the lines below name
    // com.belrebex.sdcy.R explicitly.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mFiSwitch = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.fi_arrow, "field 'mFiSwitch'", FontIcon.class);
    target.mLlSwitch = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.ll_switch, "field 'mLlSwitch'", LinearLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.sev_empty, "field 'mEmptyView'", StandardEmptyView.class);
    // The back view has no field in the activity; the local variable is used only to attach the
    // listener that calls back().
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    BacklogListActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvCount = null;
    target.mFiSwitch = null;
    target.mLlSwitch = null;
    target.mRvList = null;
    target.mEmptyView = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
