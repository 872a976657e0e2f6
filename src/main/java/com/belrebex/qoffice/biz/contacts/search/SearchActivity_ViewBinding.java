/*
 * Looks up sixteen required views in a SearchActivity layout and assigns them to the activity's
 * fields, then clears them all in unbind. ButterKnife's required lookups throw
 * IllegalStateException naming the field when an id is missing from the source view. The typed
 * lookups also fail that way when the view has another class, so the layout must contain every id
 * listed here with a matching type. No listeners are attached, so unbinding only nulls fields.
 */
package com.belrebex.qoffice.biz.contacts.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belrebex.component.widget.AutoLoadListView;
import com.belrebex.core.widget.tagview.FlowLayoutIconView;
import com.belrebex.sdcy.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and used as the guard that rejects a second
   * unbind.
   */
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mContactHistoryFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_user_history, "field 'mContactHistoryFlowLayout'", FlowLayoutIconView.class);
    target.mAppHistoryFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_app_history, "field 'mAppHistoryFlowLayout'", FlowLayoutIconView.class);
    // Untyped lookups like this return a plain View and make no class check, so any view with this
    // id is accepted.
    target.historyView = Utils.findRequiredView(source, R.id.sv_history_layout, "field 'historyView'");
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", EditText.class);
    target.noHistoryTv = Utils.findRequiredView(source, R.id.no_history_tv, "field 'noHistoryTv'");
    target.noResultTV = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'noResultTV'", TextView.class);
    // Typed lookup: a view with this id that is not an AutoLoadListView fails the cast at bind
    // time.
    target.listView = Utils.findRequiredViewAsType(source, R.id.global_search_listview, "field 'listView'", AutoLoadListView.class);
    target.deleteImg = Utils.findRequiredView(source, R.id.img_delete, "field 'deleteImg'");
    target.noResultView = Utils.findRequiredView(source, R.id.no_result_view, "field 'noResultView'");
    target.hintScrollView = Utils.findRequiredView(source, R.id.sv_search_hint, "field 'hintScrollView'");
    target.clearBtn = Utils.findRequiredView(source, R.id.clear_btn, "field 'clearBtn'");
    target.mContactView = Utils.findRequiredView(source, R.id.contact_update_layout, "field 'mContactView'");
    target.noResultFixText = Utils.findRequiredView(source, R.id.no_result_fix, "field 'noResultFixText'");
    target.searchFindView = Utils.findRequiredView(source, R.id.linear_search_find, "field 'searchFindView'");
    target.searchFindList = Utils.findRequiredViewAsType(source, R.id.search_find_list, "field 'searchFindList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A repeated unbind throws rather than silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding the old layout; code that reads these
    // fields after unbind gets null.
    target.tabLayout = null;
    target.mContactHistoryFlowLayout = null;
    target.mAppHistoryFlowLayout = null;
    target.historyView = null;
    target.editText = null;
    target.noHistoryTv = null;
    target.noResultTV = null;
    target.listView = null;
    target.deleteImg = null;
    target.noResultView = null;
    target.hintScrollView = null;
    target.clearBtn = null;
    target.mContactView = null;
    target.noResultFixText = null;
    target.searchFindView = null;
    target.searchFindList = null;
  }
}
