/*
 * Connects DiskIndexActivity's annotated fields to views found by id in the source view. Utils
 * raises an error if a required view is missing or has the wrong type. Each of the six clickable
 * views gets a debouncing listener that forwards to the activity's onViewClicked, which tells them
 * apart by view id. unbind nulls every field and listener, and a second call throws.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.clouddisk.widget.BaseItemMenu;
import com.belrebex.sdcy.R;

public class DiskIndexActivity_ViewBinding implements Unbinder {
  private DiskIndexActivity target;

  /**
   * These six references are kept only so unbind can remove the click listeners after the
   * activity's fields have been cleared.
   */
  private View viewSearchBtn;

  private View viewMyFileItem;

  private View viewPublicItem;

  private View viewShareItem;

  private View viewCloseBtn;

  private View viewMoreBtn;

  public DiskIndexActivity_ViewBinding(final DiskIndexActivity target, View source) {
    this.target = target;

    View view;
    // Looks up the view by id and checks its type; the string names the field in the error raised
    // when it is missing.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FontIcon.class);
    view = Utils.findRequiredView(source, R.id.action_search, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = view;
    viewSearchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_file_item, "field 'myFileItem' and method 'onViewClicked'");
    // The view is looked up first without a type so the listener can be attached, then cast
    // separately for the typed field.
    target.myFileItem = Utils.castView(view, R.id.my_file_item, "field 'myFileItem'", BaseItemMenu.class);
    viewMyFileItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleTopBar'", TitleTopBar.class);
    view = Utils.findRequiredView(source, R.id.public_item, "field 'publicItem' and method 'onViewClicked'");
    target.publicItem = Utils.castView(view, R.id.public_item, "field 'publicItem'", BaseItemMenu.class);
    viewPublicItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_item, "field 'shareItem' and method 'onViewClicked'");
    target.shareItem = Utils.castView(view, R.id.share_item, "field 'shareItem'", BaseItemMenu.class);
    viewShareItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bannerView = Utils.findRequiredView(source, R.id.banner_view, "field 'bannerView'");
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = view;
    viewCloseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.allSizeView = Utils.findRequiredViewAsType(source, R.id.all_size_view, "field 'allSizeView'", TextView.class);
    target.orgNameTitle = Utils.findRequiredViewAsType(source, R.id.org_name_title, "field 'orgNameTitle'", TextView.class);
    target.webUrl = Utils.findRequiredViewAsType(source, R.id.web_url, "field 'webUrl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_btn, "field 'moreBtn' and method 'onViewClicked'");
    target.moreBtn = view;
    viewMoreBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DiskIndexActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of touching nulled
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.searchBtn = null;
    target.myFileItem = null;
    target.titleTopBar = null;
    target.publicItem = null;
    target.shareItem = null;
    target.bannerView = null;
    target.closeBtn = null;
    target.allSizeView = null;
    target.orgNameTitle = null;
    target.webUrl = null;
    target.moreBtn = null;

    // Removes the listeners so the views no longer hold callbacks that reach the activity.
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
    viewMyFileItem.setOnClickListener(null);
    viewMyFileItem = null;
    viewPublicItem.setOnClickListener(null);
    viewPublicItem = null;
    viewShareItem.setOnClickListener(null);
    viewShareItem = null;
    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
    viewMoreBtn.setOnClickListener(null);
    viewMoreBtn = null;
  }
}
