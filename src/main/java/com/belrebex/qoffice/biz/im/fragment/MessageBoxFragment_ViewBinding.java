/*
 * Binds and clears the two views MessageBoxFragment declares with @BindView. The constructor looks
 * up listview and empty in the inflated layout and fails if either is missing or of the wrong
 * type. unbind nulls both fields and the target, so a second unbind throws.
 */
package com.belrebex.qoffice.biz.im.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.sdcy.R;

public class MessageBoxFragment_ViewBinding implements Unbinder {
  private MessageBoxFragment target;

  public MessageBoxFragment_ViewBinding(MessageBoxFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyView'", StandardEmptyView.class);
  }

  @Override
  public void unbind() {
    MessageBoxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mEmptyView = null;
  }
}
