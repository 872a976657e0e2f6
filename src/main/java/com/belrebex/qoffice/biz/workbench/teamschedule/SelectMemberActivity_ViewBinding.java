/*
 * Connects a SelectMemberActivity to its layout. The constructor finds the back icon, the title
 * and the select list, assigns them to the activity's fields and attaches debounced click
 * handlers. Back goes to onClick and right_tv goes to oncomplete. unbind releases the fields and
 * handlers and throws if it is called twice.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class SelectMemberActivity_ViewBinding implements Unbinder {
  private SelectMemberActivity target;

  private View backView;

  private View rightTvView;

  public SelectMemberActivity_ViewBinding(final SelectMemberActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with the quoted text describing what was being
    // bound.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FontIcon.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.selectList = Utils.findRequiredViewAsType(source, R.id.select_list, "field 'selectList'", ListView.class);
    // No field receives right_tv, so the view is held here only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'oncomplete'");
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oncomplete();
      }
    });
  }

  @Override
  public void unbind() {
    SelectMemberActivity target = this.target;
    // Nulling target before releasing anything marks the binding as used, so a repeated call is
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.selectList = null;

    // Each listener captures the activity, so it is cleared before the view reference is dropped.
    backView.setOnClickListener(null);
    backView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
