/*
 * Connects the views of a GroupMemberActivity layout to its fields, sends clicks on five of them
 * to its handler methods, and undoes both on unbind. The constructor looks up each view by id
 * inside the source view. A lookup fails with an exception naming the field or method when the id
 * is absent or the view has the wrong type. Clickable views are also kept in this object's own
 * fields, so unbind can detach their listeners after clearing the activity's fields. A binding can
 * be unbound only once.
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

public class GroupMemberActivity_ViewBinding implements Unbinder {

  /**
   * Activity receiving the views. Unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private GroupMemberActivity target;

  /**
   * Kept so unbind can reach this view and remove its click listener.
   */
  private View viewSearch;

  private View viewDelete;

  private View viewAdd;

  private View viewLookDetail;

  private View viewBack;

  public GroupMemberActivity_ViewBinding(final GroupMemberActivity target, View source) {
    this.target = target;

    View view;
    target.mListViewLayout = Utils.findRequiredView(source, R.id.list_layout, "field 'mListViewLayout'");
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearchView' and method 'clickSearch'");
    target.mSearchView = view;
    viewSearch = view;
    // The debouncing listener drops a tap that arrives before the previous click's posted
    // re-enable has run, so a fast double tap calls clickSearch once.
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
    view = Utils.findRequiredView(source, R.id.add, "field 'mAddView' and method 'addMember'");
    target.mAddView = view;
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMember();
      }
    });
    // The listener goes on the raw view, while the field receives it cast to TextView. A
    // look_detail view that is not a TextView fails here at bind time.
    view = Utils.findRequiredView(source, R.id.look_detail, "field 'mContactView' and method 'clickContact'");
    target.mContactView = Utils.castView(view, R.id.look_detail, "field 'mContactView'", TextView.class);
    viewLookDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickContact();
      }
    });
    // The back view only triggers clickBack and is stored nowhere on the activity.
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
    GroupMemberActivity target = this.target;
    // Clearing target before anything else makes any second unbind throw instead of nulling the
    // fields again.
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
    target.mAddView = null;
    target.mContactView = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer keep it reachable.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewLookDetail.setOnClickListener(null);
    viewLookDetail = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
