/*
 * Binds the search fragment's list, empty-result container and hint text by id. unbind() nulls
 * those three fields and throws if it is called after the bindings were already cleared.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SearchDepartmentFragment_ViewBinding implements Unbinder {
  private SearchDepartmentFragment target;

  public SearchDepartmentFragment_ViewBinding(SearchDepartmentFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.search_listview, "field 'mListView'", ListView.class);
    // noResultView is bound as a plain View, since the fragment only toggles its visibility.
    target.noResultView = Utils.findRequiredView(source, R.id.no_result_view, "field 'noResultView'");
    target.noResultTV = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'noResultTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchDepartmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.noResultView = null;
    target.noResultTV = null;
  }
}
