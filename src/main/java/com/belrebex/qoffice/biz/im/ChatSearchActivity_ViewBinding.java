/*
 * Connects a ChatSearchActivity to its layout: it finds the search box, delete button, list and
 * no-result views, stores them in the activity's fields and sends delete-button clicks to the
 * activity's delete method. unbind may run once; it nulls those fields and removes the click
 * listener.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ChatSearchActivity_ViewBinding implements Unbinder {
  private ChatSearchActivity target;

  private View deleteView;

  public ChatSearchActivity_ViewBinding(final ChatSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchView'", EditText.class);
    // The delete button is needed both as a field and as a click source, so one lookup serves both
    // and a second reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'mDeleteView' and method 'delete'");
    target.mDeleteView = view;
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delete();
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.noResultView = Utils.findRequiredView(source, R.id.no_result_view, "field 'noResultView'");
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'noResultTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatSearchActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mDeleteView = null;
    target.mListView = null;
    target.noResultView = null;
    target.noResultTv = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
