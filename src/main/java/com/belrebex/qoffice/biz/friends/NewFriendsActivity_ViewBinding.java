/*
 * Binds NewFriendsActivity's back, friend_list and empty_view fields from the source view, and
 * sends clicks on back to onClick through a debouncing listener. unbind nulls the fields, removes
 * the listener and throws if the bindings were already cleared.
 */
package com.belrebex.qoffice.biz.friends;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class NewFriendsActivity_ViewBinding implements Unbinder {
  private NewFriendsActivity target;

  private View backView;

  public NewFriendsActivity_ViewBinding(final NewFriendsActivity target, View source) {
    this.target = target;

    View view;
    // back serves as both a field and a click target, so one lookup fills the field and also keeps
    // the view for listener removal.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = view;
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.friendList = Utils.findRequiredViewAsType(source, R.id.friend_list, "field 'friendList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after this.target has been nulled to mark the
    // bindings as cleared.
    NewFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.friendList = null;
    target.emptyView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
