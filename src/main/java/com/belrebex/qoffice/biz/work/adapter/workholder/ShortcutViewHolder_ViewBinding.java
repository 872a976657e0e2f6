/*
 * Looks up the card title and the shortcut grid in source and assigns them to the holder. unbind
 * nulls both and throws if called a second time, since target is cleared on the first call.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ShortcutViewHolder_ViewBinding implements Unbinder {
  private ShortcutViewHolder target;

  public ShortcutViewHolder_ViewBinding(ShortcutViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The grid view must be a RecyclerView, or the lookup throws.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShortcutViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvList = null;
  }
}
