/*
 * Binds MessageListActivity's title and list views and routes list clicks to its onItemClick, then
 * undoes both in unbind. The list view is kept in a field so unbind can remove the listener it
 * set. unbind works once; a second call throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.contacts.search;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;
  private View view;

  public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
    this.target = target;

    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTV'", TextView.class);
    View view;
    // One lookup serves both the listView field and the click callback, which is why its error
    // text names the field and the method.
    target.listView = Utils.castView(view = Utils.findRequiredView(source, R.id.list_view, "field 'listView' and method 'onItemClick'"), R.id.list_view, "field 'listView'", ListView.class);
    this.view = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {
        // Only the position is passed on; the activity reads the row from its own adapter.
        target.onItemClick(position);
      }
    });
  }

  @Override
  public void unbind() {
    MessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.listView = null;

    ((AdapterView<?>) view).setOnItemClickListener(null);
    view = null;
  }
}
