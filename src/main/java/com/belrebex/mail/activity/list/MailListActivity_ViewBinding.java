/*
 * Wires a MailListActivity to the views of its inflated layout. The constructor looks up each
 * required view under source, casts it where the target wants a typed field, and stores it on the
 * target. For each clickable view it installs a DebouncingOnClickListener that forwards to
 * onClick, selectAll or cacleSelect. Every view that gets a listener is also kept in a private
 * field, so unbind can later detach the listener after clearing the target's fields; unbind may
 * run once per binding.
 */
package com.belrebex.mail.activity.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.NoScrollViewPager;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.mail.R;

public class MailListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; the constructor sets it and unbind nulls it, and that null is the marker
   * that the bindings are already cleared.
   */
  private MailListActivity target;

  /**
   * The view fields from here down keep each clicked view so unbind can remove its listener;
   * action_new_email and tv_cancel have no field on the target, so these are their only
   * references.
   */
  private View viewBack;

  private View viewTvDel;

  private View viewTvSet;

  private View viewTvSetAllRead;

  private View viewTvSelect;

  private View viewTopBtn;

  private View viewActionSearch;

  private View viewActionNewEmail;

  private View viewTvCancel;

  public MailListActivity_ViewBinding(final MailListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string
    // names the field and method in the error; the view is cast in a separate step so the same
    // instance can also take the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FontIcon.class);
    viewBack = view;
    // doClick runs only for clicks that pass the debounce, which drops a further click arriving
    // before the previous one has been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    target.editMenu = Utils.findRequiredViewAsType(source, R.id.edit_menu, "field 'editMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    viewTvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'onClick'");
    target.tvSet = Utils.castView(view, R.id.tv_set, "field 'tvSet'", TextView.class);
    viewTvSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_all_read, "field 'tvSetAllRead' and method 'onClick'");
    target.tvSetAllRead = Utils.castView(view, R.id.tv_set_all_read, "field 'tvSetAllRead'", TextView.class);
    viewTvSetAllRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectSize = Utils.findRequiredViewAsType(source, R.id.tv_select_size, "field 'selectSize'", TextView.class);
    // tv_select is routed to selectAll rather than the shared onClick, so the target's onClick
    // never receives this id.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'selectAll'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    viewTvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAll();
      }
    });
    // editBar and topBar are plain View fields, so they are stored without a cast.
    target.editBar = Utils.findRequiredView(source, R.id.editBar, "field 'editBar'");
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    view = Utils.findRequiredView(source, R.id.top_btn, "field 'toTopBtn' and method 'onClick'");
    target.toTopBtn = view;
    viewTopBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_search, "field 'actionSearch' and method 'onClick'");
    target.actionSearch = view;
    viewActionSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click, since the target has no field for this view.
    view = Utils.findRequiredView(source, R.id.action_new_email, "method 'onClick'");
    viewActionNewEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like action_new_email, this is bound only for its click, and it calls cacleSelect.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cacleSelect'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cacleSelect();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so a second unbind fails fast with
    // IllegalStateException while this call can still clear the old target's fields.
    MailListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tabLayout = null;
    target.progress = null;
    target.viewPager = null;
    target.editMenu = null;
    target.tvDel = null;
    target.tvSet = null;
    target.tvSetAllRead = null;
    target.selectSize = null;
    target.tvSelect = null;
    target.editBar = null;
    target.topBar = null;
    target.toTopBtn = null;
    target.actionSearch = null;

    // Listeners are removed through the saved views rather than the target's fields, which were
    // nulled above; this also covers the two views that have no target field.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvDel.setOnClickListener(null);
    viewTvDel = null;
    viewTvSet.setOnClickListener(null);
    viewTvSet = null;
    viewTvSetAllRead.setOnClickListener(null);
    viewTvSetAllRead = null;
    viewTvSelect.setOnClickListener(null);
    viewTvSelect = null;
    viewTopBtn.setOnClickListener(null);
    viewTopBtn = null;
    viewActionSearch.setOnClickListener(null);
    viewActionSearch = null;
    viewActionNewEmail.setOnClickListener(null);
    viewActionNewEmail = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
