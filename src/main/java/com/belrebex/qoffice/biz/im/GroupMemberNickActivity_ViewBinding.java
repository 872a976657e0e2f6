/*
 * Connects the views of a GroupMemberNickActivity layout to its annotated fields, sends clicks on
 * the search, clear and back views to its handlers, and undoes both on unbind. Each lookup fails
 * with an exception naming the field or method when the id is absent or the view has the wrong
 * type. The three clickable views are kept here so unbind can remove their listeners after nulling
 * the activity's fields. A binding can be unbound only once.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.sdcy.R;

public class GroupMemberNickActivity_ViewBinding implements Unbinder {

  /**
   * Activity receiving the views. Unbind nulls it to mark the binding as cleared.
   */
  private GroupMemberNickActivity target;

  private View viewSearch;

  private View viewDelete;

  /**
   * Held only here, because the activity has no field for the back view.
   */
  private View viewBack;

  public GroupMemberNickActivity_ViewBinding(final GroupMemberNickActivity target, View source) {
    this.target = target;

    View view;
    target.mListViewLayout = Utils.findRequiredView(source, R.id.list_layout, "field 'mListViewLayout'");
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearchView' and method 'clickSearch'");
    target.mSearchView = view;
    viewSearch = view;
    // The debouncing listener drops a tap that arrives before the previous click's posted
    // re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'mSearchDeleteView' and method 'clickDelete'");
    target.mSearchDeleteView = view;
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelete();
      }
    });
    target.mSearchLayout = Utils.findRequiredView(source, R.id.et_search_layout, "field 'mSearchLayout'");
    target.mSearchListView = Utils.findRequiredViewAsType(source, R.id.search_listView, "field 'mSearchListView'", ListView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTitleView'", TextView.class);
    target.mLetterView = Utils.findRequiredViewAsType(source, R.id.letter, "field 'mLetterView'", LetterView.class);
    target.noResultView = Utils.findRequiredView(source, R.id.no_result_view, "field 'noResultView'");
    target.noResultTV = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'noResultTV'", TextView.class);
    // Bound only for its click, since no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.back, "method 'clickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    GroupMemberNickActivity target = this.target;
    // Target is cleared first, so a repeat unbind fails instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListViewLayout = null;
    target.mListView = null;
    target.mSearchView = null;
    target.mSearchText = null;
    target.mSearchDeleteView = null;
    target.mSearchLayout = null;
    target.mSearchListView = null;
    target.mTitleView = null;
    target.mLetterView = null;
    target.noResultView = null;
    target.noResultTV = null;

    // Removing the listeners breaks the views' references to the activity held through the
    // anonymous classes.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
