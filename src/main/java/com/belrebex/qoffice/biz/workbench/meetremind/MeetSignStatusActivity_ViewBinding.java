/*
 * Binds MeetSignStatusActivity's views from a root view by id, casting each to its field type and
 * storing it on the activity. It also attaches a debounced click listener to the back view, which
 * calls the activity's onClick. unbind reverses this by nulling every field and detaching that
 * listener. It can run only once per binding, because the first call clears the stored target and
 * a second call then throws.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class MeetSignStatusActivity_ViewBinding implements Unbinder {
  private MeetSignStatusActivity target;

  private View backView;

  public MeetSignStatusActivity_ViewBinding(final MeetSignStatusActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'backFi' and method 'onClick'");
    target.backFi = Utils.castView(view, R.id.back, "field 'backFi'", FontIcon.class);
    // The back view is also kept here so that unbind can remove its click listener after the
    // activity's backFi field has been nulled.
    backView = view;
    // The debouncing listener merges taps that arrive in quick succession into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MeetSignStatusActivity target = this.target;
    // A second unbind reaches this line because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backFi = null;
    target.titleTv = null;
    target.rightTv = null;
    target.tabLayout = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
