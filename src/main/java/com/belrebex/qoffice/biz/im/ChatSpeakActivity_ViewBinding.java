/*
 * Connects a ChatSpeakActivity to its layout: it stores the list view and the add view in the
 * activity and sends clicks on the add view to the activity's add method. unbind runs once,
 * nulling both fields and removing the listener.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ChatSpeakActivity_ViewBinding implements Unbinder {
  private ChatSpeakActivity target;

  private View addView;

  public ChatSpeakActivity_ViewBinding(final ChatSpeakActivity target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.action_add, "field 'mAddView' and method 'add'");
    target.mAddView = view;
    // Kept separately so unbind can still remove the listener after the target's field is cleared.
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
  }

  @Override
  public void unbind() {
    ChatSpeakActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mAddView = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
