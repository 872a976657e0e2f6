/*
 * Connects VoteListActivity's annotated view fields and click methods to views found inside a
 * source view, and later undoes that link. The constructor looks up each required view by id,
 * casts it into the matching field of the target, and gives the four clickable views a
 * DebouncingOnClickListener that calls the related activity method. Those four views are also kept
 * here, so unbind can remove their listeners after clearing every bound field of the target.
 */
package com.belrebex.qoffice.biz.vote.votelist;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class VoteListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private VoteListActivity target;

  private View backView;

  private View helpView;

  private View actionAddView;

  private View seeHistoryView;

  public VoteListActivity_ViewBinding(final VoteListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent from source, naming both
    // the field and the click method tied to it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'gofinish'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FontIcon.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gofinish();
      }
    });
    // These views are only assigned to fields and get no click listener, so no reference to them
    // is kept here.
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.vote_lsit = Utils.findRequiredViewAsType(source, R.id.vote_lsit, "field 'vote_lsit'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.no_vote_emptyview, "field 'emptyView'", StandardEmptyView.class);
    view = Utils.findRequiredView(source, R.id.help_iv, "field 'helpIV' and method 'goHelpWebView'");
    target.helpIV = Utils.castView(view, R.id.help_iv, "field 'helpIV'", FontIcon.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goHelpWebView();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_add, "field 'actionAdd' and method 'goCreate'");
    // actionAdd is declared as a plain View, so it is assigned without a cast.
    target.actionAdd = view;
    actionAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goCreate();
      }
    });
    view = Utils.findRequiredView(source, R.id.see_history_layout, "field 'seeHistoryLayout' and method 'seeHistoryLayout'");
    target.seeHistoryLayout = view;
    seeHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seeHistoryLayout();
      }
    });
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.top_bar_layout, "field 'topBarLayout'", TitleTopBar.class);
    target.refreshable_view = Utils.findRequiredViewAsType(source, R.id.refreshable_view, "field 'refreshable_view'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VoteListActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.vote_lsit = null;
    target.emptyView = null;
    target.helpIV = null;
    target.actionAdd = null;
    target.seeHistoryLayout = null;
    target.topBarLayout = null;
    target.refreshable_view = null;

    // The listeners are removed so the views no longer call back into the released activity, then
    // the held views are dropped.
    backView.setOnClickListener(null);
    backView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    actionAddView.setOnClickListener(null);
    actionAddView = null;
    seeHistoryView.setOnClickListener(null);
    seeHistoryView = null;
  }
}
