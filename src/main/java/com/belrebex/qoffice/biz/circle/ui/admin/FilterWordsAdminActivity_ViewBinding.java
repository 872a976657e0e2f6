/*
 * Wires FilterWordsAdminActivity to its layout. The constructor fills mWordList and mTvWordCount
 * with required views and routes the add row and back button to addWord and clickBack through
 * debounced click listeners. unbind clears both fields, detaches both listeners and throws on a
 * second call.
 */
package com.belrebex.qoffice.biz.circle.ui.admin;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class FilterWordsAdminActivity_ViewBinding implements Unbinder {
  private FilterWordsAdminActivity target;

  private View addWordView;

  private View backView;

  public FilterWordsAdminActivity_ViewBinding(final FilterWordsAdminActivity target, View source) {
    this.target = target;

    View view;
    // Both views are in place before onCreate sets up the list, and each lookup throws if its id
    // is missing or has another type.
    target.mWordList = Utils.findRequiredViewAsType(source, R.id.word_list, "field 'mWordList'", RecyclerView.class);
    target.mTvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'mTvWordCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_layout, "method 'addWord'");
    addWordView = view;
    // The debounce keeps a quick double tap from opening two add-word dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addWord();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the activity's fields can
    // still be cleared while any repeat call throws.
    FilterWordsAdminActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWordList = null;
    target.mTvWordCount = null;

    addWordView.setOnClickListener(null);
    addWordView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
