/*
 * Fills the three view fields of a SearchViewHolder from ids under the source view, and nulls them
 * on unbind. The holder sets its listener on mLlSearchContainer right after binding, so these
 * lookups must succeed first. A missing or mistyped view makes the constructor throw.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SearchViewHolder_ViewBinding implements Unbinder {
  private SearchViewHolder target;

  public SearchViewHolder_ViewBinding(SearchViewHolder target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLlSearchContainer = Utils.findRequiredViewAsType(source, R.id.ll_search_container, "field 'mLlSearchContainer'", LinearLayout.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchViewHolder target = this.target;
    // A second unbind throws here before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mLlSearchContainer = null;
    target.mLlContainer = null;
  }
}
