/*
 * Connects RankFragment's annotated fields and its click handler to the inflated layout, and later
 * disconnects them. The constructor looks up each required view by id and casts it into the
 * target's field. For the title and the switch layout, it also installs a debounced click listener
 * that calls target.onClick. unbind undoes all of this.
 */
package com.belrebex.pedometer.rank;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.component.widget.AutoLoadListView;
import com.belrebex.pedometer.R;

public class RankFragment_ViewBinding implements Unbinder {
  private RankFragment target;

  private View view3488;

  private View view3612;

  public RankFragment_ViewBinding(final RankFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description text names the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_switch_title, "field 'tvSwitchTitle' and method 'onClick'");
    target.tvSwitchTitle = Utils.castView(view, R.id.tv_switch_title, "field 'tvSwitchTitle'", TextView.class);
    view3612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_layout, "field 'switchLayout' and method 'onClick'");
    target.switchLayout = Utils.castView(view, R.id.switch_layout, "field 'switchLayout'", RelativeLayout.class);
    view3488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEmptyView = Utils.findRequiredView(source, R.id.sev_rank, "field 'mEmptyView'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", AutoLoadListView.class);
  }

  @Override
  public void unbind() {
    RankFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSwitchTitle = null;
    target.switchLayout = null;
    target.mEmptyView = null;
    target.listView = null;

    // Removing the listeners stops the views from calling into the fragment after unbind.
    view3612.setOnClickListener(null);
    view3612 = null;
    view3488.setOnClickListener(null);
    view3488 = null;
  }
}
