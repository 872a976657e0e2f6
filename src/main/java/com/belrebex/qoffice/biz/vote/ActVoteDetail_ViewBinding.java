/*
 * Binds the vote list, title and right-hand button of the vote detail layout into an
 * ActVoteDetail, and routes debounced clicks on that button to showWindow with the clicked view.
 * unbind clears those fields and the listener, and a second call throws IllegalStateException
 * because target is already null.
 */
package com.belrebex.qoffice.biz.vote;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ActVoteDetail_ViewBinding implements Unbinder {
  private ActVoteDetail target;

  private View btnRightView;

  public ActVoteDetail_ViewBinding(ActVoteDetail target, View source) {
    this.target = target;

    target.vote_lsit = Utils.findRequiredViewAsType(source, R.id.vote_lsit, "field 'vote_lsit'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    // The button is both a field and a click target, so one lookup covers both. The clicked view
    // is passed on so that the popup menu can anchor to it.
    View view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'showWindow'");
    target.btnRight = view;
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWindow(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActVoteDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vote_lsit = null;
    target.title = null;
    target.btnRight = null;

    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
